/*
 * Primitive wrapper that reports KeysetPrimitive as both key and primitive class and, given a
 * primitive set, returns a new KeysetPrimitive. It throws GeneralSecurityException when the set's
 * secondary field is null. Otherwise it casts each entry's primitive, so an entry of another type
 * throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class KeysetPrimitiveFactory implements PrimitiveWrapper {

  public static final KeysetPrimitiveFactory INSTANCE = new KeysetPrimitiveFactory();

  @Override
  public final Class getKeyClass() {
    return KeysetPrimitive.class;
  }

  @Override
  public final Class getPrimitiveClass() {
    return KeysetPrimitive.class;
  }

  @Override
  public final Object getPrimitive(DependencyHolder primitiveSet) throws GeneralSecurityException {
    if (primitiveSet.secondary == null) {
      throw new GeneralSecurityException("no primary in primitive set");
    }
    ConcurrentMap entries = (ConcurrentMap) primitiveSet.primary;

    // Every entry must hold the expected primitive type
    for (Object entryList : entries.values()) {
      for (PrimitiveEntry entry : (List<PrimitiveEntry>) entryList) {
        KeysetPrimitive primitive = (KeysetPrimitive) entry.primitive;
      }
    }
    return new KeysetPrimitive();
  }
}
