package app.repository;

/**
 * Tracking settings source handed to TrackingGatewayImpl. TrackerSettings is the implementation;
 * the gateway reads its tracker and preferences directly, so no members are declared here.
 */
public interface TrackingRepository {
}
