// The machine and person ids under the name userRequestSuspend reads them by.
package app.api.coroutines

import de.mimetro.api.machine.model.ApiMachine
import de.mimetro.api.person.model.ApiPerson

internal val ApiMachine.uid: String? get() = id

internal val ApiPerson.uid: String get() = id
