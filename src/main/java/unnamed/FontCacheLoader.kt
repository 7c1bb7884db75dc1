/*
 * Loads fonts through a shared request cache. The weight passes through the resolver, then the
 * request is looked up. On a miss, the list adapter loads the font, or the platform adapter if the
 * list adapter returns null. Cache reads and writes run under the cache lock, but loading runs
 * outside it, so two threads may load the same request at once.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class FontCacheLoader(
    val platformContext: PlatformContext,
    fontRequestResolver: FontRequestResolver,
) : FontLoader {
    val fontRequestResolver: FontWeightResolver = fontRequestResolver
    val requestCache: FontRequestCache = FontCaches.requestCache
    val fontListAdapter: FontListAdapter = FontListAdapter()

    init {
        // A scope is built here but not kept.
        CoroutineScope(
            FontCoroutines.dispatcher + FontListAdapter.exceptionHandler + EmptyCoroutineContext + SupervisorJob()
        )
    }

    val platformAdapter: PlatformFontAdapter = PlatformFontAdapter(18)

    private val FontWeightKey.resolvedKey: FontWeightKey
        get() = fontRequestResolver.resolve(this)

    fun resolveFont(family: FontFamilyKey, weight: FontWeightKey, style: Int, flags: Int): LoadedFont {
        val resolvedKey = weight.resolvedKey
        return loadFont(FontRequest(family, resolvedKey, style, flags, null))
    }

    fun loadFont(request: FontRequest): LoadedFont {
        val cache = requestCache
        val load: ((LoadedFont) -> Unit) -> LoadedFont = { onAsyncLoaded ->
            fontListAdapter.resolve(request, platformContext, onAsyncLoaded)
                ?: platformAdapter.resolve(request, platformContext)
        }
        synchronized(cache.lock) {
            val cached = cache.entries.get(request)
            if (cached != null) {
                // A hit that is not cacheable is removed and reloaded, never returned.
                if (cached.cacheable) {
                    return cached
                }
                cache.entries.remove(request)
            }
        }
        val font = try {
            // The callback lets a font that finishes loading later add its result to the cache, if
            // that result is cacheable.
            load { loaded ->
                synchronized(cache.lock) {
                    if (loaded.cacheable) {
                        cache.entries.put(request, loaded)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from loading is rethrown wrapped, with the original as cause.
            throw IllegalStateException("Could not load font", e)
        }
        synchronized(cache.lock) {
            // Keeps any entry stored meanwhile by another thread or the callback. Fonts that are
            // not cacheable are returned but not stored.
            if (cache.entries.get(request) == null && font.cacheable) {
                cache.entries.put(request, font)
            }
        }
        return font
    }
}
