/*
 * Immutable pair of a lifecycle owner and a camera id used as a value key. Both parts are
 * required, and equality, hashing and the text form come from those two fields alone, so two keys
 * built from equal parts are interchangeable in hash-based maps.
 */
package unnamed;

public final class CameraSessionKey
{
    public final CameraId cameraId;
    public final LifecycleOwner lifecycleOwner;
    
    public CameraSessionKey(final LifecycleOwner lifecycleOwner, final CameraId cameraId) {
        // lifecycleOwner is checked first, so when both arguments are null the exception names
        // lifecycleOwner.
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId != null) {
            this.cameraId = cameraId;
            return;
        }
        throw new NullPointerException("Null cameraId");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraSessionKey) {
            final CameraSessionKey cameraSessionKey = (CameraSessionKey)o;
            return this.lifecycleOwner.equals(cameraSessionKey.lifecycleOwner) && this.cameraId.equals(cameraSessionKey.cameraId);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Mixes the same two fields that equals compares, so equal keys always get equal hashes.
        return (this.lifecycleOwner.hashCode() ^ 0xF4243) * 1000003 ^ this.cameraId.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Key{lifecycleOwner=");
        sb.append(this.lifecycleOwner);
        sb.append(", cameraId=");
        sb.append(this.cameraId);
        sb.append("}");
        return sb.toString();
    }
}
