package unnamed

/**
 * The who-is-interested service its holder is given; its callers call no method yet.
 */
interface WhoIsInterestedRestService
