/*
 * Clears the store obtained for the context, then inspects the live poster set: if it holds any
 * poster, the call throws UnsupportedOperationException, so ApiClientCore.releaseAll runs only
 * when the set is empty.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

public abstract class SignInStateHelper {
    public static final TaggedLogger logger = new TaggedLogger("GoogleSignInCommon");

    public static void clearSignInState(Context context) {
        ChipGroupBinding2.getStore(context).clear();
        Set set = ApiRequestPoster.liveClients;
        synchronized (set) {
        }
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            ((ApiRequestPoster)iterator.next()).getClass();
            throw new UnsupportedOperationException();
        }
        ApiClientCore.releaseAll();
    }
}
