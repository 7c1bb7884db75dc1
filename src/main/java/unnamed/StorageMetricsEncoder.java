/*
 * Encodes a StorageMetricsRecord by adding its metrics value under one field descriptor named
 * storageMetrics; a single shared encoder is exposed through INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {

    public static final FieldDescriptor storageMetricsDescriptor;
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    /**
     * obj must be a StorageMetricsRecord and encoderObj an ObjectEncoderContext, or the casts
     * throw ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object encoderObj) throws IOException {
        ((ObjectEncoderContext)encoderObj).add(storageMetricsDescriptor, ((StorageMetricsRecord)obj).metrics);
    }

    static {
        // Built once in the static initializer from a StorageMetrics field map using
        // ProtoEncoderFactory(1), then sealed.
        HashMap hashMap = EnumCodec.createFieldMap(StorageMetrics.class, new ProtoEncoderFactory(1));
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", EnumCodec.sealMap(hashMap));
    }
}
