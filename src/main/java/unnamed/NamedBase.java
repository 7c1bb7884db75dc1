/*
 * Abstract base holding one final name, set by the constructor exactly as given.
 */
package unnamed;

public abstract class NamedBase {

    public final String name;

    public NamedBase(String str) {
        this.name = str;
    }

}
