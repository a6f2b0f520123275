// Name the click handler casts the feedback snackbar to.
package app.progress

typealias FeedbackPrompt = FeedbackSnackbar
