// The third kind of supply an assignment can point to, beside fertilizers and the seeds (harvest
// storage infos): the plant protection products of the catalog, the same class as MiscItem.
package app.beacon3

typealias Seed = MiscItem
