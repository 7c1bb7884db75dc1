/*
 * Bundles many unrelated Comparator orderings into one class, picking the ordering by the integer
 * kind given at construction. compare switches on kind, casts both arguments to the type that
 * branch expects and compares only the fields that branch uses, so an instance must only be given
 * objects of its branch's type. The companion exposes shared instances for kinds 0 through 5. Any
 * kind without its own branch falls through to the Message ordering. An instance holds no state
 * beyond kind, so one can be reused across sorts.
 */
package unnamed

import android.os.Message
import android.view.View
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.Scope
import com.ralletix.model.business.fads.CampaignStats

class SortOrders(@JvmField val kind: Int) : Comparator<Any?> {

    /**
     * Shared instances for kinds 0 to 5; every other kind is reached only by constructing
     * SortOrders with that number.
     */
    companion object {
        @JvmField
        val scopeNameOrder = SortOrders(5)
        @JvmField
        val focusAncestorOrder = SortOrders(3)
        @JvmField
        val boundsAscending = SortOrders(0)
        @JvmField
        val boundsDescending = SortOrders(1)
        @JvmField
        val pairBoundsAscending = SortOrders(2)
        @JvmField
        val nodeDepthOrder = SortOrders(4)
    }

    /**
     * Casts both arguments to the type its kind expects, so passing anything else throws
     * ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                // boundsAscending
                val ta = (a as BoundsHolder).bounds()
                val tb = (b as BoundsHolder).bounds()
                // Orders by left, then top, then bottom, then right, all ascending; for example,
                // lefts 10 and 10 with tops 5 and 8 return a negative value.
                var c = ta.left.compareTo(tb.left)
                if (c != 0) return c
                c = ta.top.compareTo(tb.top)
                if (c != 0) return c
                c = ta.bottom.compareTo(tb.bottom)
                if (c != 0) return c
                return ta.right.compareTo(tb.right)
            }
            1 -> {
                // boundsDescending
                val ta = (a as BoundsHolder).bounds()
                val tb = (b as BoundsHolder).bounds()
                // Right edges descending come first, then top and bottom ascending, and finally
                // left descending, so the right-most box sorts first.
                var c = tb.right.compareTo(ta.right)
                if (c != 0) return c
                c = ta.top.compareTo(tb.top)
                if (c != 0) return c
                c = ta.bottom.compareTo(tb.bottom)
                if (c != 0) return c
                return tb.left.compareTo(ta.left)
            }
            2 -> {
                // pairBoundsAscending: bounds are the pair's first value
                val ta = ((a as Pair<*, *>).first as Bounds)
                val tb = ((b as Pair<*, *>).first as Bounds)
                // Only top and bottom are compared, so boxes that differ only horizontally compare
                // as 0, and the pair's second value is ignored.
                val c = ta.top.compareTo(tb.top)
                if (c != 0) return c
                return ta.bottom.compareTo(tb.bottom)
            }
            3 -> {
                // focusAncestorOrder
                val focusModifier2 = a as FocusTargetModifierNode?
                val focusModifier = b as FocusTargetModifierNode?
                require(focusModifier2 != null) { "compare requires non-null focus targets" }
                require(focusModifier != null) { "compare requires non-null focus targets" }

                // If only one target passes FocusSearch.isEligible it sorts first; two targets
                // that both fail compare as 0.
                if (FocusSearch.isEligible(focusModifier2) && FocusSearch.isEligible(focusModifier)) {
                    val fmAncestors = FocusSearch.requireNode(focusModifier2)
                    val fm2Ancestors = FocusSearch.requireNode(focusModifier)

                    // Identical nodes skip the ancestor walk and fall through to return 0.
                    if (fmAncestors != fm2Ancestors) {
                        var count1 = 0
                        var ancestors1 = arrayOfNulls<LayoutCoordinates>(16)
                        var current: LayoutCoordinates? = fmAncestors
                        // Builds the path from the root down to the node: each parent is inserted
                        // at index 0, shifting earlier entries right, and the array doubles when
                        // full.
                        while (current != null) {
                            if (ancestors1.size < count1 + 1) {
                                ancestors1 = ancestors1.copyOf(maxOf(count1 + 1, ancestors1.size * 2))
                            }
                            if (count1 != 0) {
                                ancestors1.copyInto(ancestors1, 1, 0, count1)
                            }
                            ancestors1[0] = current
                            count1++
                            current = current.parentLayoutCoordinates
                        }

                        var count2 = 0
                        var ancestors2 = arrayOfNulls<LayoutCoordinates>(16)
                        current = fm2Ancestors
                        while (current != null) {
                            if (ancestors2.size < count2 + 1) {
                                ancestors2 = ancestors2.copyOf(maxOf(count2 + 1, ancestors2.size * 2))
                            }
                            if (count2 != 0) {
                                ancestors2.copyInto(ancestors2, 1, 0, count2)
                            }
                            ancestors2[0] = current
                            count2++
                            current = current.parentLayoutCoordinates
                        }

                        // Walks both root-first paths in step, and the first index where they
                        // differ is where the branches split; those two ancestors are ordered by
                        // siblingOrder. For example, paths [root, A, X] and [root, B] give a limit
                        // of 1, match at index 0 and compare A with B at index 1.
                        val shortestAncestorsSize = minOf(count1 - 1, count2 - 1)
                        for (i in 0..shortestAncestorsSize) {
                            if (ancestors1[i] != ancestors2[i]) {
                                return (ancestors1[i] as LayoutCoordinates).siblingOrder
                                    .compareTo((ancestors2[i] as LayoutCoordinates).siblingOrder)
                            }
                        }
                        // Reached when one path is a prefix of the other, meaning one node is an
                        // ancestor of the other; this throws IllegalStateException.
                        error("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else if (FocusSearch.isEligible(focusModifier2)) {
                    return -1
                } else if (FocusSearch.isEligible(focusModifier)) {
                    return 1
                }
                return 0
            }
            4 -> {
                // nodeDepthOrder
                val ja = a as LayoutCoordinates
                val jb = b as LayoutCoordinates
                // Deeper nodes come first; equal depths fall back to hashCode, so two distinct
                // nodes with the same depth and hash compare as 0.
                val depthDiff = jb.layoutDepth.compareTo(ja.layoutDepth)
                return if (depthDiff != 0) depthDiff else ja.hashCode().compareTo(jb.hashCode())
            }
            5 -> {
                val sa = a as Scope
                val sb = b as Scope
                // Case-sensitive string order of the scope URIs.
                return sa.scopeUri.compareTo(sb.scopeUri)
            }
            6 -> {
                val da = a as java.io.File
                val db = b as java.io.File
                // Negating isDirectory makes directories compare as false, and false sorts before
                // true, so directories come first and each group compares as 0 within itself.
                return compareValues(!da.isDirectory, !db.isDirectory)
            }
            7 -> {
                val pa = a as PendingPhotoData
                val pb = b as PendingPhotoData
                return compareValues(pa.sortOrder, pb.sortOrder)
            }
            8 -> {
                val aa = a as Amenity2
                val ab = b as Amenity2
                return compareValues(aa.name, ab.name)
            }
            9 -> {
                val ia = a as IntArray
                val ib = b as IntArray
                // Only the first element is compared, by subtraction: [3, ...] against [7, ...]
                // gives -4, so the first array sorts first; an empty array throws.
                return ia[0] - ib[0]
            }
            10 -> {
                val ra = a as ItemRange
                val rb = b as ItemRange
                // Ranges compare by start alone, so ranges with equal starts are equal whatever
                // their ends.
                return compareValues(ra.start, rb.start)
            }
            11 -> {
                val ca = a as GammaCardBrand
                val cb = b as GammaCardBrand
                return compareValues(ca.sortKey, cb.sortKey)
            }
            12 -> {
                // compares the characters from index 4 on, then the lengths
                val sa = a as String
                val sb = b as String
                val minLength = minOf(sa.length, sb.length)
                // Characters before index 4 are never compared, so strings of length 4 or less are
                // ordered by length alone; "abcdX" against "zzzzY" returns -1 at index 4.
                for (i in 4 until minLength) {
                    if (sa[i] != sb[i]) {
                        return if (sa[i] < sb[i]) -1 else 1
                    }
                }
                return sa.length.compareTo(sb.length)
            }
            13 -> {
                val ra = a as Ranked
                val rb = b as Ranked
                // Subtracting a's rank from b's puts the higher rank first: ranks 5 and 2 give -3,
                // so the rank-5 item leads.
                return rb.rank() - ra.rank()
            }
            14 -> {
                val sa = a as String
                val sb = b as String
                // Case is ignored, so "apple" and "Apple" compare as 0.
                return sa.compareTo(sb, ignoreCase = true)
            }
            15 -> {
                // larger z first
                val weakMap = ViewMaps.weakMap
                val za = ViewCompat.getZ(a as View)
                val zb = ViewCompat.getZ(b as View)
                // A NaN elevation makes both tests false, so it compares as 0.
                return if (za > zb) -1 else if (za < zb) 1 else 0
            }
            16 -> {
                val ta = a as Tagged
                val entries = Registry.entries
                val tb = b as Tagged
                // Orders by the values Registry.lookup returns for the two keys, ascending.
                return compareValues(
                    Registry.lookup(ta.key),
                    Registry.lookup(tb.key)
                )
            }
            17 -> {
                // reverse of nodeDepthOrder
                val ja = a as LayoutCoordinates
                val jb = b as LayoutCoordinates
                // Shallower nodes come first, with the same hashCode tie-break as kind 4.
                val depthDiff = ja.layoutDepth.compareTo(jb.layoutDepth)
                return if (depthDiff != 0) depthDiff else ja.hashCode().compareTo(jb.hashCode())
            }
            18 -> {
                val pa = a as Priority
                val pb = b as Priority
                // Lower rank sorts first; the result is the raw difference, not only -1, 0 or 1.
                return pa.rank - pb.rank
            }
            19 -> {
                // descending
                return compareValues(
                    (b as CampaignStats).date.date,
                    (a as CampaignStats).date.date
                )
            }
            20 -> {
                // descending (duplicate)
                return compareValues(
                    (b as CampaignStats).date.date,
                    (a as CampaignStats).date.date
                )
            }
            // Uses the same fields as kinds 19 and 20, with the arguments in their natural order.
            21 -> {
                // ascending
                return compareValues(
                    (a as CampaignStats).date.date,
                    (b as CampaignStats).date.date
                )
            }
            22 -> {
                // with a RecyclerView first, then expanded first, then position descending, then offset ascending
                val da = a as ListRow
                val db = b as ListRow

                val aDownloaded = da.recyclerView != null
                val bDownloaded = db.recyclerView != null
                if (aDownloaded != bDownloaded) {
                    return if (da.recyclerView != null) -1 else 1
                }

                if (da.expanded != db.expanded) {
                    return if (da.expanded) -1 else 1
                }

                // Position subtracts a from b, so positions 3 and 5 give 2 and the row at 5 comes
                // first; equal positions fall back to offset, where the smaller offset wins.
                var diff = db.position - da.position
                if (diff == 0) {
                    diff = da.offset - db.offset
                }
                return diff
            }
            23 -> {
                // Uses a's natural ordering; a must be Comparable and accept b, otherwise the call
                // throws.
                return (a as Comparable<Any?>).compareTo(b)
            }
            24 -> {
                val ra = a as Room
                val rb = b as Room
                // Available rooms come first, by the same negated-Boolean ordering as the file
                // branch.
                return compareValues(!ra.isAvailable(), !rb.isAvailable())
            }
            25 -> {
                // compares the grandparents' ids as integers
                val grandParent = (a as PostAdvertArea).parent?.parent
                // A missing parent, grandparent or id yields null, and compareValues places null
                // before any number.
                val ancest = if (grandParent != null) {
                    grandParent.id?.toInt()
                } else {
                    null
                }
                val grandParent2 = (b as PostAdvertArea).parent?.parent
                val ancest2 = if (grandParent2 != null) {
                    grandParent2.id?.toInt()
                } else {
                    null
                }
                return compareValues(ancest, ancest2)
            }
            26 -> {
                val ba = a as NavMenuLatestNewDisplay
                val bb = b as NavMenuLatestNewDisplay
                // Lower weight comes first, by raw difference.
                return ba.weight - bb.weight
            }
            27 -> {
                // keyed by String
                @Suppress("UNCHECKED_CAST")
                val sa = (a as Map.Entry<*, *>).key as String
                @Suppress("UNCHECKED_CAST")
                val sb = (b as Map.Entry<*, *>).key as String
                // Only keys are compared, so entries with equal keys compare as 0 whatever their
                // values; a non-String key throws ClassCastException.
                return compareValues(sa, sb)
            }
            28 -> {
                val ma = a as Keyed
                val mb = b as Keyed
                // Ascending by key() through compareValues.
                return compareValues(ma.key(), mb.key())
            }
            else -> {
                // Default: compare by `when`
                val ma = a as android.os.Message
                val mb = b as android.os.Message
                return compareValues(ma.`when`, mb.`when`)
            }
        }
    }
}
