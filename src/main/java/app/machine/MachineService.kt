package app.machine

/**
 * Retrofit service created against machineUrl (MachineServiceFactory). No caller invokes a call on it yet.
 */
interface MachineService
