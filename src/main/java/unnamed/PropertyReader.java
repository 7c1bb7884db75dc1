/*
 * PrivilegedAction that, depending on mode, loads a class by name, reads a java.security.Security
 * property, or reads a System property, and returns the result from run.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyReader implements PrivilegedAction {
    public final String propertyName;
    public final int mode;

    /**
     * Fixes the name to a Bouncy Castle ASN.1 property. Mode 1 reads it as a Security property,
     * and any mode other than 0 or 1 reads it as a System property.
     */
    public PropertyReader(int i) {
        this.mode = i;
        this.propertyName = "org.bouncycastle.asn1.allow_unsafe_integer";
    }

    public PropertyReader(String str) {
        this.mode = 0;
        this.propertyName = str;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        switch (this.mode) {
            case 0:
                try {
                    return Class.forName(this.propertyName);
                } catch (Exception unused) {
                    return null;
                }
            case 1:
                return Security.getProperty(this.propertyName);
            default:
                return System.getProperty(this.propertyName);
        }
    }
}
