package unnamed

/** Builds the rows of the account screen. */
class AccountBuilder
