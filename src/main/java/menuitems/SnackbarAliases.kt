package menuitems

// Names some screens show their snackbars through.
typealias MenuSnackbar = SnackbarHelper
typealias Snackbars = SnackbarHelper
