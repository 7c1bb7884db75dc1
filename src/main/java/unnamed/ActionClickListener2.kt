/*
 * Handles a click by switching on kind to pick one of several behaviours. Each branch casts the
 * untyped target and payload to the types it expects, so a kind paired with the wrong objects
 * fails with a ClassCastException only when the view is clicked. The branches cover back
 * navigation, single selection in list adapters, passing a value to a callback, photo retry and
 * delete, hiding an advert, shipping selection and a snackbar action. The three fields are set
 * once by a constructor and read on every click.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PictureGalleryActivity
import com.ralletix.ui.screen.SearchResultsFragment
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.google.android.material.button.MaterialButton
import com.stripe.android.view.PaymentMethodsActivity

internal class ActionClickListener2 : View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 13 each have their own branch, and any other value falls
     * through to the snackbar branch.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(target: AdvertInfoFragment) {
        // Fixes kind 5 with the AdvertInfoEvent2 payload, so a click posts that event to the
        // fragment's view model and then dismisses the fragment.
        this.kind = 5
        this.target = target
        this.payload = AdvertInfoEvent2
    }

    /**
     * The caller must pair kind with a target and payload of the types that kind's branch casts
     * to.
     */
    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    override fun onClick(view: View?) {
        val target = this.target
        val payload = this.payload
        when (kind) {
            0 -> {
                val activity = payload as BaseToolbarActivity
                // A null callback falls back to finishing the activity.
                val onBackPressed = target as (() -> Unit)?
                if (onBackPressed != null) {
                    onBackPressed()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                val viewModel = target as SingleSelectionAdapter
                val viewHolder = payload as ViewHolderBase
                // Only a changed selection redraws rows and fires onItemSelected; -1 means nothing
                // was selected, so no old row is refreshed. Example: selection 2, click row 5:
                // rows 2 and 5 refresh, callback gets 5, selection becomes 5. Clicking row 5 again
                // refreshes nothing.
                val adapterPosition = viewHolder.bindingPosition()
                val previouslySelectedRadioIndex = viewModel.selectedPosition
                if (adapterPosition != previouslySelectedRadioIndex) {
                    if (previouslySelectedRadioIndex != -1) {
                        viewModel.refreshItem(previouslySelectedRadioIndex)
                    }
                    viewModel.refreshItem(adapterPosition)

                    val onRadioItemClicked = viewModel.onItemSelected
                    onRadioItemClicked(adapterPosition)
                }
                viewModel.selectedPosition = adapterPosition
            }
            2 -> {
                val throttler = ChallengeActivity::class
                val viewModel = payload as ChallengeActivity
                val button = target as MaterialButton
                // The button stops taking clicks before back is dispatched to the activity's back
                // dispatcher.
                button.isClickable = false
                viewModel.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val onBannerGoChatClicked = target as (Any?) -> Unit
                val state = payload as BannerState
                // The callback gets the banner state's clickPayload, not the state itself.
                onBannerGoChatClicked(state.clickPayload)
            }
            4 -> {
                val viewModel = payload as BaseFragment2
                val onBackPressed = target as (() -> Unit)?
                if(onBackPressed != null){
                    onBackPressed()
                } else {
                    // A null callback falls back to the fragment's own onBackPressed.
                    viewModel.onBackPressed()
                }
            }
            5 -> {
                val fragment = target as AdvertInfoFragment
                val event = payload as AdvertInfoEvent2
                val viewModel = fragment.viewModel.value as AdvertInfoViewModel
                // The event is posted before the dialog is dismissed.
                viewModel.events.post(event)
                fragment.dismiss()
            }
            6 -> {
                val buttonOnClickMethod: (Any?) -> Unit = target as (Any?) -> Unit
                val v3Context = payload as InputField
                buttonOnClickMethod(v3Context.value)
            }
            7 -> {
                val buttonOnClickMethod: (Any?) -> Unit = target as (Any?) -> Unit
                val msgReadActionHandler = payload as ClickableRowItem
                buttonOnClickMethod(msgReadActionHandler.action)
            }
            8 -> {
                val adapter = target as ListAdapter2
                val holder = payload as ViewHolderBase
                // The holder in this branch must be a DeletableViewHolder, or the cast throws.
                val clickPosition = (holder as DeletableViewHolder).bindingPosition()
                val payments = adapter.paymentMethods
                // A linear scan finds the row of the selected payment method id and leaves -1 when
                // no id matches. Example: ids [a, b, c] with b selected gives 1.
                var selectedPosition = 0
                var indexPayment = -1
                for (payment in payments) {
                    if (payment.id == adapter.selectedPaymentMethodId) {
                        indexPayment = selectedPosition
                        break
                    }
                    selectedPosition++
                }
                // On a change, the old row is refreshed and the clicked row's id is stored.
                // getOrNull yields null for an out-of-range position, which stores a null id.
                if(indexPayment != clickPosition){
                    adapter.refreshItem(indexPayment)
                    adapter.selectedPaymentMethodId = CollectionUtils.getOrNull(clickPosition, payments)?.id
                }
                adapter.refreshItem(clickPosition)

                // The listener is optional. When it is set, its owner must be a
                // PaymentMethodsActivity, whose payment methods view receives the tapped method.
                val viewModel = adapter.listener
                if(viewModel != null){
                    val method = adapter.paymentMethodAt(clickPosition)
                    val activity = viewModel.owner as PaymentMethodsActivity
                    activity.contentViews().paymentMethodsView.setTappedPaymentMethod(method)
                }
            }
            9 -> {
                val fragment = target as PhotoFragment
                val viewModel = payload as UploadFailure
                fragment.photoViewModel().retryUpload(viewModel.item)
            }
            10 -> {
                val fragment = target as PhotoFragment
                val viewModel = payload as RemoveFailure
                fragment.photoViewModel().retryRemove(viewModel.item)
            }
            11 -> {
                val fragment = target as PhotoFragment
                val fileUrl = payload as String
                // view must be non-null here. Clicks on ids other than the two below do nothing.
                when(view!!.id){
                    R.id.imgForeground -> {
                        val pictureGalleryActivity = PictureGalleryActivity.REQUEST_CODE
                        val context = fragment.requireContext()
                        AppHelpers.openPictureGallery(context, fileUrl)
                    }
                    R.id.btnDelete -> {
                        (fragment.binding!! as PhotoItemBinding).isDeleting.set(true)
                        val deleter = fragment.photoViewModel().deleter
                        TaskRunner.execute(deleter, null, ViewModelTask(deleter, null, 9), ResultCallback4(9), 1)
                    }
                }
            }
            12 -> {
                val fragmentA = target as SearchResultsFragment
                val event = payload as AdvertHiddenEvent
                val viewModel = fragmentA.searchViewModel
                val advert = event.advert
                val actions = viewModel.advertActions
                // The hide task runs only when canRun(true) allows it; otherwise the click is
                // dropped.
                if (actions.canRun(true)) {
                    actions.run(HideAdvertTask(event.position, advert, null, actions))
                }
            }
            13 -> {
                val adapter = target as ShippingMethodAdapter2
                val shippingMethodViewHolder = payload as ViewHolderBase
                // The selected index is the clicked holder's binding position.
                adapter.setSelectedIndex(shippingMethodViewHolder.bindingPosition())
            }

            else -> {
                // The payload listener gets the same view first, and then the snackbar is
                // dismissed.
                val snackbarState = target as SnackbarController
                (payload as View.OnClickListener).onClick(view)
                snackbarState.dismiss()
            }
        }
    }
}
