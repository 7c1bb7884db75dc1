/*
 * Parcelable holder for a single PendingIntent that is null-checked on construction. It writes the
 * intent as field 1 inside a header block, and it compares and hashes instances by that intent
 * alone.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class PendingIntentParcelable extends SafeParcelBase {
    @NonNull
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new IndexedParcelCreator(22);
    public final PendingIntent pendingIntent;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the position that finishHeader needs to close the block, so every
        // field write must sit between these two calls.
        int headerPosition = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags);
        ParcelWriter.finishHeader(headerPosition, dest);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PendingIntentParcelable)) {
            return false;
        }
        // Equality is decided by the wrapped intent only, so two holders of the same intent are
        // equal.
        return DateFormatter.equalsNullable(this.pendingIntent, ((PendingIntentParcelable) other).pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        super(0);
        // The intent is checked for null before it is stored in the final field.
        RecomposeUtil.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }
}
