/*
 * Abstract list base adding the RandomAccess marker and ReadOnlyList interface to
 * AbstractListBase, with no members of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList2
extends AbstractListBase
implements RandomAccess,
ReadOnlyList {
}
