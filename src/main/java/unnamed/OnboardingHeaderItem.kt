/*
 * Holds the image, gradient, optional layered icon and header of an onboarding header as an
 * IdentifiableItem with one fixed id.
 */
package unnamed

data class OnboardingHeaderItem(
    val imageItem: ImageItem,
    val gradient: Gradient,
    val layeredIcon: LayeredIcon?,
    val header: Header,
) : IdentifiableItem {
    /**
     * Every instance returns the same OnboardingHeaderId, so the id cannot tell two header items
     * apart.
     */
    override fun getId() = OnboardingHeaderId

    // The fixed id takes part in hashCode and toString like a regular property.
    override fun hashCode(): Int {
        var result = OnboardingHeaderId.hashCode()
        result = result * 31 + imageItem.hashCode()
        result = result * 31 + gradient.hashCode()
        // A null layeredIcon adds 0 to the hash.
        result = result * 31 + (layeredIcon?.hashCode() ?: 0)
        return result * 31 + header.hashCode()
    }

    override fun toString(): String {
        return "OnboardingHeaderItem(id=" + OnboardingHeaderId + ", imageItem=" + imageItem + ", gradient=" + gradient +
            ", layeredIcon=" + layeredIcon + ", header=" + header + ")"
    }
}
