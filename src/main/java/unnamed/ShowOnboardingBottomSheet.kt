package unnamed

/**
 * Side effect to trigger the onboarding info bottom sheet.
 */
data class ShowOnboardingBottomSheet(
    val args: TimeRequest
) : UiEffect
