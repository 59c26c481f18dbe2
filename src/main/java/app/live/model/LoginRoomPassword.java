/*
 * Decodes the room entry password message from an 8-byte buffer into two ints, which the setters
 * can later change.
 */
package app.live.model;

import app.util.ByteUtils;

/**
 * 进入房间密码
 */
public final class LoginRoomPassword {
    private int permission;
    private int password;

    public LoginRoomPassword(byte[] buffer) {
        // Password is read from offset 0 and permission from offset 4, the reverse of the order in
        // which the fields are declared.
        this.password = ByteUtils.readInt(buffer, 0);
        this.permission = ByteUtils.readInt(buffer, 4);
    }

    public final int getPassword() {
        return this.password;
    }

    public final int getPermission() {
        return this.permission;
    }

    public final void setPassword(int password) {
        this.password = password;
    }

    public final void setPermission(int permission) {
        this.permission = permission;
    }

    @Override
    public String toString() {
        return "LoginRoomPassword(password=" + this.password + ", permission=" + this.permission + ')';
    }
}
