/*
 * Action carrying a URL; toString prints it under the name OpenWebView.
 */
package unnamed

data class OpenWebViewAction(val url: String) : UiAction {
    override fun toString(): String {
        return "OpenWebView(url=$url)"
    }
}
