/*
 * Single-value type built with the name "open_terms" and index 17. Any two instances are equal,
 * share a fixed hash code, and print as "OpenTerms".
 */
package unnamed;

public final class OpenTermsTarget extends EnumBase {

    public static final OpenTermsTarget OPEN_TERMS;

    static {
        OPEN_TERMS = new OpenTermsTarget("open_terms", 17);
    }

    @Override
	public final boolean equals(final Object other) {
        if ((this == other)) {
            return true;
        }
        if (!(other instanceof OpenTermsTarget)) {
            return false;
        }
        // Equality depends only on the class, not on name or index.
        return true;
    }

    @Override
	public final int hashCode() {
        return -1715322128;
    }

    @Override
	public final String toString() {
        return "OpenTerms";
    }

    public OpenTermsTarget(final String name, final int index) {
        super(name, index);
    }
}
