/*
 * Every ShowAgeAction equals every other and shares one fixed hash code, so equals and hashCode
 * agree. toString is always ShowAge, whatever the key.
 */
package unnamed;

public final class ShowAgeAction extends EnumBase {

   public static final ShowAgeAction showAge = new ShowAgeAction("show_my_age", 10);

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof ShowAgeAction;
   }

   @Override
   public final String toString() {
      return "ShowAge";
   }

   @Override
   public final int hashCode() {
      return 615863926;
   }

   public ShowAgeAction(String key, int flags) {
      super(key, flags);
   }
}
