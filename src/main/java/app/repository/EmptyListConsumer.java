package app.repository;

import java.util.List;

public final class EmptyListConsumer extends le.k_2 implements ke.l {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    public EmptyListConsumer() {
        super(1);
    }

    /**
     * Takes a list and never reads it.
     */
    @Override
    public final Object m(Object value) {
        List list = (List) value;
        return xd.o_2.a;
    }
}
