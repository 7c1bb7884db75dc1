/*
 * Random-access List that can also return its tail from a given index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedRandomAccessList extends List, RandomAccess {
    IndexedRandomAccessList subListFrom(int index);
}
