/*
 * Unchecked exception for application errors, carrying only a message string.
 */
package app.errors;

public final class AppRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    public AppRuntimeException(String message) {
        super(message);
    }
}
