package unnamed

/** A photo URL to load, or null when the text is missing or blank. */
fun String?.toPhotoUrl(): String? = this?.takeIf { it.isNotBlank() }
