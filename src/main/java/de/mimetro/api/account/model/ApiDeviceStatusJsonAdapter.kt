package de.mimetro.api.account.model

import app.json.b0_2
import app.json.f0_2
import app.json.q_2
import app.json.u_2
import app.json.nullable.c_2

class ApiDeviceStatusJsonAdapter(
    moshi: f0_2
) : q_2<ApiDeviceStatus>() {

    /**
     * The position in this list is what reader.A0 returns: 0 for category, 1 for resourceId, -1
     * for any other name.
     */
    private val options: u_2.a_2 = u_2.a_2.a("category", "resourceId")

    private val categoryAdapter: q_2<ApiDeviceStatus.Category> =
        moshi.c(ApiDeviceStatus.Category::class.java,
            emptySet(), "category")

    private val stringAdapter: q_2<String> =
        moshi.c(String::class.java,
            emptySet(), "resourceId")

    override fun fromJson(reader: u_2): ApiDeviceStatus {
        var category: ApiDeviceStatus.Category? = null
        var resourceId: String? = null

        reader.e()
        while (reader.B()) {
            when (reader.A0(options)) {
                // An explicit JSON null throws here instead of leaving the field unset.
                0 -> category = categoryAdapter.fromJson(reader) ?: throw c_2.n(
                    "category", "category", reader)
                1 -> resourceId = stringAdapter.fromJson(reader) ?: throw c_2.n(
                    "resourceId", "resourceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.E0()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.H0()
                }
            }
        }
        reader.m()
        // A key missing from the object throws here. When a key is repeated, the last value read
        // wins.
        return ApiDeviceStatus(
            category = category ?: throw c_2.h("category", "category", reader),
            resourceId = resourceId ?: throw c_2.h("resourceId", "resourceId", reader)
        )
    }

    override fun toJson(writer: b0_2, value_: ApiDeviceStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.E("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.E("resourceId")
        stringAdapter.toJson(writer, value_.resourceId)
        writer.o()
    }

    override fun toString(): String {
        // 37 is only the initial buffer capacity. The string can grow beyond it.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ApiDeviceStatus")
            append(')')
        }
    }
}
