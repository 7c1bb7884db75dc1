/*
 * Describes a class-shaped serializable structure with a fixed element count. Element names are
 * filled in order by registerName. Child descriptors, type parameter descriptors and the hash code
 * are computed lazily on first access by DescriptorInitializer, using selectors 1, 2 and 0. Two
 * descriptors are equal when serial name, type parameters, element count and each element
 * descriptor's serial name and kind all match. toString prints the serial name followed by the
 * elements, each formatted by ElementFormatter.
 */
package unnamed

class GeneratedSerialDescriptor(
    private val serialName: String,
    private val generatedSerializer: GeneratedSerializerSource?,
    private val elementsCount: Int
) : SerialDescriptorX {
    private var lastIndex = -1
    /**
     * Each slot holds the placeholder until registerName fills it.
     */
    private val names: Array<String?> = Array(elementsCount) { "[UNINITIALIZED]" }
    private val elementAnnotations: Array<List<*>?> = arrayOfNulls(elementsCount)
    private val elementOptional = BooleanArray(elementsCount)
    private val childDescriptors: LazyValue
    private val typeParameterDescriptors: LazyValue
    private val hashCodeLazy: LazyValue

    override fun serialName(): String = serialName

    override fun kind(): DescriptorKind = StructureKinds.CLASS

    override fun elementsCount(): Int = elementsCount

    @Suppress("UNCHECKED_CAST")
    override fun getElementDescriptor(i: Int): SerialDescriptorX =
        (childDescriptors.value as Array<ChildDescriptor>)[i].descriptor()

    /**
     * The n-th call fills slot n-1 and resets its optional flag and annotations; a call beyond
     * elementsCount throws ArrayIndexOutOfBoundsException.
     */
    fun registerName(name: String) {
        lastIndex++
        names[lastIndex] = name
        elementOptional[lastIndex] = false
        elementAnnotations[lastIndex] = null
        // When the last slot is filled, each name is mapped to its slot; for duplicate names the
        // later slot wins.
        if (lastIndex == elementsCount - 1) {
            val nameSet = hashMapOf<String?, Int>()
            for (slot in 0 until names.size) {
                nameSet[names[slot]] = slot
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName()) return false
        // contentEquals compares the two arrays element by element, in order.
        if (!(typeParameterDescriptors.value as Array<SerialDescriptorX>)
                .contentEquals(other.typeParameterDescriptors.value as Array<SerialDescriptorX>)
        ) return false
        if (elementsCount == other.elementsCount()) {
            // With zero elements, matching name and type parameters are enough for equality.
            if (elementsCount <= 0) return true
            for (index in 0 until elementsCount) {
                if (getElementDescriptor(index).serialName() != other.getElementDescriptor(index).serialName()) return false
                if (getElementDescriptor(index).kind() != other.getElementDescriptor(index).kind()) return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int = (hashCodeLazy.value as Number).toInt()

    override fun toString(): String {
        // For serialName Foo with two elements the output is Foo(x, y), where each part comes from
        // ElementFormatter for that index.
        return (0 until elementsCount).joinToString(
            prefix = "$serialName(", postfix = ")", separator = ", ",
            transform = ElementFormatter(5, this)
        )
    }

    init {
        Maps.empty()
        val mode = InitMode.PUBLICATION
        // The lazies are created after the arrays above, and their values are computed only on
        // first access.
        childDescriptors = LazyValues.create(mode, DescriptorInitializer(this, 1))
        typeParameterDescriptors = LazyValues.create(mode, DescriptorInitializer(this, 2))
        hashCodeLazy = LazyValues.create(mode, DescriptorInitializer(this, 0))
    }
}
