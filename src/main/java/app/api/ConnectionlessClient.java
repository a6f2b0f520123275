package app.api;

import api.ApiClient;

/**
 * A client for connectionless APIs that rejects the connection methods.
 */
public class ConnectionlessClient extends ApiClient {
  /**
   * Both connection methods throw with this message, so a connectionless API fails at once instead
   * of connecting.
   */
  public final String message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";


  @Override
  public final void connect() {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public final boolean isConnected() {
    throw new UnsupportedOperationException(message);
  }
}
