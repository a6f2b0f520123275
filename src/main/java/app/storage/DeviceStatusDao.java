// DAO type registered by Database_Impl for the DbDeviceStatus table.
package app.storage;

/**
 * Room DAO of the DbDeviceStatus table. Database_Impl lists it among its DAO classes but exposes no
 * accessor for it, so it declares no queries.
 */
public interface DeviceStatusDao {
}
