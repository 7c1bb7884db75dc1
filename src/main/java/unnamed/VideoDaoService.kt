package unnamed

/** The manage-video screen's video calls, made through the video DAO. */
class VideoDaoService(private val videoDao: VideoDao) : VideoService {
    override fun loadVideo(ownerId: String): Video2? =
        videoDao.getVideos(ownerId).firstOrNull()?.let { Video2(it.getId(), VideoSources.DEFAULT) }

    override fun removeVideo(ownerId: String, videoId: String) = videoDao.deleteVideo(ownerId, videoId)
}
