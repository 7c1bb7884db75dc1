package unnamed

import android.widget.Toast

/** Shows [message] when the action it guards fails; [kind] only tells the call sites apart. */
class MessageErrorHandler(val message: String, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toast.makeText(AppContextProvider.get(), message, Toast.LENGTH_LONG).show()
    }
}
