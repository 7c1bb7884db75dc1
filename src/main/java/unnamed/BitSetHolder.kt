package unnamed

import java.util.BitSet

/** A set of bits wrapped as a value. */
class BitSetHolder(val bits: BitSet = BitSet())
