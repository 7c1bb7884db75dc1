/*
 * Abstract type joining AppUtils's inherited code with the HolderContract interface; it adds no
 * members.
 */
package unnamed;

public abstract class AbstractHolder
extends AppUtils
implements HolderContract {
}
