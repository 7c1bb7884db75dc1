/*
 * A single-step coroutine body that copies the current draft's advert id, prefixed with the
 * current region's country code, to the system clipboard. invoke builds a fresh instance bound to
 * the same view model and runs it at once; invokeSuspend never suspends and returns Unit.
 */
package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import unnamed.ResourceUtils as StringResolver

class ShareAdvertIdCoroutine(
    val viewModel: PostAdvertConfirmationViewModel,
    continuation: Continuation<Any?>
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as ShareAdvertIdCoroutine).invokeSuspend(Unit)
    }

    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return ShareAdvertIdCoroutine(viewModel, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        val advertUtils = viewModel.advertUtils
        val draft = viewModel.draft
        val advertId = draft.advertInfo.id
        // The first element of advertUtils must be an Application, otherwise this cast throws
        // ClassCastException.
        val source = advertUtils.first as Application
        // Copies "<region>/<advertId>" to the clipboard
        val shareableAdvert = StringResolver.resolve(source, R.string.two_values_slash, RegionUtils.current().getCountryCode(), advertId)
        // The resolved share string is the clip label, and the joined text is the clip content.
        val newPlainText = ClipData.newPlainText(StringResolver.resolve(source, R.string.share), shareableAdvert)
        val systemService = source.getSystemService("clipboard")
        (systemService as ClipboardManager).setPrimaryClip(newPlainText)
        return Unit
    }
}
