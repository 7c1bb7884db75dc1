/*
 * Key for a current-location request, equal only for the same identity object by reference.
 */
package unnamed;

public final class RequestKey {
    public final Object identity;
    public final String requestType;

    public RequestKey(Object identity) {
        this.identity = identity;
        // Every key gets this same type string, so in practice equality rests on identity alone.
        this.requestType = "GetCurrentLocation";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestKey)) {
            return false;
        }
        RequestKey key = (RequestKey) other;
        // Uses reference comparison, not equals, so two equal-but-distinct identity objects give
        // different keys.
        return this.identity == key.identity && this.requestType.equals(key.requestType);
    }

    @Override
    public final int hashCode() {
        // Uses identityHashCode to stay consistent with the reference comparison in equals.
        return System.identityHashCode(this.identity) * 31 + this.requestType.hashCode();
    }
}
