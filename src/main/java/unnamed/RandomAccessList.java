/*
 * Abstract BaseList subtype that adds RandomAccess and ListMarker without declaring any members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess, ListMarker {
}
