// The steps of DevicesRepositoryImpl's device refresh chain, one Rx function per step.
package app.repository

import app.beacon.DateFormatter
import core.model.CorePosition
import core.model.CoreTokens
import core.model.Device
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

/** 1000 * 60 * 60 * 24 ms, the window of positions a device keeps. */
private const val ONE_DAY_MS = 86400000L

/** The positions recorded within the last [windowMs] before the clock's current time. */
private fun recentPositions(positions: List<CorePosition>, clock: DateFormatter, windowMs: Long): List<CorePosition> {
    val from = clock.getTimeMillis() - windowMs
    return positions.filter { it.timestamp >= from }
}

/**
 * Each poll tick runs a new refresh; the received tick value is not used. After an error of one
 * refresh an empty list is emitted for that tick.
 */
class PollingRefreshHandler(private val repository: DevicesRepositoryImpl) :
    Function<Long, ObservableSource<List<Device>>> {

    override fun apply(tick: Long): ObservableSource<List<Device>> =
        repository.observeDevicesWithRegistrations()
            .toObservable()
            .onErrorReturnItem(emptyList())
}

/**
 * Leaves out this app's own device: every device whose id is the device id in the stored tokens
 * is dropped; the rest keep their order.
 */
class RegistrationCombiner(private val repository: DevicesRepositoryImpl) :
    BiFunction<List<Device>, CoreTokens, List<Device>> {

    override fun apply(devices: List<Device>, tokens: CoreTokens): List<Device> {
        val ownDeviceId = repository.tokenMetadataParser.parse(tokens).deviceId
        return devices.filter { it.id != ownDeviceId }
    }
}

/**
 * Merges incoming devices into the repository's devicesById map, which is kept between calls, and
 * returns all devices of the map. Devices missing from the input are never removed; an existing
 * entry keeps its own object and only takes the new name and profileType.
 */
class CombinedResultMapper(private val repository: DevicesRepositoryImpl) :
    Function<List<Device>, List<Device>> {

    override fun apply(devices: List<Device>): List<Device> {
        val known = repository.devicesById
        for (device in devices) {
            val existing = known[device.id]
            if (existing != null) {
                existing.name = device.name
                existing.profileType = device.profileType
            } else {
                known[device.id] = device
            }
        }
        return known.values.toList()
    }
}

/** Hands the devices of a list on one by one. */
object DeviceListFlattener : Function<List<Device>, Iterable<Device>> {
    override fun apply(devices: List<Device>): Iterable<Device> = devices
}

/**
 * Loads the position history of one device, paired with the device. It starts from the newest
 * cached position when there is one, else one day back; a cached position at or after the current
 * time gives an empty list without calling the API.
 */
class PerDeviceLoader(private val repository: DevicesRepositoryImpl) :
    Function<Device, ObservableSource<Pair<Device, List<CorePosition>>>> {

    override fun apply(device: Device): ObservableSource<Pair<Device, List<CorePosition>>> {
        val lastTimestamp = repository.groupsById[device.id]?.lastOrNull()?.timestamp
        val now = repository.timestampProvider.getTimeMillis()
        val history: Single<List<CorePosition>> = when {
            lastTimestamp == null -> repository.devicesApi.fetchPositions(device.id, now - ONE_DAY_MS)
            lastTimestamp - now >= 0L -> Single.just(emptyList())
            else -> repository.devicesApi.fetchPositions(device.id, lastTimestamp)
        }
        return history.map { positions -> device to positions }.toObservable()
    }
}

/**
 * Combines the fetched positions with the cached ones (the first position per timestamp wins),
 * keeps the last 24 h, stores them as the device's cache entry and returns a copy of the device
 * with them.
 */
class PerDeviceMapper(private val repository: DevicesRepositoryImpl) :
    Function<Pair<Device, List<CorePosition>>, Device> {

    override fun apply(fetched: Pair<Device, List<CorePosition>>): Device {
        val (device, positions) = fetched
        val cached = repository.groupsById[device.id]
        val merged = if (cached != null) (positions + cached).distinctBy { it.timestamp } else positions
        val recent = recentPositions(merged, repository.timestampProvider, ONE_DAY_MS)
        repository.groupsById[device.id] = recent
        return Device.copy(device, recent.lastOrNull(), recent, 103)
    }
}

/**
 * Keeps each device's positions within the cache TTL (one day while none is set); the devices
 * keep their lastPosition and order.
 */
class DeviceListMapper(private val repository: DevicesRepositoryImpl) :
    Function<List<Device>, List<Device>> {

    override fun apply(devices: List<Device>): List<Device> {
        val ttl = repository.cacheTtl.value ?: ONE_DAY_MS
        return devices.map { device ->
            Device.copy(device, null, recentPositions(device.positions, repository.timestampProvider, ttl), 111)
        }
    }
}

/** Stamps the current time as the devices' last update once a list arrives, then passes it on. */
class DeviceListSaver(private val repository: DevicesRepositoryImpl) :
    Function<List<Device>, SingleSource<List<Device>>> {

    override fun apply(devices: List<Device>): SingleSource<List<Device>> = Single.fromCallable {
        repository.deviceDao.updateTimestamp(repository.timestampProvider.getTimeMillis())
        devices
    }
}

/** Logs a failed refresh; the error still reaches the subscriber. */
object RefreshErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}

/** Pushes the list of a requested sync into devicesSubject, so observers of the polling get it too. */
class SyncStateHandler(private val repository: DevicesRepositoryImpl) :
    Function<List<Device>, SingleSource<List<Device>>> {

    override fun apply(devices: List<Device>): SingleSource<List<Device>> = Single.fromCallable {
        repository.devicesSubject.onNext(devices)
        devices
    }
}
