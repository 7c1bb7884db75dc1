/*
 * Writes a rollout assignment as two named fields, rolloutId then variantId, into the supplied
 * encoder context. The shared INSTANCE and its two field descriptors are created once.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The assignment must be a RolloutAssignmentData; any other implementation fails this cast
        // with ClassCastException.
        RolloutAssignmentData data = (RolloutAssignmentData) rolloutAssignment;
        objectEncoderContext.add(ROLLOUT_ID_KEY, data.rolloutId);
        objectEncoderContext.add(VARIANT_ID_KEY, data.variantId);
    }
}
