package unnamed

/** The product's type as a reader sees it, e.g. "Bold" or "Early Bird". */
fun Upgrade.prettyTypeName(): String =
    type.name.lowercase().split('_').joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
