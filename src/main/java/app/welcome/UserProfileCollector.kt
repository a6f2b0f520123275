/*
 * Adapts a UserProfile collector to take DeviceKind values, emitting each value's profileType
 * wrapped in a new UserProfile.
 */
package app.welcome

import app.beacon3.DeviceKind
import app.labels.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(
    private val downstream: FlowCollector<UserProfile>
) : FlowCollector<DeviceKind> {
    override suspend fun emit(value: DeviceKind) {
        downstream.emit(UserProfile(value.profileType))
    }
}
