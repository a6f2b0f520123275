/*
 * Supplies version strings: the version name given by the caller and a build version fixed in the
 * code.
 */
package app.labels;

import app.version.AppVersionInfoSource;

public final class AppVersionInfo implements app.config.AppInfo {
  public final String buildVersion;
  public final String versionName;

  public AppVersionInfo(String versionName) {
    this.versionName = versionName;
    // Set from a literal, so it is the same for every instance whatever name is passed in.
    this.buildVersion = "2.2.10-6fb786646";
  }

  @Override
  public final String getVersionName() {
    return this.versionName;
  }

  @Override
  public final String getBuildVersion() {
    return this.buildVersion;
  }
}
