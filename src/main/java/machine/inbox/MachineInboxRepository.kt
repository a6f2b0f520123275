// The name the machine coroutines use for InboxService.
package machine.inbox

typealias MachineInboxRepository = InboxService
