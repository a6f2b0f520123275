// The type the core component's deviceRegistry() entry point hands out.
package app.service;

/**
 * Entry point type of app.di.AppComponent. No caller reads a member of it; devices are read
 * through DeviceSource.
 */
public final class DeviceRegistry {
}
