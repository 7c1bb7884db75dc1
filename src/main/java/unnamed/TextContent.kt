/*
 * The isJson flag is true only for the exact lowercase type application/json, so a value with a
 * charset parameter yields false.
 */
package unnamed

class TextContent(val content: String, contentType: String?) {
    val isJson: Boolean = contentType != null && contentType.equals("application/json", ignoreCase = false)
}
