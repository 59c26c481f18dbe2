package app.live.model;

/**
 * The push statistics event the live push dialog subscribes to; no caller reads its fields yet.
 */
public class PushStats {
}
