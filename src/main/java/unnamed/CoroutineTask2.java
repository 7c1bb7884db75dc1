/*
 * Plain holder for a task: an owner, two opaque values, a mutable height, and a Function2 block
 * assigned after construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineTask2 {
    public final Object first;
    public int height;
    public final Object second;
    public final TaskOwner owner;
    public Function2 block;

    public CoroutineTask2(TaskOwner owner, int height, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.height = height;
    }
}
