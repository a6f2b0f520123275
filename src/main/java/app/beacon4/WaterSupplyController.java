/*
 * Holds a BeaconSupplyRepository given at construction, with an empty Companion singleton and a
 * NoWaterException whose message is fixed.
 */
package app.beacon4;

import app.repository.BeaconSupplyRepository;

public final class WaterSupplyController {
    public static final Companion Companion = new Companion();
    public final BeaconSupplyRepository resourceRepository;

    public WaterSupplyController(BeaconSupplyRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }

    public static final class Companion {
    }

    /**
     * Extends Throwable directly, so a catch block for Exception does not catch it.
     */
    public static final class NoWaterException extends Throwable {
        @Override
        public final String getMessage() {
            return "No water available";
        }
    }
}
