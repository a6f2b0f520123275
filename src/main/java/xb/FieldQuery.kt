package xb

import de.mimetro.api.field.model.ApiField
import io.reactivex.Single
import retrofit2.HttpException

/**
 * One fields request for a bearer token: the verbose field list in [locale] with the given
 * filters. A non-2xx reply fails the Single with HttpException.
 */
class FieldQuery(
    val fieldApi: FieldApi,
    val locale: String,
    val excludeInactive: Boolean,
    val showFieldThumbs: Boolean,
    val showCrops: Boolean,
) : (String) -> Single<List<ApiField>> {

    override fun invoke(token: String): Single<List<ApiField>> = Single.fromCallable {
        val response = fieldApi.fieldService
            .getFields(token, locale, excludeInactive, showFieldThumbs, showCrops)
            .execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body() ?: emptyList()
    }
}
