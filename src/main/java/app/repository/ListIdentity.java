package app.repository;

import java.util.List;
import ke.l;
import le.k_2;

/**
 * Shared stateless mapper that returns the given list unchanged.
 */
public final class ListIdentity extends k_2 implements l {

  public static final ListIdentity INSTANCE = new ListIdentity();

  public ListIdentity() {
    super(1);
  }

  @Override
  public final Object m(Object obj) {
    List list = (List) obj;
    le.i_2.f(list, "it");
    return list;
  }

}
