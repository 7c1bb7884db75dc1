package unnamed

/**
 * The adverts service the app's graph creates on the site's host; its callers call no method yet.
 */
interface AdvertsService
