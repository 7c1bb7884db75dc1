/*
 * A flow collector step whose behaviour is fixed by the kind chosen at construction, with source,
 * extra and next holding whatever that kind needs. Each value given to a is routed by kind. Kind 0
 * drops a value when its selected key matches the previous one, and kind 1 skips leading values
 * while a suspend predicate holds. Kind 2 reads the map's visible region and reports it after
 * gesture moves, kind 3 turns list layout info into a 0 to 100 progress, and any other kind hands
 * the value to wG.i0. Per-stream state lives in the AH1 flag or EH1 holder passed in, not in this
 * object.
 */
package unnamed

import android.os.RemoteException

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ralletix.ui.screen.OnboardingFragment

import kotlin.coroutines.CoroutineContext

class CoroutineStep : uw0 {

    /**
     * Selects the branch in a: 0 to 3 have their own cases, and every other value, including the 4
     * set by the context constructor, falls to the else case.
     */
    @JvmField val kind: Int
    @JvmField val source: Any?
    @JvmField val next: Any?
    @JvmField val extra: Any?

    constructor(next: uw0, pagerState: Nk2, fragment: OnboardingFragment) {
        kind = 3
        this.next = next
        source = pagerState
        extra = fragment
    }

    /**
     * The AH1 flag is shared state: once it is true, the predicate is never called again for this
     * stream.
     */
    constructor(matched: AH1, next: uw0, predicate: Function2<*, *, *>) {
        kind = 1
        source = matched
        this.next = next
        extra = predicate
    }

    /**
     * General constructor for callers that pick the kind themselves, the only way to build kinds 0
     * and 2.
     */
    constructor(source: Any?, extra: Any?, next: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.next = next
    }

    /**
     * Kind 4 stores the context, the value yg2.b derives from it, and the downstream collector
     * wrapped in bl2, all of which the else case passes to wG.i0.
     */
    constructor(e: uw0, i: CoroutineContext) {
        kind = 4
        source = i
        extra = yg2.b(i)
        next = bl2(e, null)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun a(w: Any?) {
        when (kind) {
            0 -> {
                // Emits only when the selected key differs from the previous one
                val distinct = source as fd0
                val key = distinct.e.invoke(w)
                val previousKey = extra as EH1
                val previous = previousKey.d
                // While the holder still holds the vG2.v marker, the value is emitted without
                // calling the comparer, so the first value always passes.
                if (previous === vG2.v || !(distinct.i.g(previous, key) as Boolean)) {
                    // The key is stored before forwarding, so the next comparison uses the latest
                    // emitted key.
                    previousKey.d = key
                    (next as uw0).a(w)
                }
            }
            1 -> {
                // Skips values while the predicate holds, then passes everything on
                val matched = source as AH1
                if (matched.d) {
                    (next as uw0).a(w)
                    return
                }
                val predicate = extra as suspend (Any?) -> Any?
                if (!(predicate(w) as Boolean)) {
                    // From here on every value passes, even ones the predicate would have matched.
                    matched.d = true
                    (next as uw0).a(w)
                }
            }
            2 -> {
                var bounds: LatLngBounds? = null
                val cameraState = source as QK
                // The move reason is read first, and it decides at the end whether any bounds are
                // reported.
                val moveReason = cameraState.b.value as JK?
                val map = cameraState.c()
                val projection: nd1? = if (map != null) {
                    try {
                        val delegate = map.a
                        // Transaction 26 on the map delegate returns the projection binder, and a
                        // null binder leaves the projection delegate null.
                        val parcel = delegate.N(26, delegate.O())
                        val binder = parcel.readStrongBinder()
                        val projectionDelegate: OB2?
                        if (binder == null) {
                            projectionDelegate = null
                        } else {
                            // An in-process implementation is used directly, and otherwise the
                            // binder is wrapped in an OB2 proxy.
                            val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate")
                            projectionDelegate = if (local is OB2) local
                            else OB2(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 3)
                        }
                        parcel.recycle()
                        nd1(5, projectionDelegate)
                    } catch (e: RemoteException) {
                        // The checked RemoteException is rethrown as the unchecked
                        // RuntimeRemoteException, so it propagates out of a.
                        throw RuntimeRemoteException(e)
                    }
                } else {
                    null
                }
                if (projection != null) {
                    val region: Ns2?
                    try {
                        val delegate = projection.e as OB2
                        // Transaction 3 on the projection delegate returns a Ns2 parcelable, and
                        // its w field becomes the bounds.
                        val parcel = delegate.N(3, delegate.O())
                        region = gC2.a(parcel, Ns2.CREATOR) as Ns2?
                        parcel.recycle()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    if (region != null) {
                        bounds = region.w
                    }
                }
                // Only camera moves caused by the user report the visible bounds
                if (moveReason == JK.GESTURE && bounds != null) {
                    (extra as Function2<Any?, Any?, Any?>).invoke(tE0.t(bounds), (next as E41).w)
                }
            }
            3 -> {
                val layoutInfo = w as IW0
                // With a positive count, progress stays at 100 and no item offset is read.
                val count = (source as Nk2).c.g()
                var progress = 100
                if (count <= 0) {
                    // The threshold is oc0.u scaled by screen density. With a threshold of 96 px
                    // and a first item m of -48, progress is min(48 / 96, 1) * 100 = 50. With no
                    // first item it is 96 / 96 * 100 = 100.
                    val threshold = oc0.u.toInt() * (extra as OnboardingFragment).t().displayMetrics.density
                    val firstItem = ER.E(layoutInfo.g) as JW0?
                    progress = (Math.min(Math.abs(if (firstItem != null) firstItem.m.toFloat() else threshold) / threshold, 1.0f) * 100).toInt()
                }
                (next as uw0).a(progress)
            }
            else -> {
                // Dispatches the value with the stored context, the yg2.b value and the wrapped
                // collector.
                wG.i0(source as CoroutineContext, w, extra, next as bl2)
            }
        }
    }
}
