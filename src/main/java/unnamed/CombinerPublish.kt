package unnamed

private val Combiner.postAdvertHelper: PostAdvertHelper
    get() = PostAdvertHelper((eighth as AdvertsDao).first as AdService)

/** Publishes the home screen's advert through the adverts dao this form holds last. */
suspend fun Combiner.publish(request: ImageUploadRequest2): PublishResult = postAdvertHelper.publish(request)

/** Posts the home sheet's advert through the adverts dao this form holds last. */
suspend fun Combiner.postAdvert(query: DraftQuery): PostAdvertResult = postAdvertHelper.postAdvert(query)
