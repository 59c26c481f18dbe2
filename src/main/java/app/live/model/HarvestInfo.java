package app.live.model;

/**
 * Gson model of a harvest (socket command 5106); no caller reads its fields yet.
 */
public class HarvestInfo {
}
