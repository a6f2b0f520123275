package app.beacon3;

/** Unit of a supply amount; matches de.mimetro.api.model.ApiUnit constant for constant. */
public enum ItemUnit {
    MASS_G,
    MASS_KG,
    MASS_DT,
    MASS_T,
    VOLUME_M3,
    LIQUID_L,
    LIQUID_ML,
    QUANTITY_PIECE,
    QUANTITY_UNIT,
    QUANTITY_GRAIN
}
