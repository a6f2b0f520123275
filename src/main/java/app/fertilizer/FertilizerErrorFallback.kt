// Error fallback of the fertilizer catalog load: ErrorToEmptyList under the name BeaconSupplyRepository uses.
package app.fertilizer

import app.network.ErrorToEmptyList

/** Ignores the error and yields an empty list, as ErrorToEmptyList does. */
object FertilizerErrorFallback : Function1<Any?, Any?> by ErrorToEmptyList.INSTANCE
