package unnamed

/** Gson's constructor of default instances (maps, sets, enum sets) as the merged classes implement it. */
typealias Colorable = com.google.gson.internal.ObjectConstructor<Any?>
