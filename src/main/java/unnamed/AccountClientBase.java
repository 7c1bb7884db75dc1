/*
 * Builds a client bound to one account and one scope set. The constructor reads the account, scope
 * set and a string from the helper's fields, and passes the context, looper, shared settings and
 * both wrapped callbacks to the base client.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class AccountClientBase extends BaseClient implements ClientInterface {
    public final Account account;
    public final Set scopes;

    public AccountClientBase(Context context, Looper looper, int i, AdvertDisplayHelper advertDisplayHelper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // Both callbacks are null-checked before they are wrapped, so a null listener fails here
        // at construction and not later when it would be called.
        super(context, looper, ClientSettings.getInstance(context), ClientDefaults.DEFAULT, i, new ChipGroupBinding(20, RecomposeUtil.requireNonNull(connectionCallbacks)), new CountryItemInflater(27, RecomposeUtil.requireNonNull(connectionFailedListener)), (String) advertDisplayHelper.extra);
        this.account = (Account) advertDisplayHelper.source;
        Set set = (Set) advertDisplayHelper.state;
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = set;
    }

    @Override
    public final Set getScopes() {
        // Before connecting, or after a disconnect, callers get an empty set here, while
        // getImpliedScopes returns the stored set in every state.
        return isConnected() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set getImpliedScopes() {
        return this.scopes;
    }
}
