package app.live.model;

/**
 * Gson model of one item of the farm shop list (socket command 5103, key "all"); no caller reads its fields yet.
 */
public class FarmItem {
}
