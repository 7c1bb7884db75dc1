/*
 * Turns three kinds of challenge callback into updates of a challenge screen, with the
 * constructor's mode choosing the branch. Mode 0 puts incoming text into the text entry view. Mode
 * 1 redraws the challenge area from the screen's current challenge response data. Any other mode
 * reads a request outcome and either moves to the next response or ends the flow with one event
 * submitted to the view model.
 */
package unnamed

import com.stripe.android.stripe3ds2.views.ChallengeZoneView

// One handler class serving three callbacks, selected by mode:
// 0 = challenge text, 1 = refresh of the challenge view, else = request outcome.
class ChallengeEventHandler(val fragment: ChallengeScreen, val mode: Int) : WU0(1), Function1<Any?, Unit> {

    /**
     * The type of value depends on mode: a String for 0, nothing is read for 1, and a
     * RequestOutcome or null otherwise. A wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val challengeText = value as String
                // Reading value creates the lazy view if needed. A null view skips the update
                // without error.
                val view = fragment.textEntryViewLazy.value as TextEntryView?
                if (view != null) {
                    view.setText(challengeText)
                }
            }
            1 -> {
                val cresData = fragment.cresData
                // Only Html and OutOfBand types are redrawn, and only when their content is
                // non-blank. Any other UI type, or blank content, leaves the view unchanged.
                if (cresData.uiType == ChallengeUiType.Html && !cresData.html.isNullOrBlank()) {
                    val view = fragment.htmlViewLazy.value as HtmlView?
                    if (view != null) {
                        view.loadHtml(fragment.cresData.html)
                    }
                } else if (fragment.cresData.uiType == ChallengeUiType.OutOfBand) {
                    val outOfBandText = fragment.cresData.outOfBandText
                    if (outOfBandText != null && !outOfBandText.isBlank()) {
                        val view: ChallengeZoneView = fragment.challengeZoneView()
                        view.a(fragment.cresData.outOfBandText, fragment.uiCustomization.labelCustomization)
                        // Runs only on the out-of-band path, right after the zone view has been
                        // given the out-of-band text and label customization.
                        fragment.challengeZoneView().setInfoTextIndicator(0)
                    }
                }
            }
            else -> {
                val result = value as RequestOutcome?
                if (result != null) {
                    val intentData = fragment.intentData
                    val uiType = fragment.uiType
                    val transactionId = fragment.transactionIdLazy
                    if (result is SuccessOutcome) {
                        val cres = result.response
                        // A completed response ends the flow. Otherwise the response goes to
                        // nextResponse and no event is sent.
                        if (cres.isCompleted) {
                            fragment.viewModel().timer.cancel(null)
                            // A non-zero cancel reason on the request takes priority over the
                            // transaction status.
                            val event: ChallengeEvent = if (result.request.cancelReason != 0) {
                                CanceledEvent(transactionId.value as String, uiType, intentData)
                            } else {
                                val status = cres.transactionStatus
                                // A null status becomes "", so only an exact "Y" is a success. For
                                // example, "N" or a missing status gives FailedEvent.
                                if ("Y" == (status ?: "")) {
                                    SucceededEvent(transactionId.value as String, uiType, intentData)
                                } else {
                                    FailedEvent(transactionId.value as String, uiType, intentData)
                                }
                            }
                            fragment.viewModel().submitEvent(event)
                        } else {
                            fragment.viewModel().nextResponse.update(cres)
                        }
                    } else {
                        val errorReporter = fragment.errorReporter
                        // Error and abort outcomes stop the timer and report their error data. A
                        // FailureOutcome only submits its event and leaves the timer running. Any
                        // other outcome type does nothing.
                        if (result is ErrorOutcome) {
                            val errorData = result.errorData
                            fragment.viewModel().submitEvent(ErrorEvent(errorData, uiType, intentData))
                            fragment.viewModel().timer.cancel(null)
                            errorReporter.report(errorData)
                        } else if (result is FailureOutcome) {
                            fragment.viewModel().submitEvent(FailureEvent(result.cause, uiType, intentData))
                        } else if (result is AbortOutcome) {
                            fragment.viewModel().timer.cancel(null)
                            errorReporter.report(result.errorData)
                            fragment.viewModel().submitEvent(AbortEvent(transactionId.value as String, uiType, intentData))
                        }
                    }
                }
            }
        }
    }
}
