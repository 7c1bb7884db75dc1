package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A safe-parcelable of the play-services clients; the int is the subclass's kind and is not kept.
 */
public abstract class SafeParcelBase extends AbstractSafeParcelable {
    public SafeParcelBase(int kind) {
    }
}
