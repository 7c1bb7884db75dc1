package unnamed

fun SheetToolbar.setTitle(title: String?) {
    this.title = title
}

fun SheetToolbar.setOnCloseClick(action: () -> Unit) {
    navigationOnClickListener = action
}
