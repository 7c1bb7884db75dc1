package unnamed

/** Called when the user finishes entering text (keyboard done action). */
fun interface OnDoneCallback {
    fun onDone()
}
