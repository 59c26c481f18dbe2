package app.testing;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import android.app.Activity;
import android.os.Looper;

import app.core.LoginController;

import jx.soc.BaseSocket;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat server's side of the socket for a test: it hands BaseSocket the answers that the
 * native library passes on from the server, as the records the app's parsers read
 * (little-endian numbers, zero-padded UTF-8 strings at fixed offsets).
 */
public final class SocketServer {

    private SocketServer() {
    }

    /** A record of {@code size} bytes to fill at fixed offsets. */
    public static ByteBuffer record(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Writes {@code text} at {@code offset}, cut to {@code size} bytes and zero-padded. */
    public static ByteBuffer putString(ByteBuffer record, int offset, int size, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) {
            record.put(offset + i, i < bytes.length && i < size - 1 ? bytes[i] : 0);
        }
        return record;
    }

    private static long ownFamily;

    /**
     * The next login's record names family {@code familyId} as the user's own: the family the
     * user is in and the user's room, whose id is the family's.
     */
    public static void ownFamily(long familyId) {
        ownFamily = familyId;
    }

    /** The next login's record gives the user this level (130: a super manager). */
    public static int level;

    private static long ownMvRoom;

    /** The next login's record names multi-video room {@code roomId} (on chat server 3) as the user's own. */
    public static void ownMvRoom(long roomId) {
        ownMvRoom = roomId;
    }

    /**
     * The server answers with command {@code cmd}, its record being {@code text} (JSON or a plain
     * text, UTF-8); runs the main looper so the app's subscribers see it.
     */
    public static void answer(int cmd, String text) {
        answer(cmd, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The server answers with command {@code cmd} and the record {@code content}; as above. */
    public static void answer(int cmd, byte[] content) {
        BaseSocket.getInstance().onDefaultMessage(cmd, content, content.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The interactive games the next login loads (/Game/getInteractiveGame). */
    public static String games = "[]";

    /** The feature names the next login loads (/game/AuthList). */
    public static String features = "[]";

    /**
     * The server accepts a login: the user record (header.FileHeader's layout) with the user's
     * idx, nickname and web token, then the real-name record (command 1012) that lets the app open
     * its home page. Runs the main looper so the app's subscribers see both. What the app fetches
     * once logged in is answered empty by the installed FakeServer (a new one when none is).
     */
    public static void acceptLogin(long idx, String nickname, String webToken) {
        FakeServer.installed()
                .answer("/PkInfo/GetPkLevelConfig", "{\"list\":[]}")
                .answer("/game/AuthList", features)
                .answer("/Living/GetBlackUser", "[]")
                .answer("/MyFollowTopic", "{\"list\":[]}")
                .answer("/Game/getInteractiveGame", games)
                .answer("/api/v1/LiveDeviceLog/AddLiveDeviceLog", "{}")
                .answer("/userinfo/userActionInstal", "{}");
        games = "[]";
        features = "[]";
        ByteBuffer user = record(648).putLong(0, idx);
        putString(user, 8, 64, nickname);
        putString(user, 432, 33, webToken);
        user.putLong(488, ownFamily).putLong(556, ownFamily);
        ownFamily = 0;
        user.putInt(484, ownMvRoom > 0 ? 3 : 0).putLong(568, ownMvRoom);
        user.putInt(72, level);
        level = 0;
        ownMvRoom = 0;
        BaseSocket.getInstance().onLoginSuccess(user.array(), 648);
        ByteBuffer auth = record(56).putInt(0, 1).putInt(44, 100);
        BaseSocket.getInstance().onDefaultMessage(1012, auth.array(), 56);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs a user in the way the login screens do (LoginController, socket login) from
     * {@code from}, and has the server accept it.
     */
    public static void logIn(Activity from, long idx, String nickname) {
        LoginController.attach(from).login2(String.valueOf(idx), "secret", 0);
        acceptLogin(idx, nickname, "web-token");
    }
}
