package app.startup

// Name ActiveApp subscribes the location permission handler with.
typealias LocationConsumer = CallbackConsumer
