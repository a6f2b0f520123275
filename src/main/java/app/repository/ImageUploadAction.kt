/*
 * Uploads an image file as a multipart part named "file" for the beacon's server id, using the key
 * from the ralraLiaApi key provider. Invoking it throws IllegalArgumentException without a server
 * id, or IllegalStateException without a key.
 */
package app.repository

import core.model.Beacon2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ImageUploadAction(
    private val beacon: Beacon2,
    private val imageRepository: ImageRepositoryImpl,
    private val filePath: String
){
    suspend operator fun invoke() {
        val serverId = beacon.serverId ?: throw IllegalArgumentException()
        val api = imageRepository.farmnetApi.ralraLiaApi
        val key = api.keyProvider.apiKey() ?: throw IllegalStateException("iot api key missing")
        val file = File(filePath)
        val fileRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            fileRequestBody
        )
        api.call { api.uploadImage(key, serverId, part) }
    }
}
