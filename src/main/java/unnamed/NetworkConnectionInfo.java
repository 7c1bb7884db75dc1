/*
 * Immutable pair of a network type and a mobile subtype, either of which may be null, with value
 * equality, a matching hash and a readable toString.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * An argument that is not a ConnectionInfo gives false. Both fields are compared null-safely,
     * so two instances with both fields null are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo info = (ConnectionInfo) obj;
            NetworkType type = this.networkType;
            if (type != null ? type.equals(((NetworkConnectionInfo) info).networkType) : ((NetworkConnectionInfo) info).networkType == null) {
                MobileSubtype subtype = this.mobileSubtype;
                MobileSubtype otherSubtype = ((NetworkConnectionInfo) info).mobileSubtype;
                if (subtype == null) {
                    if (otherSubtype != null) {
                        return false;
                    }
                } else if (!subtype.equals(otherSubtype)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals, and each null field contributes 0. The type's hash
        // is xored with 1000003, multiplied by 1000003, and then xored with the subtype's hash.
        NetworkType type = this.networkType;
        int hashCode = type == null ? 0 : type.hashCode();
        MobileSubtype subtype = this.mobileSubtype;
        return ((hashCode ^ 1000003) * 1000003) ^ (subtype != null ? subtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
