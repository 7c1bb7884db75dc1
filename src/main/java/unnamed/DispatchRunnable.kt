/*
 * Runs one of many small deferred actions chosen by an integer code, casting the stored target and
 * argument to the types that code expects. A caller builds it with a target, a code and an
 * optional argument, then hands it to an executor or handler, so run() works on whichever thread
 * that is. The codes cover preference loading, queued execution, media encoder bookkeeping and
 * callbacks, observer delivery, LiveData reads, task completion, restoring list scroll positions
 * and transport uploads. Any code without its own branch falls to the last branch. A target or
 * argument of the wrong type for its code fails with a ClassCastException when run.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Tasks
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchResultsFragment
import com.ralletix.ui.widget.InfoView
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException

/**
 * action picks the branch in run(); target and argument are cast per branch, so the pair must
 * match the code they are built with.
 */
class DispatchRunnable(val target: Any?, val action: Int, val argument: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val cache = target as PerfPreferencesCache
                val context = argument as Context?
                if (cache.sharedPreferences == null && context != null) {
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }

            1 -> {
                val queueExecutor = target as QueueExecutor
                val runnable = argument as Runnable
                // scheduleNext runs only after a successful offer; a full or refusing queue throws
                // instead, and the runnable is not queued.
                if (!queueExecutor.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                queueExecutor.scheduleNext()
            }

            2 -> {
                val encoder = target as MediaEncoder
                // Drops the completer from the encoder's pending set so it is no longer tracked.
                encoder.pendingCompleters.remove(argument as ResultCompleter)
            }

            3 -> {
                val encoder = target as MediaEncoder
                // Drops the buffer from the encoder's tracked set.
                encoder.trackedBuffers.remove(argument as TrackedBuffer)
            }

            4 -> {
                // The entry's key is the observer that gets the state; its value is not used.
                val entry = target as Map.Entry<*, *>
                val key = entry.key as StateObserver3
                key.onStateChanged(argument as ObservedState)
            }

            5 -> {
                val observer = target as StateObserver3
                observer.onStateChanged(argument as ObservedState)
            }

            6 -> {
                val registry = target as ObserverRegistry
                registry.observers.remove(argument as StateObserver3)
            }

            7 -> {
                val codecCallback = target as CodecCallback
                val encoder = codecCallback.encoder
                // Encoder states by ordinal: 1 to 6 report the codec error to the encoder with
                // code 1, 0, 7 and 8 ignore it, and any other ordinal throws.
                when (OrdinalUtil.ordinalOf(encoder.state)) {
                    1, 2, 3, 4, 5, 6 -> {
                        val codecException = argument as MediaCodec.CodecException
                        encoder.handleError(1, codecException.message, codecException)
                    }
                    0, 7, 8 -> Unit
                    else -> throw IllegalStateException("Unknown state: " + EncoderStateNames.nameOf(encoder.state))
                }
            }

            8 -> {
                val codecCallback = target as CodecCallback
                val mediaFormat = argument as MediaFormat
                // After an error, a new output format is only checked for loggability at level 5
                // and is not forwarded.
                if (codecCallback.errorOccurred) {
                    LogUtils.checkLoggable(5, codecCallback.encoder.tag)
                } else {
                    when (OrdinalUtil.ordinalOf(codecCallback.encoder.state)) {
                        0, 7, 8 -> Unit
                        1, 2, 3, 4, 5, 6 -> {
                            // Reads the callback and its executor together under the encoder lock,
                            // so the pair stays consistent if another thread replaces them.
                            val callbackPair = synchronized(codecCallback.encoder.lock) {
                                val encoder = codecCallback.encoder
                                Pair(encoder.callback, encoder.callbackExecutor)
                            }
                            val encoderCallback = callbackPair.first
                            val executor = callbackPair.second
                            try {
                                // Forwards the format as code 9 on the callback's own executor; if
                                // that executor rejects the task, a warning is logged instead.
                                executor.execute(DispatchRunnable(encoderCallback, 9, mediaFormat))
                            } catch (e: RejectedExecutionException) {
                                LogUtils.warn(codecCallback.encoder.tag)
                            }
                        }
                        else -> throw IllegalStateException("Unknown state: " + EncoderStateNames.nameOf(codecCallback.encoder.state))
                    }
                }
            }

            9 -> {
                val encoderCallback = target as EncoderCallback
                // The format reaches the callback wrapped in IndexedAction 15 rather than passed
                // directly.
                val lambda = IndexedAction(15, argument as MediaFormat)
                encoderCallback.onOutputConfigUpdate(lambda)
            }

            10 -> (target as EncoderCallback).onEncodedData(argument as EncodedData)
            11 -> (target as SurfaceListener).onSurface(argument as Surface)
            12 -> {
                val completer = argument as TaskCompletion
                val store = FirebaseMessaging.getInstance()
                val firebaseMessaging = target as FirebaseMessaging
                try {
                    // Blocks this thread until the token task finishes; a failure or interruption
                    // is passed to the completer instead of being thrown.
                    completer.setResult(Tasks.await(firebaseMessaging.token))
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            13 -> {
                val completer = argument as TaskCompletion
                val valueLoader = target as ValueLoader
                try {
                    // The loader's result or exception is handed to the completer, so the caller
                    // always gets an outcome.
                    completer.setResult(valueLoader.load())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            // Tells the scheduler the job is done, with false so it is not rescheduled.
            14 -> {
                val serviceState = JobInfoSchedulerService::class.java
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }

            15 -> {
                val titledItemList = target as TitledItemList
                val addLabelBottomSheet = argument as AddLabelBottomSheet
                // The refresh job is launched only while the list is visible; otherwise nothing
                // happens.
                if (titledItemList.visible) {
                    addLabelBottomSheet.launchJob(RefreshLambda(addLabelBottomSheet, null))
                }
            }

            16 -> {
                val liveData = (target as ObservableWrapper).liveData as MutableLiveData<Any?>
                // observeForever ignores lifecycle, so the adapter stays registered until it is
                // removed explicitly.
                liveData.observeForever(argument as ObserverAdapter3)
            }

            17 -> {
                val liveData = (target as ObservableWrapper).liveData as MutableLiveData<Any?>
                val currentValue = liveData.value as ObservedResult?
                val completer = argument as ResultCompleter
                // A null value means nothing has been set yet, so the completer fails with an
                // exception rather than receiving null.
                if (currentValue != null) {
                    completer.set(currentValue.value)
                } else {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                }
            }

            18 -> {
                val observerAdapter = target as ObserverAdapter3
                // Data arriving after the adapter was deactivated is dropped.
                if (observerAdapter.active.get()) {
                    observerAdapter.observer.onNewData((argument as ObservedResult).value)
                }
            }

            19 -> {
                val button = target as ButtonState
                (argument as ButtonConsumer).accept(button)
            }

            20 -> {
                val myAdvertsFragment = target as MyAdvertsFragment
                val scrollTo = argument as ScrollTo
                // While the fragment is not added, the pending position stays stored; once added,
                // it is read, cleared to null and applied, so a later run with no new position
                // does not scroll again.
                if (myAdvertsFragment.isAdded) {
                    val num = scrollTo.currentPosition
                    scrollTo.currentPosition = null
                    if (num != null) {
                        val position = num.toInt()
                        (myAdvertsFragment.binding!! as MyAdvertsBinding).recyclerViewMyAdverts.scrollToPosition(position)
                    }
                }
            }

            21 -> (target as SurfaceSupplier).onSurfaceRequested(argument as SurfaceRequestData)
            22 -> {
                ((target as ActionHitBuilder2).owner as PreviewView).surfaceProvider.onSurfaceRequested(argument as SurfaceRequestData)
            }

            23 -> {
                target as ProfileInstallerInitializer
                // From API 28, createAsync gives a main-thread handler whose messages skip sync
                // barriers; older versions use a plain main-looper handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so the random part is 0 to 999 ms and the task posts
                // after 5000 to 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(argument as Context, 1), (delay + 5000).toLong())
            }

            // The pending work is wrapped in DispatchTask2 with code 0 and run on the dispatcher's
            // executor.
            24 -> (target as WorkDispatcher).executor.execute(DispatchTask2(0, argument as PendingWork))
            25 -> (target as ComponentHost).updateListener.deliver(argument as StateUpdate)
            26 -> {
                val sendTask = target as ForcedSendTask
                // An SQLException from the upload is ignored, so the latch is still counted down
                // and the waiting thread released.
                try {
                    val transport = sendTask.transport
                    val priority = SendPriority.HIGHEST
                    // Only a DefaultTransport is uploaded; any other transport is skipped after a
                    // loggability check at level 5.
                    if (transport !is DefaultTransport) {
                        if (Log.isLoggable("TRuntime." + "ForcedSender", 5)) {
                            "Expected instance of `TransportImpl`, got `$transport`"
                        }
                    } else {
                        // The upload uses the transport's context re-tagged with the highest
                        // priority.
                        val context = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    }
                } catch (e: SQLException) {
                    // ignored
                }
                (argument as CountDownLatch).countDown()
            }

            27 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            28 -> {
                val searchResultsFragment = target as SearchResultsFragment
                val listHolder = argument as ListHolder
                // As in code 20, a pending position survives until the fragment is added, and is
                // then consumed once.
                if (searchResultsFragment.isAdded) {
                    val scrollTo = (listHolder as ScrollableListHolder).scrollTo
                    val num = scrollTo.currentPosition
                    scrollTo.currentPosition = null
                    if (num != null) {
                        val position = num.toInt()
                        (searchResultsFragment.binding!! as ListScreenBinding).recyclerView.scrollToPosition(position)
                    }
                    // An empty adapter shows the info view with the no-matches texts and list
                    // icon, and hides the refresh layout so only the message is visible.
                    if (searchResultsFragment.adapter.itemCount <= 0) {
                        val infoItemInfo = InfoItemInfo(
                            searchResultsFragment.getString(R.string.no_matches_found),
                            searchResultsFragment.getString(R.string.no_search_results),
                            R.drawable.ic_list,
                            null,
                            null,
                            false
                        )
                        val listScreenBinding = searchResultsFragment.binding!! as ListScreenBinding
                        val listener = SearchResultsClickListener(searchResultsFragment, 0)
                        val infoView: InfoView = listScreenBinding.infoView
                        infoView.infoAdapter.summaryOnClickListener = listener
                        infoView.setItems(searchResultsFragment.buildListItems(infoItemInfo))
                        ViewUtils2.show(infoView)
                        val swipeRefreshLayout: SwipeRefreshLayout =
                            (searchResultsFragment.binding!! as ListScreenBinding).refreshLayout
                        ViewUtils2.hide(swipeRefreshLayout)
                    }
                }
            }

            else -> {
                // Every code not listed above lands here, so its target must be an
                // AddLabelBottomSheet and its argument a SuccessResult3.
                val responseScreen = target as AddLabelBottomSheet
                val successResult = argument as SuccessResult3
                responseScreen.launchJob(ResponseLambda(successResult, responseScreen, null))
            }
        }
    }
}
