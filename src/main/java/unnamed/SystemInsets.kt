package unnamed

/** The system window insets of one inset [type] (a WindowInsetsCompat.Type mask), named [name]. */
data class SystemInsets(val type: Int, val name: String)
