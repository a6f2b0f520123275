/*
 * Machine record exchanged as JSON through a generated Moshi adapter. Only active has no default
 * and must be present in the input. Archived, staged and the three HasImage properties carry
 * DontSerialize, and serialNumber carries SerializeNulls.
 */
package de.mimetro.api.machine.model

import com.squareup.moshi.JsonClass
import de.mimetro.api.image.model.ApiImageResourceType
import de.mimetro.api.image.model.HasImage
import de.mimetro.api.json.DontSerialize
import de.mimetro.api.json.SerializeNulls

@JsonClass(generateAdapter = true)
data class ApiMachine(
  val active: Boolean,
  @DontSerialize
  val archived: Boolean? = null,
  @DontSerialize
  val staged: Boolean? = null,
  val id: String? = null,
  val machineType: ApiMachineType? = null,
  val name: String? = null,
  val originId: String? = null,
  @SerializeNulls
  val serialNumber: String? = null,

  @DontSerialize
  override var imageDate: String? = null,
  @DontSerialize
  override var imagePath: String? = null,
  @DontSerialize
  override val resourceType: ApiImageResourceType = ApiImageResourceType.MACHINE,
) : HasImage
