/*
 * Serializes a stack frame by writing its pc, symbol, file, offset and importance values into an
 * encoder context under fixed field descriptors; the single INSTANCE and the descriptors are
 * shared by every call.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both arguments are cast without checks and the frame is read as a FrameRecord, so any
        // other Frame or context type fails with ClassCastException before anything is written.
        final Frame frame = (Frame)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        objectEncoderContext.add(FrameEncoder.pcKey, ((FrameRecord)frame).pc);
        objectEncoderContext.add(FrameEncoder.symbolKey, ((FrameRecord)frame).symbol);
        objectEncoderContext.add(FrameEncoder.fileKey, ((FrameRecord)frame).file);
        objectEncoderContext.add(FrameEncoder.offsetKey, ((FrameRecord)frame).offset);
        objectEncoderContext.add(FrameEncoder.importanceKey, ((FrameRecord)frame).importance);
    }
}
