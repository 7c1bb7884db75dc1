/*
 * Key type name held as a value object, compared and hashed by its string, with shared constants
 * for four known names. parse maps a non-null string to the matching constant or, for any other
 * string, to a new instance.
 */
package unnamed;

import java.io.Serializable;

public final class KeyType implements Serializable {
    public static final KeyType EC = new KeyType("EC");
    public static final KeyType RSA = new KeyType("RSA");
    public static final KeyType OCT = new KeyType("oct");
    public static final KeyType OKP = new KeyType("OKP");
    public final String value;

    @Override
    public final boolean equals(Object obj) {
        // Compares against the other's toString, which is its value, so two separate instances
        // holding the same string are equal.
        return (obj instanceof KeyType) && this.value.equals(((KeyType) obj).toString());
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public KeyType(String str) {
        if (str != null) {
            this.value = str;
        } else {
            throw new IllegalArgumentException("The key type value must not be null");
        }
    }

    /**
     * Matching is case-sensitive: "oct" returns OCT, but "OCT" falls through to a new instance
     * that is not equal to OCT.
     */
    public static KeyType parse(String str) {
        if (str == null) {
            throw new IllegalArgumentException("The key type to parse must not be null");
        } else if (str.equals(EC.toString())) {
            return EC;
        } else {
            if (str.equals(RSA.toString())) {
                return RSA;
            } else if (str.equals(OCT.toString())) {
                return OCT;
            } else if (str.equals(OKP.toString())) {
                return OKP;
            } else {
                // An unknown name such as "foo" yields a fresh instance each call; two parses of
                // "foo" are equal but not the same object.
                return new KeyType(str);
            }
        }
    }
}
