package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.ui.screen.PictureGalleryActivity
import com.stripe.android.model.PaymentMethod
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The pieces the click kinds of ActionClickListener2 act on.

/** The adapter position of the row this holder shows. */
fun RecyclerView.ViewHolder.bindingPosition(): Int = bindingAdapterPosition

/** A list where one row at a time is picked, as with radio buttons; -1 means none is. */
abstract class SingleSelectionAdapter(val onItemSelected: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition: Int = -1

    fun refreshItem(position: Int) = notifyItemChanged(position)
}

/** A banner whose go-to-chat button sends [clickPayload]. */
data class BannerState(val clickPayload: Any?)

/** The customer's saved payment methods, one of them selected; a tap is reported to [listener]. */
abstract class ListAdapter2(val paymentMethods: List<PaymentMethod>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPaymentMethodId: String? = null
    var listener: PaymentMethodsListener? = null

    fun refreshItem(position: Int) = notifyItemChanged(position)

    fun paymentMethodAt(position: Int): PaymentMethod = paymentMethods[position]
}

/** Where a payment-method list reports to: the screen that shows it. */
class PaymentMethodsListener(val owner: Activity)

/** A payment-method row that can be swiped away. */
abstract class DeletableViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

/** The payment-methods screen's views as the tap handler reaches them. */
class PaymentMethodsContentViews(private val activity: Activity) {
    val paymentMethodsView: PaymentMethodsContentViews get() = this

    /** The tapped method is the screen's result: it closes with it. */
    fun setTappedPaymentMethod(method: PaymentMethod) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("payment_method", method))
        activity.finish()
    }
}

fun Activity.contentViews(): PaymentMethodsContentViews = PaymentMethodsContentViews(this)

/** A photo row whose upload failed, to retry. */
data class UploadFailure(val item: Any?)

/** A photo row whose removal failed, to retry. */
data class RemoveFailure(val item: Any?)

/** Deletes the photo a photos-screen row shows. */
fun interface PhotoDeleter {
    suspend fun delete(): Any?
}

/** The photos screen's model: it retries failed uploads and removals and deletes photos through [deleter]. */
interface PhotoScreenModel {
    val deleter: PhotoDeleter

    fun retryUpload(item: Any?)

    fun retryRemove(item: Any?)
}

/** A screen of an advert's photos: each row opens its photo, deletes it or retries a failed step. */
abstract class PhotoFragment : Fragment() {
    var binding: Any? = null

    abstract fun photoViewModel(): PhotoScreenModel
}

/** A photo row's state: whether its photo is being deleted. */
class PhotoItemBinding {
    val isDeleting = AtomicBoolean(false)
}

/** The deletion a photo row asks for, as a task. */
class ViewModelTask(private val deleter: PhotoDeleter, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deleter.delete()
}

/** Runs a task block in the scope it is launched in. */
class TaskRunner(private val task: suspend (CoroutineScope) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task(scope)
    }

    companion object {
        /** Runs [task] on the main thread and hands its value or failure to [callback]. */
        fun execute(owner: Any?, context: Any?, task: suspend (CoroutineScope) -> Any?, callback: ResultCallback, mask: Int) {
            CoroutineScopes.newScope().launch(Dispatchers.Main) {
                val result = runCatching { task(this) }
                callback.onResult(TaskResult(result.getOrNull(), result.exceptionOrNull()))
            }
        }
    }
}

/** The request code the picture gallery is opened with. */
val PictureGalleryActivity.Companion.REQUEST_CODE: Int get() = 1001

/** Opens the full-screen picture gallery on the picture at [url]. */
fun AppHelpers.Companion.openPictureGallery(context: Context, url: String) {
    val args = PictureGalleryArgs(arrayListOf<Any?>(url), 0, false)
    context.startActivity(Intent(context, PictureGalleryActivity::class.java).putExtras(bundleOf("args" to args)))
}

/** The search results' advert actions: undoing a hide. */
class AdvertActions(val viewModel: SearchResultsViewModel) {
    fun canRun(allowed: Boolean): Boolean = allowed

    fun run(task: HideAdvertTask) = viewModel.launch { task.invoke() }
}

val SearchResultsViewModel.advertActions: AdvertActions get() = AdvertActions(this)

/** Shows the advert hidden at [position] again. */
class HideAdvertTask(val position: Int, private val advert: AbstractAd, completion: Continuation<*>?, private val actions: AdvertActions) {
    suspend fun invoke() = actions.viewModel.unhideAdvert(advert)
}


/** The snackbar whose action a click runs. */
typealias SnackbarController = com.google.android.material.snackbar.Snackbar

/** A list of shipping methods of which one is selected; picking another redraws both rows. */
abstract class ShippingMethodAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @set:JvmName("selectedIndexValue")
    var selectedIndex: Int = 0

    fun setSelectedIndex(index: Int) {
        val previous = selectedIndex
        selectedIndex = index
        notifyItemChanged(previous)
        notifyItemChanged(index)
    }
}
