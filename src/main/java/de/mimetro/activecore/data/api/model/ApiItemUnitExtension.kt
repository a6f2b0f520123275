package de.mimetro.activecore.data.api.model

import de.mimetro.api.model.ApiUnit
import app.beacon3.ItemUnit

/**
 * The when has no else branch and is used as a value, so the compiler requires it to cover every
 * ApiUnit constant.
 */
fun ApiUnit.toItemUnit(): ItemUnit {
    return when (this) {
        ApiUnit.MASS_G -> ItemUnit.MASS_G
        ApiUnit.MASS_KG -> ItemUnit.MASS_KG
        ApiUnit.MASS_DT -> ItemUnit.MASS_DT
        ApiUnit.MASS_T -> ItemUnit.MASS_T
        ApiUnit.VOLUME_M3 -> ItemUnit.VOLUME_M3
        ApiUnit.LIQUID_L -> ItemUnit.LIQUID_L
        ApiUnit.LIQUID_ML -> ItemUnit.LIQUID_ML
        ApiUnit.QUANTITY_PIECE -> ItemUnit.QUANTITY_PIECE
        ApiUnit.QUANTITY_UNIT -> ItemUnit.QUANTITY_UNIT
        ApiUnit.QUANTITY_GRAIN -> ItemUnit.QUANTITY_GRAIN
    }
}

/**
 * This is the inverse of toItemUnit. For example, MASS_DT passed through toItemUnit and then
 * toApiUnit comes back as MASS_DT.
 */
fun ItemUnit.toApiUnit(): ApiUnit {
    return when (this) {
        ItemUnit.MASS_DT -> ApiUnit.MASS_DT
        ItemUnit.MASS_T -> ApiUnit.MASS_T
        ItemUnit.LIQUID_L -> ApiUnit.LIQUID_L
        ItemUnit.LIQUID_ML -> ApiUnit.LIQUID_ML
        ItemUnit.MASS_G -> ApiUnit.MASS_G
        ItemUnit.MASS_KG -> ApiUnit.MASS_KG
        ItemUnit.QUANTITY_GRAIN -> ApiUnit.QUANTITY_GRAIN
        ItemUnit.QUANTITY_PIECE -> ApiUnit.QUANTITY_PIECE
        ItemUnit.QUANTITY_UNIT -> ApiUnit.QUANTITY_UNIT
        ItemUnit.VOLUME_M3 -> ApiUnit.VOLUME_M3
    }
}

fun ApiUnit.toDomain(): ItemUnit {
    return when (this) {
        ApiUnit.LIQUID_L -> ItemUnit.LIQUID_L
        ApiUnit.LIQUID_ML -> ItemUnit.LIQUID_ML
        ApiUnit.MASS_DT -> ItemUnit.MASS_DT
        ApiUnit.MASS_KG -> ItemUnit.MASS_KG
        ApiUnit.MASS_G -> ItemUnit.MASS_G
        ApiUnit.MASS_T -> ItemUnit.MASS_T
        ApiUnit.QUANTITY_GRAIN -> ItemUnit.QUANTITY_GRAIN
        ApiUnit.QUANTITY_PIECE -> ItemUnit.QUANTITY_PIECE
        ApiUnit.QUANTITY_UNIT -> ItemUnit.QUANTITY_UNIT
        ApiUnit.VOLUME_M3 -> ItemUnit.VOLUME_M3
    }
}
