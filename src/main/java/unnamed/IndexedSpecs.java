/*
 * Index-based lookup of spec entries, with a separate per-index check of whether an entry is set.
 */
package unnamed;

public interface IndexedSpecs {
    public SpecEntry specAt(int index);

    public boolean isSet(int index);
}
