// Whether the map is picking a position: while active, map taps are handed on as the picked position.
package app.map

class LocationPicker {

    @Volatile
    private var active = false

    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }
}
