/*
 * Models a fertilizer as read from the fertilizers API, with a nested catalog reference, nutrient
 * contents and a type enum, all nullable. Nutrients stores its values under short chemical names.
 * It also exposes them through long-named getters and a companion invoke that takes long-named
 * arguments, so code can build and read it either way. Each NutrientsClass holds an amount and a
 * list of yearly availability values, while the trace elements are plain doubles.
 */
package de.mimetro.api.fertilizers.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import de.mimetro.api.model.ApiUnit

/**
 * density, dryMatterContent, origin and archived default to null, so they may be omitted when
 * constructing in code.
 */
@JsonClass(generateAdapter = true)
data class ApiFertilizer(
    val id: String?,
    val number: String?,
    val name: String?,
    val active: Boolean?,
    val invalid: Boolean?,
    val unit: ApiUnit?,
    val stockyardUnit: ApiUnit?,
    val type: Type?,
    val nutrients: Nutrients?,
    val density: Double? = null,
    val dryMatterContent: Double? = null,
    val catalog: Catalog?,
    val tradeName: String?,
    val origin: Any? = null,
    /** True once the fertilizer is archived on the server; archived ones are not offered. */
    @JvmField val archived: Boolean? = null,
) {

    @JsonClass(generateAdapter = true)
    data class Catalog(val id: String?)

    /**
     * Seven nutrients carry a NutrientsClass; nh4 through na and humusImpact are single optional
     * doubles.
     */
    @JsonClass(generateAdapter = true)
    data class Nutrients(
        val unit: String?,
        val n: NutrientsClass?,
        val p2o5: NutrientsClass?,
        val k2o: NutrientsClass?,
        val mgo: NutrientsClass?,
        val cao: NutrientsClass?,
        val mg: NutrientsClass?,
        val ca: NutrientsClass?,
        val nh4: Double?,
        val s: Double?,
        val mn: Double?,
        val b: Double?,
        val se: Double?,
        val cu: Double?,
        val fe: Double?,
        val zn: Double?,
        val na: Double?,
        val humusImpact: Double?,
    ) {

        // The long names ApiFertilizer_NutrientsJsonAdapter reads and builds with.
        val nitrogen: NutrientsClass? get() = n
        /**
         * Each getter reads its short-named property with no conversion, so phosphate returns p2o5
         * and both names always agree.
         */
        val phosphate: NutrientsClass? get() = p2o5
        val potassiumOxide: NutrientsClass? get() = k2o
        val magnesiumOxide: NutrientsClass? get() = mgo
        val calciumOxide: NutrientsClass? get() = cao
        val magnesium: NutrientsClass? get() = mg
        val calcium: NutrientsClass? get() = ca
        val ammonium: Double? get() = nh4
        val sulfur: Double? get() = s
        val manganese: Double? get() = mn
        val boron: Double? get() = b
        val selenium: Double? get() = se
        val copper: Double? get() = cu
        val iron: Double? get() = fe
        val zinc: Double? get() = zn
        val sodium: Double? get() = na

        /**
         * Arguments are passed on positionally to build Nutrients, so the parameter order must
         * stay aligned with the short-named properties, for example sodium lands in na. Swapping
         * two parameters of the same type would still compile.
         */
        companion object {
            /** Builds Nutrients from the long names, in the order of the short ones. */
            operator fun invoke(
                unit: String?,
                nitrogen: NutrientsClass?,
                phosphate: NutrientsClass?,
                potassiumOxide: NutrientsClass?,
                magnesiumOxide: NutrientsClass?,
                calciumOxide: NutrientsClass?,
                magnesium: NutrientsClass?,
                calcium: NutrientsClass?,
                ammonium: Double?,
                sulfur: Double?,
                manganese: Double?,
                boron: Double?,
                selenium: Double?,
                copper: Double?,
                iron: Double?,
                zinc: Double?,
                sodium: Double?,
                humusImpact: Double?,
            ): Nutrients = Nutrients(unit, nitrogen, phosphate, potassiumOxide, magnesiumOxide, calciumOxide, magnesium, calcium, ammonium, sulfur, manganese, boron, selenium, copper, iron, zinc, sodium, humusImpact)
        }

        @JsonClass(generateAdapter = true)
        data class NutrientsClass(
            val amount: Double?,
            val yearlyAvailability: List<Double>?,
        )
    }

    @Keep
    enum class Type {
        MINERAL,
        ORGANIC,
        SLUDGE,
        BASE
    }
}
