package unnamed

import android.view.View

/**
 * Clicks of AdvertInfoFragment: kind 0 the contact support button, kind 1 the upgrade button,
 * kind 2 the toolbar's navigation icon. A button passes its info type on, then the screen closes.
 */
class AdvertInfoClickListener(private val fragment: AdvertInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment.viewModel.value as AdvertInfoViewModel).events.post(CompanyNameLocked)
            1 -> (fragment.viewModel.value as AdvertInfoViewModel).events.post(UpgradeRequired)
        }
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
