/*
 * Single enum-like constant with a fixed name and ordinal. Every RegisterAction equals every
 * other, and its hash and string are constants.
 */
package unnamed;

public final class RegisterAction extends EnumBase {

    public static final RegisterAction REGISTER = new RegisterAction("register", 25);

    public RegisterAction(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Any two RegisterAction instances are equal whatever their name or ordinal, and the constant
     * hashCode matches this.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1290326650;
    }

    public String toString() {
        return "Register";
    }
}
