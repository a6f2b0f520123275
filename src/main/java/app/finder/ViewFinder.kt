package app.finder

// The name ActiveApp gives the environment that App2AppModule takes.
typealias ViewFinder = app.ui.ViewFinder
