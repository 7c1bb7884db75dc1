/*
 * A parcelable record of a boolean flag, a byte array and a string tag. Equality and hashing go by
 * content, and writeToParcel emits the three values as fields 1, 2 and 3 through
 * CertificateChainCleaner. The constructor runs checkNotNull on data and tag only when flag is
 * true, so with flag false either one may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class SignedPayload extends SafeParcelBase
{
    @NonNull
    public static final Parcelable.Creator<SignedPayload> CREATOR;
    public final boolean flag;
    public final byte[] data;
    public final String tag;

    public SignedPayload(final boolean flag, final byte[] array, final String s)
    {
        super(0);
        if (flag)
        {
            RecomposeUtil.checkNotNull(array);
            RecomposeUtil.checkNotNull(s);
        }
        this.flag = flag;
        this.data = array;
        this.tag = s;
    }

    @Override
    public final boolean equals(final Object o)
    {
        boolean equals = true;
        if (this == o)
        {
            return equals;
        }
        if (o instanceof SignedPayload)
        {
            final SignedPayload signedPayload = (SignedPayload)o;
            // Data is compared by contents and tag by equals, with null matching null. For
            // example, two payloads with flag false, null data and null tag are equal.
            if (this.flag == signedPayload.flag && Arrays.equals(this.data, signedPayload.data) && (this.tag == signedPayload.tag || (this.tag != null && this.tag.equals(signedPayload.tag))))
            {
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Combines the hash of flag and tag, times 31, with the content hash of data. Both
        // Arrays.hashCode calls accept nulls, so a null tag or null data hashes without error.
        return Arrays.hashCode(new Object[] { this.flag, this.tag }) * 31 + Arrays.hashCode(this.data);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n)
    {
        final int beginObjectHeader = CertificateChainCleaner.beginObjectHeader(20293, parcel);
        // Field 1 is written by hand: first its header, then the flag as the int 1 for true or 0
        // for false.
        CertificateChainCleaner.writeHeader(parcel, 1, 4);
        final int n2 = 1;
        int n3;
        if (this.flag)
        {
            n3 = n2;
        }
        else
        {
            n3 = 0;
        }
        parcel.writeInt(n3);
        // data becomes field 2 and tag field 3, and the object header is finished last.
        CertificateChainCleaner.writeByteArray(parcel, 2, this.data);
        CertificateChainCleaner.writeString(parcel, 3, this.tag);
        CertificateChainCleaner.finishObjectHeader(beginObjectHeader, parcel);
    }

    static
    {
        CREATOR = new SignedPayloadCreator(18);
    }
}
