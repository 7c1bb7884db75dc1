package unnamed

/**
 * The search service the app's graph creates on the region's API; its callers call no method yet.
 */
interface SearchApi
