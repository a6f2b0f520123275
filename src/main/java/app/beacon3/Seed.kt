// A seed supply is the crop a harvest storage holds; the same class as HarvestStorageInfo.
package app.beacon3

typealias Seed = HarvestStorageInfo
