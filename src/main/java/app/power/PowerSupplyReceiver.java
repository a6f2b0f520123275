/*
 * Listens for power connected and power disconnected broadcasts through one
 * PowerSupplyChangeReceiver and one IntentFilter, both built in the constructor. register attaches
 * the receiver to the Context unless the profile type is PERSON or the registered flag is already
 * set. deactivate clears the flag and detaches the receiver.
 */
package app.power;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.labels.UserProfile;

import powersupply.PowerSupplyChangeReceiver;

/**
 * This class just registers/unregisters the PowerSupplyChangeReceiver with the Android system.
 */
public final class PowerSupplyReceiver implements PowerSupplyListener {

    public boolean registered;
    public final Context context;
    public final PowerSupplyChangeReceiver receiver;
    public final IntentFilter filter;

    public PowerSupplyReceiver(Context context) {
        this.context = context;
        receiver = new PowerSupplyChangeReceiver();
        filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    }

    @Override
    public final void register(UserProfile.Type userProfileType) {
        if (userProfileType != UserProfile.Type.PERSON && !registered) {
            timber.log.Timber.Forest.i("Register powersupplychangereceiver");
            registered = true;
            IntentFilter filter = this.filter;
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public final void deactivate() {
        registered = false;
        // Android throws IllegalArgumentException when the receiver is not registered. A
        // deactivate without an earlier register, or a second deactivate, is therefore only logged
        // as a warning.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            timber.log.Timber.Forest.w(e);
        }
    }

}
