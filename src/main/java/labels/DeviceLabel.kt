// Name UserProfileFlow builds the profile label under.
package labels

typealias DeviceLabel = app.labels.ProfileLabel
