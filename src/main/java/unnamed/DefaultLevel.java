/*
 * Defines one constant level whose every instance counts as equal to every other.
 */
package unnamed;

public final class DefaultLevel extends EnumBase {
  public static final DefaultLevel DEFAULT = new DefaultLevel("default", 29);

  public DefaultLevel(String name, int id) {
    super(name, id);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DefaultLevel)) {
      return false;
    }
    // Any DefaultLevel is equal to any other, whatever name or id it was built with.
    return true;
  }

  @Override
  public int hashCode() {
    // A fixed hash keeps hashCode consistent with the type-only equals.
    return 1107002443;
  }

  @Override
  public String toString() {
    // Returns "Default" regardless of the name passed to the constructor.
    return "Default";
  }
}
