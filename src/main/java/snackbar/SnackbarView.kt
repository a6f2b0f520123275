// Name the main screen shows and dismisses its popups under.
package snackbar

typealias SnackbarView = app.snackbar.PopupView
