// A device's profile type under the name the map filter's Kotlin code reads it by.
package app.map.filter

import app.beacon3.Device
import app.beacon3.DeviceKind

/** The device's profile type (person, machine, scale, harvester), the same as profileType. */
val Device.type: DeviceKind.ProfileType
    get() = profileType
