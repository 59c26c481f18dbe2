package app.event;

/**
 * Two or three raw values the socket posts under one MessageEvent code: ids, counts, flags or an
 * error code with its text. The subscriber casts each to the type its code carries.
 */
public class ValuePair {
    private final Object first;
    private final Object second;
    private Object third;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object getThird() {
        return third;
    }

    public void setThird(Object third) {
        this.third = third;
    }
}
