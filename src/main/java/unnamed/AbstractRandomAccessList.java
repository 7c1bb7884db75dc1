/*
 * Abstract list base that marks random access and passes false to its mutable-list parent.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseMutableList implements RandomAccess, ExtendedList {
    protected AbstractRandomAccessList() {
        super(false);
    }
}
