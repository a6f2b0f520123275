/*
 * Implements SyncRepository for devices: refreshDevices fetches devices together with the first
 * registration value and runs the result through step handlers built with this repository, while
 * observeDevices shares a lazily built stream that refreshes on a one-minute timer and also relays
 * lists pushed into devicesSubject. Sensors, groups and persons are fetched once per subscription,
 * and selected ids and the last sync time are read from and written to deviceDao.
 */
package app.repository

import app.data.dao.LocationRepository
import app.data.dao.PreferenceStore
import de.mimetro.api.person.model.ApiPerson
import deviceapi.DeviceRepository
import devicemodel.DeviceGroup
import devicemodel.Sensor
import app.api2.ServiceLocator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxSingle
import core.model.CorePerson
import core.model.CorePosition
import core.model.Device
import app.beacon.DateFormatter
import util.RxTimer
import util.TokenMetadataParser

class DevicesRepositoryImpl(
    val devicesApi: DeviceRepository,
    val farmnetApi: ServiceLocator,
    val registrationDao: LocationRepository,
    val rxTimer: RxTimer,
    val timestampProvider: DateFormatter,
    val tokenMetadataParser: TokenMetadataParser,
    val deviceDao: PreferenceStore,
) : SyncRepository {

    val devicesSubject = PublishSubject.create<List<Device>>()
    val devicesById = mutableMapOf<String, Device>()
    val groupsById = mutableMapOf<String, List<CorePosition>>()

    /**
     * Starts at 86,400,000 ms (24 hours); clearSync restores that value and setLastSync overwrites
     * it.
     */
    val cacheTtl = BehaviorSubject.createDefault(1000 * 60 * 60 * 24L)

    // polls every minute, merges manual updates and shares the latest list with all subscribers
    private val pollingDevices by lazy {
        // Built on the first observeDevices call. The interval fires every 60,000 ms; any error
        // ends the stream with one empty list, and replay(1).refCount() gives late subscribers the
        // last list and stops the timer once all of them unsubscribe.
        Observable.merge(rxTimer.interval(1000 * 60L)
            .flatMap(PollingRefreshHandler(this)),
            devicesSubject
        ).onErrorReturnItem(emptyList())
            .replay(1)
            .refCount()
    }


    /**
     * The registration flow is deduplicated and only its first value is taken, which errors if the
     * flow ends empty; each device is then loaded on its own, and the results are collected back
     * into one list, mapped and saved.
     */
    fun refreshDevices() =
        Single.zip(
            devicesApi.getDevices(),
            registrationDao.observeRegistration()
                .distinctUntilChanged()
                .asFlowable()
                .firstOrError(),
            RegistrationCombiner(this)
        )
            .map(CombinedResultMapper(this))
            .toObservable()
            .flatMapIterable(DeviceListFlattener)
            .flatMap(PerDeviceLoader(this))
            .map(PerDeviceMapper(this))
            .toList()
            .map(DeviceListMapper(this))
            .flatMap(DeviceListSaver(this))
            .doOnError(RefreshErrorHandler)

    /** The refresh under the name the polling step reads it by. */
    fun observeDevicesWithRegistrations() = refreshDevices()

    override fun saveSelectedIds(deviceIds: com.gojuno.koptional.Optional<out List<String>>) {
        deviceDao.saveSelectedIds(deviceIds)
    }

    override fun observeSelectedIds(): Observable<com.gojuno.koptional.Optional<List<String>>> {
        return deviceDao.observeSelectedIds()
    }

    override fun observeSensors(): Observable<List<Sensor>> =
        devicesApi.getSensors().toObservable()

    override fun observeGroups(): Observable<List<DeviceGroup>> =
        devicesApi.getGroups().toObservable()

    override fun observeDevices(): Observable<List<Device>> =
        pollingDevices

    /**
     * rxSingle runs the suspend call once per subscription, and each ApiPerson becomes a
     * CorePerson.
     */
    override fun persons(): Observable<List<CorePerson>> =
        rxSingle {
            val personApi = farmnetApi.personApi
            personApi.call { personApi.getPersons(1000) }
        }
            .map { apiPersons: List<ApiPerson> -> apiPersons.map { CorePerson(it) } }
            .toObservable()

    override fun observeRecords(): Observable<List<CorePerson>> = persons()

    /**
     * Resets cacheTtl to its 24-hour default and empties devicesById; groupsById is left as it is.
     */
    override fun clearSync() {
        cacheTtl.onNext(1000 * 60 * 60 * 24L)
        devicesById.clear()
    }

    override fun observeLastSync(): Observable<Long> {

        return deviceDao.observeLastSync()
    }

    override fun setLastSync(lastSync: Long) {
        cacheTtl.onNext(lastSync)
    }

    /**
     * The refresh is subscribed on the io scheduler and its final value is dropped, so callers see
     * only completion or the error.
     */
    override fun getSyncState(): Completable =
        refreshDevices()
            .subscribeOn(Schedulers.io())
            .flatMap(SyncStateHandler(this))
            .ignoreElement()
}
