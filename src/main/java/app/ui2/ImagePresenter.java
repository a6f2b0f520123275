/*
 * Holds a LocationService and a FertilizerService next to the AuthManager handed to BaseApi. It
 * adds no methods of its own.
 */
package app.ui2;

import app.api2.BaseApi;

import app.auth.AuthManager;

import app.services.FertilizerService;

public final class ImagePresenter extends BaseApi {
    public final LocationService api;
    public final FertilizerService imageService;

    public ImagePresenter(AuthManager authenticator, LocationService api, FertilizerService imageService) {
        super(authenticator);
        this.api = api;
        this.imageService = imageService;
    }
}
