package app.storage;

import s0.k0_2;

/**
 * Deletes rows strictly older than the bound timestamp; rows with an equal timestamp remain.
 */
public final class PositionDeleteOlderStatement extends k0_2 {
    public PositionDeleteOlderStatement(s0.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE from DbPosition WHERE timestamp < ?";
    }
}
