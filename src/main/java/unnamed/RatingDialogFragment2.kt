/*
 * Shows an app-rating prompt whose message depends on the user's session, and records the date it
 * is first shown. It logs RATE, CLOSE or DISMISS events together with the trigger argument and the
 * rated flag. Dependencies come from the application component in onAttach, before the dialog is
 * built. trackDismiss starts true, and each button and the dialog's dismiss listener clear it, so
 * onDismiss logs DISMISS only while it is still true.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.model.data.dao.EventsDao
import java.time.LocalDate

class RatingDialogFragment2 : BaseDialogFragment() {

    var trackDismiss = true

    /**
     * Read once, on first access, from the arguments. Missing arguments count as not rated.
     */
    private val hasRated by unsafeLazy {
        arguments?.getBoolean(RATING_SUCCESS_ARG) ?: false
    }

    lateinit var sessionManager: SessionManager2
    lateinit var eventsDao: EventsDao
    lateinit var detectionHolder: EcommerceHelper

    override fun onAttach(context: Context) {
        // The fields are set before super.onAttach, so they are ready before the dialog is
        // created.
        val component = (context.applicationContext as ComponentHolder).generatedComponent() as AppModule
        sessionManager = component.requestClientProvider.get() as SessionManager2
        eventsDao = component.usagePreferences()
        detectionHolder = EcommerceHelper(context.applicationContext as android.app.Application)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Remember when the popup was first shown, not on re-creation
        if(savedInstanceState == null)
            eventsDao.setLastShown(LocalDate.now())

        return MaterialAlertDialog(requireActivity()).apply {
            title(getString(R.string.rating_title, getString(R.string.app_name)))

            val session = sessionManager.session
            // With no session, neither flag is set and the generic message is shown.
            val hasShare = session?.hasHaveAShare() ?: false
            val isLookingForAShare = session?.isLookingForAShare() ?: false

            message(
                message = when {
                    // Having a share is checked first, so it wins over the looking-for-a-share
                    // flag.
                    hasShare -> getString(R.string.rating_message_flatmate)
                    isLookingForAShare -> getString(R.string.rating_message_room)
                    else -> getString(R.string.rating_message_room_or_flatmate)
                }
            )

            confirmButton(
                title = getString(R.string.rate_app),
                listener = View.OnClickListener {
                    // Cleared first so that a later dismissal isn't also logged as DISMISS.
                    trackDismiss = false
                    nav<MainNavigation>().navigateToRating(RatingOrigin.FLATMATES)

                    logRatingEvent(
                        RatingEventType.RATE
                    )
                }
            )

            dismissListener = MaterialAlertDialog.DismissListener {
                trackDismiss = false
            }

            // The dismiss button is offered only when the arguments don't report a successful
            // rating.
            if(!hasRated) {
                neutralButton(
                    title = getString(R.string.dismiss),
                    listener = View.OnClickListener {
                        trackDismiss = false
                        dialog?.dismiss()

                        logRatingEvent(
                            RatingEventType.CLOSE
                        )
                    }
                )
            }
        }.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Logs only if nothing cleared the flag and the fragment is still added.
        if(trackDismiss && isAdded) {
            logRatingEvent(
                RatingEventType.DISMISS
            )
        }
    }

    fun logRatingEvent(event: Event) {
        // A missing trigger argument falls back to an empty string.
        val trigger = arguments?.getString("Trigger") ?: ""

        AnalyticsEventBus.trackScreenEvent(
            ScreenEvent3(
                event,
                trigger,
                hasRated
            )
        )
    }
}
