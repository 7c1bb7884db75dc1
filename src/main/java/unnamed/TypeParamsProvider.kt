/*
 * Computes one of three values for a generated serial descriptor when invoked, chosen by mode. The
 * descriptor is read afresh on every call rather than captured.
 */
package unnamed

import java.util.ArrayList

class TypeParamsProvider(
    val descriptor: PluginGeneratedSerialDescriptor,
    val mode: Int
) : Function0<Any?> {

    // mode 0: hash code, 1: child serializers, else: type parameter descriptors
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val typeParams = descriptor.typeParameterDescriptors
                // The result starts from the serial name and the type parameters, then folds in
                // separate order-sensitive hashes of the element names and the element kinds.
                val result = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
                var namesHash = 1
                // Names are folded in index order, so swapping two elements changes the hash, and
                // a null name contributes 0.
                for (index in 0 until descriptor.elementsCount) {
                    val name = descriptor.getElementDescriptor(index).serialName
                    namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
                }
                // Kinds use the same fold. For example, with no elements both namesHash and
                // kindsHash stay 1, giving (result*31+1)*31+1.
                var kindsHash = 1
                for (index in 0 until descriptor.elementsCount) {
                    val kind = descriptor.getElementDescriptor(index).kind
                    kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
                }
                (result * 31 + namesHash) * 31 + kindsHash
            }
            // Without a generated serializer, the shared empty array is returned instead of null.
            1 -> descriptor.generatedSerializer?.childSerializers() ?: EMPTY_SERIALIZER_ARRAY
            else -> {
                val generatedSerializer = descriptor.generatedSerializer
                val typeParamDescriptors: Collection<SerialDescriptor>? =
                    if (generatedSerializer != null) ArrayList(0) else null
                // A null or empty collection maps to the shared EMPTY_DESCRIPTOR_ARRAY rather than
                // a new zero-length array.
                val nonEmpty = if (typeParamDescriptors != null && !typeParamDescriptors.isEmpty()) typeParamDescriptors else null
                nonEmpty?.toTypedArray() ?: EMPTY_DESCRIPTOR_ARRAY
            }
        }
    }

}
