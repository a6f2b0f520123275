/*
 * Loads every non-staged machine, inactive ones included, then fetches their images in one batch
 * request. It returns copies of the machines with imagePath set from the matching image URL.
 */
package machine.inbox

import de.mimetro.api.image.model.ApiImageResourceType
import de.mimetro.api.image.model.FetchImageData
import de.mimetro.api.machine.model.ApiMachine

internal class GetAllMachinesCoroutine(
    private val repository: MachineInboxRepository,
) {

    suspend operator fun invoke(authorization: String): List<ApiMachine> {
        val machines = repository.api.fetchMachines(
            authorization,
            withStaged = false,
            withInactive = true,
        ).content.orEmpty()
        // A null content list becomes empty, and the image request is still made with an empty id
        // set. Machines without an id are left out of the request, and duplicate ids collapse in
        // the set.
        val images = repository.imageRepository.fetchImages(
            authorization = authorization,
            fetchImageData = FetchImageData(
                resourceType = ApiImageResourceType.MACHINE,
                resourceIds = machines.mapNotNull { it.id }.toSet(),
            )
        )

        // Each machine takes the URL of the first image whose resourceId equals its id, or null if
        // none matches; all other fields are copied unchanged.
        return machines.map { cropper ->
            ApiMachine(
                active = cropper.active,
                archived = cropper.archived,
                staged = cropper.staged,
                id = cropper.id,
                machineType = cropper.machineType,
                name = cropper.name,
                originId = cropper.originId,
                serialNumber = cropper.serialNumber,
                imageDate = cropper.imageDate,
                imagePath = images.firstOrNull { it.resourceId == cropper.id }?.imageUrl,
                resourceType = cropper.resourceType,
            )
        }
    }
}
