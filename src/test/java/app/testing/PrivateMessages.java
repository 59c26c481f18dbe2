package app.testing;

import java.nio.charset.StandardCharsets;

import jx.soc.BaseSocket;

/**
 * The chat server's private messages and notices for a test (command 310003: one message as JSON),
 * handed to BaseSocket on a thread of their own as the native library does: the app stores them in
 * its Room database, which refuses the main thread.
 */
public final class PrivateMessages {

    private PrivateMessages() {
    }

    /** A message of {@code type} from one user to another, as the server writes it. */
    public static String json(int type, int contentType, long from, String fromName, long to, String toName, String content) {
        return "{\"type\":" + type + ",\"contentType\":" + contentType + ",\"content\":\"" + content
                + "\",\"time\":\"2026-12-15 10:00:00\",\"serialNumber\":1,\"fromIdx\":" + from
                + ",\"fromNickname\":\"" + fromName + "\",\"fromPhoto\":\"http://img.example/" + from
                + ".png\",\"toIdx\":" + to + ",\"toNickname\":\"" + toName + "\",\"toPhoto\":\"http://img.example/"
                + to + ".png\",\"userIdx\":" + from + ",\"userNickname\":\"" + fromName + "\",\"momentId\":7}";
    }

    /** The server hands the app one message; returns once the app has handled it. */
    public static void deliver(String json) throws InterruptedException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        Thread socket = new Thread(() -> BaseSocket.getInstance().onDefaultMessage(310003, bytes, bytes.length));
        socket.start();
        socket.join();
    }
}
