// The names the resource list shows its entries under.
package app.resource.select

import app.beacon3.Fertilizer

/** A fertilizer is listed under its name. */
internal val Fertilizer.label: String
    get() = name
