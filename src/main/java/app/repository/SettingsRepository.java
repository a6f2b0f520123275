// Contract of TrackerSettings: the tracking settings source that TrackingGatewayImpl reads.
package app.repository;

/**
 * TrackerSettings implements it. The gateway reads the tracker manager and the preferences of
 * TrackerSettings directly, so no members are declared here.
 */
public interface SettingsRepository extends TrackingRepository {
}
