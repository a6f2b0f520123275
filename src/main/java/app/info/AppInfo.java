package app.info;

/** What the module's app-info binding (app.factory.ProviderFactory, id 1) hands out; callers read no members. */
public final class AppInfo {
}
