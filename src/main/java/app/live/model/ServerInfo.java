package app.live.model;

/**
 * Gson model of one entry of /Living/GetServerInfo: the chat server address handed to the socket.
 */
public class ServerInfo {
    private int port;

    public int getPort() {
        return port;
    }
}
