/*
 * Routes back-navigation events to one handler chosen by kind, casting payload to the type that
 * handler needs: kind 0 expects a ChallengeActivity, kind 1 an lz0, kind 2 a Ya1, and kind 3 or
 * any unlisted value a function. Each constructor fixes kind and payload and passes a boolean to
 * BackPressRegistry. For kind 1, onBackProgressed and onBackPressed both work from the payload's
 * h; cancel always sets h to null, and onBackPressed does so whenever h was set.
 */
package unnamed

import android.util.Log
import com.stripe.android.stripe3ds2.views.ChallengeActivity

/**
 * kind decides what payload is and which back events it handles; for kinds other than 1, progress
 * and start fall back to the base behaviour.
 */
class BackStackCallback : BackPressRegistry {

    /**
     * Only kind 1 reacts to a cancelled gesture; every other kind does nothing here.
     */
    override fun cancel() {
        when (kind) {
            // FragmentManager
            1 -> {
                val self = payload as lz0

                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    self.toString()
                }
                // With h set, its t is cleared and d(false) is called before A(true) and G() run.
                // h is then nulled even if it was already null, so onBackPressed afterwards finds
                // no h unless something sets it again.
                val record = self.h
                if (record != null) {
                    record.t = false
                    record.d(false)
                    self.A(true)
                    self.G()
                    for (listener in self.m) {
                    }
                }
                self.h = null
            }
        }
    }

    override fun onBackPressed() {
        when (kind) {
            // Challenge Activity on back pressed
            0 -> {
                val activity = payload as ChallengeActivity
                activity.H().f(CancelReason.d)
            }

            2 -> {
                val controller = payload as Ya1
                controller.n()
            }

            // FragmentManager
            1 -> {
                val self = payload as lz0

                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    self.toString()
                }
                self.A(true)
                val back = self.h
                val snapshot = self.i

                if (back != null) {
                    if (self.m.isNotEmpty()) {
                        // LinkedHashSet drops repeats from H's result but keeps their order, so
                        // each listener sees each fragment once. Two listeners and H returning [a,
                        // b, a] make four calls: a then b for each listener.
                        val shared = LinkedHashSet(lz0.H(back))
                        for (listener in self.m) {
                            for (fragment in shared) {
                                listener.a(fragment, true)
                            }
                        }
                    }
                    for (op in back.c) {
                        op.b?.o0 = false
                    }
                    // f gets a one-element list holding back, with the arguments 0 and 1; each
                    // returned state then has k and then c applied to its own c.
                    for (state in self.f(mutableListOf(back), 0, 1)) {
                        Log.isLoggable("FragmentManager", Log.DEBUG)
                        val affected = state.c
                        state.k(affected)
                        state.c(affected)
                    }
                    self.h = null
                    self.j0()
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        val committed = snapshot.a
                        self.toString()
                    }
                } else if (snapshot.a) {
                    Log.isLoggable("FragmentManager", Log.DEBUG)
                    self.T()
                } else {
                    Log.isLoggable("FragmentManager", Log.DEBUG)
                    self.g.d()
                }
            }

            // Hands the callback to the given function
            else -> {
                val self = payload as Function1<Any, Any>

                self.invoke(this)
            }
        }
    }

    override fun onBackProgressed(backEvent: SwipeBackEvent) {
        when (kind) {
            // FragmentManager
            1 -> {
                val self = payload as lz0

                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    self.toString()
                }

                val back = self.h
                if (back != null) {
                    for (state in self.f(mutableListOf(back), 0, 1)) {
                        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                            backEvent.progress
                        }

                        // The k of every op is gathered into one list by BR.q and passed through
                        // ER.c0 and ER.Z. Each resulting element must be a TransitionEffect or the
                        // cast throws, and each then gets the event along with state.a.
                        val ops = state.c
                        val lst: MutableList<Any> = java.util.ArrayList()
                        for (op in ops) {
                            BR.q(lst, op.k)
                        }
                        val visitor = ER.Z(ER.c0(lst) as Iterable<*>)
                        for (v in visitor) {
                            (v as TransitionEffect).c(backEvent, state.a)
                        }
                    }
                    for (listener in self.m) {
                    }
                }
            }

            else -> {
                super.onBackProgressed(backEvent)
            }
        }
    }

    override fun onBackStarted(backEvent: SwipeBackEvent) {
        when (kind) {
            // FragmentManager
            1 -> {
                val self = payload as lz0

                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    self.toString()
                }
                // Any earlier gesture still pending is undone through x() before a callback action
                // is queued with y().
                self.x()
                self.y(FragmentCallbackAction(self), false)
            }

            else -> {
                super.onBackStarted(backEvent)
            }
        }
    }

    /**
     * Its runtime type must match kind, because each handler casts it without a check and a
     * mismatch throws ClassCastException.
     */
    val payload: Any
    val kind: Int

    // FragmentManager
    constructor(kind: Int, payload: Any) : super(false) {
        // This constructor accepts any kind, so it alone can produce 1, 2 or an unlisted value; it
        // passes false to the base class.
        this.kind = kind
        this.payload = payload
    }

    // Challenge Activity on back pressed
    constructor(payload: ChallengeActivity) : super(true) {
        this.kind = 0
        this.payload = payload
    }

    constructor(lambda: Function1<Any, Any>, enabled: Boolean) : super(enabled) {
        // No branch matches kind 3, so this callback acts only in onBackPressed's final branch and
        // leaves progress and start to the base class.
        this.kind = 3
        this.payload = lambda
    }
}
