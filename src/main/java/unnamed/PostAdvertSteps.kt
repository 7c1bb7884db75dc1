package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Moves the post-advert flow on to its next screen, once the step has taken its input. */
fun Fragment.goToNextStep() {
    ViewModelProvider(requireActivity())[PostAdvertViewModel2::class.java].goNext()
}

/** Takes the post-advert flow back one screen, as the back button does; back from the first screen ends it. */
fun Fragment.goToPreviousStep() {
    ViewModelProvider(requireActivity())[PostAdvertViewModel2::class.java].onBackPressed()
}
