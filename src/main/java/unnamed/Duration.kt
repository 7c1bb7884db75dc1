package unnamed

/** Two floats packed into one long ([ComposeViewHelper.pack]): the first in the high half, the second in the low half. */
class Duration(val packed: Long) {
    companion object {
        fun first(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        fun second(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}
