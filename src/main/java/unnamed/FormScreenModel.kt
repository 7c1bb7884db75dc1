package unnamed

/** The view model of a server-driven form screen: its state, and the clicks and edits of its items. */
interface FormScreenModel : UiStateModel {
    fun onClick(item: Any?)

    fun onTextChanged(item: Any?, text: String)

    fun onFocusChanged(item: Any?, focused: Boolean) {}

    val listState: Any? get() = null
}
