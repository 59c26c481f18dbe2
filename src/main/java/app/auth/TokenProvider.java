package app.auth;

import com.google.android.gms.tasks.Task;

/**
 * The definition of a token provider.
 */
public interface TokenProvider {
  /**
   * Listener registered through {@link #registerListener}.
   */
  interface TokenListener {
  }

  /**
   * Returns the current token.
   *
   * @return the current token
   */
  String getToken();

  /**
   * Requests the token asynchronously.
   *
   * @return the token result
   */
  Task<String> requestToken();

  /**
   * Registers a token listener.
   *
   * @param listener the listener to register
   */
  void registerListener(TokenListener listener);
}
