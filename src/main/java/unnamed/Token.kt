package unnamed

/** A stored auth token entry; [status] 4 means registered. */
class Token(
    @JvmField val status: Int,
    @JvmField val token: String?,
    @JvmField val expiresIn: Long,
    @JvmField val createdAt: Long,
)
