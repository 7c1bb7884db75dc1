/*
 * Works out the horizontal caret position for a text offset in an Android Layout, with extra care
 * where the offset sits exactly on a line boundary inside bidirectional text. The constructor
 * splits the layout's text into newline-terminated paragraphs once. getBidiOffset maps an offset
 * to its paragraph, lazily builds and caches a java.text.Bidi for it, narrows that to the current
 * line, and orders the runs visually. It then picks either a line edge or a neighbouring run's
 * position, and all other offsets go to getHorizontalPosition. Paragraph ends and the cache come
 * from the text at construction and are never refreshed.
 */
package unnamed

import android.text.Layout
import android.text.TextUtils

import java.text.Bidi
import java.util.ArrayList

class CaretPositionResolver(private val layout: Layout) {
    /**
     * Scratch array for copying paragraph text before Bidi analysis; it is shared across
     * paragraphs and dropped or replaced when a Bidi is built from it.
     */
    private var bidiCharBuffer: CharArray? = null
    /**
     * Ascending exclusive paragraph ends; paragraph i spans from paragraphEnds[i - 1], or 0 for
     * the first, up to paragraphEnds[i].
     */
    private val paragraphEnds: ArrayList<Int>
    /**
     * Bidi per paragraph index, or null when the paragraph needs no reordering or has a single
     * run; a slot is only meaningful where bidiComputed is set.
     */
    private val bidiCache: ArrayList<Bidi?>
    /**
     * Marks which cache slots are filled, since null in bidiCache is also a valid computed result.
     */
    private val bidiComputed: BooleanArray

    init {
        // Offsets just past each newline, the last one being the text length
        val list = arrayListOf<Int>()
        var currentIndex = 0

        // The do-while always adds at least one entry: empty text gives [0]; "ab\ncd" (length 5)
        // gives [3, 5]; "ab\n" gives just [3], with no empty paragraph after the final newline.
        do {
            val newLineIndex = layout.text.indexOf('\n', currentIndex)
            currentIndex = if (newLineIndex < 0) {
                layout.text.length
            } else {
                newLineIndex + 1
            }
            list.add(currentIndex)
        } while (currentIndex < layout.text.length)

        paragraphEnds = list

        val size: Int = paragraphEnds.size

        val tempList = arrayListOf<Bidi?>()

        // Pre-filled with nulls so slots can later be set by paragraph index.
        for (i in 0 until size) {
            tempList.add(null)
        }

        bidiCache = tempList
        bidiComputed = BooleanArray(paragraphEnds.size)
    }

    /**
     * Clamps the offset to the end of its line, then asks the layout for the primary or secondary
     * caret x at that offset.
     */
    fun getHorizontalPosition(index: Int, primary: Boolean): Float {
        val offset = index.coerceAtMost(
            layout.getLineEnd(layout.getLineForOffset(index))
        )
        return if (primary) {
            layout.getPrimaryHorizontal(offset)
        } else {
            layout.getSecondaryHorizontal(offset)
        }
    }

    /**
     * Without strictBidiDescent, or when the offset is not the start or end of its line, or is the
     * very start or end of the text, the result is the plain layout position; otherwise it is
     * derived from the line's visual run order.
     */
    public fun getBidiOffset(bidiOffset: Int, primaryDirection: Boolean, strictBidiDescent: Boolean): Float {
        if (!strictBidiDescent) {
            return getHorizontalPosition(bidiOffset, primaryDirection)
        }

        val iRtlIndex = BorderUtil.findBidiLine(layout, bidiOffset, strictBidiDescent)
        val lineStart = layout.getLineStart(iRtlIndex)
        val lineEnd = layout.getLineEnd(iRtlIndex)
        return when (bidiOffset) {
            lineStart, lineEnd -> {
                if (bidiOffset == 0 || bidiOffset == layout.text.length) {
                    return getHorizontalPosition(bidiOffset, primaryDirection)
                }

                // A hit r means the offset is paragraph r's end, so the candidate is r + 1; a miss
                // r is decoded as the insertion point -1 - r. With ends [3, 5], offset 4 gives -2
                // and then paragraph 1; offset 3 gives 0 and then 1, which the next step moves
                // back to 0.
                val binarySearchIndex = ArrayUtils2.binarySearch(paragraphEnds, bidiOffset)
                var paragraphIndex: Int = if (binarySearchIndex < 0) {
                    -1 - binarySearchIndex
                } else {
                    binarySearchIndex + 1
                }

                // An offset right at a paragraph end belongs to the paragraph before it
                if (strictBidiDescent && paragraphIndex > 0) {
                    val previousIndex = paragraphIndex - 1
                    if (bidiOffset == paragraphEnds[previousIndex]) {
                        paragraphIndex = previousIndex
                    }
                }

                // Start offset of the chosen paragraph; isRtl is that paragraph's base direction,
                // where -1 means right-to-left.
                val buffer = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
                val isRtl = layout.getParagraphDirection(layout.getLineForOffset(buffer)) == -1
                // Line end less trailing spaces and newlines; with start, it gives the line's
                // range relative to the paragraph start, as createLineBidi needs.
                val visibleEnd = skipTrailingWhitespace(lineEnd, lineStart)
                val cancel = visibleEnd - buffer
                val start = lineStart - buffer
                val bidi: Bidi?

                if (bidiComputed[paragraphIndex]) {
                    bidi = bidiCache[paragraphIndex]
                } else {
                    val bottom = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
                    val end = paragraphEnds[paragraphIndex]
                    val length = end - bottom
                    val charBuffer = bidiCharBuffer
                    // Reuse the scratch array when it is large enough; otherwise allocate one of
                    // exactly the paragraph length.
                    val updatedCharBuffer = if (charBuffer == null || charBuffer.size < length) {
                        CharArray(length)
                    } else {
                        charBuffer
                    }

                    TextUtils.getChars(layout.text, bottom, end, updatedCharBuffer, 0)

                    // Paragraphs without right-to-left characters skip analysis and cache null.
                    if (Bidi.requiresBidi(updatedCharBuffer, 0, length)) {
                        // Base embedding level 1 for a right-to-left paragraph, 0 otherwise.
                        val baseLevel = if (layout.getParagraphDirection(layout.getLineForOffset(if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1])) == -1) 1 else 0
                        val newBidi = Bidi(updatedCharBuffer, 0, null, 0, length, baseLevel)
                        // A single run means uniform direction, handled the same as having no
                        // Bidi.
                        bidi = if (newBidi.runCount == 1) null else newBidi
                    } else {
                        bidi = null
                    }

                    bidiCache[paragraphIndex] = bidi
                    bidiComputed[paragraphIndex] = true
                    // A buffer handed to a Bidi is not kept for reuse
                    bidiCharBuffer = if (bidi != null) {
                        // This Bidi was built from the shared array, so it is released; if a new
                        // array was allocated instead, the older shared one stays available.
                        if (updatedCharBuffer === bidiCharBuffer) null else bidiCharBuffer
                    } else {
                        // No Bidi was kept for this array, so it becomes the shared scratch
                        // buffer, possibly larger than before.
                        updatedCharBuffer
                    }
                }

                // Null when the paragraph has no cached Bidi.
                val lineBidi = bidi?.createLineBidi(start, cancel)

                if (lineBidi != null && lineBidi.runCount != 1) {
                    val runCount = lineBidi.runCount
                    val runs = arrayOfNulls<BidiRun>(runCount)

                    for (i in 0 until runCount) {
                        // Run offsets are relative to the line start; adding lineStart turns them
                        // into text offsets.
                        val runStart = lineBidi.getRunStart(i) + lineStart
                        val runEnd = lineBidi.getRunLimit(i) + lineStart
                        val isRtl = lineBidi.getRunLevel(i) % 2 == 1
                        runs[i] = BidiRun(runStart, runEnd, isRtl)
                    }

                    val runCount2 = lineBidi.runCount
                    val levels = ByteArray(runCount2)

                    for (i in 0 until runCount2) {
                        levels[i] = lineBidi.getRunLevel(i).toByte()
                    }

                    // Reorders runs by their levels into left-to-right visual order, so runs[0] is
                    // the leftmost run on screen.
                    Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                    val runIndex: Int

                    if (bidiOffset == lineStart) {
                        var found = -1
                        for (i in 0 until runCount) {
                            if (runs[i]!!.start == bidiOffset) {
                                found = i
                                break
                            }
                        }
                        runIndex = found

                        val currentRun = runs[runIndex]!!

                        // True selects the left side: the caret goes left of the paragraph
                        // direction when a primary position is asked for or the run shares that
                        // direction. For example, an LTR paragraph with a primary caret gives
                        // true.
                        val effectiveIsRtl = if (primaryDirection || isRtl == currentRun.isRtl) {
                            !isRtl
                        } else {
                            isRtl
                        }

                        // The leftmost run going left, or the rightmost run going right, snaps to
                        // the line edge; otherwise the x at the start of the visually adjacent run
                        // on that side is used.
                        return if (runIndex == 0 && effectiveIsRtl) {
                            layout.getLineLeft(iRtlIndex)
                        } else if (runIndex == runCount - 1 && !effectiveIsRtl) {
                            layout.getLineRight(iRtlIndex)
                        } else {
                            if (effectiveIsRtl) {
                                layout.getPrimaryHorizontal(runs[runIndex - 1]!!.start)
                            } else {
                                layout.getPrimaryHorizontal(runs[runIndex + 1]!!.start)
                            }
                        }
                    } else {
                        // The end offset may sit in trailing whitespace that the line Bidi
                        // excludes, so it is pulled back to the last visible character to match
                        // the run ends.
                        val adjustedOffset = if (bidiOffset > visibleEnd) {
                            skipTrailingWhitespace(bidiOffset, lineStart)
                        } else {
                            bidiOffset
                        }
                        var found = -1
                        for (i in 0 until runCount) {
                            if (runs[i]!!.end == adjustedOffset) {
                                found = i
                                break
                            }
                        }
                        runIndex = found

                        val currentRun = runs[runIndex]!!

                        // At the line end the rule is mirrored: the side flips only for a
                        // secondary position in a run whose direction differs from the
                        // paragraph's.
                        val effectiveIsRtl = if (!primaryDirection && isRtl != currentRun.isRtl) {
                            !isRtl
                        } else {
                            isRtl
                        }

                        // Same edge test as at the line start, but the neighbour's end offset
                        // gives the x.
                        return if (runIndex == 0 && effectiveIsRtl) {
                            layout.getLineLeft(iRtlIndex)
                        } else if (runIndex == runCount - 1 && !effectiveIsRtl) {
                            layout.getLineRight(iRtlIndex)
                        } else {
                            if (effectiveIsRtl) {
                                layout.getPrimaryHorizontal(runs[runIndex - 1]!!.end)
                            } else {
                                layout.getPrimaryHorizontal(runs[runIndex + 1]!!.end)
                            }
                        }
                    }
                } else {
                    // For a single-direction line, the direction of its first character stands in
                    // for the run direction.
                    val primaryRTL = layout.isRtlCharAt(lineStart)
                    val effectiveIsRtl = if (primaryDirection || isRtl == primaryRTL) {
                        !isRtl
                    } else {
                        isRtl
                    }

                    val atStartOfLine = (bidiOffset == lineStart)
                    // At the line end the chosen side is inverted; for an LTR paragraph with a
                    // primary caret, the start gives the left edge and the end gives the right
                    // edge.
                    val adjustedRTL = if (atStartOfLine) effectiveIsRtl else !effectiveIsRtl

                    return if (adjustedRTL) {
                        layout.getLineLeft(iRtlIndex)

                    } else {
                        layout.getLineRight(iRtlIndex)
                    }
                }
            }
            else -> {
                return getHorizontalPosition(bidiOffset, primaryDirection)
            }
        }
    }

    /**
     * Walks back from start past spaces and newlines, never below finish, and returns the offset
     * just after the last visible character; for "ab  " plus a newline, with start 5 and finish 0,
     * it returns 2.
     */
    fun skipTrailingWhitespace(start: Int, finish: Int): Int {
        var index = start
        while (index > finish) {
            val c = layout.text.get(index - 1)
            if (!c.isSpace && c != '\n') {
                break
            }
            --index
        }

        return index
    }

    /**
     * Unicode space separators other than the no-break ones (U+00A0, U+2007, U+202F); tabs do not
     * count.
     */
    private val Char.isSpace: Boolean
        get() = (this == ' ' || this == '\u1680' || this in '\u2000'..'\u200A' && this != '\u2007' || this == '\u205F' || this == '\u3000')
}
