/*
 * Projects each Beacon3 to its profile property and wraps that in ProfileLabels, emitting one
 * value per upstream item in order; the rest of each Beacon3 is dropped.
 */
package app.profile.flow

import app.beacon3.Beacon3
import app.labels.ProfileLabels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileFlow(
    private val upstream: Flow<Beacon3>
) : Flow<ProfileLabels> {

    override suspend fun collect(collector: FlowCollector<ProfileLabels>) {

        upstream.collect(object : FlowCollector<Beacon3> {

            override suspend fun emit(value: Beacon3) {

                collector.emit(ProfileLabels(value.profile))
            }
        })
    }
}
