/*
 * A parcelable pair of byte arrays, a key handle and a public key. Equality and hashing both go by
 * array contents. writeToParcel emits the two arrays as numbered fields, and CREATOR comes from
 * KeyHandlePairCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyHandlePair extends SafeParcelBase
{
    public static final Parcelable.Creator<KeyHandlePair> CREATOR;
    public final byte[] keyHandle;
    public final byte[] publicKey;

    public KeyHandlePair(final byte[] keyHandle, final byte[] publicKey)
    {
        super(0);
        // The arrays are stored as given, not copied, so later changes to them by the caller alter
        // equals and hashCode results.
        this.keyHandle = keyHandle;
        this.publicKey = publicKey;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (!(o instanceof KeyHandlePair))
        {
            return false;
        }
        final KeyHandlePair keyHandlePair = (KeyHandlePair)o;
        // Arrays.equals compares element by element and treats two null arrays as equal.
        return Arrays.equals(this.keyHandle, keyHandlePair.keyHandle) && Arrays.equals(this.publicKey, keyHandlePair.publicKey);
    }

    @Override
    public final int hashCode()
    {
        // deepHashCode hashes each array by its contents, so pairs that are equal under equals get
        // the same hash.
        return Arrays.deepHashCode(new Object[] { this.keyHandle, this.publicKey });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n)
    {
        final int beginObjectHeader = CertificateChainCleaner.beginObjectHeader(20293, parcel);
        // keyHandle goes out as field 1 and publicKey as field 2, both inside one header that must
        // be finished before returning.
        CertificateChainCleaner.writeByteArray(parcel, 1, this.keyHandle);
        CertificateChainCleaner.writeByteArray(parcel, 2, this.publicKey);
        CertificateChainCleaner.finishObjectHeader(beginObjectHeader, parcel);
    }

    static {
        CREATOR = new KeyHandlePairCreator(14);
    }
}
