/*
 * Contract for registering a receiver by user profile type and stopping it.
 */
package app.power;

import app.labels.UserProfile;

public interface PowerSupplyListener {

    void register(UserProfile.Type userProfileType);

    void deactivate();

}
