/*
 * Hands out the shared ModelSerializer.INSTANCE as its Serializer on every call rather than
 * building a new one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
