package unnamed

/**
 * The Facebook sign-in service its holder is given; its callers call no method yet.
 */
interface FacebookRestService
