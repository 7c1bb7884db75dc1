package unnamed

import com.ralletix.model.business.SingleLabelResponse
import kotlin.coroutines.Continuation

/**
 * Loads the label editor's colour rows into [handler]'s state: the rows the handler holds, with
 * the selected colour's index.
 */
@Suppress("UNUSED_PARAMETER")
fun LabelRequestBlock(handler: ColorPickerHandler, labelId: String?, refresh: Boolean, completion: Continuation<*>?, kind: Int): suspend () -> Any? = {
    val loaded = handler.currentValue() as? SingleLabelResponse.Load.Success
    handler.results.postValue(SuccessResult3(ArrayList(loaded?.items.orEmpty()), loaded?.selectedColorIndex))
}
