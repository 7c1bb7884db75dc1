package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Loads and removes the video of the advert [ownerId]. */
interface VideoService {
    fun loadVideo(ownerId: String): Video2?

    fun removeVideo(ownerId: String, videoId: String)
}

/** Where a video of the manage-video screen comes from. */
enum class VideoSources { DEFAULT }

/** The advert's video as the manage-video screen holds it: its server id, once it has one. */
data class Video2(val id: String?, val source: VideoSources) : java.io.Serializable {
    constructor(source: VideoSources) : this(null, source)
}

/**
 * The video of the advert [ownerId] on the manage-video screen: the video shown, the call in
 * flight, and the [service] that loads and removes it. Work runs in [scope]; the screen state goes
 * to [videoState].
 */
open class VideoRepository(
    @JvmField val service: VideoService,
    @JvmField val ownerId: String,
    private val scope: CoroutineScope,
) {
    @JvmField
    var pendingCall: retrofit2.Call<*>? = null

    @JvmField
    var currentVideo: Video2? = null

    val videoState = MutableLiveData<Any?>()

    fun setState(state: Any?) = videoState.postValue(state)

    /** The screen's result for the current video: the video, or null when there is none. */
    fun buildResult(): Any? = currentVideo

    /** Cancels the call in flight. */
    fun reset() {
        pendingCall?.cancel()
        pendingCall = null
    }

    /** Runs a suspend lambda that takes its completion as its only argument. */
    fun launch(block: (Any?) -> Any?) {
        scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { block(it) }
        }
    }

    companion object {
        /** Loads the advert's video again and gives the result for it. */
        @JvmStatic
        fun reload(repository: VideoRepository): Any? {
            repository.reset()
            repository.currentVideo = repository.service.loadVideo(repository.ownerId)
            return repository.buildResult()
        }
    }
}
