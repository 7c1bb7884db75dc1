package unnamed;

public abstract class ConfigBase {
   public final boolean firstFlag;
   public final boolean secondFlag;

   // Each set bit of the mask forces the matching flag to false.
   public ConfigBase(int defaultsMask, boolean first, boolean second) {
      // For example, mask 3 makes both flags false whatever is passed.
      boolean firstValue = (defaultsMask & 1) == 0 ? first : false;
      this.firstFlag = firstValue;
      boolean secondValue = (defaultsMask & 2) == 0 ? second : false;
      this.secondFlag = secondValue;
   }
}
