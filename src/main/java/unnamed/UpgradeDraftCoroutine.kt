/*
 * Runs as a suspend lambda on a HomeViewModel2 and performs one follow-up step chosen by
 * caseIndex. The steps are showing an upgrade success or retry message, resetting the address
 * step, reloading the draft, or rebuilding the wanted-advert form from the stored advert and the
 * session profile. Most branches end with buildHomeItems so the home list is rebuilt after the
 * draft changes. Apart from the owner and the index, the object keeps no state.
 */
package unnamed

import com.ralletix.spareroomuk.R
import java.time.ZonedDateTime

/** Applies one of the draft update results to [owner], selected by [caseIndex]. */
class UpgradeDraftCoroutine(private val owner: HomeViewModel2, private val caseIndex: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseIndex) {
            0 -> {
                val builder = owner.builder
                val draft = owner.draft
                // The !! requires an attachment at this point; a null throws before any message is
                // shown.
                val sd = draft.extras.attachments!!

                owner.showMessage(null, builder.upgradeFormatter.addedMessage(sd.type), null, false)
                // Re-reads owner.draft after showMessage and clears the attachment before the list
                // is rebuilt.
                val draft2 = owner.draft
                draft2.extras.attachments = null
                owner.buildHomeItems(null)
            }

            1 -> {
                val builder = owner.builder
                val draft = owner.draft
                val sd = draft.extras.attachments!!
                val message = builder.upgradeFormatter.failedMessage(sd.type)
                val actionLabel = owner.builder.getString(R.string.retry, *emptyArray<Any>())
                // Unlike case 0, this message carries a RetryEvent key, a retry label and true as
                // its last argument.
                owner.showMessage(
                    ItemKey(RetryEvent),
                    message,
                    actionLabel,
                    true
                )
                val draft2 = owner.draft
                // Disables the draft's extras but keeps its attachment, unlike case 0.
                draft2.extras.isEnabled = false
                owner.buildHomeItems(null)
            }

            2 -> {
                // Shows the same retry message as case 1 but with fixed text, and changes no draft
                // state.
                val message = owner.builder.getString(R.string.failed_to_add_upgrade)
                val actionLabel = owner.builder.getString(R.string.retry, *emptyArray<Any>())
                owner.showMessage(
                    ItemKey(RetryEvent),
                    message,
                    actionLabel,
                    true
                )
                owner.buildHomeItems(null)
            }

            3 -> {
                val u = owner.basicOfferedAdvertHandler
                // Resets the address step only when an advert exists and its draft already holds
                // an entered address. Otherwise this case does nothing, not even a rebuild.
                if (u.advert != null && u.requireDraft().addressState is AddressEntered) {
                    val step = u.addressHandler!!
                    step.launchInScope(ResetAction(step, null, 1))
                }
            }

            4 -> {
                val draft = owner.draft
                // A submitted draft is left as it is; any other status reloads and rebuilds.
                if (draft.status !is SubmittedStatus) {
                    owner.reload()
                    owner.buildHomeItems(null)
                }
                val u = owner.basicOfferedAdvertHandler
                // Starts a draft load under DraftLoadKey only when nothing is active under
                // BusyKey, so the load is skipped while that key is busy.
                if (!u.hasActiveSubscription(BaseViewModel2.keyOf(BusyKey))) {
                    owner.launch(BaseViewModel2.keyOf(DraftLoadKey), DraftLoadLambda(owner, null, 1) as suspend () -> Unit)
                }
            }

            5 -> {
                val hasAdvert = owner.basicWantedAdvertHelper.hasAdvert()
                val draft = owner.draft
                // With no advert, the wanted form is cleared to null.
                val upgrade = if (hasAdvert) {
                    val helper = owner.basicWantedAdvertHelper
                    val advert = helper.advert()
                    val payerOfSd = advert?.areas ?: emptyList()
                    // Areas are sorted once, so the formatted text and the stored list share one
                    // order.
                    val areas = payerOfSd.sortedWith(ChainedComparator(ChainedComparator(KeySelector(25), 2), 3))
                    val sessionManager = helper.sessionManager as SessionManager2

                    // Each field prefers the advert's value, then the session profile's, then a
                    // fixed default. A negative budget gives empty text, the start date is never
                    // earlier than now, a profile age of 16 shows as 18, and preference ages
                    // default to 18 and 99.
                    WantedFormState(
                        TextInputState(
                            Coordinator.formatAreas(areas),
                            epilogue = true
                        ),
                        areas,
                        emptyList(),
                        TextInputState(advert?.budget?.amount?.takeIf { it >= 0 }?.toString(), epilogue = true),
                        advert?.budget?.period ?: MonthlyUnit,
                        (advert?.availableFrom ?: sessionManager.session?.toProfile()?.availableFrom
                            ?.let { DateTimeUtils.toZonedDateTime(it) })
                            ?.coerceAtLeast(ZonedDateTime.now()) ?: ZonedDateTime.now(),
                        advert?.gender?.let {
                            // A single gender is kept as is, and a group made up only of females,
                            // males or others maps to that gender. Any other mix gives null, which
                            // then falls back to the profile's gender.
                            when {
                                it.isSingle -> it
                                it.isMultipleFemales -> Gender.FEMALE
                                it.isMultipleMales -> Gender.MALE
                                it.isMultipleOther -> Gender.OTHER
                                else -> null
                            }
                        } ?: sessionManager.session?.toProfile()?.gender,
                        TextInputState(),
                        advert?.profession?.takeUnless { it == ProfessionMixed }
                            ?: sessionManager.session?.toProfile()?.profession,
                        TextInputState(),
                        TextInputState(
                            advert?.age?.toString() ?: sessionManager.session
                                ?.toProfile()?.age?.coerceAtLeast(18)?.toString(),
                            epilogue = true
                        ),
                        advert?.preferences?.option,
                        TextInputState(),
                        TextInputState((advert?.preferences?.minAge ?: 18).toString(), epilogue = true),
                        TextInputState((advert?.preferences?.maxAge ?: 99).toString(), epilogue = true),
                        advert?.items ?: emptyList(),
                        advert?.selection?.takeUnless { it is UnsetSelection } ?: DefaultInstance2.INSTANCE,
                        advert?.availability ?: AllDaysAvailability
                    )
                } else {
                    null
                }
                draft.wantedForm = upgrade
                owner.buildHomeItems(null)
            }

            else -> {
                // Any other caseIndex, including a negative one, shows the upgrade-added message,
                // drops previousItems and rebuilds.
                owner.showMessage(null, owner.builder.getString(R.string.upgrade_added), null, false)
                owner.previousItems = null
                owner.buildHomeItems(null)
            }
        }
    }
}
