/*
 * Fixed set of machine kinds used by ApiMachine.machineType.
 */
package de.mimetro.api.machine.model

import androidx.annotation.Keep

@Keep
enum class ApiMachineType {
    TRACTOR,
    IMPLEMENT,
    SELF_PROPELLED,
    OTHER;
}
