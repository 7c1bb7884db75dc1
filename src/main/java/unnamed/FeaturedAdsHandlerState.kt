package unnamed

/** The adverts page is being loaded afresh. */
fun FeaturedAdsHandler.isLoading(): Boolean = resultLiveData.value is FeaturedAdsLoading

fun FeaturedAdsHandler.currentValue(): Any? = resultLiveData.value
