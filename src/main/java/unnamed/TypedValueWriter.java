/*
 * Encoder whose kind picks the value type: kind 0 writes a String through addString, any other
 * kind a Boolean through addBoolean.
 */
package unnamed;

import java.io.IOException;

public final class TypedValueWriter
implements ValueEncoder {
    public final int kind;

    public TypedValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void writeValue(Object value, Object context) throws IOException {
        switch (this.kind) {
            default: {
                Boolean flag = (Boolean)value;
                ValueEncoderContext encoderContext = (ValueEncoderContext)context;
                encoderContext.addBoolean(flag);
                return;
            }
            case 0: 
        }
        // Value must match the kind and context must be a ValueEncoderContext, or the casts throw
        // ClassCastException.
        String string = (String)value;
        ((ValueEncoderContext)context).addString(string);
    }
}
