/*
 * Lets a value encoder write exactly one value for the field held in fieldDescriptor, forwarding
 * it to the shared Encoder along with the inlined flag.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/** Implementation of ValueEncoderContext. */
public final class ValueEncoderContextImpl implements ValueEncoderContext {

  /**
   * Passed unchanged to the encoder with each value.
   */
  public FieldDescriptor fieldDescriptor;
  public final Encoder encoder;
  /**
   * Set by the first encode call and never cleared here, so any second call throws
   * EncodingException.
   */
  public boolean valueSet = false;
  public boolean inlined = false;

  public ValueEncoderContextImpl(Encoder encoder) {
    this.encoder = encoder;
  }

  @Override
  public final ValueEncoderContext encodeString(String value) throws IOException {
    if (valueSet) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    valueSet = true;
    encoder.encodeValue(fieldDescriptor, value, inlined);
    return this;
  }

  @Override
  public final ValueEncoderContext encodeBoolean(boolean value) throws IOException {
    if (valueSet) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    valueSet = true;
    // Booleans are written as ints: true as 1, false as 0.
    encoder.encodeInt(fieldDescriptor, value ? 1 : 0, inlined);
    return this;
  }
}
