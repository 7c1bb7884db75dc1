/*
 * Callback that receives three strings in one call.
 */
package unnamed;

public interface TripleStringCallback
{
    void accept(final String p0, final String p1, final String p2);
}
