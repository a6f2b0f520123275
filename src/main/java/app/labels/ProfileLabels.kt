package app.labels

// Name UserProfileFlow builds the profile under.
typealias ProfileLabels = UserProfile
