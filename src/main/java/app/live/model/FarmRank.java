package app.live.model;

/**
 * Gson model of the farm ranking (socket command 5107); no caller reads its fields yet.
 */
public class FarmRank {
}
