// Name the map screen builds the feedback snackbar's content view under.
package app.progress

typealias FeedbackSnackbarView = ThumbsView
