package app.resource.select;

/**
 * Reads the adapter's itemClickListener at click time, so a listener assigned after the rows were
 * created still receives clicks.
 */
public final class ItemClickForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ResourceListAdapter adapter;

    public ItemClickForwarder(ResourceListAdapter adapter) {
        super(1);

        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object obj) {
        ListItem it = (ListItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        adapter.itemClickListener.invoke(it);
        return kotlin.Unit.INSTANCE;
    }
}
