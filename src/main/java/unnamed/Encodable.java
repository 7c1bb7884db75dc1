package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base class for objects that are their own encoded form.
 */
public abstract class Encodable extends Asn1Object {
    /**
     * Parses a single object from the given bytes.
     *
     * @param derValue the encoded object.
     * @return the decoded object.
     * @throws IOException if extra data follows the object or no object is recognised.
     */
    public static Encodable fromByteArray(byte[] derValue) throws IOException {
        // The stream is limited to the array's length. A null array throws NullPointerException
        // here.
        final EncodedInputStream asn1InputStream = new EncodedInputStream(new ByteArrayInputStream(derValue), derValue.length, false);
        try {
            final Encodable result = asn1InputStream.readObject();
            // Exactly one object must fill the input; any trailing bytes are rejected.
            if (asn1InputStream.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }
            return result;
        } catch (ClassCastException ignored) {
            throw new IOException("cannot recognise object in stream");
        }
    }

    public abstract boolean isConstructed();

    /**
     * Returns the DER form of this object; by default the object itself.
     *
     * @return this object.
     */
    public Encodable toDERObject() {
        return this;
    }

    /**
     * Returns the DL form of this object; by default the object itself.
     *
     * @return this object.
     */
    public Encodable toDLObject() {
        return this;
    }

    /**
     * equals is final and goes through asnEquals, so hashCode must give equal values to any
     * objects that asnEquals treats as equal.
     */
    @Override
    public abstract int hashCode();

    /**
     * Two objects are equal when the other's canonical form matches this one.
     *
     * @param obj the object to be compared against this.
     * @return true if both are the same object, false otherwise.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Asn1Convertible compares equal when its canonical form passes asnEquals, not only
        // identical objects.
        if (!(obj instanceof Asn1Convertible)) {
            return false;
        }

        final Asn1Convertible other = (Asn1Convertible) obj;

        return asnEquals(other.canonical());
    }

    @Override
    public final Encodable canonical() {
        return this;
    }

    public abstract boolean asnEquals(Encodable obj);

    @Override
    public final void encodeToStream(final ByteArrayOutputStream baos) throws IOException {
        new ActionButtonBinding(3, baos).writeTo(this, true);
    }

    @Override
    public final void encodeToStreamWithEncoding(final ByteArrayOutputStream baos, final String encoding) throws IOException {
        ActionButtonBinding.createEncoder(baos, encoding).writeTo(this, true);
    }

    /**
     * @return length of the full encoding of this object.
     * @throws IOException in case of problems with determining the sub-lengths.
     */
    public abstract int encodedLength() throws IOException;

    /**
     * Unlike equals, this compares other directly with no canonical() step; identity is checked
     * first.
     */
    public final boolean matches(final Encodable other) {
        return this == other || asnEquals(other);
    }

    public abstract void encodeTo(ActionButtonBinding out, boolean withTag) throws IOException;
}
