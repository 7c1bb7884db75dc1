/*
 * Immutable pair holding one LX0 and one OQ1, set at construction.
 */
package unnamed;

public final class ParsedPair {
    public final LX0 first;
    public final OQ1 second;

    public ParsedPair(LX0 first, OQ1 second) {
        this.first = first;
        this.second = second;
    }
}
