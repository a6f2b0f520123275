// Error fallback of the plant protectant catalog load: ErrorToEmptyList under the name BeaconSupplyRepository uses.
package app.plantprotectant

import app.network.ErrorToEmptyList

/** Ignores the error and yields an empty list, as ErrorToEmptyList does. */
object PlantProtectantErrorFallback : Function1<Any?, Any?> by ErrorToEmptyList.INSTANCE
