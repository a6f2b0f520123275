// release() for ThrottledTask, the name LocationStopTask uses for releasePermit().
package app.location

import app.api2.ThrottledTask

/** Gives back one permit of the task, as releasePermit does. */
fun ThrottledTask.release() = releasePermit()
