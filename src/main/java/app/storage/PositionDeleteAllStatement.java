package app.storage;

import s0.k0_2;

/**
 * Statement that clears every DbPosition row; it takes no bind arguments.
 */
public final class PositionDeleteAllStatement extends k0_2 {
    public PositionDeleteAllStatement(s0.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE from DbPosition";
    }
}
