/*
 * Iterates by index over an IndexedMap's keys (sourceKind 0), its values (1), or an IndexedSet's
 * elements (2 or any other kind). size is read from the source once at construction and changes
 * only through remove, so changes made around the iterator are not seen. remove deletes the
 * element last returned and steps the cursor back onto its index.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MultiSourceIterator implements Iterator, Iterator2 {
   public int size;
   public int cursor;
   /**
    * Set by next and cleared by remove, so at most one remove follows each next.
    */
   public boolean canRemove;
   public Object source;
   public int sourceKind;

   public MultiSourceIterator(int size) {
      this.size = size;
   }
   public MultiSourceIterator(IndexedSet set) {
      this(set.size);
      this.source = set;
      this.sourceKind = 2;
   }
   public MultiSourceIterator(IndexedMap map, int kind) {
      this(map.size);
      this.source = map;
      this.sourceKind = kind;
   }

   @Override
   public final boolean hasNext() {
      return this.cursor < this.size;
   }

   @Override
   public final Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      // cursor ends one past the returned index.
      Object element = elementAt(this.cursor);
      this.cursor++;
      this.canRemove = true;
      return element;
   }

   @Override
   public final void remove() {
      if (!this.canRemove) {
         throw new IllegalStateException("Call next() before removing an element.".toString());
      }
      // Example: with size 5, after next returns index 2 the cursor is 3. remove sets it to 2,
      // removes index 2 and lowers size to 4, so next reads index 2 again.
      int i = this.cursor - 1;
      this.cursor = i;
      removeAt(i);
      this.size--;
      this.canRemove = false;
   }

   public final Object elementAt(int i) {
      switch (this.sourceKind) {
         case 0:
            return ((IndexedMap) this.source).keyAt(i);
         case 1:
            return ((IndexedMap) this.source).valueAt(i);
         default:
            return ((IndexedSet) this.source).elements[i];
      }
   }

   public final void removeAt(int i) {
      switch (this.sourceKind) {
         case 0:
            ((IndexedMap) this.source).removeAt(i);
          break;
         case 1:
            ((IndexedMap) this.source).removeAt(i);
          break;
         default:
            ((IndexedSet) this.source).removeAt(i);
          break;
      }
   }
}
