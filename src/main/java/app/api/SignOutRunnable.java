/*
 * Disconnects the client of the held callbacks after a sign-out.
 */
package app.api;

import api.Api;

public final class SignOutRunnable implements Runnable {
  public final SignOutListener holder;

  public SignOutRunnable(SignOutListener holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    Api.Client client = this.holder.holder.client;
    // The reason uses the runtime class name, e.g. app.FooClient disconnecting because it was
    // signed out.
    client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
  }
}
