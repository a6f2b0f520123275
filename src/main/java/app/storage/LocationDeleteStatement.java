package app.storage;

import s0.k0_2;

public final class LocationDeleteStatement extends k0_2 {
    @Override
    public final String c() {
        // The cutoff is inclusive: a row whose timestamp equals the bound value is removed.
        return "DELETE from DbMQTTLocation WHERE timestamp <= ?";
    }

    public LocationDeleteStatement(s0.w_2 database) {
        super(database);
    }
}
