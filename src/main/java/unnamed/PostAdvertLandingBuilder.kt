package unnamed

import android.app.Application

/** Builds the post advert landing screen: advert type cards, drafts, questions and reviews. */
class PostAdvertLandingBuilder(
    app: Application,
    val featureManager: FeatureManager,
    val draftCardBuilder: AdvertFormFields,
) : AdvertViewModelBase(app)
