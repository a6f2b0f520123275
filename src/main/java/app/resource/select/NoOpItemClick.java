package app.resource.select;

/**
 * Default click listener: accepts a row and does nothing. One shared instance is enough because it
 * keeps no state.
 */
public final class NoOpItemClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NoOpItemClick INSTANCE =
            new NoOpItemClick();

    public NoOpItemClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ListItem it = (ListItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.Unit.INSTANCE;
    }
}
