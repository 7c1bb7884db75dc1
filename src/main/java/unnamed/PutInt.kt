package unnamed

/** Puts [value] as text under [key]; a null value leaves the map as it is. */
fun ParamsMap.putInt(value: Int?, key: String) {
    if (value != null) {
        put(key, value.toString())
    }
}
