package unnamed

/** True when [text] reads as a postcode or a number code, which the search shows upper-cased. */
fun StringUtils.looksLikeCode(text: String?): Boolean = text != null && StringUtils.isPostcode(text.trim())
