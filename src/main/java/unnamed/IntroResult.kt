package unnamed

import android.os.Bundle

/** What the user did on the post-advert intro screen. */
sealed interface IntroResult

object IntroIdle : IntroResult

object IntroShown : IntroResult

object IntroUpgradeSelected : IntroResult

object IntroStartSelected : IntroResult

object IntroLoginSelected : IntroResult

data class IntroPostAdvertSelected(val args: Bundle?) : IntroResult
