/*
 * Enumerates the DER objects encoded in a byte array, keeping one object read ahead in next. The
 * constructor reads the first object, so a malformed start fails at construction. hasMoreElements
 * only checks next for null, and nextElement hands out the held object before reading the
 * following one.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class DerObjectEnumeration implements Enumeration {
   public final DerReader sIn;
   public DerValue next;

   public DerObjectEnumeration(byte[] data) {
      this.sIn = new DerReader(new ByteArrayInputStream(data), data.length, true);
      this.next = this.readNext();
   }

   public final DerValue readNext() {
      try {
         return this.sIn.readNextObject();
      } catch (IOException e) {
         // Enumeration methods cannot throw IOException, so the failure is wrapped in an unchecked
         // ASN1ParsingException.
         throw new ASN1ParsingException("malformed DER construction: " + e, e);
      }
   }

   @Override
   public final boolean hasMoreElements() {
      return this.next != null;
   }

   @Override
   public final Object nextElement() {
      if (this.next == null) {
         throw new NoSuchElementException();
      } else {
         DerValue current = this.next;
         this.next = this.readNext();
         return current;
      }
   }
}
