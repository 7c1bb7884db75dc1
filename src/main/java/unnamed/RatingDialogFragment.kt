/*
 * Shows the app rating prompt as a dialog whose message depends on the user's share situation, and
 * reports dismissals to analytics. Dependencies are pulled from the application component in
 * onAttach before super runs, so they are set before the dialog is built. Creating the dialog
 * fresh records today's date as when the popup was first shown; the rate button and cancelling go
 * to separate listeners.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.ralletix.spareroomuk.R
import com.ralletix.model.data.dao.EventsDao
import java.time.LocalDate

class RatingDialogFragment : BaseDialogFragment() {
    lateinit var ratingHelper: RatingHelper
    lateinit var sessionManager: SessionManager2
    lateinit var eventsDao: EventsDao
    /**
     * When false, onDismiss sends no dismissed event.
     */
    var trackOnDismiss = true

    override fun onAttach(context: Context) {
        val component = (context.applicationContext as ComponentHolder).generatedComponent() as AppModule
        ratingHelper = component.createAnimationRepository()
        sessionManager = component.requestClientProvider.get() as SessionManager2
        eventsDao = component.usagePreferences()
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only on a first creation, not after recreation from saved state, so the stored date
        // keeps the first showing.
        if (savedInstanceState == null) {
            val date = LocalDate.now()
            val editor = eventsDao.preferences().edit()
            editor.putString("initial_rating_popup_shown_date", DateUtils.format(date))
            editor.apply()
        }
        val builder = SimpleDialogBuilder(requireActivity())
        val title = getString(R.string.rating_title, getString(R.string.app_name))
        val views = builder.views
        views.titleView.text = title
        val session = sessionManager.session
        // A missing session counts as neither case and gives the generic message; having a share
        // wins over looking for one.
        val hasShare = session?.hasHaveAShare() ?: false
        val lookingForShare = session?.isLookingForAShare() ?: false
        val message = if (hasShare) {
            getString(R.string.rating_message_flatmate)
        } else if (lookingForShare) {
            getString(R.string.rating_message_room)
        } else {
            getString(R.string.rating_message_room_or_flatmate)
        }
        views.messageView.text = message
        val rateTitle = getString(R.string.rate_app)
        val rateListener = ClickHandler(10, this)
        views.buttonView.text = rateTitle
        views.buttonView.setOnClickListener(rateListener)
        val cancelListener = RatingDialogListener(this, 0)
        (builder.params as DialogParams).onCancelListener = cancelListener
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (trackOnDismiss && isAdded()) {
            // isAdded keeps tracking from running once the fragment is detached.
            trackRating(ScreenEvent3.DISMISSED)
        }
    }

    fun trackRating(event: Event) {
        arguments?.getBoolean("AdvertDeactivated")
        val trigger = arguments?.getString("Trigger") ?: ""
        AnalyticsEventBus.trackScreenEvent(ScreenEvent3(event, trigger, 0))
    }
}
