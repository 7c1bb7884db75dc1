/*
 * ResponseBody that holds either raw text (kind 0, from the RealSource constructor) or an already
 * parsed value (kind 1, from the MemoryBuffer constructor). getValue parses the text each time it
 * is called. Offset and source are returned as stored for both kinds.
 */
package unnamed

class ParsedValueSource : ResponseBody {
    private val kind: Int
    private val value: Any?
    private val offset: Long
    private val source: Buffer

    constructor(value: ParsedValue?, offset: Long, source: MemoryBuffer) : super() {
        kind = 1
        this.value = value
        this.offset = offset
        this.source = source
    }

    constructor(value: String?, offset: Long, source: RealSource) : super() {
        kind = 0
        this.value = value
        this.offset = offset
        this.source = source
    }

    override fun getOffset(): Long = when (kind) {
        0 -> offset
        else -> offset
    }

    override fun getValue(): ParsedValue? = when (kind) {
        0 -> {
            var parsed: ParsedValue? = null
            val text = value as String?
            if (text != null) {
                try {
                    // Null text, or text that makes the parser throw IllegalArgumentException,
                    // gives null.
                    parsed = ParsedValueParser.parse(text)
                } catch (e: IllegalArgumentException) {
                    // malformed text yields no value
                }
            }
            parsed
        }
        else -> value as ParsedValue?
    }

    override fun getSource(): Buffer = when (kind) {
        0 -> source
        else -> source
    }
}
