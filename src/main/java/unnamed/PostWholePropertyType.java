/*
 * Single enum-like value whose instances all compare equal and share one fixed hash code. toString
 * returns PostWholePropertyAdvert, which differs from the name post_whole_property passed to the
 * base, so the two strings are not interchangeable.
 */
package unnamed;

public final class PostWholePropertyType extends EnumBase {
   public static final PostWholePropertyType POST_WHOLE_PROPERTY = new PostWholePropertyType("post_whole_property", 26);

   public PostWholePropertyType(String name, int ordinal) {
      super(name, ordinal);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      else if (!(other instanceof PostWholePropertyType)) {
         return false;
      }
      else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 146242825;
   }

   @Override
   public final String toString() {
      return "PostWholePropertyAdvert";
   }
}
