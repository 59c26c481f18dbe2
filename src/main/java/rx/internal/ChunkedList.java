package rx.internal;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Singly linked chunks: each array holds chunkSize values plus one trailing slot that points to
 * the next chunk. producerIndex counts the filled slots of tail.
 */
public class ChunkedList<T> {
    final int chunkSize;
    final Object[] head;
    Object[] tail;
    int producerIndex;

    public ChunkedList(int chunkSize) {
        this.chunkSize = chunkSize;
        this.head = new Object[chunkSize + 1];
        this.tail = head;
    }

    /**
     * Scans values in insertion order and returns true on the first one NotificationLite.accept reports
     * true for; any null slot ends the scan.
     */
    public <U> boolean anyMatch(Observer<? super U> s) {
        int ci = chunkSize;
        // the last slot of each chunk links to the next chunk
        for (Object[] a = head; a != null; a = (Object[])a[ci]) {
            for (int i = 0; i < ci; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }
                if (NotificationLite.accept(o, s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For example, with chunkSize 4 the fifth add allocates a new chunk, links it from the old
     * tail's slot 4 and stores the value at index 0.
     */
    public void add(T value) {
        int ci = chunkSize;
        int pi = producerIndex;
        if (pi == ci) {
            Object[] next = new Object[ci + 1];
            tail[ci] = next;
            tail = next;
            pi = 0;
        }
        tail[pi] = value;
        producerIndex = pi + 1;
    }

    /**
     * This does not advance producerIndex, so on an empty list the next add overwrites this slot.
     */
    public void setFirst(T value) {
        head[0] = value;
    }
}
