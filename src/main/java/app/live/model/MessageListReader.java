/*
 * Splits a buffer of length-prefixed strings, each a 4-byte length followed by that many bytes,
 * into a list. The same list is cleared and returned on every call, so an earlier result changes
 * when fillBuffer runs again.
 */
package app.live.model;

import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;

public class MessageListReader {
    private final List<String> msgList = new ArrayList<>();

    public List<String> fillBuffer(byte[] bytes, int size) {
        msgList.clear();
        int readPos = 0;
        do {
            int length = ByteUtils.readIntOrZero(bytes, readPos);
            // Stops on a negative length or on one longer than the bytes left after the prefix.
            // Otherwise, for lengths 3 then 2, readPos goes 0, 7, 13.
            if (length < 0 || length > Math.max(0, bytes.length - readPos - 4)) {
                break;
            }
            String line = ByteUtils.readString(bytes, readPos + 4, length);
            msgList.add(line);
            readPos += 4 + length;
        } while (readPos < size);
        return msgList;
    }
}
