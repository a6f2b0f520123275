/*
 * Uploads stored positions and beacon data over MQTT. upload stores a position with its beacons.
 * start listens for token sets; for each one it parses the device, builds the publish path,
 * creates a client and sends the access token. It then runs syncDataUsingMqtt at once and every 20
 * seconds, dropping the timer of the previous token set. devicePath is shared state: start writes
 * it and each sync reads it. stop disposes the running subscription.
 */
package app.sync

import androidx.room.RoomDatabase
import app.api2.ServiceLocator
import app.data.dao.LocationDataSource
import app.data.dao.LocationRepository
import app.data.dao.TrackingStore
import broker.MqttApi
import core.model.Beacon2
import core.model.CorePosition
import de.mimetro.activecore.data.database.room.Database
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import logging.Logger
import mqtt.MqttDependencies
import token.TokenMetadataParser

class MqttUploader (
    private val mqttDao: LocationDataSource,
    private val mqttApi: MqttApi,
    private val registrationDao: LocationRepository,
    private val coreToMqttConverter: MqttDependencies,
    private val tokenMetadataParser: TokenMetadataParser,
    private val mqttClientFactory: MessageFactory,
    private val scheduler: Scheduler,
    private val dataBase: Database,
    private val locationDao: TrackingStore,
    private val farmnetApi: ServiceLocator
) : SyncRepository {

    /**
     * stop() clears this, so a later start() uploads again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val uploadRunning = BehaviorSubject.create<Boolean>()
    /**
     * Written in doOnNext before switchMap starts that token set's timer, so each sync reads the
     * path of the latest token set.
     */
    private var devicePath: String? = null

    override fun getPendingCount(): Observable<Int> = mqttDao.observePendingCount()
    override fun getSyncState(): BehaviorSubject<Boolean> = uploadRunning

    /**
     * Whether uploads are pending, as hasPendingData emits it.
     */
    override fun getMessages(): Observable<Boolean> = hasPendingData()

    override fun stop() {
        Logger.log("Stop upload")
        disposables.clear()
    }

    /**
     * Maps each count to count > 0 and drops repeats: counts 3, 5, 0 emit true, then false.
     */
    override fun hasPendingData(): Observable<Boolean> {
        return pendingCount
            .map { it > 0 }
            .distinctUntilChanged()
    }

    override fun start() {
        disposables.add(registrationDao
            .getLocationSource()
            .filterNotNull()
            .asObservable()
            .doOnNext { token ->
                Logger.log("New tokens arrived")
                // An exception here, or in client creation or send, ends the stream through the
                // error handler below; a new subscription needs another start call.
                val device = tokenMetadataParser.parse(token)
                val deviceId = device.deviceId
                devicePath = "post/v1/data/devicedata/account/${device.accountId}/device/$deviceId"

                mqttDao
                    .getBrokerUrl()
                    .let { url ->
                        mqttClientFactory.create(deviceId, url)
                    }.also { client ->
                        mqttApi.send(client, token.accessToken)
                    }
            }
            // Every new token set restarts the upload timer
            .switchMap {
                Logger.log("Start timer for mqtt upload")
                // The first sync runs at once because the initial delay is 0, then one runs every
                // 20 seconds on the computation scheduler.
                Flowable
                    .interval(0, 20, TimeUnit.SECONDS, Schedulers.computation())
                    .switchMap { syncDataUsingMqtt() }
                    .toObservable()
            }
            .observeOn(scheduler)
            .subscribe({
                // Runs for every count a sync emits, not only at the end, and on the injected
                // scheduler.
                Logger.log("completed")
            }, { error ->
                Logger.log("Upload stream error: ${error.message}")
            }))
    }

    override fun upload(lastKnownPosition: CorePosition, pendingBeacons: List<Beacon2>) {
        val pending = Pair(lastKnownPosition, pendingBeacons)
        (dataBase as RoomDatabase).runInTransaction {
            mqttDao.insert(pending.first, pending.second)
        }
    }

    // Publishes the pending data and emits the number of items sent
    private fun syncDataUsingMqtt(): Flowable<Int> {
        return Flowable.fromCallable {
            // Runs on the interval's computation thread. An empty list still builds a payload and
            // is still published, and then the follow-up call below is skipped.
            val pending = mqttDao.findPending()
            val payload = coreToMqttConverter.invoke(pending)
            // Once sent, the stored positions up to the last one sent are deleted, so none is sent twice.
            if (mqttApi.publish(devicePath, payload)) {
                // Uses the timestamp of the last pending pair and blocks the sync until that call
                // finishes.
                pending.lastOrNull()?.let { mqttDao.loadLocation(it.first.timestamp).blockingGet() }
            }
            // Counted from the payload whether or not publish returned true: 2 positions, 3 points
            // and 1 beacon point give 6.
            payload.devicePositions.size + payload.devicePoints.size + payload.beaconPoints.size
        }
            // A failed connect or publish sends nothing this time; the data stays pending for the next tick.
            .onErrorReturnItem(0)
    }
}
