/*
 * Holds one plant protectant decoded from JSON, with a nested Catalog reference and a scope enum;
 * every field is nullable and defaults to null.
 */
package de.mimetro.api.zenlebex.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import de.mimetro.api.model.ApiUnit

@JsonClass(generateAdapter = true)
data class ApiPlantProtectant(
    val id: String? = null,
    val catalog: Catalog? = null,
    val name: String? = null,
    val active: Boolean? = null,
    val unit: ApiUnit? = null,
    val stockyardUnit: ApiUnit? = null,
    val type: ApiPlantProtectionScope? = null,
    val approvalNumber: String? = null,
    val invalid: Boolean? = null
) {

    /**
     * Constants are matched by name against the JSON type value, so renaming one changes which
     * strings decode.
     */
    @Keep
    enum class ApiPlantProtectionScope {
        A,
        B,
        P,
        D,
        F,
        W,
        H,
        I,
        M,
        N,
        E,
        R,
        V,
        L,
        X,
        K,
        S,
        T,
        Z,
        Y,
        UNKNOWN,
        OBSOLETE
    }
    @JsonClass(generateAdapter = true)
    data class Catalog(val id: String? = null)
}
