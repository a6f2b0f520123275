package app.beacon4;

import app.repository.BeaconRepository;

/**
 * Holds the BeaconRepository passed in as a public final field.
 */
public final class BeaconRepositoryHolder {
    public final BeaconRepository beaconRepository;

    public BeaconRepositoryHolder(BeaconRepository beaconRepository) {
        this.beaconRepository = beaconRepository;
    }

    /** The name ActiveApp reads the repository under at start. */
    public final BeaconRepository getRepository() {
        return beaconRepository;
    }
}
