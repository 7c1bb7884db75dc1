/*
 * Runnable that asks the owning collector to build an entry from the given source and appends it
 * to the collector's entry list, skipping null results.
 */
package unnamed;

public final class AddResultTask implements Runnable {
    public final int kind;
    public final ResultCollector owner;
    public final ResultSource task;

    public AddResultTask(ResultCollector owner, ResultSource task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches run identical steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0: {
                final ResultCollector owner = this.owner;
                final ResultEntry entry = owner.buildEntry(this.task);
                // A null from buildEntry leaves the list unchanged.
                if (entry != null) {
                    owner.entries.add(entry);
                }
                return;
            }
            default: {
                final ResultCollector owner2 = this.owner;
                final ResultEntry entry2 = owner2.buildEntry(this.task);
                if (entry2 != null) {
                    owner2.entries.add(entry2);
                }
                return;
            }
        }
    }
}
