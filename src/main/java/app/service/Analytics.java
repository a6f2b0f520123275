// The type the core component's analytics() entry point hands out.
package app.service;

/**
 * Entry point type of app.di.AppComponent. No caller reads a member of it; events go through
 * TrackingGateway.
 */
public final class Analytics {
}
