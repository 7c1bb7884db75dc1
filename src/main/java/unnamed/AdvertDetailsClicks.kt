package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralletix.ui.screen.AdvertDetailsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The details screen's view model: the advert's, which the screen's clicks reach. */
fun AdvertDetailsFragment.getAdvertViewModel(): AdvertViewModel4 = advertViewModel

/** Runs [task] while the fragment's view lives. */
fun AdvertDetailsFragment.launchInViewScope(task: suspend (CoroutineScope) -> Unit) =
    viewLifecycleOwner.lifecycleScope.launch { task(this) }

/** A tapped row of the details list, by its id. */
class RowClickAction(val id: Any?) : Action()

fun Identifiable2.toAction(): Action = RowClickAction(id)

/** A tap on one of the advert's photos: PictureTapCoroutine's work (the video opens, a loaded photo opens the gallery). */
class ViewClickTask(
    private val fragment: AdvertDetailsFragment,
    private val view: View?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PictureTapCoroutine(fragment, view).invoke(scope)
}
