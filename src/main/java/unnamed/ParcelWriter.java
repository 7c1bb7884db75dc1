package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The parcel writes of the play-services proxies, on the public SafeParcelWriter and Parcel calls.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens an object header; the header id is the one SafeParcelWriter writes itself. */
    public static int beginHeader(int headerId, Parcel dest) {
        return SafeParcelWriter.beginObjectHeader(dest);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(dest, id, value, flags, false);
    }

    /** Writes a field header: the field id and the byte size that follows it. */
    public static void writeHeader(Parcel dest, int id, int size) {
        dest.writeInt((size << 16) | id);
    }

    public static void finishHeader(int headerPosition, Parcel dest) {
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    /** Writes the binder of an interface (or a binder itself); null writes a null binder. */
    public static void writeBinder(Parcel parcel, Object value) {
        if (value instanceof IInterface) {
            parcel.writeStrongBinder(((IInterface) value).asBinder());
        } else {
            parcel.writeStrongBinder((IBinder) value);
        }
    }

    public static void write(Parcel parcel, Object value) {
        writeBinder(parcel, value);
    }
}
