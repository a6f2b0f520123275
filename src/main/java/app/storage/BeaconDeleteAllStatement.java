package app.storage;

import s0.k0_2;

/**
 * Shared statement that clears every DbBeacon row; it takes no bind arguments.
 */
public final class BeaconDeleteAllStatement extends k0_2 {
    public BeaconDeleteAllStatement(s0.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE from DbBeacon";
    }
}
