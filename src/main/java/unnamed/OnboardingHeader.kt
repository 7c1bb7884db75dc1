package unnamed

/** The onboarding header's three texts, each with the space that follows it. */
data class HeaderTexts(
    val smallHeader: TextItem,
    val smallHeaderSpacing: Float,
    val largeHeader: TextItem,
    val largeHeaderSpacing: Float,
    val description: TextItem,
)

/** The top of the onboarding screen: its image under a gradient, the close icons and the texts. */
data class OnboardingHeader(
    val image: Any?,
    val gradient: Gradient,
    val closeIcons: IconStack,
    val texts: HeaderTexts,
) : GhostItem
