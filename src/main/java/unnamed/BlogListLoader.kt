/*
 * Fills the blogs live value, first from blogs cached as JSON in local preferences and then from
 * the network. load builds a blog loader from the app module's base URL, HTTP client and JSON
 * codec, publishes the cached list, then polls loadBlogs while the app is resumed. When
 * ItemId4.isAvailable() is false it returns right after createHttpConfigRepository and never
 * touches blogs.
 */
package unnamed

import java.util.concurrent.TimeUnit

class BlogListLoader(private val dependencies: BaseViewModel) {
    suspend fun load() {
        val component = Coroutines.get(dependencies.app, AppModuleHolder::class.java) as AppModule
        component.createHttpConfigRepository()
        // Returns before any blogs value is set, so not even the cached list is published in this
        // case.
        if (!ItemId4.isAvailable()) return
        val module = Coroutines.get(dependencies.app, AppModuleProvider::class.java) as AppModule
        val baseUrl = module.baseUrl
        val retrofitClient = RetrofitClient(baseUrl)
        val blogApi = retrofitClient.retrofit.create(BlogRestService::class.java)
        Preconditions.checkNotNull(blogApi)
        val advertDetails = module.createHttpClient()
        val draftStateDao = DraftAdvertStateDao(6)
        val jsonCodec = module.jsonCodecProvider.get() as JsonCodec
        val dataLoader = LocalDataLoader(jsonCodec, 0)
        val blogLoader = AccountDao(blogApi, advertDetails, draftStateDao, dataLoader)
        val blogsHolder = module.blogsHolderProvider.get() as JsonConverter
        // A missing, blank or unparsable cache, or any failing read, falls back to EmptyList
        // instead of failing load.
        val initialBlogs = try {
            val json = LocalDataLoader.localBlogPreferences().getString("blogs", null)
            if (json == null || StringUtils3.isBlank(json)) {
                EmptyList
            } else {
                ArrayUtils.toList(jsonCodec.fromJson(Array<BlogPost>::class.java, json))
            }
        } catch (e: Exception) {
            EmptyList
        }
        val blogs = blogsHolder.blogs
        val liveDataBlogsValue = initialBlogs
        // An empty cache is replaced by JsonConverter.emptyList() before it is published.
        blogs.setValue(
            liveDataBlogsValue.ifEmpty { JsonConverter.emptyList() }
        )
        // Retry every 10 seconds while the app is resumed until some blogs are loaded.
        while (AppLifecycle.instance.lifecycle.currentState.isAtLeast(LifecycleState.RESUMED)) {
            val latestValue = try {
                blogLoader.loadBlogs()
            } catch (e: Throwable) {
                EmptyList
            }
            // Only a non-empty result is published, and it ends polling; until then the cached
            // list stays visible.
            if (latestValue.isNotEmpty()) {
                blogs.setValue(latestValue.ifEmpty { JsonConverter.emptyList() })
                break
            } else {
                CoroutineUtils3.delay(
                    TimeUnit.SECONDS.toMillis(10L)
                )
            }
        }
    }
}
