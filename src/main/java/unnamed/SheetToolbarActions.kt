/*
 * Extension helpers forwarding to SheetToolbar's title and close listener; setTitle and
 * setTitleText both set the title.
 */
package unnamed

fun SheetToolbar.setTitle(title: String?) {
    this.title = title
}

fun SheetToolbar.setOnCloseClick(action: () -> Unit) {
    navigationOnClickListener = action
}

fun SheetToolbar.setTitleText(text: String?) {
    title = text
}

fun SheetToolbar.setCloseClickListener(listener: android.view.View.OnClickListener) = setOnCloseClickListener(listener)
