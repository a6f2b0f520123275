package app.beacon3;

/**
 * Warnings shown on the map. toMenuItem maps them by ordinal: the first five carry a title and a
 * text, the rest are shown as plain items.
 */
public enum NotificationDto {
    FIELD_INPUT_MISSING_SUPPLY, FIELD_INPUT_MISSING_MACHINE, FIELD_INPUT_MISSING_EQUIPMENT, FIELD_INPUT_MISSING_GENERAL, NO_LOCATION_FOUND, GPS_DISABLED, NO_BLUETOOTH, NO_BLUETOOTH_PERMISSION, NO_INTERNET
}
