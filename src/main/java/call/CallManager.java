package call;

/**
 * Stand-in for the one-to-one call engine, which is not part of this program: the socket hands it
 * the other user's idx when a call is answered or pushed by the server, and it keeps that idx as
 * the call in progress.
 */
public final class CallManager {

    private static volatile long peerIdx;

    private CallManager() {
    }

    /** Called on the socket's thread. */
    public static void handleCall(long userIdx) {
        peerIdx = userIdx;
    }
}
