/*
 * Each call casts p1, p2, content and state to the types its kind expects, so a kind paired with
 * arguments of other types fails with a ClassCastException. Kinds 3, 5, 8 and 11 take other
 * argument pairs. Every other kind takes a dU and an Int flag word, and does its work through u
 * unless the flag check lets only u.P() run. Kind 3 builds a kind-2 instance of this same class,
 * so one instance can hand work to another.
 */
package unnamed

import kotlin.Function2
import kotlin.Unit

// One Function2 shared by several call sites; `kind` selects which body runs.
class SwitchLambda2(
    val content: Any?,
    val kind: Int,
    val state: Any?,
) : WU0(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes state first and passes the values on in the primary (content, kind, state) order.
     */
    constructor(
        state: Any?,
        content: Function2<*, *, *>?,
        kind: Int
    ) : this(content, kind, state)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                // Kotlin's infix and binds tighter than !=, so the test is (g and 0b1011) != 2. g
                // = 3 gives 3 and runs the body, while g = 2 gives 2, and then u.B() returning
                // true sends control to u.P() alone.
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    val e = content as Function2<dU?, Int, Unit>?
                    if (e == null) {
                        u.U(1275643845)
                        Sj.b(state as U71, u, 0)
                        u.t(false)
                    } else {
                        u.U(1275643915)
                        e(u, 0)
                        u.t(false)
                    }
                } else {
                    u.P()
                }
                Unit
            }
            1 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    val u1 = lY1.a(R71.d, false, u5.Z)
                    val e = content as Ht1
                    val cl1 = cl(e, 1)
                    val u2 = Ox2.p(u1.r(If1(cl1)), if (e.canCalculatePosition) 1.0f else 0.0f)
                    val ft = Ao2.n(u, 606497925, B1(1, state as V62))
                    u.U(1406149896)
                    val b = gl.b
                    u.U(-1323940314)
                    val i = u.P
                    val er = u.p()
                    val b1 = UT.b
                    val ft1 = xC2.K(u2)
                    // When u.a is not an Ap, nC2.P() runs and a NullPointerException is thrown, so
                    // none of the u calls below happen.
                    if (u.a !is Ap) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    u.X()
                    // Only one of u.o(b1) and u.j0() runs, chosen by u.O. The YS0.O calls after it
                    // run either way.
                    if (u.O) {
                        u.o(b1)
                    } else {
                        u.j0()
                    }
                    YS0.O(u, b, UT.e)
                    YS0.O(u, er, UT.d)
                    val f = UT.f
                    // jQ.s runs when u.O is true or when u.K() no longer equals the i read from
                    // u.P above.
                    if (u.O || u.K() != i) {
                        jQ.s(i, u, i, f)
                    }
                    jQ.r(0, ft1, g42(u), u, 2058660585)
                    ft.g(u, 6)
                    u.t(false)
                    u.t(true)
                    u.t(false)
                    u.t(false)
                } else {
                    u.P()
                }
                Unit
            }
            2 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    val i = 0
                    (content as CA0).f(state as androidx.compose.foundation.layout.c, u, i)
                } else {
                    u.P()
                }
                Unit
            }
            3 -> {
                val aa = p1 as Aa2
                val a1 = (p2 as MW).a
                val c1 = androidx.compose.foundation.layout.c(a1, aa)
                val a2 = Unit
                // This matches the primary constructor. The new instance has kind 2, content set
                // to this instance's state and state set to c1, so its invoke calls (state as
                // CA0).f with c1.
                val mj = SwitchLambda2(state, 2, c1)
                val list = aa.m(a2, FT(-1945019079, true, mj))
                (content as d61).d(aa, list, a1)
            }
            4 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                // The mask here is 3, not 0b1011. With g = 10, 10 and 3 is 2, so u.B() decides,
                // where kind 0's test gives 10 and would run the body.
                if (g and 3 != 2 || !u.B()) {
                    val u1 = androidx.compose.foundation.layout.a.h(
                        androidx.compose.foundation.layout.d.a(R71.d, XH.c, XH.d),
                        content as Ik1
                    )
                    val e: Ip = Mp.e
                    val o0: EB = rf0.o0
                    u.U(693286680)
                    val d1 = CN1.a(e, o0, u)
                    u.U(-1323940314)
                    val i = u.P
                    val er = u.p()
                    val b = UT.b
                    val ft = xC2.K(u1)
                    if (u.a !is Ap) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    u.X()
                    if (u.O) {
                        u.o(b)
                    } else {
                        u.j0()
                    }
                    YS0.O(u, d1, UT.e)
                    YS0.O(u, er, UT.d)
                    val f = UT.f
                    if (u.O || u.K() != i) {
                        jQ.s(i, u, i, f)
                    }
                    jQ.r(0, ft, g42(u), u, 2058660585)
                    val a1 = DN1.a
                    val integer = 6
                    (state as CA0).f(a1, u, integer)
                    jQ.v(u, false, true, false, false)
                } else {
                    u.P()
                }
                Unit
            }
            5 -> {
                val rt = p1 as rt1
                val a1 = (p2 as Le1).a
                // Hp2.a and rt.a() both run before state's d takes the value carried in p2.
                Hp2.a(content as Dp2, rt)
                rt.a()
                (state as DH1).d = a1
                Unit
            }
            6 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    // The Boolean from state.f.value goes to both u.W and u.h. When it is false,
                    // content is skipped and h goes to u.q, and u.w() follows either path.
                    val value = (state as DV0).f.value as Boolean
                    u.W(value)
                    val h = u.h(value)
                    if (value) {
                        val i = 0
                        (content as Function2<dU?, Int, Unit>)(u, i)
                    } else {
                        u.q(h)
                    }
                    u.w()
                } else {
                    u.P()
                }
                Unit
            }
            7 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    val e = content as hW0
                    val cw = e.b.invoke() as CW0
                    val i = state as gW0
                    var c1 = i.c
                    val c2 = cw.c()
                    val a1 = i.a
                    // i.c is kept only while it is below cw.c() and cw.d(i.c) still equals i.a.
                    // Otherwise cw.d.d(a1) is searched; for example, i.c = 5 with cw.c() = 3
                    // forces the search.
                    if (c1 >= c2 || cw.d(c1) != a1) {
                        c1 = cw.d.d(a1)
                        // A result of -1 leaves i.c unchanged and makes z false, so h goes to u.q
                        // instead of pS.i being called. iq.b runs in both cases.
                        if (c1 != -1) {
                            i.c = c1
                        }
                    }
                    val z = c1 != -1
                    u.W(z)
                    val h = u.h(z)
                    if (z) {
                        pS.i(cw, e.a, c1, i.a, u, 0)
                    } else {
                        u.q(h)
                    }
                    u.w()
                    iq.b(a1, k6(26, i), u)
                } else {
                    u.P()
                }
                Unit
            }
            8 -> {
                val aa = p1 as Aa2
                val a1 = (p2 as MW).a
                val w = kW0(state as hW0, aa)
                val mw = MW(a1)
                (content as Function2<Any?, Any?, Any?>)(w, mw) as e61
            }
            9 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    u.U(15454635)
                    val o2 = L11.O(arrayOf<Any?>(), vO1.d, null, SO0.q0, u, 4) as vO1
                    val consume = u.m(zO1.a)
                    o2.c = consume as xO1
                    u.t(false)
                    val e = content as VW0
                    // o2 is stored in e.b.value before state's f receives e.
                    e.b.value = o2
                    val i = 8
                    (state as CA0).f(e, u, i)
                } else {
                    u.P()
                }
                Unit
            }
            10 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b0011 != 0b0010 || !u.B()) {
                    Mf2.a((state as Ck2).j, content as Function2<dU?, Int, Unit>, u, 0)
                } else {
                    u.P()
                }
                Unit
            }
            11 -> {
                val f = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val e = content as BH1
                val d1 = e.d
                // e.d moves by what state's a returns for the gap: with e.d = 10 and f = 14, e.d
                // becomes a(4) + 10.
                e.d = (state as KR1).a(f - d1) + d1
                Unit
            }
            12 -> {
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 0b1011 != 0b0010 || !u.B()) {
                    // content runs before any of the checks below, so it is called even when
                    // nothing else is drawn.
                    val i = 0
                    (content as Function2<dU?, Int, Unit>)(u, i)
                    val i1 = state as bY1
                    // The loop runs only when i1.g() and i1.e() are both true and f() returns a
                    // value whose a and b differ. f() is then called again for x1.
                    if (i1.g() && i1.e()) {
                        val x = i1.f()
                        if (x != null && x.a != x.b) {
                            val x1 = i1.f()
                            if (x1 != null) {
                                val list = wR.h(arrayOf(true, false))
                                for (j in list) {
                                    val b = j as Boolean
                                    u.U(1157296644)
                                    val g1 = u.g(j)
                                    var o4: Any? = u.K()
                                    val a = YT.a
                                    // The object from u.K() is reused unless u.g(j) is true or it
                                    // is the same object as YT.a. In that case a new ZX1 is built
                                    // and passed to u.g0. The BX1 below follows the same rule.
                                    if (g1 || o4 === a) {
                                        o4 = ZX1(b, i1)
                                        u.g0(o4)
                                    }
                                    u.t(false)
                                    val ze = o4 as ze2
                                    u.U(1157296644)
                                    val g2 = u.g(j)
                                    var o3: Any? = u.K()
                                    if (g2 || o3 === a) {
                                        o3 = if (b) BX1(i1, 0) else BX1(i1, 1)
                                        u.g0(o3)
                                    }
                                    u.t(false)
                                    val function = o3 as Function0<Unit>
                                    // k comes from x1.a.a when b is true and from x1.b.a when b is
                                    // false.
                                    val k = if (b) x1.a.a else x1.b.a
                                    val dx = DX1(function)
                                    val u1 = lc2.a(R71.d, ze, AX1(ze, null))
                                    o50.g(dx, b, k, x1.c, u1, u, 0)
                                }
                            }
                        }
                    }
                } else {
                    u.P()
                }
                Unit
            }
            else -> {
                // Any kind not matched above, such as 13 or -1, lands here.
                val u = p1 as dU
                val g = (p2 as Number).toInt()
                if (g and 3 != 2 || !u.B()) {
                    // A null state passes this nullable cast but throws a NullPointerException at
                    // i!! before content's f is called.
                    val i = state as H42?
                    i!!
                    val i1 = 0
                    (content as CA0).f(i, u, i1)
                } else {
                    u.P()
                }
                Unit
            }
        }
    }
}
