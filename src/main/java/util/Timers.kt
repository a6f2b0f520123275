// util names of the timer classes that DevicesRepositoryImpl imports.
package util

/** The shared Rx interval source. */
typealias RxTimer = timer.RxTimer
