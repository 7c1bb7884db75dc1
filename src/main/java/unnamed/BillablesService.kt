package unnamed

/**
 * The billing service the app's graph creates on its own host; its callers call no method yet.
 */
interface BillablesService
