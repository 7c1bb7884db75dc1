package unnamed

import androidx.lifecycle.ViewModelProvider

/** Moves the post-advert flow on to its next screen, as the flow's Next button does. */
fun PostAdvertStepFragment.goToNextStep() {
    ViewModelProvider(requireActivity())[PostAdvertViewModel2::class.java].postAdvertViewAction()
}

/** Takes the post-advert flow back one screen, as the back button does. */
fun PostAdvertStepFragment.goToPreviousStep() {
    if (!ViewModelProvider(requireActivity())[PostAdvertViewModel2::class.java].onBackPressed()) {
        requireActivity().finish()
    }
}
