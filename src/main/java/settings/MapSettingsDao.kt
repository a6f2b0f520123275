// The map settings kept in the app preferences: home region, follow mode, map style, labels and refresh interval.
package settings

import com.google.gson.Gson
import core.model.CoreMapRegion
import core.model.CorePosition
import core.model.FollowModeValue
import core.model.MapTypeSource
import de.mimetro.activecore.data.database.dao.mapsettings.PreferencesMapRegion
import de.mimetro.activecore.data.database.dao.mapsettings.PreferencesPosition
import io.reactivex.Observable
import prefs.PreferencesStore

/**
 * Each setting lives under its own preferences key. The enums are stored by constant name and the
 * home region as JSON of [PreferencesMapRegion]; a missing or unreadable value reads as the
 * default of its key.
 */
class MapSettingsDao(private val preferences: PreferencesStore) {

    private val regionMapper = RegionMapper()
    private val followModeMapper = EnumNameMapper(FollowModeValue::class.java)
    private val mapModeMapper = EnumNameMapper(MapTypeSource::class.java)

    /** The stored home region, or the whole world at zoom 0 while none was stored. */
    fun getHomeSettings(): CoreMapRegion =
        preferences.getValue(KEY_HOME_REGION, DEFAULT_HOME_REGION, regionMapper)

    fun setHomeSettings(region: CoreMapRegion) {
        preferences.putValue(KEY_HOME_REGION, region, regionMapper)
    }

    fun getMapType(): FollowModeValue =
        preferences.getValue(KEY_FOLLOW_MODE, DEFAULT_FOLLOW_MODE, followModeMapper)

    fun setMapType(type: FollowModeValue) {
        preferences.putValue(KEY_FOLLOW_MODE, type, followModeMapper)
    }

    @Suppress("UNCHECKED_CAST")
    fun observeMapType(): Observable<FollowModeValue> =
        preferences.observeEnum(KEY_FOLLOW_MODE, DEFAULT_FOLLOW_MODE, followModeMapper) as Observable<FollowModeValue>

    fun setMapMode(mode: MapTypeSource) {
        preferences.putValue(KEY_MAP_MODE, mode, mapModeMapper)
    }

    @Suppress("UNCHECKED_CAST")
    fun observeMapMode(): Observable<MapTypeSource> =
        preferences.observeEnum(KEY_MAP_MODE, DEFAULT_MAP_MODE, mapModeMapper) as Observable<MapTypeSource>

    fun setShowLabels(show: Boolean) {
        preferences.putBoolean(KEY_SHOW_LABELS, show)
    }

    @Suppress("UNCHECKED_CAST")
    fun observeShowLabels(): Observable<Boolean> =
        preferences.observeBoolean(KEY_SHOW_LABELS, DEFAULT_SHOW_LABELS) as Observable<Boolean>

    /** In milliseconds. */
    fun getRefreshInterval(): Long = preferences.getLong(KEY_REFRESH_INTERVAL, DEFAULT_REFRESH_INTERVAL)

    fun setRefreshInterval(ms: Long) {
        preferences.putLong(KEY_REFRESH_INTERVAL, ms)
    }

    @Suppress("UNCHECKED_CAST")
    fun observeInterval(): Observable<Long> =
        preferences.observeLong(KEY_REFRESH_INTERVAL, DEFAULT_REFRESH_INTERVAL) as Observable<Long>

    /** Stores an enum constant by its name; decoding an unknown name throws, so the default is read. */
    private class EnumNameMapper<T : Enum<T>>(private val type: Class<T>) : PreferencesStore.ValueMapper<T> {
        override fun decode(value: String): T = java.lang.Enum.valueOf(type, value)

        override fun encode(value: T): String = value.name
    }

    /** Writes the region through PreferencesMapRegion, so the JSON carries its property names. */
    private class RegionMapper : PreferencesStore.ValueMapper<CoreMapRegion> {
        private val gson = Gson()

        override fun decode(value: String): CoreMapRegion {
            val stored = gson.fromJson(value, PreferencesMapRegion::class.java)
            val center = stored.mapCenter
            return CoreMapRegion(CorePosition(center.timestamp, center.latitude, center.longitude), stored.zoomLevel, stored.bearing)
        }

        override fun encode(value: CoreMapRegion): String {
            val center = value.mapCenter
            val stored = PreferencesMapRegion(PreferencesPosition(center.timestamp, center.latitude, center.longitude), value.zoomLevel, value.bearing)
            return gson.toJson(stored)
        }
    }

    companion object {
        const val KEY_HOME_REGION = "mapHomeRegion"
        const val KEY_FOLLOW_MODE = "mapFollowMode"
        const val KEY_MAP_MODE = "mapMode"
        const val KEY_SHOW_LABELS = "mapShowLabels"
        const val KEY_REFRESH_INTERVAL = "mapRefreshInterval"

        val DEFAULT_HOME_REGION = CoreMapRegion(CorePosition(0L, 0.0, 0.0), 0, 0.0)
        val DEFAULT_FOLLOW_MODE = FollowModeValue.NONE
        val DEFAULT_MAP_MODE = MapTypeSource.STANDARD
        const val DEFAULT_SHOW_LABELS = true

        /** Eight hours, the same default as the location repository's stale threshold. */
        const val DEFAULT_REFRESH_INTERVAL = 8 * 60 * 60 * 1000L
    }
}
