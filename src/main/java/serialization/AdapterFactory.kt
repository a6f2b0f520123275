// Moshi adapters for the app's JSON qualifiers @DontSerialize and @SerializeNulls.
package serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.mimetro.api.json.DontSerialize
import de.mimetro.api.json.DontSerializeAdapter
import de.mimetro.api.json.SerializeNulls
import de.mimetro.api.json.SerializeNullsAdapter
import java.lang.reflect.Type

/**
 * Added to the app's Moshi (app.beacon.ProviderFactory), so the generated model adapters find an
 * adapter for fields marked with one of the qualifiers; other lookups go on to the next factory.
 * No model uses @DistrictCode, whose adapter is not handed out here.
 */
class AdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when {
        Types.nextAnnotations(annotations, DontSerialize::class.java) != null -> DontSerializeAdapter(moshi)
        Types.nextAnnotations(annotations, SerializeNulls::class.java) != null -> SerializeNullsAdapter(moshi)
        else -> null
    }
}
