/*
 * Wraps a Bundle as a parcelable that can be iterated through BundleIterator. It is written with
 * CertificateChainCleaner's header helpers, and CREATOR comes from BundleWrapperCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleWrapper extends SafeParcelBase implements Iterable
{
    public static final Parcelable.Creator<BundleWrapper> CREATOR;
    public final Bundle bundle;

    public BundleWrapper(final Bundle bundle) {
        super(0);
        this.bundle = bundle;
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble yields 0.0 when "value" is absent, so this boxed result is never null.
        return this.bundle.getDouble("value");
    }

    @Override
    public final Iterator iterator()
    {
        return new BundleIterator(this);
    }

    public final Bundle getBundle() {
        // Returns a new Bundle built from the wrapped one, so adding or removing keys on it leaves
        // the wrapped bundle's mappings unchanged.
        return new Bundle(this.bundle);
    }

    @Override
    public final String toString()
    {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginObjectHeader = CertificateChainCleaner.beginObjectHeader(20293, parcel);
        // The copy from getBundle is written as field 2 between the begin and finish header calls.
        CertificateChainCleaner.writeBundle(parcel, 2, this.getBundle());
        CertificateChainCleaner.finishObjectHeader(beginObjectHeader, parcel);
    }

    static {
        CREATOR = new BundleWrapperCreator(28);
    }
}
