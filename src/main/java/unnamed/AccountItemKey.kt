package unnamed

/** The id of a fixed row of the account screen's list. */
interface AccountItemKey
