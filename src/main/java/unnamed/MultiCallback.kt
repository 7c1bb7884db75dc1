/*
 * Routes many unrelated callback interfaces through one object. Each override casts `target` to
 * the type its call site expects and, where there are several cases, branches on `variant`.
 * Database cases run inside a transaction that is committed only after every statement succeeds.
 * Variant 20 counts expired events per transport through a nested MultiCallback, whose applyCursor
 * records those counts as dropped before the rows are deleted. Other cases resume screens, hand
 * out completers, or forward camera images and rotations.
 */
package unnamed

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import android.util.Log
import com.ralletix.spareroomuk.R
import com.ralletix.ui.postAdvertLanding.PostAdvertLandingFragment
import com.ralletix.ui.screen.SavedAdvertsListHostFragment
import com.ralletix.ui.screen.SearchResultsFragment
import com.stripe.android.payments.StripeBrowserLauncherActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.view.PaymentMethodsActivity
import java.io.File
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

// One callback object for many call sites; `variant` picks the behaviour of each callback method.
class MultiCallback(val variant: Int, val target: Any?) :
    ValueCallback, Mapper, Runner, ActionListener, ItemStateCallback, ResultCallback,
    Producer, Consumer2, Completer, Dispatcher, Handler2, Supplier {

    /**
     * Variant 29 matches no case in any method, so this instance takes every else branch, with
     * DefaultCallbackTarget.DEFAULT as its target.
     */
    constructor() : this(29, DefaultCallbackTarget.DEFAULT)

    /**
     * Variant 4 asks the target's delegate for its next future; any other variant returns the
     * future already held by a FutureHolder.
     */
    override fun apply(obj: Any?): PendingResult {
        return when (variant) {
            4 -> (target as FutureSource).delegate.nextFuture()
            else -> (target as FutureHolder).future
        }
    }

    /**
     * Each row supplies (count, transport name), which is the column order of the variant 20
     * query, and each row becomes one dropped-event record with reason MESSAGE_TOO_OLD. The cursor
     * is read to its end and null is returned.
     */
    override fun applyCursor(obj: Any?): Any? {
        val cursor = obj as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    override fun onRetry() {
        val fragment = target as SearchResultsFragment
        fragment.loadNextPage()
    }

    /**
     * The subscriber is added to the handler's set before the storage load starts, and the
     * MergeCallback that handles the loaded task runs on the handler's executor.
     */
    override fun onDependencyReady(provider: DependencyProvider) {
        val handler = (provider.get() as ConfigComponent).getConfig("firebase").subscriptionHandler
        val subscribers = handler.subscribers as MutableSet<Any?>
        val subscriber = target as ConfigSubscriber
        subscribers.add(subscriber)
        val task = (handler.storage as ConfigStorage).load()
        val callback = MergeCallback(handler, task, subscriber, 10)
        task.addListener(handler.executor as Executor, callback)
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Variant 24 starts the intent, and 25 completes the notifier's channel with null. Any other
     * variant cancels the scheduled future without interrupting a run already in progress.
     */
    override fun runAction(task: Task) {
        when (variant) {
            24 -> IntentLauncher.start(target as Intent)
            25 -> (target as Notifier).channel.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Turns the rotation into an angle relative to each key's offset, negates it when the key is
     * reversed, and wraps it into 0..359. Example: degrees 0 and offset 90 give -90, and (-90 %
     * 360 + 360) % 360 = 270; if the key is reversed, the result is 90.
     */
    override fun applyRotation(rotation: Rotation) {
        for ((key, value) in target as Map<*, *>) {
            var relative = rotation.degrees - (key as RotationKey).offset
            if (key.reversed) {
                relative = -relative
            }
            val normalizedRect: RectF = ImageTransforms.NORMALIZED_RECT
            val normalized = (relative % 360 + 360) % 360
            (value as RotationTarget).rotate(normalized, -1)
        }
    }

    /**
     * A null latest image is skipped. An IllegalStateException from acquiring or enqueuing is
     * logged and not rethrown.
     */
    override fun onImageAvailable(source: ImageSource) {
        val control = target as ZslControl
        try {
            val image = source.acquireLatest()
            if (image != null) {
                (control.imageBuffer as ImageRingBuffer).enqueue(image)
            }
        } catch (e: IllegalStateException) {
            e.message
            CameraLogger.log("ZslControlImpl")
        }
    }

    /**
     * Position 0 gets the rooms title, and any other position gets the flatmates title.
     */
    override fun notifyState(tab: TabItem, position: Int) {
        val host: BaseFragment2 = target as SavedAdvertsListHostFragment
        tab.setTitle(host.getStringResource(if (position == 0) R.string.rooms else R.string.flatmates_upper_case))
    }

    fun registerCallback() {
        val callback = target as Function2<*, *, *>
        // Reading the current list and writing the combined one happen under one lock, so
        // concurrent registrations cannot overwrite each other.
        synchronized(CallbackRegistry.lock) {
            CallbackRegistry.callbacks = CollectionOps.plus(CallbackRegistry.callbacks as Iterable<*>, callback)
        }
    }

    /**
     * Variant 0 launches a purchase sync coroutine in the handler's scope, and 2 starts a task on
     * the compose dialog's handler. Variant 12 finishes the transaction activity with the result,
     * and unlisted variants finish the browser launcher activity.
     */
    override fun onResult(o: Any?) {
        when (variant) {
            0 -> {
                val request = o as AnalyticsRequest
                val handler = target as PurchaseSyncHandler
                PlatformKt.launch(SaveSearchHighlightFactory.scopeOf(handler), null, null, PurchaseSyncCoroutine(handler, request, null), 3)
            }
            1 -> {
                val result = o as PaymentMethodResult
                val activity = target as PaymentMethodsActivity
                // A reusable payment method keeps the screen open and reloads the list. Any other
                // method is passed to finishWithPaymentMethod with -1.
                if (result is InfoState) {
                    val paymentMethod = result.paymentMethod
                    val kind = paymentMethod.kind
                    if (kind != null && kind.reusable) {
                        activity.reloadPaymentMethods()
                        val viewModel = activity.viewModel()
                        val card = paymentMethod.card
                        // A confirmation text exists only for card methods. The card's brand name
                        // and last four digits fill card_ending_in, and that text is then wrapped
                        // in the added string.
                        val message: String? = if (card != null) {
                            val cardDisplay = viewModel.cardDisplay
                            val cardDescription = cardDisplay.resources.getString(
                                R.string.card_ending_in,
                                card.brand.displayName,
                                card.last4
                            )
                            viewModel.resources.getString(R.string.added, cardDescription)
                        } else {
                            null
                        }
                        if (message != null) {
                            val messages = viewModel.messages
                            // Setting null straight after the message leaves nothing stored, so
                            // the text is delivered once.
                            messages.setValue(message)
                            messages.setValue(null)
                        }
                    } else {
                        activity.finishWithPaymentMethod(paymentMethod, -1)
                    }
                } else {
                    val isError = result is ErrorState3
                }
            }
            2 -> {
                val photosList = o as Map<*, *>
                val composeDialog = target as ComposeDialogFragment
                val handler = composeDialog.getViewModel().handler
                handler.launchTask(LaunchLambda(handler, null, 1))
            }
            3 -> {
                val result = o as ActivityResultData
                val fragment = target as PostAdvertLandingFragment
                val viewModel = fragment.getViewModel()
                val data = result.data
                val info: AdvertPostedInfo?
                if (data != null) {
                    // When isAndroidTiramisuOrLater() is true, the extra is read through
                    // SerializableExtras; otherwise getSerializableExtra is used with a safe cast.
                    // Any throwable, or a missing intent, leaves info null, and the handler is
                    // launched either way.
                    val serializable: Serializable? = try {
                        ViewUtils3.ukRedirectActivityName
                        if (ViewUtils3.isAndroidTiramisuOrLater()) {
                            SerializableExtras.read(data)
                        } else {
                            val serializableExtra = data.getSerializableExtra("advertPostedInfoArgs")
                            serializableExtra as? AdvertPostedInfo
                        }
                    } catch (th: Throwable) {
                        ServiceKt.createFailure(th)
                        null
                    }
                    info = serializable as AdvertPostedInfo?
                } else {
                    info = null
                }
                val advertHandler = viewModel.innerViewModel
                AdvertHandler.launchSafely(advertHandler, ActionHandlerLambda(info, advertHandler, null, 0))
            }
            12 -> {
                val flowResult = o as AnalyticsRequest
                val activity = target as Stripe3ds2TransactionActivity
                activity.finishWithResult(flowResult)
            }
            else -> {
                (target as StripeBrowserLauncherActivity).finish()
            }
        }
    }

    /**
     * Each case hands the completer to the object that will later finish the future, and returns a
     * label string describing that future.
     */
    override fun completeFuture(completer: FutureResult): Any? {
        return when (variant) {
            14 -> {
                val task = target as SettableFutureTask
                task.completer = completer
                "SettableFuture hashCode: " + task.hashCode()
            }
            15 -> {
                (target as Output).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
            18 -> {
                (target as DCache).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                val waiter = target as RepeatingRequestWaiter
                waiter.completer = completer
                "WaitForRepeatingRequestStart[$waiter]"
            }
        }
    }

    /**
     * Every database case follows the same order: begin, do the work, setTransactionSuccessful,
     * then endTransaction in finally. An exception before the success mark therefore rolls all
     * changes back.
     */
    override fun runDatabaseQuery(): Any? {
        when (variant) {
            19 -> {
                val store = target as EventStore
                val version = LogResult.version
                val builder = MetricsBuilder(16)
                val hashMap = HashMap<Any?, Any?>()
                val db: SQLiteDatabase = store.openDatabase()
                db.beginTransaction()
                return try {
                    // The MergeCallback folds the dropped-event rows into hashMap and builder, and
                    // the query returns the LogResult.
                    val query = EventStore.query(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MergeCallback(store, hashMap, builder, 13)
                    ) as LogResult
                    db.setTransactionSuccessful()
                    query
                } finally {
                    db.endTransaction()
                }
            }
            20 -> {
                val store = target as EventStore
                // This is the expiry cutoff. With now at 1,000,000 ms and maxAgeMs at 600,000, it
                // is 400,000, and only events older than that are counted and deleted.
                val oldestTtlMillis = store.clock.now() - store.settings.maxAgeMs
                val db: SQLiteDatabase = store.openDatabase()
                db.beginTransaction()
                return try {
                    val args = arrayOf(oldestTtlMillis.toString())
                    // Counts are recorded as dropped before the deletion. Both statements use the
                    // same argument inside one transaction, so they cover the same rows, and the
                    // number of deleted rows is returned.
                    EventStore.query(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        MultiCallback(7, store)
                    )
                    val deletedRows = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    deletedRows
                } finally {
                    db.endTransaction()
                }
            }
            21 -> {
                val store = (target as MetricsUploader).eventStore as EventStore
                val db: SQLiteDatabase = store.openDatabase()
                db.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so both change or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            else -> {
                // Every event context returned by the store query is handed to the scheduler in
                // turn.
                val initializer = target as SchedulingInitializer
                val contexts = (initializer.eventStore as EventStore).queryEvents(EventFilter(15)) as Iterable<DeliveryContext>
                for (context in contexts) {
                    initializer.scheduler.dispatch(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Variant 10 returns whether the task succeeded. A successful report's file is deleted, and
     * the outcome of that deletion does not change the returned value. Any other variant counts
     * down the latch and returns null.
     */
    override fun onReportTaskComplete(task: Task): Any? {
        when (variant) {
            10 -> {
                val deleted: Boolean
                if (task.isSuccessful()) {
                    val report = task.result() as CrashReport
                    val reportId = report.reportId
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file: File = report.file
                    if (file.delete()) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        file.path
                    }
                    deleted = true
                } else {
                    task.exception()
                    deleted = false
                }
                return deleted
            }
            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }
}
