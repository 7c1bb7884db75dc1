/*
 * Adds build helpers to RequestFactory that turn parameter maps into key-sorted TreeMaps.
 */
package unnamed

import java.util.TreeMap

/** The repositories' query-parameter builder is the RequestFactory. */
typealias QueryParamsBuilder = RequestFactory

/**
 * A null map is treated as empty before sorting.
 */
fun RequestFactory.build(params: Map<String, String>?, flag: Boolean = false): TreeMap<String, String> =
    toSortedParams(params.orEmpty(), flag)

fun RequestFactory.Companion.build(factory: RequestFactory, params: Map<String, String>?, defaults: Int): TreeMap<String, String> =
    RequestFactory.buildParams(factory, params, defaults)
