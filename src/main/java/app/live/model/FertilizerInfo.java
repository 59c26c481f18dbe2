package app.live.model;

/**
 * Gson model of the fertilizer state (socket command 5105); no caller reads its fields yet.
 */
public class FertilizerInfo {
}
