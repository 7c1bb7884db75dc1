/*
 * Wraps an AppEvent as a PasswordBase item.
 */
package unnamed

class EventHolder2(val event: AppEvent) : PasswordBase()
