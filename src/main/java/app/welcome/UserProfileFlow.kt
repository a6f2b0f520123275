/*
 * Maps a DeviceKind flow to a UserProfile flow; each collect subscribes upstream through a
 * UserProfileCollector wrapping the caller's collector.
 */
package app.welcome

import app.beacon3.DeviceKind
import app.labels.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileFlow(
    private val upstream: Flow<DeviceKind>
) : Flow<UserProfile> {
    override suspend fun collect(collector: FlowCollector<UserProfile>) {
        upstream.collect(UserProfileCollector(collector))
    }
}
