package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.CookieManager
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

class ObjectAdapter : ua2, LA0, xj0, wN1, A5, rq, V20, B61, nA1, Hq2 {
    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null
    companion object { @JvmField var reflectedIsInstantApp: java.lang.reflect.Method? = null }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(source: ie0) {
        kind = 24
        delegate = source.e as oA2<*>
    }

    constructor(jsonParser: tS0) {
        kind = 5
        delegate = jsonParser
    }

    constructor(sessionManager: SessionManager) {
        kind = 15
        delegate = sessionManager
    }

    constructor(stripeRepository: j92) {
        kind = 29
        delegate = stripeRepository
    }

    constructor(priceCalculator: PriceCalculator) {
        kind = 28
        delegate = priceCalculator
    }

    constructor(delegate: UF1) {
        kind = 7
        this.delegate = delegate
    }

    constructor(manager: CookieManager) {
        kind = 13
        delegate = ie0(manager)
    }

    constructor(text: EditText) {
        kind = 1
        L11.s(text, "editText cannot be null")
        delegate = nf0(text)
    }

    constructor(inputContentInfo: Any?) {
        kind = 11
        delegate = inputContentInfo as InputContentInfo?
    }

    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            14 -> null
            19 -> s91(arrayOfNulls<fd1>(16))
            21 -> J01<st1>(null)
            22 -> ArrayList<Int>()
            else -> {
                // Any kind not listed builds a tracker with nine empty slots and its own
                // frame-metrics listener.
                val tracker = ZM2()
                tracker.e = arrayOfNulls<SparseIntArray>(9)
                tracker.i = ArrayList<Any?>()
                tracker.v = Mz0(tracker)
                tracker.d = 1
                tracker
            }
        }
    }

    constructor(action: () -> Any?) {
        kind = 6
        delegate = action
    }

    companion object {
        @JvmField
        var reflectedMethod: Method? = null

        @JvmStatic
        fun fromCameraCharacteristics(characteristics: jK): ObjectAdapter {
            val sdk = Build.VERSION.SDK_INT
            var result: ObjectAdapter? = null
            // Dynamic range profiles only exist on API 33 and above; older devices, or a missing
            // value, fall back to bf0.a.
            if (sdk >= 33) {
                val profiles =
                    characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    L11.t("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdk >= 33)
                    result = ObjectAdapter(0, af0(profiles))
                }
            }
            return result ?: bf0.a
        }
    }

    suspend fun retrieve(apiKey: String, clientSecret: String): Result<Y92?> = runCatching {
        (delegate as j92).s(clientSecret, gn(6, apiKey, null), Bi0.d) as Y92?
    }

    fun hasActiveSession(): Boolean {
        val session = (delegate as SessionManager).userSession ?: return false
        return session.isActive()
    }

    fun produce(event: aV0, positionCalculator: Mt1): G90 {
        val pointers = event.e as List<*>
        val changes = J01<rt1>(pointers.size)
        for (index in 0 until pointers.size) {
            val pointer = pointers[index] as tt1
            val id = pointer.a
            val previousPointerData = delegate as J01<st1>
            val previousData = previousPointerData.c(id)
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored data is new, so its previous time and position equal the
            // current ones and it counts as previously up.
            if (previousData == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // The stored position is passed through the calculator before it is used as the
                // previous position.
                previousPosition = (positionCalculator as kj).B(previousData.b)
                previousTime = previousData.a
                previousDown = previousData.c
            }
            changes.g(
                pointer.a,
                rt1(
                    pointer.a, pointer.b, pointer.d, pointer.e, pointer.f,
                    previousTime, previousPosition, previousDown,
                    pointer.g, pointer.i, pointer.j, pointer.k
                )
            )
            // Only pointers that are still down are remembered for the next event.
            if (pointer.e) {
                previousPointerData.g(pointer.a, st1(pointer.b, pointer.c, pointer.e))
            } else {
                previousPointerData.h(pointer.a)
            }
        }
        return G90(changes, event)
    }

    fun remove(activity: Activity) {
        val tracker = delegate as ZM2
        val activities = tracker.i as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference: Reference<*> = iterator.next() as WeakReference<*>
            // The references are compared by identity, and only the first match is removed.
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(tracker.v as Mz0)
    }

    fun removeDetachedNodes() {
        var index = 0
        while (true) {
            val children = delegate as s91<*>
            // The size is re-read on every pass because removals shrink the list.
            if (index >= children.i) {
                return
            }
            val node = children.d[index] as fd1
            // A removed node is not followed by an index step, so the node shifted into this slot
            // is checked next.
            if (!node.v.o0) {
                children.o(index)
                node.K()
                continue
            }
            index++
            node.E()
        }
    }

    fun removeViewAt(index: Int) {
        val recyclerView = delegate as RecyclerView
        val child = recyclerView.getChildAt(index)
        // A missing child skips the cleanup, but removeViewAt still runs with the same index.
        if (child != null) {
            recyclerView.q(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    fun requestPermission() {
        (delegate as InputContentInfo).requestPermission()
    }

    // Max-heap: returns the largest value and removes every copy of it.
    fun takeMax(): Int {
        val list = delegate as MutableList<Int>
        if (list.size <= 0) {
            // An empty heap has no maximum to take, so this is reported before list[0] is read.
            z41.q("Set is empty")
        }
        // The top of the heap is the largest value; it is captured before the loop overwrites slot
        // 0.
        val value = list[0]
        // Every copy of the maximum is drained in one call, so a value added twice comes out once.
        // The loop stops as soon as the root differs or the list empties.
        while (list.isNotEmpty() && list[0] == value) {
            // The last element moves to the root and is then sifted down; for a one-element list
            // it overwrites itself before being removed.
            list[0] = ER.K(list)
            list.removeAt(list.size - 1)
            val size = list.size
            // Only indices below size/2 have a left child, so sifting stops there. With size 5,
            // indices 0 and 1 are checked.
            val max = list.size ushr 1
            var index = 0
            while (index < max) {
                val indexValue = list[index]
                // Children of index i sit at 2i+1 (left) and 2i+2 (right); with i = 1, left is 3
                // and right is 4.
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = list[left]
                if (right < size) {
                    val rightValue = list[right]
                    // The larger child is swapped up; when the right child wins but is not above
                    // the parent, the heap already holds and sifting ends.
                    if (rightValue > leftValue) {
                        if (rightValue > indexValue) {
                            list[index] = rightValue
                            list[right] = indexValue
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= indexValue) {
                    break
                }
                list[index] = leftValue
                list[left] = indexValue
                index = left
            }
        }
        return value
    }

    // Brings the room rent to the whole property's period (52 weeks per 12 months).
    fun convertRoomRent(wholePropertyRent: WholePropertyRent, roomRent: RoomRent): nB2<WholePropertyRentDetails, Int?> {
        val details = WholePropertyRentDetails(wholePropertyRent)
        val convertedAmount: Int? = when (wholePropertyRent.period) {
            is MonthlyRentPeriod -> when (roomRent.period) {
                is MonthlyRentPeriod -> roomRent.amount
                is WeeklyRentPeriod -> roomRent.amount?.let { Math.ceil(it * 52.0 / 12.0).toInt() }
            }
            is WeeklyRentPeriod -> when (roomRent.period) {
                is WeeklyRentPeriod -> roomRent.amount
                is MonthlyRentPeriod -> roomRent.amount?.let { Math.ceil(it * 12.0 / 52.0).toInt() }
            }
        }
        return Ao2.B0(details, convertedAmount)
    }

    fun firstEntryValue(): String {
        return ((delegate as oA2<*>).get(0) as UD1).a()
    }

    override fun a(url: QJ0): Boolean {
        return (this.delegate as UF1).a(url)
    }

    override fun apply(o: Any?): bZ0 {
        return ZO0.Q((this.delegate as GA0).apply(o))
    }

    override fun b(): Pp {
        return (this.delegate as UF1).r0
    }

    override fun c(): Int {
        val manager = delegate as eH1
        return manager.n - manager.K()
    }

    @Throws(IOException::class)
    override fun d(): vN1 {
        return (this.delegate as UF1).c()
    }

    override fun e(ef: EF1?): Boolean {
        return (this.delegate as UF1).e(ef)
    }

    override fun f(o: Any?) {
        when (kind) {
            3 -> {
                val inputBuffer = o as aO0
                val mAudioEncBufInfo = delegate as fj0
                val timestamp = Rl0.u()
                // The buffer state is checked both before and after the timestamp is set; a
                // submitted or cancelled buffer throws at either point.
                if (inputBuffer.f.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                } else {
                    // The timestamp must not be negative.
                    L11.p(timestamp >= 0L)
                    inputBuffer.g = timestamp
                    if (inputBuffer.f.get()) {
                        throw IllegalStateException("The buffer is submitted or canceled.")
                    } else {
                        inputBuffer.h = true
                        inputBuffer.b()
                        val terminationFuture = ZO0.U(inputBuffer.d)
                        val callback = ie0(2, this)
                        terminationFuture.a(PA0(terminationFuture, 0, callback), mAudioEncBufInfo.h)
                    }
                }
            }

            else -> {
                String.format("Released audio source successfully: 0x%x", (delegate as lr).hashCode())
                CC2.J(3, "Recorder")
            }
        }
    }

    override fun g(w: w61): x61? {
        return null
    }

    override fun h(i: Int) {
    }

    override fun i(w: w61, bitmap: Bitmap, map: Map<*, *>) {
        val j = z41.A(bitmap)

        (delegate as xt2)
            .f(
                w,
                bitmap,
                map,
                j
            )
    }

    override fun j(
        o: Any,
    ) {
        val result = o as z5
        val fragmentManager = delegate as lz0
        // The most recent pending entry is taken; when none is queued the result is dropped.
        val remove = fragmentManager.F.pollLast() as gz0?
        if (remove != null) {

            val s = remove.d
            val fragment = fragmentManager.c.s(s)
            if (fragment != null) {
                fragment.E(
                    remove.e,
                    result.d,
                    result.e
                )
            }
        }
    }

    override fun k(
        d: D61,
        menuItem: MenuItem,
    ): Boolean {
        val navigationBar = delegate as vb1
        val listener = navigationBar.w
        val handled: Boolean
        if (listener != null) {
            val handler = (listener as M6).e as BottomNavigationHandler
            val itemId = menuItem.itemId
            // Any item counts as handled once a listener exists, including ids that match no
            // branch.
            handled = true
            val sessionManager = handler.sessionManager
            val tracker = handler.tracker
            if (itemId == R.id.homeFragment) {
                tracker.onHomeSelected(sessionManager.currentUserId())
                handler.navigateTo(R.id.homeFragment, null, menuItem)
            } else if (itemId == R.id.conversationsListFragment) {
                tracker.onConversationsSelected(sessionManager.currentUserId())
                handler.navigateTo(R.id.conversations_list_nav_graph, null, menuItem)
            } else if (itemId == R.id.accountFragment) {
                tracker.onAccountSelected()
                handler.navigateTo(R.id.accountFragment, null, menuItem)
            } else if (itemId == R.id.savedAdvertsListHostFragment) {
                tracker.onSavedAdvertsSelected(sessionManager.currentUserId())
                // Only the saved-adverts destination passes the extra true flag.
                handler.navigateTo(R.id.savedAdvertsListHostFragment, null, menuItem, true)
            } else if (itemId == R.id.placeAdvertFragment) {
                handler.openPlaceAdvert()
            }
        } else {
            handled = false
        }
        return handled
    }

    override fun l(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as fH1
        // The width measured here includes the view's left margin, which is subtracted from the
        // base position.
        return eH1.B(view) - layoutParams.leftMargin
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun m(s: String): Any? {
        return (this.delegate as Ij0).k(s, null)
    }

    override fun n(i: Int, throwable: Any?) {
        if (i != 6 && i != 7 && i != 8) {
        } else {
            val throwable2 = throwable as Throwable?
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun o(url: QJ0): List<*> {
        return (delegate as ie0).o(url)
    }

    override fun onFailure(throwable: Throwable) {
        when (kind) {
            3 -> {
                (delegate as fj0).b(0, "Unable to acquire InputBuffer.", throwable)
            }

            else -> {
                String.format("An error occurred while attempting to release audio source: 0x%x", (delegate as lr).hashCode())
                CC2.J(3, "Recorder")
            }
        }
    }

    override fun p(): Boolean {
        return (this.delegate as UF1).n0.p()
    }

    override fun q(i: Int): View? {
        return (this.delegate as eH1).v(i)
    }

    override fun r(d: D61?) {
    }

    override fun s(): Int {
        return (this.delegate as eH1).J()
    }

    override fun t(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as fH1
        // The end position includes the view's right margin.
        return eH1.E(view) + layoutParams.rightMargin
    }

    override fun u(url: QJ0, cookies: List<*>) {
        (delegate as ie0).u(url, cookies)
    }

    override fun v(): F6 {
        return (delegate as UF1).l0
    }

    // Inserts into the max-heap unless the value sits at either end already.
    fun add(value: Int) {
        val list = delegate as MutableList<Int>
        // Only the root and the last slot are checked for a duplicate, so an equal value deeper in
        // the heap is still inserted; takeMax later drains all copies at once.
        if (list.isNotEmpty() && (list[0] == value || list[list.size - 1] == value)) {
            return
        }
        var index = list.size
        list.add(value)
        while (index > 0) {
            // Parent of index i is (i+1)/2 - 1; for i = 4 the parent is 1, for i = 2 it is 0.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = list[parent]
            // Equal values stop the climb, so a new value never passes an equal parent.
            if (value <= parentValue) {
                break
            }
            // Parents are shifted down into the hole and the value is written once at its final
            // slot.
            list[index] = parentValue
            index = parent
        }
        list[index] = value
    }

    fun buildCache(changes: J01<rt1>, parentCoordinates: jV0, internalPointerEvent: G90, isInBounds: Boolean): Boolean {
        val children = delegate as s91<*>
        val size = children.i
        var changed = false
        if (size > 0) {
            val content = children.d
            var index = 0
            do {
                // Every child is visited even after one reports a change; the call comes before ||
                // so it is never short-circuited.
                changed = (content[index] as fd1).x(changes, parentCoordinates, internalPointerEvent, isInBounds) || changed
            } while (++index < size)
        }
        return changed
    }

    fun cleanUpHits(internalPointerEvent: G90) {
        val children = delegate as s91<*>
        // Walking backwards keeps the indices of unvisited entries valid while entries are
        // removed.
        for (index in children.i - 1 downTo 0) {
            if ((children.d[index] as fd1).w.e == 0) {
                children.o(index)
            }
        }
    }

}
