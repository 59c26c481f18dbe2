/*
 * Parses a fixed-layout binary header from a byte array into fields, reading each value at a fixed
 * byte offset through ByteUtils, and exposes them through getters. The constructor also takes the
 * current login state from UserInfoHolder and writes the parsed index back into it. Building a
 * header therefore changes shared state as well as reading the buffer.
 */
package header;

import app.live.model.UserInfoHolder;

import app.util.ByteUtils;

/**
 * 文件头结构
 */
public final class FileHeader {
    // 索引
    private final long index;
    /**
     * 64-byte string at offset 8.
     */
    private final String key;
    // 版本号
    private final int version;
    // 路径
    private final String path;
    // 尺寸
    private final int width;
    private final int height;
    // 说明
    private final String description;
    // 状态
    private final int status;
    // 模式
    private final int mode;
    // 时间
    private final long timestamp;
    // 等级
    private final int level;
    // 标识
    private final String label;
    /**
     * Read as a double at offset 476, then cast to long.
     */
    private final long duration;
    // 大小
    private final long size;
    // 指针
    private final long offset;
    private final int order;
    // 总数
    private final int count;
    private final int total;
    private final int layer;
    // 间距
    private final int spacing;
    // 边界
    private final int margin;
    private final int padding;
    private final int border;
    private final int group;
    // 创建时间
    private final long created;
    // 是否登录
    private boolean login;
    /**
     * 64-byte string at offset 576.
     */
    private final String summary;
    private final String author;
    // 文件大小
    private final long fileSize;
    private final int extra;
    // 是否启用
    private final boolean enabled;

    /**
     * Offsets are absolute byte positions in the buffer. For example, key at 8 follows the 8-byte
     * index at 0, and path at 76 follows the 4-byte version at 72.
     */
    public FileHeader(byte[] buffer/* 文件头 */) {
        // 索引 8
        index = ByteUtils.readLong(buffer, 0);
        // 键 64
        key = ByteUtils.readString(buffer, 8, 64);
        // 版本号 4
        version = ByteUtils.readInt(buffer, 72);
        // 路径 128
        path = ByteUtils.readString(buffer, 76, 128);
        // 尺寸 8
        width = ByteUtils.readInt(buffer, 204);
        // The size block is two ints, width at 204 and height at 208.
        height = ByteUtils.readInt(buffer, 208);
        // 说明 200
        description = ByteUtils.readString(buffer, 212, 200);
        // 状态 4
        status = ByteUtils.readInt(buffer, 412);
        // 模式 4
        mode = ByteUtils.readInt(buffer, 416);
        // 时间 8
        timestamp = ByteUtils.readLong(buffer, 420);
        // 等级 4
        level = ByteUtils.readInt(buffer, 428);
        // 标识 33
        label = ByteUtils.readString(buffer, 432, 33);
        // 大小 8
        size = ByteUtils.readLong(buffer, 468);
        // The cast drops the fraction, so 2.9 becomes 2 and -2.9 becomes -2.
        duration = (long) ByteUtils.readDouble(buffer, 476);
        order = ByteUtils.readInt(buffer, 484);
        // 指针 8
        offset = ByteUtils.readLong(buffer, 488);
        // 总数 4
        count = ByteUtils.readInt(buffer, 496);
        // Any other stored value, such as 0 or 2, gives false.
        enabled = ByteUtils.readInt(buffer, 500) == 1;
        layer = ByteUtils.readInt(buffer, 504);
        // 间距 4
        spacing = ByteUtils.readInt(buffer, 508);
        // 边界 4
        margin = ByteUtils.readInt(buffer, 512);
        padding = ByteUtils.readInt(buffer, 516);
        border = ByteUtils.readInt(buffer, 520);
        // 作者 32
        author = ByteUtils.readString(buffer, 524, 32);
        // 大小 8
        fileSize = ByteUtils.readLong(buffer, 556);
        // group, total and extra use readIntOrZero, unlike the other int fields.
        group = ByteUtils.readIntOrZero(buffer, 564);
        // 创建时间 8
        created = ByteUtils.readLong(buffer, 568);
        summary = ByteUtils.readString(buffer, 576, 64);
        total = ByteUtils.readIntOrZero(buffer, 640);
        extra = ByteUtils.readIntOrZero(buffer, 644);

        // A snapshot taken at construction, so a later login or logout is not reflected in this
        // header.
        login = UserInfoHolder.get().isLogin();
        // Stores this header's index in the shared UserInfoHolder, so the most recently built
        // header decides the stored value.
        UserInfoHolder.get().setIdx(index);
    }

    public long getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the login state captured when this header was built.
     */
    public boolean getLogin() {
        return login;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTotal() {
        return total;
    }

    public int getPadding() {
        return border;
    }

    public int getLevel() {
        return level;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getMargin() {
        return margin;
    }

    public int getExtra() {
        return extra;
    }

    /**
     * Returns the whole-number part of the stored double.
     */
    public long getDuration() {
        return duration;
    }

    public int getVersion() {
        return version;
    }

    public long getCreated() {
        return created;
    }

    public int getGroup() {
        return group;
    }

    public String getKey() {
        return key;
    }

    public long getSize() {
        return size;
    }

    public String getDescription() {
        return description;
    }

    public long getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getOrder() {
        return order;
    }

    public int getStatus() {
        return status;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getPadding2() {
        return padding;
    }

    public int getLayer() {
        return layer;
    }

    public String getPath() {
        return path;
    }
}
