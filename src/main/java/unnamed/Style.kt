package unnamed

/** The names of the properties a pointer event can be tagged with, by index. */
object Style {
    val properties: List<String> = listOf("enabled", "scrollAnimation", "consumed", "handled", "focused", "flag")
}
