package unnamed

/** The user swiped to another onboarding page. */
object OnboardingSwipeEvent : Event("onboarding_swipe")

/** The user tapped the next-page chevron of the onboarding. */
object OnboardingNextEvent : Event("onboarding_next")
