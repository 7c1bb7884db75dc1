package unnamed

/** The main activity's onboarding store, held by its handler (AdvertHandler kind 1). */
class OnboardingDao
