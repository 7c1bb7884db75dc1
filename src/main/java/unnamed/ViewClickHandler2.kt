package unnamed

import android.view.View

/**
 * One click listener for the retry sheet. Type 0 shows loading and launches the account loader's
 * task with an error handler. Any other type closes the sheet.
 */
class ViewClickHandler2(val owner: RetrySheetFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> owner.also {
                it.setLoading(true)
                val loader = (it.viewModelLazy.value as AccountViewModel).loader
                loader.launchWithHandler(block = LoaderTask(loader, null, 9), onError = FailureHandler(6))
            }
            else -> owner.close()
        }
    }
}
