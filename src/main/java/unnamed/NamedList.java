/*
 * Pairs a name with a list of items; the constructor stores the given list as is, without copying
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int DEFAULT_INDEX;
    public final String name;
    public final List items;

    static {
        DEFAULT_INDEX = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public NamedList(String str, List list) {
        this.name = str;
        this.items = list;
    }
}
