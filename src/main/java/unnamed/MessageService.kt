package unnamed

/**
 * The messaging service the app's graph creates on the region's API; its callers call no method yet.
 */
interface MessageService
