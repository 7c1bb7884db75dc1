/*
 * Lets the onboarding code use ScreenViewModel3 under a repository name.
 */
package unnamed

typealias OnboardingRepository = ScreenViewModel3
