package unnamed

/** A key-id prefix used as a map key; equal when the bytes are equal. */
class PrefixKey(private val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is PrefixKey && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
