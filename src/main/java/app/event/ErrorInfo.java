/*
 * Mutable pair of an int error number and a String content; with no constructor declared, they
 * start as 0 and null.
 */
package app.event;

public class ErrorInfo {
    private int errNum;
    private String content;

    public String getContent() {
        return content;
    }

    public int getErrNum() {
        return errNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }
}
