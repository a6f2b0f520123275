package app.config;

import app.version.AppVersionInfoSource;

/** The app's version as AppModule holds it: ApiEndpoints and the User-Agent header read it. */
public interface AppInfo extends AppVersionInfoSource {
}
