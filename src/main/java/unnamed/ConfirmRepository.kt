package unnamed

/** Confirms payment intents for a payment launcher component. */
interface ConfirmRepository
