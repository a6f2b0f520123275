package app.di;

/**
 * The component that ActiveApp creates: app.component.ComponentImpl over the core component.
 */
public final class AppComponentHolder extends app.component.ComponentImpl {

    public static final Companion Companion = new Companion();

    public AppComponentHolder(app.factory.ApplicationModule applicationModule, AppComponent coreComponent) {
        super(applicationModule, coreComponent);
    }

    public static final class Companion {}
}
