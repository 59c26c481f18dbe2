/*
 * Holds one integer action code, set by the constructor and only read afterwards.
 */
package app.live.model;

public class ActionRequest {

    private int action;

    public ActionRequest(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
