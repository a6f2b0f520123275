// The MQTT connection state under the name the information screen reads it by.
package app.information

import app.usecase.BeaconUseCase
import io.reactivex.Observable

/** True while the broker connection is up; the current state is replayed to each subscriber. */
fun BeaconUseCase.connectionState(): Observable<Boolean> = beaconSubject()
