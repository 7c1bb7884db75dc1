package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.protobuf.CodedOutputStream
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

private val protoWriters = WeakHashMap<CodedOutputStream, Any?>()

/** The serializer nested messages of this stream are written through. */
var CodedOutputStream.writer: Any?
    get() = synchronized(protoWriters) { protoWriters[this] }
    set(value) { synchronized(protoWriters) { protoWriters[this] = value } }

/** A Play services remote interface. */
interface RemoteService

/** A bound remote interface a one-way call is sent to. */
typealias RemoteServiceHandle = IInterface

typealias BaseBinderProxy = RemoteServiceProxy

typealias RemoteServiceStub = RemoteServiceProxy

typealias WalletService = RemoteServiceProxy

/** A connected Play services client. */
typealias RemoteServiceClient = BaseGmsClient<*>

/** A request parcel carrying the remote interface's token. */
fun RemoteServiceProxy.newParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken(remote.interfaceDescriptor ?: "") }

fun RemoteServiceProxy.obtainData(): Parcel = newParcel()

/** Sends [parcel] one way and recycles it. */
fun RemoteServiceProxy.transactOneWay(code: Int, parcel: Parcel) {
    try {
        remote.transact(code, parcel, null, 1)
    } finally {
        parcel.recycle()
    }
}

/** The wallet client: its service and the options it sends with each request. */
interface WalletClient : ServiceClient {
    fun getService(): IInterface

    fun getOptionsBundle(): Bundle
}

/** The binder a remote call answers on; completes [sink] with the result or the failed status. */
class ServiceCallback(private val sink: ResultSink, val kind: Int) : Binder() {
    fun onResult(status: Status, result: Any?) {
        if (status.isSuccess) sink.trySetResult(result) else sink.trySetException(ApiException(status))
    }
}

typealias WalletCallback = ServiceCallback

object ParcelHelper {
    /** Writes a presence flag, then the value. */
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    fun writeTyped(parcel: Parcel, value: Any?) = writeParcelable(parcel, value as Parcelable?)
}


/** A surface processor that runs work on its GL thread until released. */
interface SurfaceProcessorHandle {
    val released: AtomicBoolean

    fun submit(task: Runnable, onFailure: Runnable)
}

/** The value a text field's selection works on. */
interface SelectionValue {
    val content: TextFieldValue
}

/** The laid-out text a selection is measured against. */
interface SelectionLayout {
    fun layoutResult(): TextLayoutResult?
}

/** Feedback given when a selection drag starts. */
fun interface SelectionHaptics {
    fun perform()
}

/** The drag state of a text field's selection. */
interface SelectionController {
    fun currentValue(): SelectionValue

    val layoutState: SelectionLayout?

    val haptics: SelectionHaptics?

    var dragStart: Long

    var dragIndex: Int

    fun setActive(active: Boolean)

    fun updateSelection(value: SelectionValue, offset: Long, isStartHandle: Boolean, wordBased: Boolean, mode: SelectionMode, isTouch: Boolean)

    companion object {
        fun updateSelection(controller: SelectionController, value: SelectionValue, offset: Long, isStartHandle: Boolean, wordBased: Boolean, mode: SelectionMode, isTouch: Boolean) =
            controller.updateSelection(value, offset, isStartHandle, wordBased, mode, isTouch)
    }
}

/** The outcome a request reports. */
interface ResultPayload

/** Where a request's result is completed. */
interface ResultSource {
    val sink: Any?
}

/** Holds the source of a pending request. */
interface ResultHolder {
    val source: ResultSource
}

/** Asks before a saved payment method is deleted. */
class DeletePaymentMethodDialogFactory(val context: android.content.Context)
