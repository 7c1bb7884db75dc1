/*
 * Serves MyAdvertsFragment both as its pull-to-refresh listener and as its activity-result
 * callback. Each path ends by reloading the fragment view model's quotaModel. A result that
 * carries a posted-advert info object also queues a scroll-to-top on that same model.
 */
package unnamed

import androidx.activity.result.ActivityResult as ActivityResultData
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.ralletix.model.business.AdvertPostedInfo as AdvertPostedInfoArgs

class AdvertPostedResultHandler(
        private val fragment: MyAdvertsFragment,
) : OnRefreshListener, ActivityResultCallback<ActivityResultData> {

    override fun onRefresh() {
        val adverts = fragment.getViewModel().quotaModel
        // Hands ViewModelTasks a ReloadTask for the same quotaModel, with a FailureHandler for
        // errors.
        ViewModelTasks.execute(adverts, null, ReloadTask(3, adverts, null, true), FailureHandler(18), 1)
    }

    override fun onActivityResult(value: ActivityResultData) {
        val result = value as ActivityResultData

        val advertPostedArgs = result.data?.let {
            try {
                // On Tiramisu or later the extra is read through IntentExtras. Older versions use
                // the deprecated getSerializableExtra with a safe cast, so an extra of the wrong
                // type yields null.
                if (AndroidUtils.isTiramisuOrLater()) {
                    IntentExtras.getAdvertPostedInfoArgs(it)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("advertPostedInfoArgs") as? AdvertPostedInfoArgs
                }
            } catch (ignore: Throwable) {
                // Any exception while reading the extra is treated as if no posted-advert info was
                // returned.
                null
            }
        } as AdvertPostedInfoArgs?

        // MyAdActivity hands back the advert it showed, whose status may have changed.
        if (advertPostedArgs == null && result.data?.hasExtra("advert_info") == true) {
            fragment.getViewModel().quotaModel.reloadList()
        }

        // A posted advert reloads the list and then queues ScrollToTopEvent on the same model, in
        // that order.
        if (advertPostedArgs != null) {
            with(fragment.getViewModel().quotaModel) {
                reloadList()

                runTask(
                        ScrollToTopEvent(this, null, 0)
                )
            }
        }
    }
}
