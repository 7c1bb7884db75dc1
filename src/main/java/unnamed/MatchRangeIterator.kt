package unnamed

import java.util.NoSuchElementException

import kotlin.ranges.IntRange

/**
 * Yields the text ranges between matches, like a split: input "a,b" with a comma matcher gives
 * 0..0 then 2..2.
 */
class MatchRangeIterator (private val sequence: MatchSequence) : Iterator<IntRange>, Iterator2
{
    // -1 means not yet computed, 0 means done, 1 means nextItem holds a value.
    private var nextState: Int = -1

    private var nextItem: IntRange? = null

    private var rangeStart: Int = 0

    private var nextSearchIndex: Int = 0

    /** Counts the ranges computed while the sequence has a limit. */
    private var matchCount: Int = 0

    init
    {
        // Both positions start at the start index clamped to the input bounds.
        rangeStart = sequence.startIndex.coerceIn(0, sequence.input.length)
        nextSearchIndex = rangeStart
    }

    private fun computeNext()
    {
        if (nextSearchIndex < 0)
        {
            nextState = 0
            nextItem = null
        }
        else
        {
            // With a limit of 3, the third range runs from the last match end to the input end, so
            // at most limit ranges are produced.
            if (sequence.limit > 0 && ++matchCount >= sequence.limit || nextSearchIndex > sequence.input.length)
            {
                // lastCharIndex gives an empty range when rangeStart lies past the final
                // character, so trailing text after a final match still yields one, possibly
                // empty, range.
                nextItem = IntRange(rangeStart, lastCharIndex(sequence.input))
                // -1 marks the input as exhausted.
                nextSearchIndex = -1
            }
            else
            {
                val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
                if (match == null)
                {
                    nextItem = IntRange(rangeStart, lastCharIndex(sequence.input))
                    // -1 marks the input as exhausted.
                    nextSearchIndex = -1
                }
                else
                {
                    val (index, length) = match
                    // The range ends just before the match; a match at rangeStart yields an empty
                    // range.
                    nextItem = rangeStart until index
                    rangeStart = index + length
                    // If match was empty, increase by one to skip over it on the next iteration.
                    nextSearchIndex = rangeStart + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }
    }
    override fun hasNext(): Boolean
    {
        if (nextState == -1)
            computeNext()
        return nextState == 1
    }
    override fun next(): IntRange
    {
        if (nextState == -1)
            computeNext()
        if (nextState == 0)
            throw NoSuchElementException()
        // Cleared after reading so each computed range is returned only once.
        val answer: IntRange = nextItem!!
        nextItem = null
        nextState = -1
        return answer
    }
}
