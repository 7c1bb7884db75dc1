package unnamed

import com.google.common.util.concurrent.ListenableFuture

/** Holds the future of the capture request being submitted, if any. */
interface RequestTracker {
    var pendingFuture: ListenableFuture<*>?
}

/** A capture request waiting to be submitted. */
interface CaptureItem

/** Submits capture requests; [abort] gives one up. */
interface RequestProcessor {
    fun abort(item: CaptureItem)
}
