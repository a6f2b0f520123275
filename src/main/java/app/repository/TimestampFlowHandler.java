package app.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimestampFlowHandler extends Lambda implements Function1 {

  public final DevicesRepositoryImpl store;

  public TimestampFlowHandler(DevicesRepositoryImpl vm) {
    super(1);
    store = vm;
  }

  /**
   * The received Long is not used. Each call builds a new chain from
   * observeDevicesWithRegistrations(), with kotlin.collections.EmptyList.INSTANCE wrapped as its second argument.
   */
  @Override
  public final Object invoke(Object obj) {

    Long fromStatus = (Long) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromStatus, "it");

    io.reactivex.Observable observable = store.observeDevicesWithRegistrations().toObservable();
    observable.getClass();

    kotlin.collections.EmptyList allWithRegistrations;
    allWithRegistrations = kotlin.collections.EmptyList.INSTANCE;

    io.reactivex.functions.Function fallback = io.reactivex.internal.functions.Functions.justFunction(allWithRegistrations);
    return new io.reactivex.internal.operators.observable.ObservableOnErrorReturn(observable, fallback);
  }

}
