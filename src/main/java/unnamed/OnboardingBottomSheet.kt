package unnamed

import androidx.fragment.app.activityViewModels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.fads.FeaturedAdsOnboardingFragment

/**
 * The onboarding sheet: shows the featured-ads onboarding screen, which reads this sheet's
 * arguments (the onboarding option) and shares its view model.
 */
class OnboardingBottomSheet : BaseBottomSheetFragment() {

    /** Where a chosen onboarding action goes, for the screen that opened the sheet. */
    val onboardingViewModel: SheetActionsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val page = FeaturedAdsOnboardingFragment().apply { arguments = this@OnboardingBottomSheet.arguments }
            childFragmentManager.beginTransaction().replace(view.id, page).commit()
        }
    }
}
