/*
 * Wraps a Kotlin zero-argument function and forwards each invoke call to it, choosing the branch
 * by an integer variant fixed at construction. Every branch calls the same wrapped function
 * exactly once and returns its result, apart from variant 15. That branch treats the result as a
 * List and maps SSLPeerUnverifiedException to an empty list, so callers of that variant get a list
 * back even when the peer check fails.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;

public final class DelegatingFunction extends LambdaBase implements Function0 {
    /**
     * Set once in the constructor; values outside 0 to 28 reach the default branch, which behaves
     * like the plain forwarding cases.
     */
    public final int variant;
    public final Function0 function;

    /**
     * Arguments arrive as function first, then variant; swapping them at a call site changes
     * nothing at compile time only if both types happen to match, so keep the order.
     */
    public DelegatingFunction(Function0 function0, int i) {
        super(0);
        this.variant = i;
        this.function = function0;
    }

    // Every variant delegates to the wrapped function; variant 15 falls back to an empty list
    // when the peer could not be verified.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.function.invoke();
            case 1:
                return this.function.invoke();
            case 2:
                return this.function.invoke();
            case 3:
                return this.function.invoke();
            case 4:
                return this.function.invoke();
            case 5:
                return this.function.invoke();
            case 6:
                return this.function.invoke();
            case 7:
                return this.function.invoke();
            case 8:
                return this.function.invoke();
            case 9:
                return this.function.invoke();
            case 10:
                return this.function.invoke();
            case 11:
                return this.function.invoke();
            case 12:
                return this.function.invoke();
            case 13:
                return this.function.invoke();
            case 14:
                return this.function.invoke();
            case 15: {
                List collection;
                try {
                    // Lets the compiler accept catching a checked exception that the Kotlin function may throw.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A result that is not a List fails here with ClassCastException, which is not
                    // caught; only SSLPeerUnverifiedException is turned into the empty list.
                    collection = (List) this.function.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // Kotlin's emptyList returns a shared read-only list, so callers must not try
                    // to add to the fallback result.
                    collection = kotlin.collections.CollectionsKt.emptyList();
                }
                return collection;
            }
            case 16:
                return this.function.invoke();
            case 17:
                return this.function.invoke();
            case 18:
                return this.function.invoke();
            case 19:
                return this.function.invoke();
            case 20:
                return this.function.invoke();
            case 21:
                return this.function.invoke();
            case 22:
                return this.function.invoke();
            case 23:
                return this.function.invoke();
            case 24:
                return this.function.invoke();
            case 25:
                return this.function.invoke();
            case 26:
                return this.function.invoke();
            case 27:
                return this.function.invoke();
            case 28:
                return this.function.invoke();
            // Unlisted variants, including negative ones, still forward to the wrapped function.
            default:
                return this.function.invoke();
        }
    }
}
