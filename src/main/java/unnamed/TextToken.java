/*
 * Holds a string with start and end positions and an int of flags; the constructor without flags
 * stores -1.
 */
package unnamed;

public final class TextToken {
   public final String text;
   public final int start;
   public final int end;
   public final int flags;

   public TextToken(int start, int end, int flags, String text) {
      this.text = text;
      this.start = start;
      this.end = end;
      this.flags = flags;
   }

   public TextToken(String text, int start, int end) {
      this.text = text;
      this.start = start;
      this.end = end;
      this.flags = -1;
   }
}
