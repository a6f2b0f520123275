/*
 * Wraps each DeviceKind from the upstream flow in a DeviceLabel built from its label, in order and
 * one for one, by collecting the upstream through a UserProfileCollector.
 */
package app.information

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import labels.DeviceLabel
import app.beacon3.DeviceKind

class UserProfileFlow(private val upstream: Flow<DeviceKind>) :
    Flow<DeviceLabel> {

        override suspend fun collect(collector: FlowCollector<DeviceLabel>) {
            upstream.collect(UserProfileCollector(collector))
        }

        class UserProfileCollector(private val downstream: FlowCollector<DeviceLabel>) : FlowCollector<DeviceKind> {

            override suspend fun emit(value: DeviceKind) {
                // Upstream emission waits until the downstream collector has taken the label.
                downstream.emit(DeviceLabel(value.label))
            }
        }
    }
