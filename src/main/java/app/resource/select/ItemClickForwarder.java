package app.resource.select;

/**
 * Reads the adapter's itemClickListener at click time, so a listener assigned after the rows were
 * created still receives clicks.
 */
public final class ItemClickForwarder extends le.k_2 implements ke.l {

    public final ResourceListAdapter adapter;

    public ItemClickForwarder(ResourceListAdapter adapter) {
        super(1);

        this.adapter = adapter;
    }

    @Override
    public Object m(Object obj) {
        ListItem it = (ListItem) obj;
        le.i_2.f(it, "it");
        adapter.itemClickListener.m(it);
        return xd.o_2.a;
    }
}
