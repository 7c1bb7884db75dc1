package unnamed

/** Marks a provider that may serve as a cache key. */
interface CacheKey
