/*
 * Holds builder state for two unrelated uses that share fields: choosing the proxies to try for an
 * address, and assembling a session configuration from requests, option values, template,
 * frame-rate range, callbacks and metadata. The constructor used fixes what each field holds, and
 * the casts in mergeFrom, build and hasNext rely on that.
 */
package unnamed

import android.util.ArrayMap
import android.util.Range
import java.net.Proxy
import java.util.Collections

/**
 * State shared by two uses: proxy selection for an [Address], and building a
 * [SessionConfigurationInput] from requests, option values and metadata.
 */
internal class RouteSelector {
    /**
     * Either the Address or a HashSet of requests, so the request list in build follows set order.
     */
    val addressOrRequests: Any

    var routeDatabaseOrValues: Any

    /**
     * Proxy use: index of the next proxy, starting at 0. Configuration use: template type, -1 when
     * unset.
     */
    var proxyIndexOrTemplate: Int

    /**
     * Connection user for proxies, otherwise the frame-rate range that build casts to Range.
     */
    var connectionUserOrRange: Any?

    val items: ArrayList<CaptureCallback>

    var allowWeakOrRepeating: Boolean

    var proxiesOrMetadata: Any

    /**
     * Stays null in both configuration constructors; build casts it to CaptureResultData.
     */
    var addressesOrResult: Any? = null

    constructor(
        address: Address,
        routeDatabase: ChipGroupBinding,
        connectionUser: ConnectionEventBridge,
        allowWeak: Boolean
    ) {
        addressOrRequests = address
        routeDatabaseOrValues = routeDatabase
        connectionUserOrRange = connectionUser
        allowWeakOrRepeating = allowWeak
        proxiesOrMetadata = emptyList<Proxy>()
        // Keeps this empty list even after proxiesOrMetadata is replaced below.
        addressesOrResult = proxiesOrMetadata
        items = ArrayList()
        val url = address.url
        connectionUser.proxySelectStart(url)

        // Select the proxies to try for the address URL.
        var proxies: List<Proxy>
        val proxy = address.proxy
        // An explicit proxy wins; a URI with no host, or a selector returning null or nothing,
        // falls back to a single NO_PROXY, so the list is never empty.
        proxies = if (proxy != null) {
            listOf(proxy)
        } else {
            val resource = url.toUri()
            if (resource.host == null) {
                listOf(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.proxySelector.select(resource)
                if (proxiesOrNull.isNullOrEmpty()) {
                    listOf(Proxy.NO_PROXY)
                } else {
                    proxiesOrNull.toList()
                }
            }
        }
        proxiesOrMetadata = proxies
        proxyIndexOrTemplate = 0
        connectionUser.proxySelectEnd(url, proxies)
    }

    constructor() {
        addressOrRequests = HashSet<Any?>()
        routeDatabaseOrValues = OptionMap.empty()
        proxyIndexOrTemplate = -1
        connectionUserOrRange = CameraConstants.UNSPECIFIED_RANGE
        items = ArrayList()
        allowWeakOrRepeating = false
        proxiesOrMetadata = MetadataHolder.create()
    }

    /**
     * Seeds the builder from config, putting its surfaces, callbacks and metadata entries into
     * this builder's own set, list and map.
     */
    constructor(config: SessionConfigurationInput) {
        addressOrRequests = HashSet<Any?>()
        routeDatabaseOrValues = OptionMap.empty()
        proxyIndexOrTemplate = -1
        connectionUserOrRange = CameraConstants.UNSPECIFIED_RANGE
        items = ArrayList()
        allowWeakOrRepeating = false
        proxiesOrMetadata = MetadataHolder.create()
        (addressOrRequests as MutableSet<Any?>).addAll(config.surfaces)
        routeDatabaseOrValues = OptionMap.copyOf(config.options)
        proxyIndexOrTemplate = config.templateType
        connectionUserOrRange = config.frameRateRange
        items.addAll(config.callbacks)
        allowWeakOrRepeating = config.repeating
        val builder = ArrayMap<String, Any?>()
        val metadata = config.metadata
        for (key in metadata.map.keys) {
            builder[key] = metadata.map[key]
        }
        proxiesOrMetadata = MetadataHolder(builder)
    }

    fun addAllRequests(uses: List<CaptureCallback>) {
        for (photoCapture in uses) {
            addRequest(photoCapture)
        }
    }

    /**
     * Skips a callback already present by equals; addAllRequests goes through here, so adding A,
     * B, A leaves [A, B].
     */
    fun addRequest(use: CaptureCallback) {
        if (items.contains(use)) {
            return
        }
        items.add(use)
    }

    /**
     * Copies every option of [config] into the values. Value lists already present are extended,
     * new value lists are stored as copies.
     */
    fun mergeFrom(config: OptionConfig) {
        for (key in config.listOptions()) {
            val values: OptionSet = routeDatabaseOrValues as OptionMap
            val obj: Any? = try {
                values.get(key)
            } catch (e: IllegalArgumentException) {
                // The key is not set yet, so only a put is needed.
                null
            }
            var replaceValue = config.retrieve(key)
            // An existing ValueList is extended in place and no put follows, so its priority
            // stays; existing [a] merged with [b, c] gives [a, b, c].
            if (obj is ValueList) {
                val collection = replaceValue as ValueList
                obj.values.addAll(
                    Collections.unmodifiableList(
                        ArrayList(collection.values)
                    )
                )
                continue
            }
            // Copying means later merges append only to this builder's list, not to the one config
            // holds.
            if (replaceValue is ValueList) {
                val copy = ValueList.create()
                copy.values.addAll(
                    Collections.unmodifiableList(
                        ArrayList(replaceValue.values)
                    )
                )
                replaceValue = copy
            }
            (routeDatabaseOrValues as OptionMap).put(
                key,
                config.priorityOf(key), replaceValue
            )
        }
    }

    fun build(): SessionConfigurationInput {
        // Requests, callbacks and metadata go into new collections on each call, so later request,
        // callback or metadata changes here do not reach a built result.
        val requests = ArrayList(addressOrRequests as HashSet<Any?>)
        val values = OptionSet.from(routeDatabaseOrValues as OptionMap)
        val template = proxyIndexOrTemplate
        val range = connectionUserOrRange as Range<Int>?
        val callbacks = ArrayList(items)
        val repeating = allowWeakOrRepeating
        val builder = ArrayMap<String, Any?>()
        val metadata: TagMetadata = proxiesOrMetadata as MetadataHolder
        for (key in metadata.map.keys) {
            builder[key] = metadata.map[key]
        }
        val metadataCopy = TagMetadata(builder)
        val result = addressesOrResult as CaptureResultData?
        return SessionConfigurationInput(
            requests,
            values,
            template,
            range,
            callbacks,
            repeating,
            metadataCopy,
            result
        )
    }

    /**
     * Determines if there are more proxies or postponed items to use.
     */
    fun hasNext(): Boolean {
        // True while the index is below the proxy count or any item remains; 2 proxies at index 2
        // with no items gives false.
        return proxyIndexOrTemplate < (proxiesOrMetadata as List<*>).size || items.isNotEmpty()
    }
}
