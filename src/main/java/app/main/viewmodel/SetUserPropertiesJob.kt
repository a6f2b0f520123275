/*
 * Reports analytics user properties once. It waits until the list-size, profile-type and
 * location-mode flows have each emitted, then writes the first combined values into the shared
 * properties map as strings. It then passes that map to the view model's analytics use case.
 */
package app.main.viewmodel

import analytics.UserPropertyKeys
import app.beacon3.DeviceKind
import app.beacon3.LocationMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class SetUserPropertiesJob(
	private val sizeFlow: Flow<Int>,
	private val profileTypeFlow: Flow<DeviceKind.ProfileType>,
	private val locationFlow: Flow<LocationMode>,
	private val properties: HashMap<String, String>,
	private val viewModel: MainViewModel,
) {
	suspend operator fun invoke() {
		// combine emits only after every source flow has a value, and first() stops collecting
		// after that one emission, so later changes are never reported.
		combine(
			sizeFlow,
			profileTypeFlow,
			locationFlow,
			UserPropertiesMapper(properties, viewModel)::invoke)
			.first()

	}

	class UserPropertiesMapper(
		private val properties: HashMap<String, String>,
		private val viewModel: MainViewModel,
	) {
		suspend operator fun invoke(
					configuredBeaconsCount: Int,
					profileType: DeviceKind.ProfileType,
					locationMode: LocationMode) {

			properties[UserPropertyKeys.Name.CONFIGURED_BEACONS.toString()] = configuredBeaconsCount.toString()
			// MACHINE is reported as "tractor", and every other profile type is reported as its
			// lowercased enum name.
			properties[UserPropertyKeys.Name.PROFILE_TYPE.toString()] = if (profileType == DeviceKind.ProfileType.MACHINE)
				"tractor"
			else profileType.name.lowercase()

			// Play services' fused location uses all providers, the native mode GPS only.
			properties[UserPropertyKeys.Name.LOCATION_MODE.toString()] = when (locationMode) {
				LocationMode.PLAY_SERVICES -> "all"
				LocationMode.NATIVE_GPS -> "gps_only"
			}

			viewModel.analyticsUseCase.setUserProperties(properties)
		}
	}
}
