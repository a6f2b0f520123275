/*
 * Default click listener that accepts an entity row and does nothing; the one shared instance is
 * EntityAdapter's initial listener.
 */
package app.beacon.couple;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoopEntityClickListener extends Lambda<Unit> implements Function1<ListItem.EntityItem, Unit> {

	public static final NoopEntityClickListener instance = new NoopEntityClickListener();

	public NoopEntityClickListener() {
		super(1);
	}

	@Override
	public Unit invoke(ListItem.EntityItem it) {
		return Unit.INSTANCE;
	}
}
