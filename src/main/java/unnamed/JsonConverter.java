/*
 * Starts a MutableLiveData holding a list of five placeholder BlogPost items, each with empty text
 * fields, a true flag and its own id from DateFormatter.randomUuid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ranges.IntRange;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class JsonConverter {

   public final MutableLiveData state;

   public JsonConverter() {
      this.state = new MutableLiveData(createDefaultList());
   }

   public static ArrayList createDefaultList() {
      // range 1..5
      IntRange range = new IntRange(1, 5);

      // IntRange is not a Collection, so collectionSizeOrDefault returns the default 10; this sets
      // only the initial capacity, not the size.
      ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));

      // iterator over range
      Iterator it = range.iterator();

      while (((IntIterator) it).hasNext()) {
         ((IntIterator) it).nextInt();

         BlogPost item = new BlogPost(
                 "",
                 "",
                 "",
                 DateFormatter.randomUuid(),
                 "",
                 true
         );

         items.add(item);
      }

      return items;
   }
}
