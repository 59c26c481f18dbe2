/*
 * Pairs an int msgType with an untyped msgContent Object, so a receiver has to check the type
 * before casting the content.
 */
package app.event;

public class MessageEvent {
    /**
     * Two public String keys named for room parameters; nothing in this class reads them.
     */
    public static final String KEY_FIRST_PARAMETER = "roomFirstParam";
    public static final String KEY_SECOND_PARAMETER = "roomSecondParam";
    private int msgType;
    private Object msgContent;

    public Object getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgContent(Object msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public MessageEvent(int msgType, Object msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }
}
