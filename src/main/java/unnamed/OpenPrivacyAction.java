/*
 * Action constant whose equality holds for any OpenPrivacyAction instance, backed by a matching
 * constant hash code.
 */
package unnamed;

public final class OpenPrivacyAction extends EnumBase {
    public static final OpenPrivacyAction OPEN_PRIVACY = new OpenPrivacyAction("open_privacy", 17);

    public OpenPrivacyAction(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OpenPrivacyAction);
    }

    @Override
    public final int hashCode() {
        return 1951950513;
    }

    @Override
    public final String toString() {
        // The text is fixed and does not use the name passed to the constructor.
        return "OpenPrivacy";
    }
}
