package unnamed

/** A 3-D Secure server's reply: its body and content type. */
class HttpResponse2(val content: String, val contentType: String?) {
    val isJsonContentType: Boolean
        get() = contentType?.startsWith("application/json") == true
}
