/*
 * Encodes a set of elements as a tagged, length-prefixed sequence. The body size is the sum of
 * each element's plain-form serialized size, cached in encodedSize once known. getSerializedSize
 * adds 1 and LengthUtil.bodyLength of the body to the body size, so a body of 10 gives 11 plus
 * bodyLength(10). writeTo can write tag 49, then writes the length and then each element to a
 * sub-stream.
 */
package unnamed;

import java.io.IOException;

public final class MessageArray extends EncodedSet {
    /**
     * Body size cache: -1 until computed, and not reset by this class afterwards.
     */
    public int encodedSize = -1;

    public MessageArray(boolean plain, Encodable[] elements) {
        super(plain, elements);
    }

    @Override
    public final EncodedObject asArray() {
        return this;
    }

    public final int computeEncodedSize() throws IOException {
        if (this.encodedSize < 0) {
            int encodedElementSize = 0;
            for (Encodable component : this.elements) {
                // Each element is reduced to its plain form before sizing, the same form that
                // writeTo writes.
                encodedElementSize += component.toPrimitive().toPlainObject().getSerializedSize();
            }
            this.encodedSize = encodedElementSize;
        }
        return this.encodedSize;
    }

    @Override
    public final int getSerializedSize() throws IOException {
        int encodedElementSize = computeEncodedSize();
        return LengthUtil.bodyLength(encodedElementSize) + 1 + encodedElementSize;
    }

    @Override
    public final EncodedObject toPlainObject() {
        // Sets already marked plain return themselves; others defer to the parent conversion.
        return this.isPlain ? this : super.toPlainObject();
    }

    @Override
    public final void writeTo(ActionButtonBinding actionButtonBinding, boolean z) throws IOException {
        EncodedObject element;
        // z decides whether the tag is written before the length.
        if (z) {
            actionButtonBinding.writeTag(49);
        }
        SubEncodingStream subStream = actionButtonBinding.subStream();
        Encodable[] pVarArr = this.elements;
        int length = pVarArr.length;
        // A cached size or more than 16 elements takes this path, which converts each element
        // again while writing.
        if (this.encodedSize >= 0 || length > 16) {
            int encodedSize = computeEncodedSize();
            actionButtonBinding.writeLength(encodedSize);
            for (int i = 0; i < length; i++) {
                element = pVarArr[i].toPrimitive().toPlainObject();
                element.writeTo(subStream, true);
            }
            return;
        }
        // Small sets: encode each element once and reuse it for both the length and the output.
        EncodedObject[] messageArr = new EncodedObject[length];
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            Encodable pVar = pVarArr[i3];
            messageArr[i3] = pVar.toPrimitive().toPlainObject();
            i2 += messageArr[i3].getSerializedSize();
        }
        // The small path fills the cache too, so later size queries skip recomputation.
        this.encodedSize = i2;
        actionButtonBinding.writeLength(i2);
        for (int i4 = 0; i4 < length; i4++) {
            messageArr[i4].writeTo(subStream, true);
        }
    }
}
