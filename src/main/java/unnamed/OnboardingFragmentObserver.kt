/*
 * Observer for onboarding effects. The type given at construction picks which of two effect
 * families accept casts to, which fixes each observer instance to one stream. Effects either open
 * a bottom sheet on the host fragment, finish the host activity, or do nothing.
 */
package unnamed

import com.ralletix.ui.screen.OnboardingFragment
import kotlin.NoWhenBranchMatchedException
import unnamed.ResourceUtils as StringResolver
import unnamed.BaseBottomSheetFragment as BottomSheetBase

public class OnboardingFragmentObserver(public val fragment: OnboardingFragment, public val type: Int): StateObserver2 {
  public override fun accept(effect: Any?) {
    // Type 0 expects OnboardingEffect and any other value expects OnboardingResultEffect; a value
    // of the wrong class throws ClassCastException from the cast.
    when(type) {
      0 -> accept(effect as OnboardingEffect)
      else -> accept(effect as OnboardingResultEffect)
    }
  }

  private fun accept(effect: OnboardingEffect) {
    val host = fragment
    // The countries sheet is shown under the "CountriesBottomSheet" tag on the host fragment.
    if (effect is ShowCountriesEffect) {
      SwitchCountryFragment().showFrom(host, "CountriesBottomSheet")
    } else {
      if (effect is ShowSheetEffect) {
        val args = effect.args
        val sheet: BottomSheetBase = OnboardingBottomSheet()
        // Args must be applied before showFrom so the sheet has them when it is shown.
        sheet.applyArgs(args, null)
        sheet.showFrom(host, "OnboardingBottomSheetTag")
        return
      }
      if (effect is CloseEffect) {
        host.hostActivity.finish()
        return
      }
      // IdleEffect and NoOpEffect are accepted with no action; any other subtype throws
      // NoWhenBranchMatchedException.
      if (effect is IdleEffect) {
        return
      }
      if (effect !is NoOpEffect) {
        throw  NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * Only FinishEffect acts: its value goes to StringResolver.show with the host activity, and then
   * the activity finishes; other result effects are ignored.
   */
  private fun accept(effect: OnboardingResultEffect) {
    val host = fragment
    if (effect is FinishEffect) {
      StringResolver.show(host.hostActivity, effect.value)
      host.hostActivity.finish()
      return
    }
  }
}
