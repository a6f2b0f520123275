package app.json;

import java.lang.reflect.Method;

import trust.AbstractCodec;

public final class BeaconUseCase extends AbstractCodec {
  public final Method method;

  public final Class targetClass;

  public BeaconUseCase(Method method, Class targetClass) {
    this.method = method;
    this.targetClass = targetClass;
  }

  // Calls the static factory method with the target class and Object.class.
  @Override
  public final Object invoke() {
    try {
      // The null receiver requires a static method. Its failures arrive wrapped in
      // InvocationTargetException, which rethrow passes on unchanged.
      return method.invoke(null, targetClass, Object.class);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final String toString() {
    return targetClass.getName();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so any throwable escapes as is without a throws clause.
    throw (T) thrown;
  }
}
