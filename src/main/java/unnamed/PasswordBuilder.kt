package unnamed

/** Builds the rows of the password screens. */
class PasswordBuilder
