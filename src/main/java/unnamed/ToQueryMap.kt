package unnamed

import java.util.TreeMap

/** The request parameters [fill] puts into an empty map, sorted by key. */
fun RequestFactory.toQueryMap(fill: (Any) -> Unit): TreeMap<String, String> =
    buildParams(HashMap<String, String>().also(fill))
