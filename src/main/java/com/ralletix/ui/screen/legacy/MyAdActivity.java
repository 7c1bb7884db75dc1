/*
 * Shows one of the user's adverts with a status badge, upgrade status, view and contact counts,
 * and action cells for preview, edit, photos, renew, activate or deactivate, share and info.
 * onCreate copies the AdvertInfo extra into fields, labels the cells, checks the session and
 * starts a stats task for offered or wanted adverts. That task reports back through onLoaded,
 * which fills the counters and wires the edit, photos, renew and info cells. The status field
 * feeds both updateStatusBadge and updateDeactivateButton. The activate, deactivate and renew
 * listeners recheck login, show the progress bar and launch a repository task, and finish hands
 * the id and current advert back to the caller.
 */
package com.ralletix.ui.screen.legacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralletix.integration.webservice.exception.NetworkConnectivityException;
import com.ralletix.integration.webservice.exception.NotEnoughListingsException;
import com.ralletix.integration.webservice.exception.NotLoggedInException;
import com.ralletix.model.business.AdvertInfo;
import com.ralletix.model.business.ListingQuotaAction;
import com.ralletix.model.business.MyAdvertRepository;
import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.Picture;
import com.ralletix.model.business.Session;
import com.ralletix.model.business.Stats;
import com.ralletix.model.business.advert.AbstractAd;
import com.ralletix.model.business.date.ZonedDate;
import com.ralletix.spareroomuk.R;
import com.ralletix.ui.screen.AdvertDetailsActivity;
import com.ralletix.viewmodel.InAppReviewViewModel;
import com.ralletix.viewmodel.MainActivityViewModel;
import com.ralletix.viewmodel.MyAdvertViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AdvertAction;
import unnamed.AdvertStatusObserver;
import unnamed.AnalyticsTracker;
import unnamed.ApiModule;
import unnamed.ActivityToolbarKt;
import unnamed.BaseActivity;
import unnamed.CallbackHolder;
import unnamed.CancellableTask;
import unnamed.CoroutineLauncher;
import unnamed.DeactivateAdvertTask;
import unnamed.DialogBuilder;
import unnamed.DismissDialogListener;
import unnamed.DrawableResolver;
import unnamed.EditAdvertClickListener;
import unnamed.FeatureHighlightObserver;
import unnamed.HighlightStateUpdater;
import unnamed.InfoDialogFragment;
import unnamed.InjectionListener;
import unnamed.ListingQuotaChecker;
import unnamed.ListingQuotasBottomSheet;
import unnamed.LocaleConfig;
import unnamed.ManageAdNavigator;
import unnamed.MaxListingsReachedListener;
import unnamed.MaxListingsUpgradeListener;
import unnamed.OfferedAdvertStatsTask;
import unnamed.PhotosClickListener;
import unnamed.PreviewClickListener;
import unnamed.ReactivateAdvertTask;
import unnamed.RenewAdvertTask;
import unnamed.RenewClickListener;
import unnamed.SessionManager;
import unnamed.ShareClickListener;
import unnamed.StringUtils;
import unnamed.TaskListener;
import unnamed.ToastUtils;
import unnamed.UpgradeClickListener;
import unnamed.UpgradeStatusClickListener;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WantedAdvertStatsTask;

public class MyAdActivity extends BaseActivity implements TaskListener {

    /**
     * Equals Activity.RESULT_CANCELED; finish sets RESULT_OK itself rather than reading this
     * constant.
     */
    public static final int DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED;

    /**
     * Copied from the AdvertInfo extra; sent as advert_id in the stats request, shown in the
     * toolbar and info title, and returned by finish as "" when null.
     */
    public String advertId;
    /**
     * From the "type" intent extra; "offered" and "wanted" choose the stats task, and comparisons
     * with "offered" produce the offered flag passed to repository tasks and navigation.
     */
    public String advertType;
    /**
     * Kept as the API sends them; formatDate reformats datePlaced and dateLastRenewed only when
     * they parse, otherwise they are shown as received.
     */
    public String datePlaced;
    public String upgradeDaysLeft;
    public String dateLastRenewed;
    public String upgradeApplied;
    /**
     * Drives the badge, the deactivate cell and the share cell; must be non-null whenever
     * updateStatusBadge runs, because a switch on a null String throws NullPointerException.
     */
    public String status;
    public String title;
    public Picture mainPicture;
    /**
     * For an offered advert with quota checking enabled, true sends reactivation to the quota
     * bottom sheet instead of the make-live confirm dialog.
     */
    public boolean consumingListingQuota;

    /**
     * Cancelled and cleared in onDestroy when set.
     */
    public CancellableTask loadingTask;

    public TextView viewsTodayText;
    public TextView viewsPastWeekText;
    public TextView contactsTodayText;
    public TextView contactsPastWeekText;

    public TextView statusText;

    public View photosView;
    public View renewView;
    public View deactivateView;
    public View infoView;
    public View upgradeView;
    public View shareView;
    /**
     * Made visible before each renew, deactivate or make-live task is launched.
     */
    public View progressBar;

    public ManageAdNavigator manageAdNavigator;

    public SessionManager sessionManager;

    public ZonedDate dateLastLive;

    public CallbackHolder callbackHolder;

    public ListingQuotaChecker listingQuotaChecker;

    public MyAdvertViewModel myAdvertViewModel;

    public InAppReviewViewModel inAppReviewViewModel;

    public MainActivityViewModel mainActivityViewModel;

    public AnalyticsTracker analyticsTracker;

    public MyAdActivity() {
        // The listener runs once the activity's context becomes available. onCreate reads
        // sessionManager, which this class never assigns, so it must be non-null by the time
        // onCreate reaches the session check.
        addOnContextAvailableListener(new InjectionListener(this, 4));
    }

    /**
     * Parses apiDate with the fixed pattern dd MMMM yyyy (day, full month name, four-digit year)
     * in the configured locale, then reprints it with the locale's app date format. If parsing
     * throws ParseException the input string is returned unchanged, so an unexpected format still
     * displays as sent. Callers only pass non-null values.
     */
    public static String formatDate(MyAdActivity context, String apiDate) {

        Locale locale = LocaleConfig.getInstance().getLocale();
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
        SimpleDateFormat appDateFormat = new SimpleDateFormat(LocaleConfig.getInstance().getDateFormat(), locale);

        try {
            Date tempDate = apiDateFormat.parse(apiDate);
            apiDate = appDateFormat.format(tempDate);
        } catch (ParseException e) {
            // Do nothing.
        }

        return apiDate;
    }

    /**
     * Picks text in priority order. Connectivity and login exceptions map to fixed strings even
     * when they carry a message. Otherwise any non-empty exception message is used as is. Only a
     * null or empty message falls back to the generic error string.
     */
    public final String getErrorMessage(Throwable throwable) {
        if (throwable instanceof NetworkConnectivityException) {
            return getString(R.string.no_connection);
        }

        if (throwable instanceof NotLoggedInException) {
            return getString(R.string.please_log_in);
        }

        if (!StringUtils.isNullOrEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }

        return getString(R.string.something_has_gone_wrong);
    }

    /**
     * Routes by exception type: connectivity and login problems become a toast, a listing-limit
     * exception opens a button dialog whose content depends on the upgrade state, and anything
     * else goes to showInfoDialog, all using the text from getErrorMessage.
     */
    public final void showError(Throwable throwable) {

        String errorMessage = getErrorMessage(throwable);

        if (throwable instanceof NetworkConnectivityException || throwable instanceof NotLoggedInException) {
            ToastUtils.showToast(errorMessage);

        } else if (throwable instanceof NotEnoughListingsException) {

            // Not upgraded: fixed upgrade wording replaces the exception text, and the negative
            // button is hidden, leaving the upgrade action as the only visible button.
            if (!sessionManager.isUpgraded()) {
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_message_buttons, null);
                TextView tvMessage = dialogView.findViewById(R.id.dialog_message);
                Button bPositive = dialogView.findViewById(R.id.dialog_bPositive);
                Button bNegative = dialogView.findViewById(R.id.dialog_bNegative);
                tvMessage.setText(R.string.dialog_myAd_maxReached_upgrade_tvMessage);
                bPositive.setText(R.string.dialog_myAd_maxReached_upgrade_bPositive);
                bNegative.setText(R.string.dialog_myAd_maxReached_bNegative);
                bNegative.setVisibility(View.GONE);
                // The dialog is built after the view is filled but before the listeners are
                // attached, because each listener needs the dialog in order to dismiss it.
                Dialog dialog = new DialogBuilder(this, dialogView).build();

                bPositive.setOnClickListener(new MaxListingsUpgradeListener(this, dialog));

                bNegative.setOnClickListener(new DismissDialogListener(dialog));
                dialog.show();
            } else {
                // Upgraded: the exception's message, or the fallback from getErrorMessage, is
                // shown with both buttons visible.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_message_buttons, null);
                TextView tvMessage = dialogView.findViewById(R.id.dialog_message);
                Button bPositive = dialogView.findViewById(R.id.dialog_bPositive);
                Button bNegative = dialogView.findViewById(R.id.dialog_bNegative);
                tvMessage.setText(errorMessage);
                bPositive.setText(R.string.dialog_myAd_maxReached_bPositive);
                bNegative.setText(R.string.dialog_myAd_maxReached_bNegative);
                Dialog dialog = new DialogBuilder(this, dialogView).build();

                bPositive.setOnClickListener(new MaxListingsReachedListener(this, dialog));

                bNegative.setOnClickListener(new DismissDialogListener(dialog));
                dialog.show();
            }

        } else {
            showInfoDialog(errorMessage);
        }
    }

    /**
     * Matching is exact and case-sensitive: "Pending" gives grey, "Live" gives green, and every
     * other value, including "live", gives red with the deactivated label. updateDeactivateButton,
     * by contrast, ignores case.
     */
    public final void updateStatusBadge() {
        switch (status) {
            case "Pending":
                statusText.setBackgroundResource(R.color.grey_2);
                statusText.setText(R.string.pending);
                break;
            case "Live":
                statusText.setBackgroundResource(R.color.green);
                statusText.setText(R.string.active);
                break;
            default:
                statusText.setBackgroundResource(R.color.red);
                statusText.setText(R.string.deactivated);
                break;
        }
    }

    /**
     * Confirm-button handler for renewing. It dismisses its dialog first, so the dialog closes
     * even when the login check then fails. It then shows the progress bar and launches
     * RenewAdvertTask on the view model's repository with AdvertAction.RENEW.
     */
    public class RenewListener implements View.OnClickListener {

        public final Dialog dialog;

        public RenewListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (!sessionManager.isLoggedIn()) {
                ToastUtils.showToastRes(R.string.please_log_in);
                return;
            }

            DrawableResolver.makeVisible(progressBar);

            MyAdvertRepository repository = myAdvertViewModel.myAdvertRepository;
            String id = advertId;
            // Computed at click time, so it follows the current advertType.
            boolean isOffered = StringUtils.areEqual("offered", advertType);

            CoroutineLauncher.launch(repository, null, new RenewAdvertTask(repository, id, isOffered, null),
                    AdvertAction.RENEW, 1, null);
        }
    }

    /**
     * Checks login before inflating anything, then shows a confirm dialog; only the positive
     * button's DeactivateListener starts the actual deactivation.
     */
    public class DeactivateDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (!sessionManager.isLoggedIn()) {
                ToastUtils.showToastRes(R.string.please_log_in);
                return;
            }

            View dialogView = LayoutInflater.from(MyAdActivity.this).inflate(R.layout.dialog_message_buttons, null, false);
            TextView tvMessage = dialogView.findViewById(R.id.dialog_message);
            Button bPositive = dialogView.findViewById(R.id.dialog_bPositive);
            Button bNegative = dialogView.findViewById(R.id.dialog_bNegative);
            tvMessage.setText(R.string.myAdActivity_questionDeactivate);
            bPositive.setText(R.string.myAdActivity_deactivate);

            Dialog dialog = new DialogBuilder(MyAdActivity.this, dialogView).build();

            bPositive.setOnClickListener(new DeactivateListener(dialog));

            bNegative.setOnClickListener(new DismissDialogListener(dialog));

            dialog.show();
        }
    }

    /**
     * Builds the advert information dialog from the fields copied out of AdvertInfo plus the
     * session's access expiry; when no session exists it only shows the login toast.
     */
    public class InfoDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            MyAdActivity context = MyAdActivity.this;
            Session session = sessionManager.session;

            if (session == null) {
                ToastUtils.showToastRes(R.string.please_log_in);
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View dialog = inflater.inflate(R.layout.dialog_myad_info, null, false);

            TextView tvTitle = dialog.findViewById(R.id.dialog_title);
            TextView tvAdPlaced = dialog.findViewById(R.id.dialog_myAd_adPlaced_value);
            TextView tvRenewed = dialog.findViewById(R.id.dialog_myAd_lastRenewed_value);
            TextView tvDaysLeft = dialog.findViewById(R.id.dialog_myAd_daysLeft_value);
            TextView tvUpgrade = dialog.findViewById(R.id.dialog_myAd_upgrade_value);
            TextView tvExpiry = dialog.findViewById(R.id.dialog_myAd_upgradeExpires_value);
            Button bPreview = dialog.findViewById(R.id.dialog_myAd_bPreview);

            // For advertId 123 the title is the advert-information label followed by " (#123)".
            tvTitle.setText(String.format(LocaleConfig.getInstance().getLocale(), "%s (#%s)", getString(R.string.myAdActivity_advertInformation), advertId));

            String datePlaced = context.datePlaced;
            // A null date leaves the layout's default text; a non-null one goes through
            // formatDate.
            if (datePlaced != null) {
                tvAdPlaced.setText(formatDate(context, datePlaced));
            }

            String dateLastRenewed = context.dateLastRenewed;
            if (dateLastRenewed != null) {
                tvRenewed.setText(formatDate(context, dateLastRenewed));
            }

            String upgradeDaysLeft = MyAdActivity.this.upgradeDaysLeft;
            if (upgradeDaysLeft != null) {
                // For upgradeDaysLeft "4" this gives "4 " followed by the days-remaining label.
                tvDaysLeft.setText(String.format(LocaleConfig.getInstance().getLocale(), "%s %s", context.upgradeDaysLeft, context.getString(R.string.myAdActivity_daysRemaining)));
            }

            String upgradeApplied = MyAdActivity.this.upgradeApplied;

            // The literal text "null" and the empty string are treated like a missing value and
            // leave the field's default text.
            if (upgradeApplied != null
                    && !upgradeApplied.equals("null")
                    && !upgradeApplied.equals("")) {
                tvUpgrade.setText(MyAdActivity.this.upgradeApplied);
            }

            String expiryUnix = session.getUnixAccessExp();

            // Same missing-value rule as upgradeApplied, applied to the session's access expiry.
            if (expiryUnix != null
                    && !expiryUnix.equals("null")
                    && !expiryUnix.equals("")) {
                // The value is seconds since the epoch, and multiplying by 1000L gives the
                // milliseconds Date expects, for example "90" becomes 90000 ms. It must hold only
                // a decimal long, because Long.parseLong throws NumberFormatException otherwise.
                Date expiryDate = new Date(Long.parseLong(expiryUnix) * 1000L);
                Locale locale = LocaleConfig.getInstance().getLocale();
                SimpleDateFormat dateFormat = new SimpleDateFormat(LocaleConfig.getInstance().getLongDateFormat(), locale);
                String formattedDate = dateFormat.format(expiryDate);
                tvExpiry.setText(formattedDate);
            }

            Dialog dialogToShow = new DialogBuilder(context, dialog).build();
            // The preview button receives the built dialog so that it can close it before opening
            // the advert.
            bPreview.setOnClickListener(new OpenAdvertListener(dialogToShow, context.advertId));
            dialogToShow.show();
        }
    }

    /**
     * Records the edit start time with the analytics tracker, then opens the manage screen. Here
     * advertType is compared to "offered" ignoring case.
     */
    public final void openManageAdPage() {

        analyticsTracker.recordEditTime(Calendar.getInstance(), false);

        manageAdNavigator.openManageAdvert(this, advertId, title, "offered".equalsIgnoreCase(advertType), "Manage ad");
    }

    /**
     * Passes the text to InfoDialogFragment under the "message" argument key and shows it with the
     * tag InfoFragmentTag.
     */
    public final void showInfoDialog(String message) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        fragment.setArguments(arguments);
        fragment.show(this, "InfoFragmentTag");
    }

    /**
     * Live or Pending, in any letter case, gets the deactivate icon, label and confirm listener
     * and shows the share cell. Any other status, null included, gets the activate variant and
     * hides share, so only live or pending adverts offer sharing here.
     */
    public final void updateDeactivateButton() {

        if ("Live".equalsIgnoreCase(status) || "Pending".equalsIgnoreCase(status)) {
            ImageView deactivateImageView = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
            deactivateImageView.setImageResource(R.drawable.ic_deactivate);
            TextView tvDeactivate = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
            tvDeactivate.setText(R.string.fragment_my_ad_deactivate);
            deactivateView.setOnClickListener(new DeactivateDialogListener());

            shareView.setVisibility(View.VISIBLE);
            // The share highlight state is updated only in the branch where the share cell becomes
            // visible.
            HighlightStateUpdater.update(mainActivityViewModel.shareHighlightState, false, false, true, false, 11);
        } else {
            ImageView deactivateImageView = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
            deactivateImageView.setImageResource(R.drawable.ic_activate);
            TextView tvDeactivate = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
            tvDeactivate.setText(R.string.fragment_my_ad_activate);
            deactivateView.setOnClickListener(new ActivateDialogListener());

            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the status from a freshly received advert and redraws the badge and the deactivate
     * cell; both read the status field, so it is assigned first.
     */
    public final void applyAdStatus(AbstractAd ad) {
        status = ad.getStatus();
        updateStatusBadge();
        updateDeactivateButton();
    }

    /**
     * The three view models are created first, because finish reads myAdvertViewModel and
     * updateDeactivateButton reads mainActivityViewModel, and both can run further down this
     * method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_ad);
        myAdvertViewModel = new ViewModelProvider(this).get(MyAdvertViewModel.class);
        inAppReviewViewModel = new ViewModelProvider(this).get(InAppReviewViewModel.class);
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // The "advert_info" extra is required; without it the getId call below throws.
        AdvertInfo advertInfo = (AdvertInfo) getIntent().getSerializableExtra("advert_info");

        advertId = advertInfo.getId();
        advertType = getIntent().getStringExtra("type");
        datePlaced = advertInfo.getDatePlaced();
        upgradeDaysLeft = advertInfo.getUpgradeDaysLeft();
        dateLastRenewed = advertInfo.getDateLastRenewed();
        upgradeApplied = advertInfo.getUpgradeApplied();
        dateLastLive = advertInfo.getDateLastLive();
        mainPicture = advertInfo.getMainPicture();
        consumingListingQuota = advertInfo.isConsumingListingQuota();
        title = advertInfo.getTitle();

        // The toolbar title is the advert_ref_placeholder string filled with advertId, with a back
        // icon.
        ActivityToolbarKt.setupToolbar(
                this,
                MyAdActivity.this.getString(R.string.advert_ref_placeholder, advertId),
                true,
                R.drawable.ic_back,
                null
        );

        View previewAdView = findViewById(R.id.preview);
        TextView tvPreview = previewAdView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvPreview.setText(R.string.preview_advert);
        ImageView previewIcon = previewAdView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        previewIcon.setImageResource(R.drawable.ic_reveal);
        previewAdView.setOnClickListener(new PreviewClickListener(this));

        // The R.id.upgrade cell is labelled upgrade and opens UpgradeClickListener. The separate
        // fragment_my_ad_upgrade cell below gets the edit label and icon and is wired in onLoaded.
        View editAdView = findViewById(R.id.upgrade);
        TextView tvEdit = editAdView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvEdit.setText(R.string.upgrade);
        ImageView editIcon = editAdView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        editIcon.setImageResource(R.drawable.ic_upgrade);
        editAdView.setOnClickListener(new UpgradeClickListener(this));

        shareView = findViewById(R.id.btnShare);
        TextView tvShare = shareView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvShare.setText(R.string.share);
        ImageView shareIcon = shareView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        shareIcon.setImageResource(R.drawable.ic_share);
        shareView.setOnClickListener(new ShareClickListener(this));

        // Each stats cell has a tvLabel caption and a tvCount number; only the two past-week cells
        // get a caption here.
        TextView tvViewsPastWeekDesc = findViewById(R.id.fragment_my_ad_views_pastWk)
                .findViewById(R.id.fragment_my_ad_stats_cell_tvLabel);
        tvViewsPastWeekDesc.setText(R.string.fragment_my_ad_past_week);

        TextView tvContactsPastWeekDesc = findViewById(R.id.fragment_my_ad_contacts_pastWk)
                .findViewById(R.id.fragment_my_ad_stats_cell_tvLabel);
        tvContactsPastWeekDesc.setText(R.string.fragment_my_ad_past_week);

        viewsTodayText = findViewById(R.id.fragment_my_ad_views_today)
                .findViewById(R.id.fragment_my_ad_stats_cell_tvCount);

        viewsPastWeekText = findViewById(R.id.fragment_my_ad_views_pastWk)
                .findViewById(R.id.fragment_my_ad_stats_cell_tvCount);

        contactsTodayText = findViewById(R.id.fragment_my_ad_contacts_today)
                .findViewById(R.id.fragment_my_ad_stats_cell_tvCount);
        contactsPastWeekText = findViewById(R.id.fragment_my_ad_contacts_pastWk)
                .findViewById(R.id.fragment_my_ad_stats_cell_tvCount);

        upgradeView = findViewById(R.id.fragment_my_ad_upgrade);
        photosView = findViewById(R.id.fragment_my_ad_photos);
        renewView = findViewById(R.id.fragment_my_ad_renew);
        deactivateView = findViewById(R.id.fragment_my_ad_deactivate);
        infoView = findViewById(R.id.fragment_my_ad_info);

        progressBar = findViewById(R.id.progressBar);

        TextView tvEditAd = upgradeView.findViewById(R.id.fragment_my_ad_button_cell_tvText);

        statusText = findViewById(R.id.fragment_myAd_adStatus);
        TextView upgradeStatus = findViewById(R.id.fragment_myAd_adUpgradeStatus);

        tvEditAd.setText(R.string.fragment_my_ad_edit);

        TextView tvPhotos = photosView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvPhotos.setText(R.string.fragment_my_ad_photos);

        TextView tvRenew = renewView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvRenew.setText(R.string.fragment_my_ad_renew);

        // The deactivate label with the activate icon is only an initial state;
        // updateDeactivateButton below replaces both according to status.
        ImageView deactivateImageView = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        deactivateImageView.setImageResource(R.drawable.ic_activate);
        TextView tvDeactivate = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvDeactivate.setText(R.string.fragment_my_ad_deactivate);

        TextView tvInfo = infoView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
        tvInfo.setText(R.string.info);

        ImageView editImageView = upgradeView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        editImageView.setImageResource(R.drawable.ic_edit);

        ImageView photosImageView = photosView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        photosImageView.setImageResource(R.drawable.ic_photos);

        ImageView renewImageView = renewView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        renewImageView.setImageResource(R.drawable.ic_renew);

        ImageView infoImageView = infoView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
        infoImageView.setImageResource(R.drawable.ic_info);

        // The badge and deactivate cell are drawn before the session check, so they are filled
        // even when the screen is about to close.
        status = advertInfo.getStatus();
        updateStatusBadge();
        updateDeactivateButton();

        Session session = sessionManager.session;

        // Without a session the screen closes at once and no stats task starts; finish still
        // returns the id.
        if (session == null) {
            ToastUtils.showToastRes(R.string.please_log_in);
            finish();
            return;
        }

        // An empty upgrade product means not upgraded and shows the orange upgrade-now badge.
        // getUpgradeProduct must not return null here.
        if (session.getUpgradeProduct().equals("")) {
            upgradeStatus.setText(R.string.myAdActivity_upgradeNow);
            upgradeStatus.setBackgroundResource(R.color.orange);
        } else {
            // The remaining time is only spelled out once it is down to two days or is not counted in days
            if (!session.getUpgradeTimeLeft().contains("2 days") && !session.getUpgradeTimeLeft().contains("1 day")
                    && session.getUpgradeTimeLeft().contains("day")) {
                // For example, "5 days" shows only the upgraded label.
                upgradeStatus.setText(R.string.upgraded);
            } else {
                // For "3 hours" this reads as the upgraded label, then ": 3 hours ", then the left
                // label.
                upgradeStatus.setText(String.format(LocaleConfig.getInstance().getLocale(), "%s: %s %s", getString(R.string.upgraded), session.getUpgradeTimeLeft(), getString(R.string.myAdActivity_left)));
            }
            upgradeStatus.setBackgroundResource(R.color.green);
        }
        upgradeStatus.setOnClickListener(new UpgradeStatusClickListener(this));


        // Stats request parameters. Only "offered" and "wanted" start a task, and this activity is
        // the TaskListener that onLoaded belongs to.
        Parameters params = new Parameters();
        params.add("advert_id", advertId);
        params.add("advert_type", advertType);
        ApiModule apiModule = ApiModule.INSTANCE;

        if ("offered".equals(advertType)) {
            new OfferedAdvertStatsTask(apiModule.getApiService(), this).execute(params);
        }
        if ("wanted".equals(advertType)) {
            new WantedAdvertStatsTask(apiModule.getApiService(), this).execute(params);
        }

        // Both observers are registered with this activity as lifecycle owner.
        myAdvertViewModel.myAdvertRepository.observe(this, new AdvertStatusObserver(this));

        mainActivityViewModel.observeFeatureHighlight(this, new FeatureHighlightObserver(this));
    }

    /**
     * The start, cancel and finish task callbacks do nothing; only onLoaded reacts to a task.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onFinished() {

    }

    /**
     * Receives the stats task result. It first rechecks login and closes the screen if signed out.
     * A Stats result is written with %d, so counts appear as plain integers in the configured
     * locale. Any result then wires the edit, photos, renew and info cells and resets the
     * deactivate cell's listener from the current status.
     */
    @Override
    public void onLoaded(Object result) {
        if (!sessionManager.isLoggedIn()) {
            ToastUtils.showToastRes(R.string.please_log_in);
            finish();
            return;
        }

        if (advertType != null && result instanceof Stats) {
            Stats stats = (Stats) result;
            viewsTodayText.setText(String.format(LocaleConfig.getInstance().getLocale(), "%d", stats.get_viewsToday()));
            viewsPastWeekText.setText(String.format(LocaleConfig.getInstance().getLocale(), "%d", stats.get_viewsPastWeek()));
            contactsTodayText.setText(String.format(LocaleConfig.getInstance().getLocale(), "%d", stats.get_contactsToday()));
            contactsPastWeekText.setText(String.format(LocaleConfig.getInstance().getLocale(), "%d", stats.get_contactsPastWeek()));
        }

        upgradeView.setOnClickListener(new EditAdvertClickListener(this));
        photosView.setOnClickListener(new PhotosClickListener(this));

        // Live or pending keeps the icon and label already set and only attaches the confirm
        // listener; otherwise the activate icon, label and listener are applied again.
        if ("Live".equalsIgnoreCase(status)
                || "Pending".equalsIgnoreCase(status)) {
            deactivateView.setOnClickListener(new DeactivateDialogListener());
        } else {
            ImageView deactivateImageView = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_ivIcon);
            deactivateImageView.setImageResource(R.drawable.ic_activate);

            TextView tvDeactivate = deactivateView.findViewById(R.id.fragment_my_ad_button_cell_tvText);
            tvDeactivate.setText(R.string.fragment_my_ad_activate);

            deactivateView.setOnClickListener(new ActivateDialogListener());
        }
        renewView.setOnClickListener(new RenewClickListener(this));
        infoView.setOnClickListener(new InfoDialogListener());
    }

    /**
     * Does nothing with the message; the counters keep whatever they showed before.
     */
    @Override
    public void onFailure(String message) {

    }

    /**
     * Every exit returns RESULT_OK with an "id" extra, empty when advertId is null. It adds
     * "advert_info", built from the repository's current advert, only when one is loaded.
     */
    @Override
    public void finish() {

        Intent data = new Intent();

        String id = advertId == null ? "" : advertId;

        data.putExtra("id", id);

        AbstractAd ad = myAdvertViewModel.myAdvertRepository.currentAdvert;

        if (ad != null) {
            AdvertInfo advertInfo = AdvertInfo.fromAdvert(ad);
            data.putExtra("advert_info", advertInfo);
        }

        setResult(RESULT_OK, data);

        super.finish();
    }

    /**
     * Cancels any task held in loadingTask and drops the reference so it is not cancelled twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CancellableTask loadingTask = this.loadingTask;
        if (loadingTask != null) {
            loadingTask.cancel(false, false);
        }
        this.loadingTask = null;
    }

    /**
     * Delegates menu and toolbar item handling to handleOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return handleOptionsItemSelected(item);
    }

    /**
     * Closes the info dialog, then opens advert details with the main picture for the id captured
     * at construction, which shadows the outer advertId. advertType must be non-null here, since
     * equals is called on it.
     */
    public class OpenAdvertListener implements View.OnClickListener {

        public final Dialog dialog;
        public final String advertId;

        public OpenAdvertListener(Dialog dialog, String advertId) {
            this.dialog = dialog;
            this.advertId = advertId;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            AdvertDetailsActivity.start(
                    MyAdActivity.this,
                    advertId,
                    advertType.equals("offered"),
                    false,
                    false,
                    mainPicture
            );
        }
    }

    /**
     * Confirm-button handler for deactivating. It dismisses the dialog before the login check,
     * then shows the progress bar and launches DeactivateAdvertTask with AdvertAction.DEACTIVATE.
     */
    public class DeactivateListener implements View.OnClickListener {

        public final Dialog dialog;

        public DeactivateListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (!sessionManager.isLoggedIn()) {
                ToastUtils.showToastRes(R.string.please_log_in);
                return;
            }

            DrawableResolver.makeVisible(progressBar);

            MyAdvertRepository repository = myAdvertViewModel.myAdvertRepository;
            String id = advertId;
            boolean isOffered = StringUtils.areEqual("offered", advertType);

            CoroutineLauncher.launch(repository, null, new DeactivateAdvertTask(repository, id, isOffered, null),
                    AdvertAction.DEACTIVATE, 1, null);
        }
    }

    /**
     * Handles the activate cell. It checks login, may divert to the listing-quota sheet, and
     * otherwise asks for confirmation before anything is sent.
     */
    public class ActivateDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (!sessionManager.isLoggedIn()) {
                ToastUtils.showToastRes(R.string.please_log_in);
                return;
            }

            // All three conditions must hold: offered type, quota feature enabled, and this advert
            // counting toward the quota. Then the bottom sheet with the reactivate action replaces
            // the confirm dialog.
            if (StringUtils.areEqual("offered", advertType)
                    && listingQuotaChecker.isListingQuotaEnabled()
                    && consumingListingQuota) {
                ListingQuotasBottomSheet.newInstance(ListingQuotaAction.Reactivate.INSTANCE)
                        .show(MyAdActivity.this, "ListingQuotasBottomSheet");
                return;
            }

            View dialogView = LayoutInflater.from(MyAdActivity.this).inflate(R.layout.dialog_message_buttons, null, false);
            TextView tvMessage = dialogView.findViewById(R.id.dialog_message);
            Button bPositive = dialogView.findViewById(R.id.dialog_bPositive);
            Button bNegative = dialogView.findViewById(R.id.dialog_bNegative);
            tvMessage.setText(R.string.myAdActivity_questionMakeLive);
            bPositive.setText(R.string.myAdActivity_makeLive);

            Dialog dialog = new DialogBuilder(MyAdActivity.this, dialogView).build();

            bPositive.setOnClickListener(new MakeLiveListener(dialog));

            bNegative.setOnClickListener(new DismissDialogListener(dialog));

            dialog.show();
        }
    }

    /**
     * Confirm-button handler for making the advert live. It follows the same dismiss, login check
     * and progress bar order as the other task listeners, then launches ReactivateAdvertTask with
     * AdvertAction.MAKE_LIVE.
     */
    public class MakeLiveListener implements View.OnClickListener {

        public final Dialog dialog;

        public MakeLiveListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (!sessionManager.isLoggedIn()) {
                ToastUtils.showToastRes(R.string.please_log_in);
                return;
            }

            DrawableResolver.makeVisible(progressBar);

            MyAdvertRepository repository = myAdvertViewModel.myAdvertRepository;
            String id = advertId;
            boolean isOffered = StringUtils.areEqual("offered", advertType);

            CoroutineLauncher.launch(repository, null, new ReactivateAdvertTask(repository, id, isOffered, null),
                    AdvertAction.MAKE_LIVE, 1, null);
        }
    }

    /**
     * Triggers the review view model's review request each time the screen resumes, including on
     * return from screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        inAppReviewViewModel.launchRequestReview();
    }
}
