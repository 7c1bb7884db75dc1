/*
 * Growable int stack that also stores fixed-width groups; pushTriple writes three ints and
 * quickSort orders those triples in place.
 */
package unnamed

class IntArrayBuffer {
  var data: IntArray
  var size = 0

  constructor() { data = IntArray(10) }

  constructor(size: Int) { data = IntArray(size) }

  fun pop() = data[--size]

  fun push(value: Int) {
    if (size >= data.size) {
      data = data.copyOf(2 * data.size)
    }
    data[size++] = value
  }

  fun pushTriple(a: Int, b: Int, c: Int) {
    if (size + 3 >= data.size) {
      data = data.copyOf(2 * data.size)
    }

    // Stores a and b offset by c, then c itself; e.g. pushTriple(1, 2, 10) appends 11, 12, 10.
    data[size] = c + a
    data[size + 1] = c + b
    data[size + 2] = c
    size += 3
  }

  fun pushQuad(a: Int, b: Int, c: Int, d: Int) {
    if (size + 4 >= data.size) {
      data = data.copyOf(2 * data.size)
    }

    data[size] = a
    data[size + 1] = b
    data[size + 2] = c
    data[size + 3] = d
    size += 4
  }

  /** Sorts the triples from [start] to [end] by their first and then their second value.  */
  fun quickSort(start: Int, end: Int) {
    if (start >= end) return

    val a = start
    var b = start - 3 // b points to the rightmost value <= pivot
    val c = end
    for (d in start until end step 3) {
      // The pivot is the triple at end; any triple not greater than it by first and then second
      // value moves into the block ending at b.
      if (data[d] < data[c] || (data[d] == data[c] && data[d + 1] <= data[c + 1])) {
        b += 3
        swapEntries(b, d)
      }
    }

    swapEntries(b + 3, end) // move the pivot between the blocks
    // After the swap the pivot sits at b+3, so the left part ends at b and the right part starts
    // at b+6.
    quickSort(a, b)
    quickSort(b + 6, c)
  }

  fun swapEntries(dst: Int, src: Int) {
    var temp = data[dst]
    data[dst] = data[src]
    data[src] = temp
    temp = data[dst + 1]
    data[dst + 1] = data[src + 1]
    data[src + 1] = temp
    temp = data[dst + 2]
    data[dst + 2] = data[src + 2]
    data[src + 2] = temp
  }
}
