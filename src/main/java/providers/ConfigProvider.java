// The event publisher the data-collection settings keep, to announce a change of the setting.
package providers;

import com.google.firebase.events.Publisher;

/** Publishes data-collection events to their subscribers. */
public interface ConfigProvider extends Publisher {
}
