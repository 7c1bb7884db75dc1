/*
 * Abstract Parcelable search entry exposing a name, a CollectBankAccountConfiguration location, a
 * URL, a subtitle and an enabled flag.
 */
package unnamed;

import android.os.Parcelable;

public abstract class SearchItem implements Parcelable {
    public abstract String getName();

    public abstract com.stripe.android.payments.bankaccount.CollectBankAccountConfiguration getLocation();

    public abstract String getUrl();

    public abstract String getSubtitle();

    public abstract boolean isEnabled();
}
