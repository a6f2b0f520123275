/*
 * A one-argument function that returns the FastAdapterItem it is given unchanged; its one shared
 * instance serves as a default mapper.
 */
package ui.identifiable;

import functions.Function1;

import jvminternal.Lambda;

import fastadapter.FastAdapterItem;

public final class IdentityMapper extends Lambda implements Function1<FastAdapterItem<?>, Object> {

  public static final IdentityMapper instance = new IdentityMapper();

  public IdentityMapper() {
    super(1);
  }

  @Override
  public Object invoke(final FastAdapterItem<?> item) {
    return item;
  }
}
