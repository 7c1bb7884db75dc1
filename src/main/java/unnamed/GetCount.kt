package unnamed

/** How many times the usage event [key] was counted; 0 when never. */
fun FeatureManager.getCount(key: String): Int = getPreferences().getInt(key, 0)
