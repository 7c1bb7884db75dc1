/*
 * Holds a single REGISTER value built from "register" and 7; any two RegisterType instances are
 * equal, share a fixed hash and print as Register.
 */
package unnamed;

public final class RegisterType extends EnumBase {
    public static final RegisterType REGISTER = new RegisterType("register", 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterType)) {
            return false;
        }
        // Every RegisterType counts as equal, which matches the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 735242044;
    }

    @Override
    public final String toString() {
        return "Register";
    }

    public RegisterType(String str, int i) {
        super(str, i);
    }
}
