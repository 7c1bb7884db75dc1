package unnamed

/** Appends [value] in double quotes to [sb], escaping line breaks and quotes as a form-data header needs. */
fun appendQuotedString(value: String?, sb: StringBuilder) {
    sb.append('"')
    for (c in value.orEmpty()) {
        when (c) {
            '\n' -> sb.append("%0A")
            '\r' -> sb.append("%0D")
            '"' -> sb.append("%22")
            else -> sb.append(c)
        }
    }
    sb.append('"')
}
