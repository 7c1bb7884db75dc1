/*
 * A text modifier node that builds a jl1 paragraph cache on demand from its text and style
 * settings. It uses the cache to answer measure and intrinsic size queries, draws the cached
 * layout and publishes semantics. A substitution held in substitutionState can take over: when its
 * c flag is set and it has a layout d, buildParagraph returns that layout instead of the main
 * cache. g must run before d, because d requires the cache's layout j. g also fills baselineCache,
 * which is reused until a new layout is made.
 */
package unnamed

import java.util.LinkedHashMap

class TextModifierNode(
    @JvmField var text: String,
    @JvmField var style: fg2,
    @JvmField var root: xx0,
    @JvmField var overflow: Int,
    @JvmField var softWrap: Boolean,
    @JvmField var maxLines: Int,
    @JvmField var minLines: Int
) : T71(), rV0, ge0, mY1 {

    /** Baseline positions reported with the measured layout. */
    @JvmField
    var baselineCache: MutableMap<Any?, Any?>? = null

    /**
     * Built on the first getParagraph call and then reused by measuring and drawing.
     */
    @JvmField
    var paragraph: jl1? = null

    @JvmField
    var _semantics: dg2? = null

    /** Holds the substituted text, if one is shown instead of [text]. */
    @JvmField
    val substitutionState: Fl1 = DQ0.C(null, rf0.Q0)

    /**
     * Publishes the text and, when a substitution exists, its c flag and text, along with three
     * actions built from this node.
     */
    override fun I(y: jY1) {
        var textLayoutResult = _semantics
        if (textLayoutResult == null) {
            textLayoutResult = dg2(this, 0)
            _semantics = textLayoutResult
        }
        val annotatedText = Am(text, null, 6)
        y.k(rY1.u, vR.c(annotatedText))
        val substitution = getSemanticsDelegate()
        if (substitution != null) {
            y.k(rY1.w, substitution.c)
            y.k(rY1.v, Am(substitution.b, null, 6))
        }
        y.k(iY1.i, D2(null, dg2(this, 1)))
        y.k(iY1.j, D2(null, dg2(this, 2)))
        y.k(iY1.k, D2(null, P82(6, this)))
        uY1.c(y, textLayoutResult)
    }

    fun getParagraph(): jl1 {
        if (paragraph == null) {
            paragraph = jl1(text, style, root, overflow, softWrap, maxLines, minLines)
        }
        return paragraph!!
    }

    /** Uses the substituted layout while the substitution is shown. */
    fun buildParagraph(density: qb0): jl1 {
        val substitution = getSemanticsDelegate()
        // Falls back to the main cache when there is no substitution, when its c flag is off, or
        // when it has no layout yet.
        if (substitution != null && substitution.c) {
            val substituted = substitution.d
            if (substituted != null) {
                // The density is refreshed on whichever cache is returned, before it is used to
                // measure.
                substituted.c(density)
                return substituted
            }
        }
        val cache = getParagraph()
        cache.c(density)
        return cache
    }

    fun getSemanticsDelegate(): cg2? {
        return substitutionState.value as cg2?
    }

    override fun P(cq: CQ0, a: a61, i: Int): Int {
        return buildParagraph(cq).a(i, cq.layoutDirection)
    }

    override fun d(v: yV0) {
        // Draws nothing while the inherited o0 flag is false.
        if (!o0) {
            return
        }
        // Throws if g has not yet produced a layout.
        val layout = getParagraph().j ?: throw IllegalArgumentException("no paragraph")
        val canvas = v.d.e.k()
        val didOverflow = getParagraph().k
        if (didOverflow) {
            // Clip the drawing to the laid out size
            val width = (getParagraph().l shr 32).toInt().toFloat()
            val height = (getParagraph().l and 0xffffffffL).toInt().toFloat()
            val clip = ZO0.a(Le1.b, pS.g(width, height))
            // Pairs with canvas.j in the finally block, so the clip is undone even when drawing
            // throws.
            canvas.n()
            HL.m(canvas, clip)
        }
        try {
            val spanStyle = style.a
            val decoration = spanStyle.m ?: ue2.b
            val shadow = spanStyle.n ?: F12.d
            val drawStyle = spanStyle.p ?: Is0.a
            val brush = spanStyle.a.b()
            if (brush != null) {
                layout.f(canvas, brush, style.a.a.c(), shadow, decoration, drawStyle, 3)
            } else {
                // An unspecified colour falls back to the style's colour, then to the default one
                var color = FR.g
                if (color == FR.g) {
                    color = if (style.b() != FR.g) style.b() else FR.b
                }
                layout.e(canvas, color, shadow, decoration, drawStyle, 3)
            }
        } finally {
            if (didOverflow) {
                canvas.j()
            }
        }
    }

    override fun g(f: f61, a: a61, p: Long): e61 {
        var constraints = p
        val cache = buildParagraph(f)
        val layoutDirection = f.layoutDirection
        // When cache.g exceeds 1, a resolver from Oh1.w is stored in cache.m and rewrites the
        // constraints before they are compared with the cached ones.
        if (cache.g > 1) {
            val density = cache.i!!
            val resolver = Oh1.w(cache.m, layoutDirection, cache.b, density, cache.c)
            cache.m = resolver
            constraints = resolver.a(constraints, cache.g)
        }
        val current = cache.j
        val intrinsics = cache.n
        val changed: Boolean
        // The old layout is reused only when intrinsics are still valid and the direction is
        // unchanged. The constraints must also be identical, or agree on MW.h with MW.g at least
        // the layout's height and current.d.c false.
        if (current != null && intrinsics != null && !intrinsics.b() && layoutDirection == cache.o
            && (MW.b(constraints, cache.p) || MW.h(constraints) == MW.h(cache.p) && !(MW.g(constraints) < current.b()) && !current.d.c)
        ) {
            // The existing layout still fits, only its size may need updating
            if (!MW.b(constraints, cache.p)) {
                val layout = cache.j!!
                // The size is the layout's width, capped by k0.b, and its height, both rounded and
                // fitted into the new constraints.
                val size = LH.k(constraints, bH2.f(Ox2.u(Math.min(layout.a.k0.b(), layout.c())), Ox2.u(layout.b())))
                cache.l = size
                // The overflow flag is set only when EG.v(cache.d, 3) is false and the size is
                // smaller than the layout. A 300 px layout in a 250 px size sets it, and d then
                // clips.
                cache.k = !EG.v(cache.d, 3) && ((size shr 32).toInt() < layout.c() || (size and 0xffffffffL).toInt() < layout.b())
                cache.p = constraints
            }
            changed = false
        } else {
            // Otherwise a fresh layout is built and recorded with its constraints, size and
            // overflow flag.
            val layout = cache.b(constraints, layoutDirection)
            cache.p = constraints
            val size = LH.k(constraints, bH2.f(Ox2.u(layout.c()), Ox2.u(layout.b())))
            cache.l = size
            cache.k = !EG.v(cache.d, 3) && ((size shr 32).toInt() < layout.c() || (size and 0xffffffffL).toInt() < layout.b())
            cache.j = layout
            changed = true
        }
        cache.n?.b()
        val layout = cache.j!!
        val size = cache.l
        if (changed) {
            // Reached only after a new layout, so the baselines are recomputed only then.
            nB2.T(this, 2).R0()
            var baselines = baselineCache
            if (baselines == null) {
                // The two-entry map is created once and refilled on later layouts.
                baselines = LinkedHashMap(2)
            }
            val lines = layout.d
            baselines.put(Oh.a, M51.b(lines.c(0)))
            baselines.put(Oh.b, M51.b(lines.c(lines.e - 1)))
            baselineCache = baselines
        }
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // The child is measured with fixed constraints of exactly the computed width and height.
        val placeable = a.d(bH2.s(width, height))
        return f.D(width, height, baselineCache!!, fl(placeable, 13))
    }

    override fun m0(cq: CQ0, a: a61, i: Int): Int {
        return buildParagraph(cq).a(i, cq.layoutDirection)
    }

    override fun x(cq: CQ0, a: a61, i: Int): Int {
        // Rounds e of the paragraph's intrinsics for the current direction, while y uses a of the
        // same intrinsics.
        return Ox2.u(buildParagraph(cq).d(cq.layoutDirection).e())
    }

    override fun y(cq: CQ0, a: a61, i: Int): Int {
        return Ox2.u(buildParagraph(cq).d(cq.layoutDirection).a())
    }
}
