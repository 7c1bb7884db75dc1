package unnamed

/** Builds the rows of the password screens: the error message builder the DI makes with kind 1. */
typealias PasswordBuilder = ErrorMessageBuilder
