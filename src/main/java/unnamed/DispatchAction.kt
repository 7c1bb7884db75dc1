/*
 * Packs many small zero-argument callbacks into one class. The kind value picks a branch, and
 * target is cast to the type that branch needs. Invoking returns that branch's result, which may
 * be an object, true, Unit or null. Any kind outside 0 to 28 falls to the last branch, and a
 * target of the wrong type throws ClassCastException.
 */
package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.webkit.WebView

import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.model.CameraPosition
import com.ralletix.spareroomuk.R
import com.ralletix.ui.manageAd.ManageAdvertFragment
import com.ralletix.ui.postAdvertConfirmation.PostAdvertConfirmationFragment
import com.ralletix.ui.screen.AdvertPhotosFragment
import com.ralletix.ui.screen.ConversationFragment
import com.ralletix.ui.screen.ConversationListFragment
import com.ralletix.ui.screen.EmailSignInFragment
import com.ralletix.ui.screen.FacebookWebViewActivity
import com.ralletix.ui.screen.LoginActivity
import com.ralletix.ui.screen.PostAdvertActivity
import com.ralletix.ui.widget.ProfilePhotoView

import java.security.KeyStore
import com.ralletix.model.business.fads.RankingBottomSheetRequest

internal class DispatchAction(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Throws if the fragment has no arguments or the stored wrapper is missing, because of
        // requireArguments and !!.
        0 -> (target as AdvertBottomSheetFragment).requireArguments().getArgsKt<AdvertItemWrapper>()!!.advertItem

        1 -> {
            (target as AdvertPhotosFragment).viewModel.interactor.clearImageSelection()
            // Returns true after clearing, as the other cancel branches do.
            true
        }

        2 -> with(target as BaseViewModel2) {
            // The key string is logTag, then an underscore, then the DateFormatter.randomUuid()
            // result.
            BaseViewModel2.keyOf(logTag + "_" + DateFormatter.randomUuid())
        }

        3 -> LayoutInflater.from((target as ViewContextHolder).context)

        4 -> (target as BlogCardView).setPhotoLoaded(false)

        5 -> {
            val continuation = (target as androidx.compose.material3.SnackbarData)
            // only resume a continuation that is still waiting for a result
            continuation.performAction()
            // The explicit Unit makes this branch return Unit rather than the result of
            // performAction.
            Unit
        }

        6 -> {
            (target as ConversationFragment).conversationViewModel.cancelPhotoSelection(ConversationScreenId)
            true
        }

        7 -> {
            (target as ConversationListFragment).conversationViewModel.cancelPhotoSelection(ConversationListScreenId)
            true
        }

        8 -> {
            (target as ComposeFragment).mainViewModel.cancelPhotoSelection(ComposeScreenId)
            true
        }

        // The safe call yields null when the fragment has no arguments, unlike the branches that
        // use requireArguments.
        9 -> (target as DatePickerFragment).arguments?.getArgsKt<DateFilterItem>()

        10 -> {
            (target as ComposeHostFragment).primaryViewModel.cancelPhotoSelection(ComposeHostScreenId)
            true
        }

        // zero values are cleared to null
        11 -> with(target as ScreenViewModel6<*>) {
            // Only an exact zero is cleared: 0 becomes null, while 5 or null stay as they are.
            if (draft.primaryAmount == 0) draft.primaryAmount = null
            if (draft.secondaryAmount == 0) draft.secondaryAmount = null
        }

        12 -> (target as EmailSignInFragment).signInViewModel.onEvent(OneTapResultEvent(IntentResult(data = null)))

        13 -> {
            (target as SelectionListFragment).primaryViewModel.clearAll(SelectionListScreenId)
            true
        }

        14 -> WebView(target as FacebookWebViewActivity)

        15 -> with(target as Application) {
            // Falls back to the Application itself when applicationContext is null.
            com.google.android.play.core.review.ReviewManagerFactory.create(applicationContext ?: this)
        }

        16 -> with(target as UserInterestsViewModel) {
            conversationsDao.setItems(emptyList())
        }

        // A KeyStore must be loaded before its entries can be read, and load(null) opens the
        // platform store without a file or password.
        17 -> KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }

        // Any Number type is accepted, so Int 3 gives 3.0f, and a non-Number value throws
        // ClassCastException.
        18 -> ((target as androidx.compose.runtime.State<*>).value as Number).toFloat()

        19 -> {
            val activity: LoginActivity = target as LoginActivity
            activity.hideKeyboard()

            // Throws if viewBinding is null or is not a LoginRegisterActivityBinding.
            val navController = (activity.viewBinding!! as LoginRegisterActivityBinding).navHostFragment.getFragment<NavHostFragment>().navController
            // Short-circuit order: if the email sign-in screen is not on the back stack, the
            // activity finishes at once; otherwise it pops back to that screen and navigates up,
            // finishing only when navigateUp fails.
            if (!navController.popBackStack(R.id.loginEmailFragment, false, false)
                || !navController.navigateUp()
            ) {
                activity.finish()
            }
            Unit
        }

        20 -> (target as ManageAdvertFragment).advertViewModel.onEvent(ScreenEvent2(MultiselectInput))

        21 -> (target as com.google.maps.android.compose.CameraPositionState).position

        22 -> with(target as ChatFragment) {
            currentChatViewModel().registrationHelper.cancel()
            true
        }

        23 -> (target as KeyListFragment2).dismiss()

        24 -> with(target as PostAdvertActivity) {
            val screen = postAdvertFlowViewModel.value.screen
            // Which close path runs depends only on whether flowStamp is set, and both paths
            // return true.
            if (screen.repository2.flowStamp != null) {
                screen.cancel()
            } else {
                screen.post(OnClose)
            }
            true
        }

        25 -> {
            (target as PostAdvertConfirmationFragment).viewModel.purchaseHelper.cancel()
            true
        }

        26 -> {
            (target as CloseableFragment).viewModel.onEvent(ScreenEvent2(CloseAction))
            true
        }

        // Throws ClassCastException when the formatter is not a UserPrefsDao.
        27 -> ((target as PriceCalculator).formatter as UserPrefsDao).priceFormat

        28 -> (target as ProfilePhotoView).setPlaceholderVisible(false)

        else -> (target as RankingBottomSheetFragment).requireArguments().getArgsKt<RankingBottomSheetRequest>()!!
    }
}
