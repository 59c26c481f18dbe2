package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static app.room.StartupActivityTest.onIo;
import static app.room.StartupActivityTest.startWithAccount;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.DataRepository;
import app.testing.FakeServer;
import jx.soc.ShadowBaseSocket;

/** The start with a remembered account whose login has expired: the login screen, and the account is forgotten. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredLoginTest {

    @Test
    public void anExpiredLoginIsForgotten() throws Exception {
        // Type 3 (Facebook) expires 7 days after its login; the account is then forgotten.
        long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        Activity activity = startWithAccount(3, eightDaysAgo);
        assertFalse(ShadowBaseSocket.requests().contains("login"));
        assertEquals(FragmentContainerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        FakeServer.await(() -> onIo(() -> DataRepository.getAccountDao().getAll()).isEmpty());
    }
}
