package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseBindingFragment

/**
 * Cancellation screen for auto top-ups. It closes from the title close button, from the action
 * button (which first asks the server to cancel the campaign's auto top-ups), or when the shared
 * card form reports success.
 */
class AutoTopUpCancelFragment :
    BaseBindingFragment<AutoTopUpCancelBinding>() {

    private val paymentViewModel by hostViewModels<CardViewModel2>()
    private val topUpViewModel by sharedViewModels<CardFormViewModel>()
    private val featuredAdsViewModel by sharedViewModels<com.ralletix.viewmodel.FeaturedAdsViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = AutoTopUpCancelBinding.inflate(inflater, container)
        return bindView(binding)
    }

    override fun onDestroyView() {
        // Clears the button's click listener before the view goes away, so the lambda is not held
        // past the view's lifetime.
        binding.actionButton.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.titleView.setTitle(getString(R.string.cancellation))
        binding.titleView.setCloseListener { finish() }

        binding.actionButton.setIcon(R.drawable.ic_decline)
        binding.actionButton.text = getString(R.string.cancel_auto_top_ups)
        binding.actionButton.setOnClickListener {
            featuredAdsViewModel.cancelAutoTopUps()
            finish()
        }

        binding.descriptionView.setTextRes(R.string.auto_top_up_cancellation_desc)

        // observe topUp success
        topUpViewModel.observe(viewLifecycleOwner) {
            // Only Success closes the screen; every other state is ignored.
            when (it) {
                is CardFormState.Success -> { finish() }
                else -> {}
            }
        }

    }
}
