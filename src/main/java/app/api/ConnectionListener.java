/*
 * Callbacks for a connection becoming connected, reporting a result, or being suspended.
 */
package app.api;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionResult(z1.b_2 result);

    void onConnectionSuspended(int cause);
}
