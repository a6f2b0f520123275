package app.fertilizer

/**
 * Retrofit service created against fertilizerUrl (FertilizerServiceFactory) and provided as the
 * component's fertilizerService; ServiceLocator hands it to InboxService and ImagePresenter as
 * their image service, whose calls it inherits.
 */
interface FertilizerService : app.services.FertilizerService
