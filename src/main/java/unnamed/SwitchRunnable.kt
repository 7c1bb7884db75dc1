/*
 * Dispatches on an integer kind to one of many unrelated short tasks, each of which casts the one
 * stored target to the type that task expects, so a mismatched kind and target fails with
 * ClassCastException when run. The object is meant to be posted to a Handler, View or executor,
 * and run is its entry point. Kinds 4, 7 and 22 post this same object again to repeat after a
 * delay or on the next animation frame, and kind 4 creates kind 2 instances for other threads. Two
 * helpers serve single kinds: drainQueue works through a SequentialQueue for kind 28, and
 * queryInvalidatedTableIds reads the Room modification log for kind 21.
 */
package unnamed

import kotlin.jvm.internal.Ref
import android.app.Application
import android.database.sqlite.SQLiteException
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.ProfileFragment
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.Future
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.Date
import java.util.concurrent.locks.Lock

/**
 * kind selects the branch in run, and any value without its own branch, including negatives, falls
 * to the else branch.
 */
class SwitchRunnable(
    @JvmField val kind: Int,
    `object`: Any?,
) : Runnable {
    /**
     * Kept exactly as passed, and each branch of run casts it to the type that branch needs.
     */
    @JvmField
    val target: Any? = `object`

    /**
     * owner is ignored, so this form behaves exactly like the primary constructor with kind and
     * target swapped in order.
     */
    constructor(owner: Any?, kind: Int, target: Any?) : this(kind, target)

    /**
     * Collects the first column of every log row flagged invalidated = 1 as a table id. It then
     * runs the tracker's cleanupStatement only when at least one id was found. Kind 21 calls this
     * inside a non-exclusive transaction, so the read and the cleanup commit or roll back
     * together.
     */
    fun queryInvalidatedTableIds(): Set<Int> {
        val tracker = target as RoomTableLog
        // A set, so a table id that appears on several rows is reported once.
        val tableIds = mutableSetOf<Int>()
        val cursor = tracker.database.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null)
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0))
            }
        }
        val result = tableIds.toSet()
        if (!result.isEmpty()) {
            // A null cleanupStatement throws IllegalStateException here, which kind 21 catches.
            // The transaction then ends unmarked as successful, and observers get no notification
            // on that pass.
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            statement.executeUpdateDelete()
        }
        return result
    }

    /**
     * Runs queued tasks one after another on the calling thread until the queue is empty. The lock
     * on data.queue covers workerRunningState and each poll, but every task runs outside the lock,
     * so other threads can lock the queue while a task is running.
     */
    fun drainQueue() {
        val data = target as SequentialQueue
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val nextTask: Runnable
                synchronized(data.queue) {

                    // Only the first pass claims the worker. If the state is already 4, another
                    // drain holds it and this call returns without running anything. Otherwise the
                    // call bumps workerRunCount and sets the state to 4.
                    if (!hasSetRunning) {
                        if (data.workerRunningState == 4) {
                            return
                        }
                        data.workerRunCount++
                        data.workerRunningState = 4
                        hasSetRunning = true
                    }

                    // poll returns null on an empty queue, and the state returns to 1 inside the
                    // same lock as that empty check.
                    nextTask = data.queue.poll() as Runnable? ?: run {
                        // No more tasks. Stop the worker, so it can be rescheduled later.
                        data.workerRunningState = 1
                        return
                    }
                }

                // Thread.interrupted clears the flag, so each task starts uninterrupted. Any
                // interrupt seen is remembered and restored in finally.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    nextTask.run()
                } catch (t: RuntimeException) {
                    nextTask.toString()
                    // A task's RuntimeException is logged and the loop moves on to the next task.
                    // Errors are not caught here and leave the state at 4 for kind 28 to reset.
                    Log.e("SequentialExecutor", "Exception while executing runnable $nextTask", t)
                }
                // Continue looping to run the next task.
            }
        } finally {
            if (interruptedDuringTask) {
                // Ensure we restore the thread's interrupted status before exiting.
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (kind) {

            // Must run after the toolbar is measured. The scrim trigger becomes toolbar height
            // plus one (a 56 px toolbar gives 57), the built-in title is switched off, and a
            // ToolbarCollapseListener with last argument 0 is stored on the fragment and added to
            // the app bar.
            0 -> {
            // These two mutable refs start at true and Int.MAX_VALUE and are handed to the
            // listener.
            val firstOffset = Ref.BooleanRef().also { it.element = true}
            val fragment = target as AdvertDetailsFragment
            // binding!! throws NullPointerException if the fragment's view binding is gone when
            // this runs.
            val binding = fragment.binding!! as AdvertDetailsBinding
            val i = binding.toolbar.measuredHeight
            val binding2 = fragment.binding!! as AdvertDetailsBinding
            binding2.collapsingToolbar.scrimVisibleHeightTrigger = (i + 1)
            val binding3 = fragment.binding!! as AdvertDetailsBinding
            binding3.collapsingToolbar.isTitleEnabled = (false)
            val lastOffset = Ref.IntRef().also { it.element = Int.MAX_VALUE}
            fragment.offsetChangedListener = ToolbarCollapseListener(lastOffset, fragment, i, firstOffset, 0)
            val binding4 = fragment.binding!! as AdvertDetailsBinding
            val listener = fragment.offsetChangedListener
            binding4.appBarLayout.addOnOffsetChangedListener(listener)
        }
            // Resends the last recorded motion event as a simulated one, after first removing any
            // other pending post of this runnable so queued repeats collapse into this run.
            1 -> {
                val view = target as MotionEventResender
                view.removeCallbacks(this)
                val motionEvent: MotionEvent? = view.previousMotionEvent
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE.
                    val isMouse: Boolean = motionEvent.getToolType(0) == 3
                    val actionMasked: Int = motionEvent.actionMasked
                    // Nothing is resent after ACTION_UP (1), and for a mouse nothing is resent
                    // after ACTION_HOVER_EXIT (10) either.
                    val flag = if (isMouse) {
                        !(actionMasked == 10 || actionMasked == 1)
                    } else !(actionMasked == 1)
                    if (flag) {
                        // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are resent as 7, and
                        // any other action is resent as ACTION_MOVE (2).
                        view.sendSimulatedEvent(motionEvent, if (actionMasked != 7 && actionMasked != 9) 2 else 7, view.relayoutTime, false)
                    }
                }
            }
            2 -> {
                // Kind 4 posts this to a HandlerThread's looper, so the idle handler is added to
                // that thread's queue, and it wraps this runnable with its flusher target.
                Looper.myQueue().addIdleHandler(FlushIdleHandler(this))
            }
            3 -> {
                // Sets the shared scheduleFlush ref back to true. Kind 4 creates that ref already
                // set to true.
                val flusher = target as HandlerThreadFlusher
                flusher.scheduleFlush.element = true
            }
            // Finds HandlerThreads not seen before and posts a kind 2 runnable to each one's
            // looper. It starts from the root thread group so that threads in every group are
            // enumerated, then posts itself to the main looper again after 3000 ms, so once
            // started it repeats every 3 seconds.
            4 -> {
                var threadGroup = Thread.currentThread().threadGroup!!
                while (threadGroup.parent != null) {
                    threadGroup = threadGroup.parent
                }
                // activeCount is only an estimate. With 20 active threads the array starts at 20,
                // and if enumerate fills all 20 slots, there may be more threads, so the array
                // grows to 40, then 80, and so on, until fewer threads are returned than it holds.
                var threads = arrayOfNulls<Thread>(threadGroup.activeCount())
                // Grow the array until enumerate() no longer fills it completely.
                while (threadGroup.enumerate(threads, true) == threads.size) {
                    threads = arrayOfNulls(threads.size * 2)
                }
                // The safe cast also drops the null slots left unfilled at the end of the array.
                val handlerThreads = threads.mapNotNull { it as? HandlerThread }
                @Suppress("UNCHECKED_CAST")
                val knownThreadIds = target as MutableSet<Int>
                val newThreads = handlerThreads.mapNotNull { thread ->
                    val threadId = thread.threadId
                    // HandlerThread reports -1 until its run method has begun. Such threads are
                    // skipped here and picked up on a later pass.
                    if (threadId != -1 && !knownThreadIds.contains(threadId)) threadId to thread else null
                }
                for ((threadId, handlerThread) in newThreads) {
                    // A null looper skips the thread before its id is recorded, so that thread is
                    // tried again on the next pass.
                    val looper = handlerThread.looper ?: continue
                    knownThreadIds.add(threadId)
                    val flag = Ref.BooleanRef()
                    flag.element = true
                    val handler = Handler(looper)
                    val flusher = HandlerThreadFlusher(handlerThread, flag, handler)
                    // A RuntimeException from posting is swallowed. The id is already recorded, so
                    // that thread is not retried.
                    try {
                        handler.post(SwitchRunnable(2, flusher))
                    } catch (ignored: RuntimeException) {
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed(this, 3000L)
            }
            5 -> {
                // Registers TextLineCacheCleaner on the Application only if the platform's static
                // TextLine.sCached field exists and currently holds an array. Any failure, such as
                // a missing class or field or refused access, is swallowed, and nothing is
                // registered.
                try {
                    val sCachedField = Class.forName("android.text.TextLine").getDeclaredField("sCached")
                    sCachedField.isAccessible = true
                    val cached = sCachedField.get(null)
                    if (cached != null && cached.javaClass.isArray) {
                        (target as Application).registerActivityLifecycleCallbacks(TextLineCacheCleaner(sCachedField))
                    }
                } catch (ignored: Exception) {
                }
            }
            6 -> {
                val trace = (target as AppStartTrace)
                // The flag is set only if onResumeTime has not been recorded yet.
                if (trace.onResumeTime == null) {
                    trace.isTooLateToInitUI = true
                }
            }
            7 -> {
                // Performs one animation frame of auto-scrolling and does nothing while mScrolling
                // is false. The frame either stops the scroll or moves the list by one step and
                // posts itself for the next frame.
                val helper = target as ListAutoScroller
                if (helper.mScrolling) {
                    val scroller = helper.mScroller
                    if (helper.mRunning) {
                        // mRunning is consumed here, so the timing reset happens once per start.
                        // stopTime -1 keeps the stop-time test below from firing.
                        helper.mRunning = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // Because && binds tighter than ||, the scroll stops either when a stop time
                    // is set and its ramp-down has passed, or when canScrollList returns false,
                    // whichever condition holds.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !helper.canScrollList()) {
                        helper.mScrolling = false
                    } else {
                        val view = helper.mView
                        // On the first moving frame, any active touch is cancelled with a
                        // synthetic ACTION_CANCEL (3) event at 0,0, which is recycled at once.
                        if (helper.mActiveTouch) {
                            helper.mActiveTouch = false
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                            view.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // deltaTime is 0 only if the reset above never ran for this scroller.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.getValueAt(currentTime)
                        val elapsed = currentTime - scroller.deltaTime
                        scroller.deltaTime = currentTime
                        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, 16 ms elapsed, value 0.5 and targetVelocityY 2 give 16 × 1
                        // × 2 = 32 px, and toInt truncates toward zero.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY).toInt()
                        helper.mListView.scrollListBy(delta)
                        view.postOnAnimation(this)
                    }
                }
            }
            8 -> {
                // The posted flag is cleared first, so continueSettlingToState may post this
                // again.
                val tracker = target as SheetSettleTracker
                tracker.isContinueSettlingRunnablePosted = false
                val behavior = tracker.behavior
                val dragHelper = tracker.dragHelper
                // While the drag helper still reports settling motion, settling continues toward
                // targetState. Otherwise a behavior still in STATE_SETTLING (2) is set straight to
                // targetState.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (behavior.state == 2) {
                    behavior.state = tracker.targetState
                }
            }
            9 -> {
                // Does nothing unless a stream connection is allowed. During backoff it hands over
                // to retryHttpConnectionWhenBackoffEnds, and otherwise it opens the realtime
                // connection.
                val client = target as RealtimeStreamClient
                if (client.canMakeHttpStreamConnection()) {
                    val backoff = client.backoffEndTime()
                    val date = Date(System.currentTimeMillis())
                    if (date.before(backoff)) {
                        client.retryHttpConnectionWhenBackoffEnds()
                    } else {
                        val tasks = arrayOfNulls<Task<*>>(1)
                        val installations = client.installations
                        val idTask = installations.id
                        val tokenTask = installations.getToken(false)
                        // whenAllComplete finishes once both the id task and the token task are
                        // done, whether they succeed or fail, so createRealtimeConnection receives
                        // the raw tasks and must check them itself.
                        val bothTasks = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = Continuation<List<Task<*>>, Task<Any?>> { client.createRealtimeConnection(idTask, tokenTask) }
                        val executor = client.executor
                        val streamTask = bothTasks.continueWithTask(executor, continuation)
                        tasks[0] = streamTask
                        // This continuation runs once streamTask finishes in any state, and it
                        // runs on the same executor.
                        Tasks.whenAllComplete(*tasks).continueWith(executor) { client.onStreamOpened(streamTask) }
                    }
                }
            }
            10 -> {
                // The ThreadLocal is set only for the thread running this, and other threads keep
                // their own values.
                @Suppress("UNCHECKED_CAST")
                ((target as AccountDao).quaternary as ThreadLocal<Boolean>).set(true)
            }
            11 -> {
                val view = target as View
                // Invokes the view's attached click listener directly. callOnClick returns false
                // and does nothing if no listener is set.
                view.callOnClick()
            }
            12 -> {
                val dialogFragment = target as DialogFragment
                // onDismiss receives the fragment's own dialog, and the call is skipped when the
                // dialog is null.
                dialogFragment.dialog?.let(dialogFragment::onDismiss)
            }
            // Clears the stored hover runnable before refreshing the list's drawable state.
            13 -> {
                (target as DropDownListState).resolveHoverRunnable = (null)
                (target as DropDownListState).listView.refreshDrawableState()
            }
            14 -> {
                // Starts hiding the fast scroller. From state 1 the running animator is cancelled
                // first, from state 2 hiding starts directly, and any other state returns
                // unchanged.
                val fastScroller = target as FastScrollerFade
                val state = fastScroller.animationState
                val valueAnimator = fastScroller.showHideAnimator
                if (state != 1) {
                    if (state != 2) {
                        return
                    }
                } else {
                    valueAnimator.cancel()
                }
                fastScroller.animationState = (3)
                // The fade starts from the current animated value, so an interrupted animation
                // continues from where it stopped, and runs down to 0 over 500 ms.
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0.0f)
                valueAnimator.duration = (500L)
                valueAnimator.start()
            }
            15 -> {
                val fingerprintDialog = target as FingerprintPrompt
                val context = fingerprintDialog.fragment.context
                // A null context means the fragment is not attached, and in that case the state
                // and help message are left unchanged.
                if (context != null) {
                    fingerprintDialog.model.setFingerprintDialogState(1)
                    fingerprintDialog.model.setFingerprintDialogHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor))
                }
            }
            16 -> {
                val fragment = target as Fragment
                // Without a view, the postponed enter transition is not started by this call.
                if (fragment.view != null) {
                    fragment.startPostponedEnterTransition()
                }
            }
            17 -> {
                (target as FragmentManager).executePendingTransactions()
            }
            // isPosted is cleared before runUpdate, so anything that runUpdate triggers can post a
            // new update.
            18 -> {
                (target as ScheduledUpdate).isPosted = false
                (target as ScheduledUpdate).runUpdate()
            }
            19 -> {
                (target as Future<*>).cancel(true)
            }
            20 -> {
                // getAndSet(null) ensures only the first run that finds a pending value removes
                // the timeout's callbacks, and later runs see null and do nothing.
                if ((target as HandlerTimeout).timeout.pending.getAndSet(null) != null) {
                    (target as HandlerTimeout).handler.removeCallbacks((target as HandlerTimeout).timeout)
                }
            }
            21 -> {
                // Holding the close lock's read side keeps a concurrent write-lock holder out for
                // the whole refresh. The early return still releases it, through finally.
                val tracker = target as RoomTableLog
                val readLock: Lock = tracker.closeLock.readLock()
                readLock.lock()
                val invalidatedTableIds: Set<*> = try {
                    // Conditions are checked in order, so an uninitialized tracker leaves
                    // pendingRefresh untouched. An open transaction, however, is checked only
                    // after compareAndSet has already cleared the pending flag, and compareAndSet
                    // lets just one of several concurrent runs go ahead.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.openHelper.writableDatabase.inTransaction()) {
                        val wrappedDatabaseRc = tracker.database.openHelper.writableDatabase
                        wrappedDatabaseRc.beginTransactionNonExclusive()
                        try {
                            val tableIds = queryInvalidatedTableIds()
                            wrappedDatabaseRc.setTransactionSuccessful()
                            tableIds
                        } finally {
                            wrappedDatabaseRc.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // Both failure types turn into an empty set, so no observer is notified on
                    // that pass.
                    emptySet<Int>()
                } catch (e: SQLiteException) {
                    emptySet<Int>()
                } finally {
                    readLock.unlock()
                }
                if (invalidatedTableIds.isNotEmpty()) {
                    // Observers are notified while holding their map's lock, and only when at
                    // least one table changed.
                    synchronized(tracker.observers) {
                        val observers = tracker.observers.entries.iterator()
                        while (observers.hasNext()) {
                            ((observers.next() as Map.Entry<*, *>).value as TableIdsObserver).notifyByTableIds(invalidatedTableIds)
                        }
                    }
                }
            }
            22 -> {
                // While an item is being dragged, scrolls the RecyclerView by however far the item
                // passes the padded edge in its direction of movement. The scroll is shaped by
                // interpolateOutOfBoundsScroll, and this runnable posts itself every frame until
                // no scroll is needed.
                val touchHelper = target as ItemDragScroller
                if (touchHelper.selected != null) {
                    var scrollDuration = 0L
                    val now = System.currentTimeMillis()
                    val scrollStartTime = touchHelper.dragScrollStartTime
                    // Long.MIN_VALUE marks that no drag scroll is under way, which makes
                    // scrollDuration 0 on the first scrolling frame.
                    if (scrollStartTime != Long.MIN_VALUE) {
                        scrollDuration = now - scrollStartTime
                    }
                    val layoutManager = touchHelper.recyclerView.layoutManager!!
                    if (touchHelper.tmpRect == null) {
                        touchHelper.tmpRect = Rect()
                    }
                    val itemView = touchHelper.selected!!.itemView
                    val rect = touchHelper.tmpRect!!
                    // A detached item has no decoration insets, so zero is used for all four
                    // sides.
                    val attachedRecyclerView = itemView.parent as RecyclerView?
                    if (attachedRecyclerView == null) {
                        rect.set(0, 0, 0, 0)
                    } else {
                        layoutManager.calculateItemDecorationsForChild(itemView, rect)
                    }
                    var scrollX: Int
                    if (layoutManager.canScrollHorizontally()) {
                        // curX is the item's current left edge. Moving left with an item left of
                        // 10, inset 0 and padding 16 gives -6, which is kept. Moving right with
                        // width 100, curX 300, inset 0, RecyclerView width 400 and padding 16
                        // gives 100 + 300 + 0 - 384 = 16. Any other case gives 0.
                        val curX = (touchHelper.selectedStartX + touchHelper.dx).toInt()
                        scrollX = curX - touchHelper.tmpRect!!.left - touchHelper.recyclerView.paddingLeft
                        val dx = touchHelper.dx
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            if (!(dx > 0.0f)) {
                                scrollX = 0
                            } else {
                                scrollX = touchHelper.selected!!.itemView.width + curX + touchHelper.tmpRect!!.right -
                                    (touchHelper.recyclerView.width - touchHelper.recyclerView.paddingRight)
                                if (scrollX <= 0) {
                                    scrollX = 0
                                }
                            }
                        }
                    } else {
                        scrollX = 0
                    }
                    var scrollY: Int
                    // Same rule vertically: a negative top overflow is kept when moving up, the
                    // bottom overflow is clamped at 0 or more when moving down, and every other
                    // case gives 0.
                    if (layoutManager.canScrollVertically()) {
                        val curY = (touchHelper.selectedStartY + touchHelper.dy).toInt()
                        scrollY = curY - touchHelper.tmpRect!!.top - touchHelper.recyclerView.paddingTop
                        val dy = touchHelper.dy
                        if (!(dy < 0.0f) || scrollY >= 0) {
                            if (dy > 0.0f) {
                                scrollY = touchHelper.selected!!.itemView.height + curY + touchHelper.tmpRect!!.bottom -
                                    (touchHelper.recyclerView.height - touchHelper.recyclerView.paddingBottom)
                                if (scrollY <= 0) {
                                    scrollY = 0
                                }
                            } else {
                                scrollY = 0
                            }
                        }
                    } else {
                        scrollY = 0
                    }
                    // The raw overflow is reshaped using the item size, the RecyclerView size and
                    // how long drag scrolling has lasted.
                    if (scrollX != 0) {
                        val recyclerView = touchHelper.recyclerView
                        val width = touchHelper.selected!!.itemView.width
                        touchHelper.recyclerView.width
                        scrollX = touchHelper.callback.interpolateOutOfBoundsScroll(recyclerView, width, scrollX, touchHelper.recyclerView.width, scrollDuration)
                    }
                    if (scrollY != 0) {
                        val recyclerView = touchHelper.recyclerView
                        val height = touchHelper.selected!!.itemView.height
                        touchHelper.recyclerView.height
                        scrollY = touchHelper.callback.interpolateOutOfBoundsScroll(recyclerView, height, scrollY, touchHelper.recyclerView.height, scrollDuration)
                    }
                    // A frame with no scroll resets the start time, so the next drag scroll
                    // measures its duration from 0 again.
                    if (scrollX == 0 && scrollY == 0) {
                        touchHelper.dragScrollStartTime = Long.MIN_VALUE
                    } else {
                        if (touchHelper.dragScrollStartTime == Long.MIN_VALUE) {
                            touchHelper.dragScrollStartTime = now
                        }
                        touchHelper.recyclerView.scrollBy(scrollX, scrollY)
                        val selected = touchHelper.selected
                        if (selected != null) {
                            touchHelper.moveIfNecessary(selected)
                        }
                        // touchHelper.scrollRunnable is removed before this runnable posts itself
                        // for the next animation frame.
                        touchHelper.recyclerView.removeCallbacks(touchHelper.scrollRunnable)
                        val recyclerView: View = touchHelper.recyclerView
                        recyclerView.postOnAnimation(this)
                    }
                }
            }
            // Clears second before first, leaving both fields null.
            23 -> {
                (target as HeldPair).second = null
                (target as HeldPair).first = null
            }
            24 -> {
                val mapFragment = (target as PendingLiveValue<*>)
                // pendingData is read and reset to NOT_SET atomically under dataLock, and setValue
                // runs only after the lock is released.
                val pendingValue = synchronized(mapFragment.dataLock) {
                    val value = mapFragment.pendingData
                    mapFragment.pendingData = (PendingLiveValue.NOT_SET)
                    value
                }
                mapFragment.setValue(pendingValue)
            }
            // sizeReady is set before the call, so notifyIfLaidOut already sees it as true.
            25 -> {
                (target as MapReadyListener).sizeReady = true
                (target as MapReadyListener).notifyIfLaidOut()
            }
            // sizeReady is set before the call, so applyMapSettings already sees it as true.
            26 -> {
                (target as MapReadyListener).sizeReady = true
                (target as MapReadyListener).applyMapSettings()
            }
            // Same setup as kind 0, but for ProfileFragment: the listener gets 1 as its last
            // argument and is stored in scrollListener before being added to the app bar.
            27 -> {
                val firstOffset = Ref.BooleanRef().also { it.element = true }
                val profileFragment = (target as ProfileFragment)
                val binding5 = profileFragment.binding!! as ProfileFragmentBinding
                val toolbarHeight = binding5.toolbar.getMeasuredHeight()
                val binding6 = profileFragment.binding!! as ProfileFragmentBinding
                val collapsingToolbarLayout = binding6.collapsingToolbar
                collapsingToolbarLayout.scrimVisibleHeightTrigger = (toolbarHeight + 1)
                val binding7 = profileFragment.binding!! as ProfileFragmentBinding
                binding7.collapsingToolbar.isTitleEnabled = (false)
                val lastOffset = Ref.IntRef().also { it.element = Int.MAX_VALUE}
                val listener = ToolbarCollapseListener(lastOffset, profileFragment, toolbarHeight, firstOffset, 1)
                profileFragment.scrollListener = listener
                val binding8 = profileFragment.binding!! as ProfileFragmentBinding
                binding8.appBarLayout.addOnOffsetChangedListener(profileFragment.scrollListener)
            }
            28 -> {
                val executor = target as SequentialQueue
                try {
                    // An Error thrown by a task escapes drainQueue with the state still at 4, and
                    // in that state every later drainQueue call returns at once. The catch resets
                    // the state to 1 under the queue lock and rethrows, so a later drain can claim
                    // the worker again.
                    drainQueue()
                } catch (e: java.lang.Error) {
                    synchronized(executor.queue) {
                        executor.workerRunningState = (1)
                    }
                    throw e
                }
            }
            else -> {
                (target as StaggeredGridLayoutManager).invalidateSpanAssignments()
            }
        }
    }
}
