// The signed-in user's device kind, as UserUseCaseImpl hands it out.
package app.usecase

import core.model.DeviceSnapshot
import kotlinx.coroutines.flow.Flow

/** Maps each stored device snapshot to a [app.beacon3.DeviceKind], like [UserMapFlow]. */
class DeviceKindFlow(upstream: Flow<DeviceSnapshot?>) : UserMapFlow(upstream)
