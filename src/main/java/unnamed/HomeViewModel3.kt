/*
 * Backs the home screen with feature switches, an update state, checks that decide whether boosts
 * and a prompt may appear, and the screen's header. Most builders passed to the constructor are
 * kept as properties and are not used inside this class.
 */
package unnamed

import android.app.Application

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.Session
import com.ralletix.model.business.UpdateManager
import com.ralletix.model.business.User

class HomeViewModel3(
    app: Application,
    val sessionManager: SessionManager2,
    val featureManager: FeatureManager,
    val updateManager: NotificationService,
    val headerBuilder: OptionBuilder,
    val tilesBuilder: SavedAdvertsBuilder,
    val basicWantedAdvertBuilder: PostAdItemsBuilder,
    val basicWantedAdvertHelper: Coordinator,
    val basicOfferedAdvertHandler: BasicOfferedAdvertHandler,
    val basicOfferedAdvertBuilder: PropertyOfferedAdvertBuilder,
    downloadSingleAppBuilder: AdvertFormFields,
    val joinUsBuilder: OptionBuilder,
    val postAdvertBenefitsBuilder: OptionBuilder,
    val homeBoostsBuilder: ListingUiFactory,
    val boostsBuilder: Coordinator,
    val inAppUpdateBuilder: AdvertFormFields,
    val blogsUiBuilder: ListingUiFactory,
    val feedbackBuilder: OptionBuilder,
) : AdvertViewModelBase(app) {

    /**
     * Each switch wraps a lambda that asks the feature manager about one named flag.
     */
    val postAdFeature: FeatureSwitch = FeatureSwitch { featureManager.isEnabled("post_ad") }

    val wantedFeature: FeatureSwitch = FeatureSwitch { featureManager.isEnabled("wanted") }

    /**
     * Each view model instance creates its own UpdateManager for its update state.
     */
    val updates: UpdateState = UpdateState(UpdateManager())

    /** Boosts are offered only to a signed-in user. */
    fun canShowBoosts(user: User?): Boolean = user != null && sessionManager.isSignedIn()

    /**
     * A null session is never allowed; otherwise every check must pass, evaluated left to right
     * and stopping at the first false.
     */
    fun isPromptAllowed(session: Session?) = if (session == null) {
        false
    } else
        RegionUtils.isSupported() && sessionManager.isSignedIn() && !session.hasDismissedPrompt() && session.canShowPrompt()

    /**
     * The title is the app name and the subtitle is the flatshare tagline string; the other text
     * slots are null.
     */
    fun createHeader(): DialogHeader = DialogHeaders.create(
        getString(R.string.app_name),
        null,
        null,
        getString(R.string.number_one_flatshare_finder),
        null,
        null,
        null,
        null,
        498,
    )
}
