/*
 * Every event is declared in this file, so a when over OnboardingEvent can be exhaustive. Objects
 * carry no data, and the data classes carry only the arguments their request needs.
 */
package unnamed

import java.io.Serializable

/** What the Onboarding screen asks its host to do (handled by UiEventConsumer). */
sealed interface OnboardingEvent

object OnboardingClose : OnboardingEvent

data class OnboardingLogin(val args: Serializable) : OnboardingEvent

data class OnboardingFacebookLogin(val requestCode: Int) : OnboardingEvent

data class OnboardingRegister(val args: Serializable) : OnboardingEvent

data class OnboardingShowInfo(val args: Serializable) : OnboardingEvent

object OnboardingOpenTerms : OnboardingEvent

object OnboardingOpenPrivacyPolicy : OnboardingEvent

data class OnboardingShowMessage(val message: String) : OnboardingEvent

data class OnboardingActionSelected(val action: Any) : OnboardingEvent

/**
 * Idle and loading carry no data, so the host tells them apart by type alone.
 */
object OnboardingIdle : OnboardingEvent

object OnboardingLoading : OnboardingEvent
