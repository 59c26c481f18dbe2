/*
 * Static helpers that read little-endian numbers and zero-terminated text out of byte arrays at an
 * offset, plus a bounded copy between arrays. Reads that would run past the end return 0, a chosen
 * default or an empty string instead of throwing, and the get* methods only forward to the read*
 * ones.
 */
package app.util;

public class ByteUtils {

    public static boolean copyBytes(byte[] source, int sourcePos, byte[] target, int targetPos, int size) {
        if (source == null || target == null) {
            return false;
        }
        // 目标剩余空间大于size时，将size扩展为目标剩余空间
        if ((targetPos + size) < target.length) {
            // For example, target length 10, targetPos 2 and size 3 give a new size of 8, which
            // the source must then supply from sourcePos.
            size = target.length - targetPos;
            // 假如size大于0加入数据，否则跳过
            if (size <= 0) {
                return false;
            }
        }
        // 总数据不能小于复制大小
        if (size > (source.length - sourcePos)) {
            return false;
        }

        System.arraycopy(source, sourcePos, target, targetPos, size);
        return true;
    }

    public static double readDouble(byte[] source, int sourcePos) {
        // Takes the eight bytes as a little-endian long and reinterprets its bits as a double, so
        // a short array gives 0.0.
        return Double.longBitsToDouble(readLong(source, sourcePos));
    }

    // The model parsers name the readers get*: the same readers.
    public static double getDouble(byte[] source, int pos) { return readDouble(source, pos); }

    public static int getInt(byte[] bytes, int pos) { return readInt(bytes, pos); }

    public static long getLong(byte[] bytes, int pos) { return readLong(bytes, pos); }

    public static String getString(byte[] bytes, int pos, int size) { return readString(bytes, pos, size); }

    public static int readInt(byte[] bytes, int pos) {
        if ((pos + 3) >= bytes.length) {
            return 0;
        }
        // Byte pos is the lowest-order byte: bytes 01 02 00 00 give 0x0201, or 513; masking with
        // 0xFF keeps negative bytes from sign-extending.
        return ((((int) bytes[pos + 3] & 0xFF) << 8 | ((int) bytes[pos + 2] & 0xFF)) << 8
                | ((int) bytes[pos + 1] & 0xFF)) << 8 | ((int) bytes[pos] & 0xFF);
    }

    public static long readLong(byte[] bytes, int pos) {
        if ((pos + 7) >= bytes.length) {
            return 0;
        }
        return ((((((((((((long) bytes[pos + 7] & 0xFF) << 8
                | (long) bytes[pos + 6] & 0xFF) << 8
                | (long) bytes[pos + 5] & 0xFF) << 8
                | (long) bytes[pos + 4] & 0xFF) << 8
                | (long) bytes[pos + 3] & 0xFF) << 8
                | (long) bytes[pos + 2] & 0xFF) << 8
                | (long) bytes[pos + 1] & 0xFF) << 8
                | (long) bytes[pos] & 0xFF))));
    }

    public static int readIntOrZero(byte[] bytes, int pos) {
        return readIntOrDefault(bytes, pos, 0);
    }

    public static int readIntOrDefault(byte[] bytes, int pos, int errorReturn) {
        if ((pos + 3) >= bytes.length) {
            return errorReturn;
        }
        return ((((int) bytes[pos + 3] & 0xFF) << 8 | ((int) bytes[pos + 2] & 0xFF)) << 8
                | ((int) bytes[pos + 1] & 0xFF)) << 8 | ((int) bytes[pos] & 0xFF);
    }

    public static String bytesToString(byte[] bytes) {
        if (bytes==null || bytes.length <= 0) {
            return "";
        }
        // Decodes with the platform default charset and trims surrounding whitespace.
        return new String(bytes).trim();
    }

    public static String readString(byte[] bytes, int pos, int size) {
        if (bytes == null || bytes.length <= 0 || bytes.length < pos || bytes.length < (pos + size)) {
            return "";
        }
        int totalSize = size;
        // Stops at the first zero byte inside the window: 'a', 'b', 0, 'c' with pos 0 and size 4
        // yields "ab".
        for (int index = pos; index < pos + size; index++) {
            if (bytes[index] == (byte) 0) {
                totalSize = index - pos;
                break;
            }
        }
        return new String(bytes, pos, totalSize).trim();
    }

    /**
     * Little-endian, like readInt. Returns 0 unless both bytes fit.
     */
    public static short readShort(byte[] bytes, int pos) {
        if ((pos + 1) >= bytes.length) {
            return 0;
        }
        // The cast keeps the sign, so bytes FF FF read as -1.
        return (short) (((bytes[pos + 1] & 0xFF) << 8) | (bytes[pos] & 0xFF));
    }
}
