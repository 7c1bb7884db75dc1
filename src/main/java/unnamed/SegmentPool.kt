package unnamed

import java.util.concurrent.atomic.AtomicReference

// Marks a bucket as being in use by another thread.
val EMPTY_SEGMENT = Segment(0, 0, false, byteArrayOf())

/**
 * Largest power of two not above twice the processor count minus one, e.g. 4 processors give 7,
 * then 4. The count - 1 mask needs a power of two.
 */
val HASH_BUCKET_COUNT =
    Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

val hashBuckets = Array(HASH_BUCKET_COUNT) {
    AtomicReference<Segment?>()
}

public fun recycle(segment: Segment) {
    require(segment.next === null && segment.prev === null)
    if (segment.shared) return // This segment cannot be recycled.
    val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
    val hashBucketRef = hashBuckets[hashBucket]
    // Swapping in EMPTY_SEGMENT locks the bucket; every path below must store a real value back.
    val oldJob = hashBucketRef.getAndSet(EMPTY_SEGMENT)
    if (oldJob === EMPTY_SEGMENT) {
        return // Another thread holds this bucket; drop the segment.
    }
    val byteCount = oldJob?.limit ?: 0
    // The head's limit holds the bucket's byte total (8192 per segment), so one bucket keeps at
    // most 8 segments.
    if (byteCount >= 65536) {
        hashBucketRef.set(oldJob) // The pool is full; drop the segment.
        return
    }
    segment.next = oldJob
    segment.pos = 0
    segment.limit = byteCount + 8192
    hashBucketRef.set(segment)
}

public fun take(): Segment {
    val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
    val hashBucketRef = hashBuckets[hashBucket]
    val first = hashBucketRef.getAndSet(EMPTY_SEGMENT)
    when {
        first === EMPTY_SEGMENT -> {
            // Another thread holds this bucket. Allocate a new segment.
            return Segment()
        }
        first == null -> {
            // The pool is empty. Allocate a new segment.
            hashBucketRef.set(null)
            return Segment()
        }
        else -> {
            // Take a segment off the pool.
            hashBucketRef.set(first.next)
            first.next = null
            // limit held the pool total, not data.
            first.limit = 0
            return first
        }
    }
}
