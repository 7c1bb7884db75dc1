package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class JsonConverter {

   public final S81 state;

   public JsonConverter() {
      // State starts with five placeholder posts, one per value in 1..5.
      this.state = new S81(createDefaultList());
   }

   public static ArrayList createDefaultList() {
      // range 1..5
      IntRange range = new IntRange(1, 5, 1);

      ArrayList items = new ArrayList(xR.m(range));

      // iterator over range
      Iterator it = range.iterator();

      while (((oP0) it).i) {
         ((lP0) it).b();

         // Items differ only by their generated id; every text field is empty and the flag is
         // true.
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
