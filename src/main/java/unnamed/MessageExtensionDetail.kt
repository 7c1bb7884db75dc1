package unnamed

/** One message extension of a 3-D Secure challenge message: its name, id, whether it is critical, and its data. */
data class MessageExtensionDetail(
    val name: String?,
    val criticalityIndicator: Boolean,
    val id: String?,
    val data: Map<String, String>,
)
