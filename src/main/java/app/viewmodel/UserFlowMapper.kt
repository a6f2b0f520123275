/*
 * Adapts a DeviceKind flow into a UserInfo flow: each upstream value is wrapped in a new UserInfo
 * and emitted in the same order.
 */
package app.viewmodel

import app.beacon3.DeviceKind
import app.user.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlowMapper(private val upstream: Flow<DeviceKind>) : Flow<UserInfo> {

    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        upstream.collect { deviceKind ->
            collector.emit(UserInfo(deviceKind))
        }
    }
}
