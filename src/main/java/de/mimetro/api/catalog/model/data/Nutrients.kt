package de.mimetro.api.catalog.model.data

import com.squareup.moshi.JsonClass

/**
 * Internal-use only data class for nutrient values.
 */
@JsonClass(generateAdapter = true)
data class Nutrients(
    val b: Double?, // B
    val cu: Double?, // Cu
    val fe: Double?, // Fe
    val mn: Double?, // Mn
    val na: Double?, // Na
    val s: Double?, // S
    val se: Double?, // Se
    val zn: Double?, // Zn
    val n: Double?, // N
    val p2o5: Double?, // P2O5
    val k2o: Double?, // K2O
    val mg: Double?, // Mg
    val mgo: Double?, // MgO
    val ca: Double?, // Ca
    val cao: Double?, // CaO
    val nh4: Double? // NH4
)
