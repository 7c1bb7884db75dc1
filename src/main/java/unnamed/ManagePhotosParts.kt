package unnamed

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.view.ActionMode
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import coil.load
import coil.request.Disposable
import com.ralletix.App
import com.ralletix.integration.webservice.exception.NetworkConnectivityException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.integration.webservice.exception.ServerException
import com.ralletix.integration.webservice.exception.ServerUnavailableException
import com.ralletix.model.business.NewPicture
import com.ralletix.model.business.Parameters
import com.ralletix.model.business.PendingPhoto
import com.ralletix.model.business.Picture
import com.ralletix.model.business.PictureGallery
import com.ralletix.model.business.RalletixStatus
import com.ralletix.model.business.VideoGallery
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.legacy.ManagePhotosActivity
import java.io.File
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import com.ralletix.model.business.Video as MediaVideo

// The pieces ManagePhotosActivity (the photos and video of one of the user's own adverts) is built
// from: its base activity, its list, its background requests and the video upload that outlives it.

/** An activity with an options menu and a toolbar title, and the background tasks it started. */
abstract class MenuActivity : BaseActivity() {
    @JvmField
    val runningTasks: MutableList<AsyncTask<*, *, *>> = mutableListOf()

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    fun refreshMenu() = invalidateOptionsMenu()

    fun getColorStateListCompat(color: Int): ColorStateList = ContextCompat.getColorStateList(this, color)!!
}

/** Hears how a request went: its data, or the kind of failure. */
interface RequestListener {
    fun onSuccess(data: Any?)
    fun onFailure()
    fun onNetworkError()
    fun onServerError()
    fun onError(s: String?)
}

/** Hears how an upload went: its reply, the server's refusal, or a failure. */
interface StatusListener {
    fun onStatusError(errorMessage: RalletixStatus)
    fun onSuccess(response: Any?)
    fun onFailure()
}

/** The background tasks of a screen, cancelled together when it stops. */
class TaskManager {
    @JvmField
    val tasks: MutableList<AsyncTask<*, *, *>> = mutableListOf()

    fun cancelAll() {
        tasks.forEach { it.cancel(true) }
        tasks.clear()
    }
}

/** The server access of the media screen: the advert's photos, its videos, and photo deletes. */
class AdvertMediaRepository(val pictures: PictureDao, val videos: VideoDao, val photos: AccountDao)

class RepositoryProvider {
    fun getAdvertRepository(): AdvertMediaRepository {
        val module = App.instance.generatedComponent() as AppModule
        val factory = RequestFactory(21, false)
        return AdvertMediaRepository(
            AppComponentFactory(module, ComponentParent(module), SavedStateHandle()).createPictureDao(),
            VideoDao(App.instance.contentResolver, module.mediaStore(), module.createDraftRepository(), factory),
            AccountDao(module.createTkRetrofit().retrofit.create(AccountRestService::class.java), module.createDraftRepository(), factory, ConversionDao(0)),
        )
    }

    companion object {
        @JvmField
        val instance = RepositoryProvider()
    }
}

/**
 * A request run off the main thread; its result (null or false counts as a failure) or the kind of
 * error reaches [listener] on the main thread.
 */
abstract class RequestTask(private val listener: RequestListener) : AsyncTask<Parameters, Int, Any?>() {
    private var error: Throwable? = null

    abstract fun load(params: Parameters): Any?

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Parameters): Any? =
        runCatching { load(params.firstOrNull() ?: Parameters()) }.onFailure { error = it }.getOrNull()

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Any?) {
        when (val e = error) {
            null -> if (result == null || result == false) listener.onFailure() else listener.onSuccess(result)
            is OfflineException, is NetworkConnectivityException -> listener.onNetworkError()
            is ServerException, is ServerUnavailableException -> listener.onServerError()
            else -> listener.onError(e.message)
        }
    }
}

/** Loads the photos of the advert "flatshare_id" as a [PictureGallery]. */
class FetchPictureGalleryTask(private val repository: AdvertMediaRepository, listener: RequestListener) : RequestTask(listener) {
    override fun load(params: Parameters): Any? = PictureGallery().apply {
        _gallery = LinkedList(repository.pictures.photos(params.get("flatshare_id")).map { it as Picture })
    }
}

/** Loads the videos of the advert "flatshare_id" as a [VideoGallery]. */
class FetchVideoGalleryTask(private val repository: AdvertMediaRepository, listener: RequestListener) : RequestTask(listener) {
    override fun load(params: Parameters): Any? = VideoGallery().apply {
        gallery = LinkedList(repository.videos.getVideos(params.get("flatshare_id")).map { video ->
            MediaVideo().apply {
                id = video.getId()
                status = when (video.resolveStatus()) {
                    VideoStatus.FINISHED -> MediaVideo.Status.LIVE
                    VideoStatus.FAILED -> MediaVideo.Status.REJECTED
                    else -> MediaVideo.Status.PENDING
                }
            }
        })
    }
}

/** Uploads a [NewPicture] (a picked image's uri) to its advert; a reply without the photo is the server's refusal. */
class UploadPictureTask(private val listener: StatusListener) : AsyncTask<Any, Int, Void?>() {
    private var reply: UploadResponse? = null

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Any): Void? {
        val picture = params[0] as NewPicture
        runCatching {
            val dao = RepositoryProvider.instance.getAdvertRepository().pictures
            val path = runBlocking { dao.compressedImagePath(Uri.parse(picture.uri)) } ?: return null
            reply = dao.uploadPhoto(PendingPhoto(path, null, 0), picture.flatshareId)
        }
        return null
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Void?) {
        val response = reply
        when {
            response == null -> listener.onFailure()
            response.success -> listener.onSuccess(response)
            else -> listener.onStatusError(RalletixStatus().apply { message = response.response })
        }
    }
}

/** Hears how a video upload ended. */
interface UploadListener {
    fun onUploadFinished(success: Boolean)
}

/** A video upload running on its own thread, kept in [BackgroundJobs] while it runs; its listeners hear the end on the main thread. */
abstract class AdvertVideoPhoneVerificationService {
    @JvmField
    val listeners: MutableList<UploadListener> = CopyOnWriteArrayList()

    @JvmField
    val thread = Thread { finish(runCatching { upload() }.isSuccess) }

    abstract fun upload()

    private fun finish(success: Boolean) = Handler(Looper.getMainLooper()).post {
        BackgroundJobs.jobs.values.remove(this)
        listeners.forEach { it.onUploadFinished(success) }
    }
}

/**
 * Uploads the video at "videoPath" to the advert "flatshare_id" ("flatshare_type" offered or
 * wanted). The advert's upload state is kept in the VideoUpload preferences: 2 when it failed.
 */
class AdvertVideoUploadService(private val params: Parameters) : AdvertVideoPhoneVerificationService() {
    override fun upload() {
        val advertId = params.get("flatshare_id")
        val preferences = App.instance.getSharedPreferences("VideoUpload", Context.MODE_PRIVATE)
        try {
            RepositoryProvider.instance.getAdvertRepository().videos
                .uploadVideo(advertId, Uri.parse(params.get("videoPath")), params.get("flatshare_type") == "offered") { }
            ViewExtensions.clearVideoUploadState(App.instance, advertId)
        } catch (e: Exception) {
            preferences.edit().putInt(advertId, 2).apply()
            throw e
        }
    }
}

/** The uploads running in the background, by key. */
object BackgroundJobs {
    @JvmField
    val jobs: MutableMap<Int, AdvertVideoPhoneVerificationService> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun getInstance(): BackgroundJobs = this

    fun get(key: Int): AdvertVideoPhoneVerificationService? = jobs[key]
}

/** The media screen hears the end of its video upload: the advert's videos are loaded again. */
class VideoUploadStateListener(private val activity: ManagePhotosActivity) : UploadListener {
    override fun onUploadFinished(success: Boolean) {
        if (success) activity.setResult(android.app.Activity.RESULT_OK)
        activity.loadVideos()
    }
}

/** Ends the upload's progress notification, once the upload is over, with its outcome. */
class UploadNotificationListener(
    private val context: Context,
    private val photoUploadLimit: Int,
    private val flatshareId: String?,
    private val flatshareType: String?,
) : UploadListener {
    override fun onUploadFinished(success: Boolean) {
        if (NotificationManagerCompat.from(context).activeNotifications.none { it.id == Notifications.VIDEO_UPLOAD }) return
        val message = if (success) R.string.activity_manage_tVideoUploaded else R.string.activity_manage_tVideoUploadedError
        Notifications.showProgressNotification(context, context.getString(message),
            ManagePhotosActivity.buildUploadIntent(context, photoUploadLimit, flatshareId, flatshareType), false)
    }
}

object Notifications {
    const val VIDEO_UPLOAD = 321231

    /** Shows (or replaces) the video upload's notification; [ongoing] while the upload runs. */
    @JvmStatic
    fun showProgressNotification(context: Context, message: String, intent: PendingIntent, ongoing: Boolean) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        val notification: Notification = NotificationCompat.Builder(context, "com.ralletix.spareroomuk_advicePromosTips")
            .setSmallIcon(R.drawable.ic_video_filled)
            .setContentText(message)
            .setContentIntent(intent)
            .setOngoing(ongoing)
            .setProgress(0, 0, ongoing)
            .build()
        NotificationManagerCompat.from(context).notify(VIDEO_UPLOAD, notification)
    }
}

object Toasts {
    @JvmStatic
    fun showShortToastText(message: String?) = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showShortToast(@StringRes message: Int) = showShortToastText(App.instance.getString(message))

    @JvmStatic
    fun showText(message: String?) = showShortToastText(message)

    @JvmStatic
    fun showMessage(@StringRes message: Int) = showShortToast(message)
}

/** Files the media screen reads or has the camera write. */
object MediaFiles {
    /** The size in bytes of the file behind [uri]. */
    @JvmStatic
    fun getFileSize(uri: Uri): Long {
        if (uri.scheme == null || uri.scheme == "file") return File(uri.path!!).length()
        App.instance.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use {
            it.moveToFirst()
            return it.getLong(0)
        }
    }

    /** A new file for the camera's photo, shared with the camera app through the app's file provider. */
    @JvmStatic
    fun createCameraFileUri(): Uri {
        val file = File(File(App.instance.cacheDir, "camera").apply { mkdirs() }, FileNames.random() + ".jpg")
        return FileProvider.getUriForFile(App.instance, App.instance.packageName + ".fileprovider", file)
    }
}

/** Opens the apps that pick an image or take a photo; false when none is there. */
object MediaPickers {
    @JvmStatic
    fun openGallery(launcher: ActivityResultLauncher<String>): Boolean = runCatching { launcher.launch("image/*") }.isSuccess

    @JvmStatic
    fun openCamera(launcher: ActivityResultLauncher<Uri>, uri: Uri): Boolean = runCatching { launcher.launch(uri) }.isSuccess
}

/** Takes a photo once the camera permission is held, asking for it first when it is not. */
class CameraPermissionHelper {
    fun runWithPermissions(launcher: ActivityResultLauncher<Array<String>>, action: (Context) -> Unit) {
        if (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            action(App.instance)
        } else {
            launcher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    fun onPermissionsResult(isGranted: Boolean, action: () -> Unit) {
        if (isGranted) action()
    }
}

/** Records a video once the camera and microphone permissions are held, asking for them first when they are not. */
class VideoPermissionHelper {
    private val permissions = RecordVideoPermissions(App.instance)

    fun runWithPermissions(launcher: ActivityResultLauncher<Array<String>>, action: (Context) -> Unit) =
        permissions.request(launcher) { action(App.instance) }

    fun onPermissionsResult(isGranted: Boolean, onDenied: (Context) -> Any?, onGranted: (Context) -> Unit) {
        if (isGranted) onGranted(App.instance) else onDenied(App.instance)
    }
}

/**
 * The advert's photos, then its videos, one row each; in delete mode a tap selects a row for
 * [DeleteModeCallback] to delete.
 */
class MediaAdapter(
    @JvmField val activity: ManagePhotosActivity,
    pictureGallery: PictureGallery,
    videoGallery: VideoGallery,
    private val flatshareId: String?,
    @Suppress("UNUSED_PARAMETER") flatshareType: String?,
    @Suppress("UNUSED_PARAMETER") tracker: EventTracker?,
) : BaseAdapter() {
    @JvmField
    var pictures: LinkedList<Picture> = pictureGallery._gallery

    @JvmField
    var videos: LinkedList<MediaVideo> = videoGallery.gallery

    @JvmField
    var deleteMode = false

    @JvmField
    var actionMode: ActionMode? = null

    @JvmField
    val thumbnailLoader = ThumbnailLoader()

    val selected = mutableSetOf<Any>()

    override fun getCount() = pictures.size + videos.size

    override fun getItem(position: Int): Any = if (position < pictures.size) pictures[position] else videos[position - pictures.size]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(activity).inflate(R.layout.manage_photos_item, parent, false)
        val item = getItem(position)
        val image = row.findViewById<ImageView>(R.id.manage_photos_item_iv)
        val text = row.findViewById<TextView>(R.id.manage_photos_item_tv)
        if (item is Picture) {
            text.text = item.caption
            thumbnailLoader.load(image, item.largeUrl)
        } else {
            text.text = (item as MediaVideo).status.toString()
            image.setImageResource(R.drawable.ic_video_filled)
        }
        row.findViewById<CheckBox>(R.id.manage_photos_item_cb).apply {
            visibility = if (deleteMode) View.VISIBLE else View.GONE
            isChecked = item in selected
        }
        row.setOnClickListener {
            if (deleteMode) {
                if (!selected.remove(item)) selected.add(item)
                actionMode?.title = selected.size.toString()
                notifyDataSetChanged()
            }
        }
        return row
    }

    /** Deletes the selected photos and videos; each outcome goes to the screen's delete listeners. */
    fun deleteSelected() {
        val repository = RepositoryProvider.instance.getAdvertRepository()
        for (item in selected) {
            val task = if (item is Picture) {
                object : RequestTask(activity.pictureDeleteListener) {
                    override fun load(params: Parameters) = repository.photos.deletePhoto(item.id!!).success
                }
            } else {
                object : RequestTask(activity.videoDeleteListener) {
                    override fun load(params: Parameters) = repository.videos.deleteVideo(flatshareId!!, (item as MediaVideo).id)
                }
            }
            activity.taskManager.tasks.add(task)
            task.execute(Parameters())
        }
    }

    /** Loads the photos' thumbnails; [cancel] drops the loads still running. */
    class ThumbnailLoader {
        private val loads = mutableListOf<Disposable>()

        fun load(view: ImageView, url: String?) {
            loads.add(view.load(url) { placeholder(R.drawable.ic_photos).error(R.drawable.ic_photos) })
        }

        fun cancel() {
            loads.forEach { it.dispose() }
            loads.clear()
        }
    }
}

/** The delete mode's action bar: its Delete deletes the selected rows; leaving it ends the mode. */
class DeleteModeCallback(private val adapter: MediaAdapter, private val onFinished: (() -> Unit)?) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.menu_item_delete, Menu.NONE, R.string.delete).setIcon(R.drawable.ic_delete)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_item_delete) return false
        adapter.deleteSelected()
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.selected.clear()
        adapter.deleteMode = false
        adapter.actionMode = null
        adapter.activity.updateViewState(false)
        onFinished?.invoke()
    }
}
