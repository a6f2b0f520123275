/*
 * Contract for reading and writing the stored app version string.
 */
package app.repository;

public interface VersionStore {

  String getVersion();

  void setVersion(String value);

}
