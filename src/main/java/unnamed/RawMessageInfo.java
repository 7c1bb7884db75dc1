/*
 * Keeps a message's info, string and object array, and decodes a flags integer from the string's
 * leading characters.
 */
package unnamed;

public final class RawMessageInfo {
    public final ProtoMessage info;
    public final String string ;
    public final Object[] objects ;
    public final int flags;

    public RawMessageInfo(GeneratedProtoMessage info, String string, Object[] objects) {
      this.info = info;
      this.string = string;
      this.objects = objects;
      // The string must be non-empty. A char below 0xD800 is the whole value; otherwise each char
      // from 0xD800 up adds 13 low bits and the first smaller char supplies the top, e.g. 0xE005
      // then 0x0002 give 5 | 2 << 13 = 16389.
      char first = string.charAt(0);
      if (first < 0xD800) {
        int result = first;
        this.flags = result;
      } else {
        int result = first & 0x1FFF;
        int shift = 13;
        int index = 1;
        char c;
        while ((c = string.charAt(index)) >= 0xD800) {
          result |= (c & 0x1FFF) << shift;
          shift += 13;
          index++;
        }
        flags = result | (c << shift);
      }
    }

    public final ProtoMessage getInfo() { return info; }

    /**
     * Flags 5 give 1, flags 4 give 3, flags 0 give 2.
     */
    public final int getSyntax() {
      return (flags & 1) != 0 ? 1 : ((flags & 4) == 4
          ? 3
          : 2);
    }

    public final String getStringInfo() {
      return string;
    }

    public final Object[] getObjects() {
      return objects;
    }
  }
