package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Runs [block] while the sheet's view exists. */
fun AddLabelBottomSheet.launchJob(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** Reloads the sheet's labels for the label being edited. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RefreshLambda(sheet: AddLabelBottomSheet, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    sheet.fetchLabels(sheet.getViewModel().currentLabelId(), true)
}

/** Scrolls the colour list to the selected colour once the new list is shown. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ResponseLambda(result: SuccessResult3, sheet: AddLabelBottomSheet, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    result.selectedColorIndex?.let { sheet.binding!!.recyclerView.scrollToPosition(it) }
}
