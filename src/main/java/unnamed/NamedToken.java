/*
 * Action subtype that only carries a name string, stored as given.
 */
package unnamed;

public final class NamedToken
extends Action {
    public final String name;

    public NamedToken(String name) {
        this.name = name;
    }
}
