package unnamed

/**
 * Holds information related to text substitute and the current substitution state.
 */
class TextSubstitutionValue2(
    // The original text.
    val original: TextValue,
    // Text for the substitution placeholder.
    var substitution: TextValue
) {
    // Flag indicating whether substitution is currently displayed.
    var isShowingSubstitution: Boolean = false

    /**
     * Included in equality, so a changed cache makes otherwise equal values unequal.
     */
    var layoutCache: LayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue2) return false

        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false

        return true
    }

    /**
     * Uses every field, including the mutable ones; changing any changes the hash, so a value must
     * not be mutated while used as a hash key.
     */
    override fun hashCode(): Int {
        val i = original.hashCode() * 31
        val j = HashSupport.mix((substitution.hashCode() + i) * 31, 31, isShowingSubstitution)
        val layoutCache = layoutCache
        return j + (layoutCache?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TextSubstitutionValue(original=$original, substitution=$substitution, isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
    }
}
