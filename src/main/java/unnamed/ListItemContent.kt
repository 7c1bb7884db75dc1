/*
 * Draws one list row for a GroupItem2 as two nested boxes, the inner one rendering the item
 * through R60.f. The outer box's alignment, side inset, horizontal padding, optional animation
 * modifier and background come from the constructor's callbacks and flags: onClickItem picks
 * alignment and animation, onClick and hasCheck decide the inset, and hasCheck with first and last
 * decides the background. The side inset is remembered, so it is computed once per composition
 * slot.
 */
package unnamed

import com.ralletix.spareroomuk.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier

class ListItemContent(
    val onClickItem: Function1<GroupItem2, Boolean>,
    val item: GroupItem2,
    val onClick: Function1<Any?, Any?>,
    val hasCheck: Boolean,
    val animateSpec: androidx.compose.foundation.lazy.a,
    val first: Boolean,
    val last: Boolean,
    val state: UiConfig,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.layout.c
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Worked example: changed = 16 with an unchanged scope gives 18, and 18 and 0x5b is 18, so
        // the row is skipped when composer.B() is true; changed = 0 gives 2 or 4 and always draws.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
            composer.B()
        ) {
            composer.P()
        } else {
            nB2.z(0.0f, composer)
            composer.U(-1849033327)
            var remembered = composer.K()
            // Computed only on the sentinel, so the inset keeps the first scope.b() seen. Example:
            // scope.b() = 300 and oc0.a = 200 give (300 - 200) / 2 = 50; a result below zero is
            // raised to 0 by coerceAtLeast.
            if (remembered === YT.a) {
                // Half of the space left next to the item, never negative
                val half = (scope.b() - oc0.a) / 2.0f
                val clamped = qd0(half).coerceAtLeast(qd0(0.0f)).d
                remembered = qd0(clamped)
                composer.g0(remembered)
            }
            val sideInset = (remembered as qd0).d
            composer.t(false)
            // onClickItem is called twice per composition, here for alignment and below for the
            // animation modifier, so it should return the same answer both times.
            val selected = onClickItem(item)
            val center = rf0.v
            val alignment = if (selected) rf0.Y else center
            val modifier = R71.d
            val clicked = onClick(item) as Boolean
            // The inset applies when onClick returns true or hasCheck is set and is 0 only when
            // both are false; onClick must return a Boolean or the cast throws.
            val insetModifier = androidx.compose.foundation.layout.a.k(modifier, if (!clicked && !hasCheck) 0.0f else sideInset,
                0.0f, 2)
            composer.U(-1849022283)
            val horizontalPadding: Float
            if (hasCheck) {
                horizontalPadding = J41.g
            } else {
                nB2.z(0.0f, composer)
                horizontalPadding = 0.0f
            }
            composer.t(false)
            val paddedModifier = androidx.compose.foundation.layout.a.k(insetModifier, horizontalPadding, 0.0f, 2)
                .r(if (onClickItem(item)) androidx.compose.foundation.lazy.a.b(animateSpec) else modifier)
            // The background is drawn only on check rows that are neither first nor last; edge
            // rows and rows without a check keep the plain modifier.
            val backgroundModifier = if (hasCheck && !first && !last) {
                val factory = ColorModifierFactory(R.color.alto_to_outer_space, 1)
                xC2.o(modifier, g30.x0, factory)
            } else {
                modifier
            }
            val boxModifier = paddedModifier.r(backgroundModifier)
            composer.U(733328855)
            val outerPolicy = GG.c(alignment, false, composer)
            composer.U(-1323940314)
            val outerKey = composer.P
            val outerLocals = composer.p()
            val nodeFactory = UT.b
            val outerContent = xC2.K(boxModifier)
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                nC2.P()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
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
            val innerModifier = if (hasCheck) androidx.compose.foundation.layout.d.b(modifier, 1.0f) else modifier
            composer.U(733328855)
            val innerPolicy = GG.c(center, false, composer)
            composer.U(-1323940314)
            val innerKey = composer.P
            val innerLocals = composer.p()
            val innerContent = xC2.K(innerModifier)
            if (!hasApplier) {
                nC2.P()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            YS0.O(composer, innerPolicy, setPolicy)
            YS0.O(composer, innerLocals, setLocals)
            if (composer.O || composer.K() != innerKey) {
                jQ.s(innerKey, composer, innerKey, setKey)
            }
            jQ.r(0, innerContent, g42(composer), composer, 2058660585)
            // The item is drawn in the inner box aligned with rf0.v, the same alignment the outer
            // box uses when the item is not selected.
            R60.f(item, state, null, composer, 64, 4)
            jQ.v(composer, false, true, false, false)
            jQ.v(composer, false, true, false, false)
        }
        return Unit
    }
}
