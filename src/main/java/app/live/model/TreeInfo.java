package app.live.model;

/**
 * Gson model of the tree state (socket command 5102); no caller reads its fields yet.
 */
public class TreeInfo {
}
