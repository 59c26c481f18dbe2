/*
 * Decodes a binary server address record into type, IP text and port. Each can later be
 * overwritten.
 */
package app.live.model;

import app.util.ByteUtils;

public class ServerAddress {

    private int ipType;
    private String ip;
    private int ipPort;

    /**
     * Layout: int type at 0, 20-byte IP string at 4, int port at 24. The record is 28 bytes.
     */
    public ServerAddress(byte[] buf) {
        ipType = ByteUtils.readInt(buf, 0);
        ip = ByteUtils.readString(buf, 4, 20);
        ipPort = ByteUtils.readInt(buf, 24);
    }

    public String getIp() {
        return ip;
    }

    public int getIpPort() {
        return ipPort;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpPort(int ipPort) {
        this.ipPort = ipPort;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }
}
