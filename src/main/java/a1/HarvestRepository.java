// Holds the harvest Retrofit service for ServiceLocator (its weatherService).
package a1;

import app.harvest.HarvestService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built once by ServiceLocator from the component's harvestService.
 */
public final class HarvestRepository {
    public final HarvestService harvestService;

    public HarvestRepository(HarvestService harvestService) {
        Intrinsics.checkNotNullParameter(harvestService, "harvestService");
        this.harvestService = harvestService;
    }
}
