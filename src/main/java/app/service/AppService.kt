package app.service

// Name ActiveApp and PowerSupplyChangeReceiver hold the service helper under.
typealias AppService = AppServiceUtil
