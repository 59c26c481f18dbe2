/*
 * Wraps a single string result; "reslut" is the spelling used by the field and its accessors.
 */
package app.live.model;

public class StringResult {

    private String reslut;

    public String getReslut() {
        return reslut;
    }

    public void setReslut(String reslut) {
        this.reslut = reslut;
    }
}
