/*
 * Groups three composable bodies in one Function2 taking a composer and change flags, with kind
 * choosing the body and the five untyped fields reinterpreted per kind. Kind 0 builds scaffold
 * slots (two ScaffoldBarLambda bars, a ConfigLambda snackbar host, a colour and insets from
 * uiConfig, ScaffoldContentLambda content) and hands them to ZQ1.b with owner as modifier. Kind 1
 * emits nested layouts: a top section of leading items, a weighted box with main and bottom
 * content, then a section of trailing items. Other kinds build a top bar state from four plain
 * fields and wire onChange as its click.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import java.util.WeakHashMap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier

/**
 * Fields are typed Any? because their meaning depends on kind: for kinds other than 0 and 1, owner
 * and onSelect hold String values and config and state hold Int values.
 */
class ContentLambda5 : Function2<Any?, Any?, Any?> {
    val kind: Int
    val owner: Any?
    val state: Any?
    val config: Any?
    val onSelect: Any?
    val onChange: Function<*>?

    constructor(owner: Modifier?, state: UiNode?, config: UiConfig?, onSelect: Function1<*, *>?, onChange: Function1<*, *>?) {
        // This constructor always selects the nested-layout body, with owner as the outermost
        // modifier.
        kind = 1
        this.owner = owner
        this.state = state
        this.config = config
        this.onSelect = onSelect
        this.onChange = onChange
    }

    /**
     * Argument order differs from the other constructor: config comes before state here.
     */
    constructor(owner: Any?, config: Any?, state: Any?, onSelect: Any?, onChange: Function<*>?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.config = config
        this.state = state
        this.onSelect = onSelect
        this.onChange = onChange
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When p2 masked with 0xb equals 2 and composer.B() is true, only composer.P()
                // runs and no slots are built. Example: p2 = 2 can take that path, while p2 = 0
                // gives 0 and always builds.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val node = state as UiNode
                    val uiConfig = config as UiConfig
                    // Each slot is wrapped by Ao2.n under its own fixed key; the two
                    // ScaffoldBarLambda instances differ only in their kind, 0 for the top bar and
                    // 1 for the bottom bar.
                    val topBar = Ao2.n(composer, -257243557, ScaffoldBarLambda(node, uiConfig, 0))
                    val bottomBar = Ao2.n(composer, -2854150, ScaffoldBarLambda(node, uiConfig, 1))
                    val snackbarHost = Ao2.n(composer, 251535257, ConfigLambda(uiConfig, 1))
                    val colorRes = uiConfig.backgroundColorRes
                    // A null backgroundColorRes falls back to the transparent colour resource.
                    val containerColor = nB2.t(colorRes ?: com.ralletix.spareroomuk.R.color.transparent, null,
                        composer, 2)
                    composer.U(541373784)
                    var insets = uiConfig.windowInsets
                    // The three U calls inside this branch are followed by three t(false) calls,
                    // and the U before the check by the t(false) after it; keep those counts equal
                    // when editing.
                    if (insets == null) {
                        // No insets configured: fall back to the current window insets holder
                        composer.U(757124140)
                        composer.U(1816710665)
                        composer.U(-282936756)
                        val viewMap: WeakHashMap<*, *> = gw2.v
                        val holder = Yi2.c(composer)
                        composer.t(false)
                        composer.t(false)
                        composer.t(false)
                        insets = holder.g
                    }
                    composer.t(false)
                    val content = Ao2.n(composer, -1438538640,
                        ScaffoldContentLambda(node, uiConfig, onSelect as Function1<*, *>, onChange as Function1<*, *>))
                    // owner must be a Modifier and onSelect and onChange Function1 values here, or
                    // the casts throw.
                    ZQ1.b(owner as Modifier, topBar, bottomBar, snackbarHost, null, 0, containerColor, 0L, insets, content,
                        composer, 805309872, 176)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // Inverted form of the kind 0 guard: the layout is built unless p2 and 0xb is 2
                // and composer.B() is true, in which case only composer.P() runs.
                if (((p2 as Number).toInt() and 0xb) != 2 || !composer.B()) {
                    composer.U(-483455358)
                    val arrangement = Mp.c
                    val alignment = rf0.q0
                    // The node setup below repeats for every nested layout: build a policy, read
                    // key and locals, create a node via o(factory) when composer.O is true or call
                    // j0() otherwise, then set policy, locals and key.
                    val outerPolicy = dS.a(arrangement, alignment, composer)
                    composer.U(-1323940314)
                    val outerKey = composer.P
                    val outerLocals = composer.p()
                    val factory = UT.b
                    val outerContent = xC2.K(owner as Modifier)
                    // hasApplier is read once and rechecked before each nested node; when false,
                    // each check calls nC2.P() and throws.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(factory)
                    } else {
                        composer.j0()
                    }
                    val setPolicy = UT.e
                    YS0.O(composer, outerPolicy, setPolicy)
                    val setLocals = UT.d
                    YS0.O(composer, outerLocals, setLocals)
                    val setKey = UT.f
                    if (composer.O || composer.K() != outerKey) {
                        jQ.s(outerKey, composer, outerKey, setKey)
                    }
                    jQ.r(0, outerContent, g42(composer), composer, 2058660585)
                    composer.U(-483455358)
                    // R71.d is the base modifier for the top and bottom sections and for aligning
                    // the bottom content.
                    val modifier = R71.d
                    val topPolicy = dS.a(arrangement, alignment, composer)
                    composer.U(-1323940314)
                    val topKey = composer.P
                    val topLocals = composer.p()
                    val topContent = xC2.K(modifier)
                    if (!hasApplier) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(factory)
                    } else {
                        composer.j0()
                    }
                    YS0.O(composer, topPolicy, setPolicy)
                    YS0.O(composer, topLocals, setLocals)
                    if (composer.O || composer.K() != topKey) {
                        jQ.s(topKey, composer, topKey, setKey)
                    }
                    jQ.r(0, topContent, g42(composer), composer, 2058660585)
                    composer.U(1049757674)
                    val node = state as UiNode
                    val uiConfig = config as UiConfig
                    // Leading items only need to be Iterable and are drawn in order with the
                    // shared uiConfig.
                    for (item in node.leadingItems as Iterable<*>) {
                        R60.f(item as GroupItem2, uiConfig, null, composer, 64, 4)
                    }
                    jQ.v(composer, false, false, true, false)
                    composer.t(false)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill false lets the box take the space left over by its
                    // siblings without forcing its content to fill that space.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                    composer.U(733328855)
                    val boxPolicy = GG.c(rf0.v, false, composer)
                    composer.U(-1323940314)
                    val boxKey = composer.P
                    val boxLocals = composer.p()
                    val boxFactory = UT.b
                    val boxContent = xC2.K(weightElement)
                    if (!hasApplier) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(boxFactory)
                    } else {
                        composer.j0()
                    }
                    val boxSetPolicy = UT.e
                    YS0.O(composer, boxPolicy, boxSetPolicy)
                    val boxSetLocals = UT.d
                    YS0.O(composer, boxLocals, boxSetLocals)
                    val boxSetKey = UT.f
                    if (composer.O || composer.K() != boxKey) {
                        jQ.s(boxKey, composer, boxKey, boxSetKey)
                    }
                    jQ.r(0, boxContent, g42(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // The main content receives the node, the config and both callbacks; onSelect
                    // and onChange must be Function1 values.
                    o50.a(androidx.compose.foundation.layout.a.a(3, 0.0f), node, uiConfig, onSelect as Function1<*, *>,
                        onChange as Function1<*, *>, null, composer, 518, 32)
                    // Bottom content is placed in the same box after the main content, aligned
                    // through boxScope with rf0.l0.
                    val alignedModifier = boxScope.a(modifier, rf0.l0)
                    o50.j(uiConfig.bottomContent, alignedModifier, composer, 0, 0)
                    jQ.v(composer, false, true, false, false)
                    composer.U(-483455358)
                    // The bottom section reuses boxFactory and the box's setters, which are the
                    // same UT.b, UT.e, UT.d and UT.f values read for the top section.
                    val bottomPolicy = dS.a(Mp.c, alignment, composer)
                    composer.U(-1323940314)
                    val bottomKey = composer.P
                    val bottomLocals = composer.p()
                    val bottomContent = xC2.K(modifier)
                    if (!hasApplier) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(boxFactory)
                    } else {
                        composer.j0()
                    }
                    YS0.O(composer, bottomPolicy, boxSetPolicy)
                    YS0.O(composer, bottomLocals, boxSetLocals)
                    if (composer.O || composer.K() != bottomKey) {
                        jQ.s(bottomKey, composer, bottomKey, boxSetKey)
                    }
                    jQ.r(0, bottomContent, g42(composer), composer, 2058660585)
                    composer.U(1049769930)
                    // Unlike the leading items, trailing items must be a List, or the cast throws.
                    for (item in node.trailingItems as List<*>) {
                        R60.f(item as GroupItem2, uiConfig, null, composer, 64, 4)
                    }
                    jQ.v(composer, false, false, true, false)
                    jQ.v(composer, false, false, true, false)
                    composer.t(false)
                } else {
                    composer.P()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // For this kind owner and onSelect must be String? and config and state Int?,
                    // or the casts throw.
                    val topBarState = bi2.f(owner as String?, config as Int?, state as Int?, onSelect as String?, null,
                        null, null, null, 496)
                    composer.U(-165024371)
                    val onClick = onChange as Function0<*>
                    val changed = composer.g(onClick)
                    var remembered = composer.K()
                    // ClickLambda is rebuilt when composer.g reports onClick as different or the
                    // slot still holds YT.a; otherwise the stored instance is reused.
                    if (changed || remembered === YT.a) {
                        remembered = ClickLambda(onClick, 2)
                        composer.g0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.t(false)
                    z41.g(topBarState, clickAction, null, null, composer, 0, 12)
                }
                return Unit
            }
        }
    }
}
