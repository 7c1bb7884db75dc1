package unnamed

import java.util.TreeMap

/**
 * Builds the parameter maps sent with API requests, sorted by key. Only the query-parameter kind
 * (21) that the repositories are given is written.
 */
class RequestFactory(kind: Int, flag: Boolean = false) {

    fun buildParams(params: Map<String, String>?): TreeMap<String, String> = TreeMap(params.orEmpty())

    fun toSortedParams(params: Map<String, String>, flag: Boolean): TreeMap<String, String> = buildParams(params)

    companion object {

        @JvmStatic
        fun buildParams(factory: RequestFactory, params: Map<String, String>?, defaults: Int): TreeMap<String, String> =
            factory.buildParams(params)

        @JvmStatic
        fun buildQueryParams(factory: RequestFactory, params: Map<String, String>?, defaults: Int): TreeMap<String, String> =
            factory.buildParams(params)
    }
}
