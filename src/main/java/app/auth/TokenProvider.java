package app.auth;

import o8.i_2;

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
  i_2<String> requestToken();

  /**
   * Registers a token listener.
   *
   * @param listener the listener to register
   */
  void registerListener(TokenListener listener);
}
