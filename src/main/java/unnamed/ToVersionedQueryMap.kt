package unnamed

import java.util.TreeMap

/** The given request parameters, sorted by key, as the parameter map of a request. */
fun RequestFactory.toVersionedQueryMap(params: Map<String, String>): TreeMap<String, String> =
    toSortedParams(params, true)
