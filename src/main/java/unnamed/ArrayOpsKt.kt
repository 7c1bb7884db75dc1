/*
 * Static helpers over JVM arrays: range copies through System.arraycopy, bounded copies through
 * Arrays.copyOfRange and fills through Arrays.fill. Each range copy takes a half-open [startIndex,
 * endIndex) span and derives its length as endIndex - startIndex. The ...From variants resolve
 * default indices from a bitmask, then delegate with destination offset 0. No state is kept; each
 * call touches only the arrays passed in.
 */
package unnamed

import java.util.Arrays

open class ArrayOps : ArrayOpsBase {
	constructor() : super(0)

	constructor(i: Int) : super(0)

	companion object {
		@JvmStatic
		fun asFixedList(os: Array<Any?>): List<Any?> {
			// The list is backed by the array, so a set on it changes os, and its size cannot
			// change.
			val list = os.asList()
			return list
		}

		@JvmStatic
		fun copyByteRange(destinationOffset: Int, startIndex: Int, endIndex: Int, bs: ByteArray, destination: ByteArray) {
			// Example: startIndex 2 and endIndex 5 copy bs[2..4] into
			// destination[destinationOffset..destinationOffset+2]. An endIndex below startIndex
			// gives a negative length, and System.arraycopy throws.
			System.arraycopy(bs, startIndex, destination, destinationOffset, endIndex - startIndex)
		}

		@JvmStatic
		fun copyIntRange(destinationOffset: Int, startIndex: Int, endIndex: Int, ints: IntArray, destination: IntArray) {
			System.arraycopy(ints, startIndex, destination, destinationOffset, endIndex - startIndex)
		}

		@JvmStatic
		fun copyObjectRange(destinationOffset: Int, startIndex: Int, endIndex: Int, objects: Array<Any?>, destination: Array<Any?>) {
			System.arraycopy(objects, startIndex, destination, destinationOffset, endIndex - startIndex)
		}

		@JvmStatic
		fun copyCharRange(chars: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
			System.arraycopy(chars, startIndex, destination, destinationOffset, endIndex - startIndex)
		}

		// Bit 4 of mask selects the default start index, bit 8 the default end index.
		@JvmStatic
		fun copyObjectRangeFrom(startIndex: Int, endIndex: Int, mask: Int, objects: Array<Any?>, destination: Array<Any?>) {
			// Example: mask 12 sets both bits, so all of objects is copied to the start of
			// destination whatever indices are passed.
			copyObjectRange(
				0,
				if ((mask and 4) != 0) 0 else startIndex,
				if ((mask and 8) != 0) objects.size else endIndex,
				objects,
				destination
			)
		}

		// Bit 8 of mask selects the default end index.
		@JvmStatic
		fun copyIntRangeFrom(endIndex: Int, mask: Int, ints: IntArray, destination: IntArray) {
			copyIntRange(0, 0, if ((mask and 8) != 0) ints.size else endIndex, ints, destination)
		}

		@JvmStatic
		fun copyOfRangeBytes(bs: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
			RangeChecks.checkRange(toIndex, bs.size)
			// Arrays.copyOfRange throws when fromIndex is greater than toIndex.
			val bs1 = Arrays.copyOfRange(bs, fromIndex, toIndex)
			return bs1
		}

		@JvmStatic
		fun copyOfRangeObjects(objects: Array<Any?>, fromIndex: Int, toIndex: Int): Array<Any?> {
			RangeChecks.checkRange(toIndex, objects.size)
			val objects1 = Arrays.copyOfRange(objects, fromIndex, toIndex)
			return objects1
		}

		@JvmStatic
		fun fillObjects(objects: Array<Any?>, key: OwnerKey, fromIndex: Int, toIndex: Int) {
			Arrays.fill(objects, fromIndex, toIndex, key)
		}

		// Sets every byte of every element to 0x80.
		@JvmStatic
		fun fillLongsWithUnset(longs: LongArray) {
			val length = longs.size
			Arrays.fill(longs, 0, length, -9187201950435737472L)
		}

		@JvmStatic
		fun fillAllObjects(objects: Array<Any?>, key: OwnerKey) {
			// The same key reference is stored in every slot.
			fillObjects(objects, key, 0, objects.size)
		}
	}
}
