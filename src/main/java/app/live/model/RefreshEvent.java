package app.live.model;

/**
 * Tells the pages to reload (socket command 5110); it carries nothing.
 */
public class RefreshEvent {
}
