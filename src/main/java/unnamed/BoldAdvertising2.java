/*
 * Defines one shared constant built with the name "bold_advertising" and the number 18. Equality
 * depends only on the class, so all instances compare equal and share one fixed hash code and
 * label.
 */
package unnamed;

public final class BoldAdvertising2 extends EnumBase {
    public static final BoldAdvertising2 BOLD_ADVERTISING = new BoldAdvertising2("bold_advertising", 18);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BoldAdvertising2;
    }

    @Override
    public final int hashCode() {
        return -1981157804;
    }

    @Override
    public final String toString() {
        return "BoldAdvertising";
    }

    public BoldAdvertising2(String str, int i) {
        super(str, i);
    }
}
