/*
 * An OnboardingStep that carries one OnboardingFeature in featureToHighlight.
 */
package unnamed

class FeatureHighlightStep(@JvmField val featureToHighlight: OnboardingFeature) : OnboardingStep
