package app.api;

/**
 * A task that reports a suspended connection to a {@link ConnectedState}.
 */
public final class SuspendTask extends BaseTask {
  public final ConnectedState connectedState;

  public SuspendTask(ConnectedState state, ConnectionState state2) {
    super(state2);
    this.connectedState = state;
  }

  @Override
  public final void onRelease() {
    // ApiStateHandler calls this only while the manager's state is still the one given as state2.
    connectedState.onConnectionSuspended(1);
  }
}
