/*
 * Base for lists marked RandomAccess, passing false to BaseList's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList
extends BaseList
implements RandomAccess,
ExtendedList {
    protected AbstractRandomList() {
        super(false);
    }
}
