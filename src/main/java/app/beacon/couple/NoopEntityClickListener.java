package app.beacon.couple;

import functions.Function1;

import jvminternal.Lambda;

import stdlib.Unit;

/**
 * The default click listener ignores the item. One shared instance serves every adapter.
 */
public final class NoopEntityClickListener extends Lambda implements Function1<ListItem.EntityItem, Unit> {

	public static final NoopEntityClickListener instance = new NoopEntityClickListener();

	public NoopEntityClickListener() {
		super(1);
	}

	@Override
	public Unit invoke(ListItem.EntityItem it) {
		return Unit.INSTANCE;
	}
}
