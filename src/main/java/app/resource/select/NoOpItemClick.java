package app.resource.select;

/**
 * Default click listener: accepts a row and does nothing. One shared instance is enough because it
 * keeps no state.
 */
public final class NoOpItemClick extends le.k_2 implements ke.l {

    public static final NoOpItemClick INSTANCE =
            new NoOpItemClick();

    public NoOpItemClick() {
        super(1);
    }

    @Override
    public Object m(Object obj) {
        ListItem it = (ListItem) obj;
        le.i_2.f(it, "it");
        return xd.o_2.a;
    }
}
