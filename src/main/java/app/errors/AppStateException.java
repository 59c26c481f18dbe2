/*
 * An IllegalStateException subtype for application state errors that carries only a message.
 */
package app.errors;

public final class AppStateException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public AppStateException(String message) {
        super(message);
    }
}
