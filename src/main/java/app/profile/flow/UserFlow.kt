/*
 * Maps each Beacon3 from upstream into a UserInfo built from it, one output per input in upstream
 * order, re-collecting upstream on every collect.
 */
package app.profile.flow

import app.beacon3.Beacon3
import app.user.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlow(
    private val upstream: Flow<Beacon3>
) : Flow<UserInfo> {

    override suspend fun collect(collector: FlowCollector<UserInfo>) {

        upstream.collect(object : FlowCollector<Beacon3> {

            override suspend fun emit(value: Beacon3) {

                collector.emit(UserInfo(value))
            }
        })
    }
}
