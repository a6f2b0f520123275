/*
 * Holds the Application instance so factories can return it as a binding; the constructor rejects
 * null.
 */
package app.factory;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {
  public final Application application;

  public ApplicationModule(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    this.application = application;
  }
}
