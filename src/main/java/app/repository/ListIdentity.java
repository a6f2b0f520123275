/*
 * Shared stateless Function1 that returns its list argument unchanged, after failing on null with
 * the parameter name "it".
 */
package app.repository;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListIdentity extends Lambda implements Function1 {

  public static final ListIdentity INSTANCE = new ListIdentity();

  public ListIdentity() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    List list = (List) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
    return list;
  }

}
