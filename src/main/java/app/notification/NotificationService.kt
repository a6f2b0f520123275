package app.notification

/**
 * Retrofit service created against notificationUrl (NotificationServiceFactory). No caller invokes a call on it yet.
 */
interface NotificationService
