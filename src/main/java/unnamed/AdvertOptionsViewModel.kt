package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** Handler of the advert options sheet (help topics or posting options): keeps its draft and shows the sheet built from it. */
class AdvertOptionsViewModel(
    scope: CoroutineScope,
    val sheetBuilders: SheetBuilders,
) : BaseViewModel2(MutableLiveData(), scope = scope) {

    override val logTag: String = "AdvertOptionsHandler"

    var draft: Any? = null

    fun setState(state: Any?) = postResult(state)
}
