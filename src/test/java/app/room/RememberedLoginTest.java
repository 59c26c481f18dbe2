package app.room;

import static org.junit.Assert.assertTrue;
import static app.room.StartupActivityTest.startWithAccount;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jx.soc.ShadowBaseSocket;

/** The start with a remembered account: it logs in again by itself. */
@RunWith(RobolectricTestRunner.class)
public class RememberedLoginTest {

    @Test
    public void rememberedAccountLogsInAgain() throws Exception {
        // Type 0 (id and password) never expires.
        startWithAccount(0, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30));
        assertTrue(ShadowBaseSocket.requests().contains("login"));
    }
}
