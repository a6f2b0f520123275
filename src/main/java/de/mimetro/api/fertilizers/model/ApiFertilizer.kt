package de.mimetro.api.fertilizers.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import de.mimetro.api.model.ApiUnit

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
) {

    @JsonClass(generateAdapter = true)
    data class Catalog(val id: String?)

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

        @JsonClass(generateAdapter = true)
        data class NutrientsClass(
            val amount: Double?,
            val yearlyAvailability: List<Double>?,
        )
    }

    /**
     * Kept so the constant names survive shrinking, because values are matched by name.
     */
    @Keep
    enum class Type {
        MINERAL,
        ORGANIC,
        SLUDGE,
        BASE
    }
}
