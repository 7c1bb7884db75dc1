package unnamed

/**
 * Base of the values the password screens pass on: the typed password, an event or a failure.
 */
abstract class PasswordBase
