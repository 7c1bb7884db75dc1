/*
 * Shows and edits account settings: name, email, password, email-preference switches, price
 * display format and biometrics. onViewCreated binds the views and, when a session exists, starts
 * loading the preference list. It also wires the dialogs whose confirmations leave pending values
 * in the fragment's fields; the apply menu item is visible while hasPendingChanges is true.
 * Confirming through showConfirmDialog sends a pending password change first and the name, email
 * and preference saves after it succeeds, or sends those saves straight away when there is no new
 * password. Four settled flags track saves in flight, and finishIfSaved leaves the screen only
 * when all of them are true.
 */
package com.ralletix.ui.screen.legacy;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.PriceFormat;
import com.ralletix.model.business.ProfilePreference;
import com.ralletix.model.business.ProfilePreferenceList;
import com.ralletix.model.business.Session;
import com.ralletix.model.business.RalletixStatus;
import com.ralletix.spareroomuk.R;
import com.ralletix.ui.widget.CheckboxButtonView;
import com.ralletix.ui.widget.CircularAvatar;
import com.ralletix.ui.widget.RadioButtonView;
import com.ralletix.viewmodel.EditProfileActivityViewModel;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import unnamed.ApiServices;
import unnamed.AsAdvertisedClickListener;
import unnamed.BaseFragment;
import unnamed.BaseTaskCallback;
import unnamed.BiometricsObserver;
import unnamed.DialogBuilder;
import unnamed.EmailDialogCancelListener;
import unnamed.EmailDialogConfirmListener;
import unnamed.FeatureFlags;
import unnamed.BaseActivity;
import unnamed.LifecycleProvider;
import unnamed.LoadProfilePreferencesTask;
import unnamed.LocaleConfig;
import unnamed.MonthlyClickListener;
import unnamed.NameDialogCancelListener;
import unnamed.NameDialogConfirmListener;
import unnamed.NavigationClickHandler;
import unnamed.PasswordDialogCancelListener;
import unnamed.PasswordDialogConfirmListener;
import unnamed.PhotoClickListener;
import unnamed.PreferenceOptionAdapter;
import unnamed.PreferenceOptionSelectedListener;
import unnamed.PreferenceRepository;
import unnamed.PriceFormatObserver;
import unnamed.ProfileSaveObserver;
import unnamed.ProfileStateObserver;
import unnamed.SessionManager;
import unnamed.SettingsMenuClickListener;
import unnamed.TaskManager;
import unnamed.Toasts;
import unnamed.UpdateEmailPreferencesTask;
import unnamed.UpdateEmailTask;
import unnamed.UpdateNameTask;
import unnamed.UpdatePasswordTask;
import unnamed.UserRepository;
import unnamed.ViewExtensions;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewStateHolder;
import unnamed.WeeklyClickListener;

public class SettingsFragment extends BaseFragment {
   public TextView nameView;
   public TextView emailView;
   public TextView passwordView;
   public LinearLayout preferenceContainer;
   public TextView preferencesView;
   public TextView interestsHeader;
   public TextView interestsButton;
   public RadioButtonView asAdvertisedButton;
   public RadioButtonView monthlyButton;
   public RadioButtonView weeklyButton;
   public CheckboxButtonView biometricsButton;
   public ProgressBar progressBar;
   /**
    * Pending edits, where null means nothing to send; nameCallback clears the names, emailCallback
    * clears pendingEmail, and pendingPassword is cleared once the password path has run.
    */
   public String firstName;
   public String lastName;
   public String pendingEmail;
   public String pendingPassword;
   /**
    * Set by PreferenceCheckListener when a switch is toggled and cleared only by a successful
    * preferences save.
    */
   public boolean preferencesDirty;
   /**
    * Each settled flag is false while its save task is outstanding and starts true, so
    * finishIfSaved can fire once every started save has succeeded; onError only hides the progress
    * bar, so a failed save leaves its flag false and the screen open.
    */
   public boolean passwordSettled = true;
   public boolean nameSettled = true;
   public boolean emailSettled = true;
   public boolean preferencesSettled = true;
   /**
    * Created in onViewCreated; every task started here is added to it so onDestroyView can cancel
    * them together.
    */
   public TaskManager taskRegistry;
   public CircularAvatar avatarView;
   /**
    * Filled by loadCallback; savePreferences reads it, including permissions changed in place by
    * PreferenceCheckListener.
    */
   public ProfilePreferenceList preferenceList;
   public SettingsViewModel settingsViewModel;
   public Toolbar toolbar;
   public PreferenceRepository preferenceRepository;
   public SessionManager sessionHolder;
   public UserRepository userRepository;
   public FeatureFlags featureFlags;
   public ViewStateHolder viewStateHolder;
   /**
    * Receives the result of LoadProfilePreferencesTask and turns each preference into a checkbox
    * row or a label-and-spinner row inside preferenceContainer.
    */
   public final TaskCallback loadCallback = new BaseTaskCallback() {
      public final View createPreferenceView(ProfilePreference preference) {
         CheckboxButtonView checkboxView = new CheckboxButtonView(SettingsFragment.this.getHostActivity(), null);
         checkboxView.setBackgroundResource(R.drawable.ripple_black);
         TextView titleView = checkboxView.binding.txtTitle;
         titleView.setText(preference.get_description());
         // The option whose data value is "true" marks the checked state, "Y" when there is none
         String checkedValue = "Y";
         if (preference.hasAvailableOption()) {
            for (ProfilePreference.AvailableOption option : preference.get_listAvailableOption()) {
               if (option._dataValue.equals("true")) {
                  checkedValue = option._value;
                  break;
               }
            }
         }
         // Example: an option with data value "true" and value "1" makes permission "1" checked;
         // with no options, only permission "Y" is checked.
         checkboxView.setChecked(preference.get_permission().equals(checkedValue));
         // The listener works out its own checked and unchecked values and toggles the preference
         // object in place, so the list held in preferenceList reflects the click.
         checkboxView.setOnClickListener(new SettingsFragment.PreferenceCheckListener(preference));
         return checkboxView;
      }

      @Override
      public void onStart() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onRetry() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onError(String error) {
         // 8 is View.GONE, which hides the spinner whether or not the date dialog is shown.
         SettingsFragment.this.progressBar.setVisibility(8);
         // Asks the user to check the device date when the certificate is reported as not yet valid
         if (error == null || !error.contains("Certificate not valid until") || !Calendar.getInstance().before(new GregorianCalendar(2009, 3, 2, 13, 0))) {
            return;
         }

         BaseActivity context = SettingsFragment.this.getHostActivity();
         View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message_button, null);
         Button positiveButton = (Button)dialogView.findViewById(R.id.dialog_bPositive);
         TextView messageView = (TextView)dialogView.findViewById(R.id.dialog_message);
         messageView.setText(R.string.dialog_datetime_message);
         Dialog dialog = (new DialogBuilder(context, dialogView)).create();
         positiveButton.setOnClickListener(new DismissDialogListener(dialog));
         dialog.show();
      }

      @Override
      public void onSuccess(Object result) {
         // The result can arrive after the fragment has been detached, when its views are no
         // longer on screen, so nothing is touched then.
         if (!SettingsFragment.this.isAttached()) {
            return;
         }

         SettingsFragment.this.progressBar.setVisibility(8);
         // 0 is View.VISIBLE, which reveals the preferences heading once loading ends.
         SettingsFragment.this.preferencesView.setVisibility(0);

         SettingsFragment settingsFragment = SettingsFragment.this;
         // The interests heading and button are shown only when this feature flag is on.
         if (settingsFragment.featureFlags.isEnabled("shared_interests_2020_enabled")) {
            settingsFragment.interestsHeader.setVisibility(0);
            settingsFragment.interestsButton.setVisibility(0);
         }

         // A result that is not a ProfilePreferenceList adds no rows, and the heading stays
         // visible with an empty section.
         if (result instanceof ProfilePreferenceList) {
            ProfilePreferenceList list = (ProfilePreferenceList)result;
            SettingsFragment.this.preferenceList = list;
            Iterator<ProfilePreference> iterator = list.get_lProfilePreference().iterator();

            while(iterator.hasNext()) {
               ProfilePreference preference = iterator.next();
               // A missing data type is handled like "boolean"; any type other than boolean or
               // enum gets no row.
               if (preference.get_dataType() == null) {
                  SettingsFragment.this.preferenceContainer.addView(this.createPreferenceView(preference));
               } else if (preference.get_dataType().equals("boolean")) {
                  SettingsFragment.this.preferenceContainer.addView(this.createPreferenceView(preference));
               } else if (preference.get_dataType().equals("enum")) {
                  LinearLayout container = SettingsFragment.this.preferenceContainer;
                  LinearLayout spinnerContainer = new LinearLayout(SettingsFragment.this.getHostActivity());
                  // 0 is horizontal orientation, 16 is Gravity.CENTER_VERTICAL, and -1/-2 are
                  // MATCH_PARENT/WRAP_CONTENT, so the row spans the width with margins at both
                  // sides.
                  spinnerContainer.setOrientation(0);
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                  params.setMargins(SettingsFragment.this.getResources().getDimensionPixelSize(R.dimen.margin), 0, SettingsFragment.this.getResources().getDimensionPixelSize(R.dimen.margin), 0);
                  spinnerContainer.setGravity(16);
                  spinnerContainer.setLayoutParams(params);
                  TextView labelView = new TextView(SettingsFragment.this.getHostActivity());
                  labelView.setText(preference.get_description());
                  spinnerContainer.addView(labelView);
                  Spinner spinner = new Spinner(SettingsFragment.this.getHostActivity());
                  spinner.setOnItemSelectedListener(new PreferenceOptionSelectedListener(this, preference));
                  spinner.setAdapter(new PreferenceOptionAdapter(this, preference));
                  // A probe option built from the current permission is looked up in the option
                  // list to choose the initial spinner row; whether it matches depends on
                  // AvailableOption's equality.
                  ProfilePreference.AvailableOption newValueOption = new ProfilePreference.AvailableOption(preference.get_permission(), null, null);
                  int indexOf = preference.get_listAvailableOption().indexOf(newValueOption);
                  spinner.setSelection(indexOf);
                  spinnerContainer.addView(spinner);
                  container.addView(spinnerContainer);
               }
            }
         }

      }
   };
   /**
    * Handles UpdateNameTask; a ProfilePreferenceList result counts as success, and anything else
    * leaves nameSettled false and the name pending.
    */
   public final TaskCallback nameCallback = new BaseTaskCallback() {
      @Override
      public void onStart() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onRetry() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onError(String error) {
         SettingsFragment.this.progressBar.setVisibility(8);
      }

      @Override
      public void onSuccess(Object result) {
         if (!SettingsFragment.this.isAttached()) {
            return;
         }

         SettingsFragment.this.progressBar.setVisibility(8);
         if (result instanceof ProfilePreferenceList) {
            SettingsFragment.this.firstName = null;
            SettingsFragment.this.lastName = null;
            SettingsFragment.this.nameSettled = true;
            // The screen closes here only if no email, password or preference save is still
            // outstanding.
            SettingsFragment.finishIfSaved(SettingsFragment.this);
         } else if (result instanceof RalletixStatus) {
            // The server status message is shown and the pending name stays, so the apply item
            // stays available.
            Toasts.showText(((RalletixStatus)result).getMessage());
         } else {
            Toasts.showText("Error");
         }
      }
   };
   /**
    * Handles UpdateEmailTask with the same success and failure rules as nameCallback, clearing
    * pendingEmail on success.
    */
   public final TaskCallback emailCallback = new BaseTaskCallback() {
      @Override
      public void onStart() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onRetry() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onError(String error) {
         SettingsFragment.this.progressBar.setVisibility(8);
      }

      @Override
      public void onSuccess(Object result) {
         if (!SettingsFragment.this.isAttached()) {
            return;
         }

         SettingsFragment.this.progressBar.setVisibility(8);
         if (result instanceof ProfilePreferenceList) {
            SettingsFragment.this.pendingEmail = null;
            SettingsFragment.this.emailSettled = true;
            SettingsFragment.finishIfSaved(SettingsFragment.this);
         } else if (result instanceof RalletixStatus) {
            Toasts.showText(((RalletixStatus)result).getMessage());
         } else {
            Toasts.showText("Error");
         }
      }
   };
   /**
    * Handles UpdatePasswordTask; on success it sends the other pending edits, which
    * ConfirmSaveListener held back while a password change was pending.
    */
   public final TaskCallback passwordCallback = new BaseTaskCallback() {
      @Override
      public void onStart() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onRetry() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onError(String error) {
         SettingsFragment.this.progressBar.setVisibility(8);
      }

      @Override
      public void onSuccess(Object result) {
         if (!SettingsFragment.this.isAttached()) {
            return;
         }

         SettingsFragment.this.progressBar.setVisibility(8);
         if (result instanceof ProfilePreferenceList) {
            // The follow-up saves pass the newly set password as password_confirm, not the one
            // typed in the confirm dialog.
            if (SettingsFragment.this.firstName != null || SettingsFragment.this.lastName != null) {
               SettingsFragment.saveName(SettingsFragment.this, SettingsFragment.this.pendingPassword);
            }

            if (SettingsFragment.this.pendingEmail != null) {
               SettingsFragment.saveEmail(SettingsFragment.this, SettingsFragment.this.pendingPassword);
            }

            if (SettingsFragment.this.preferencesDirty) {
               SettingsFragment.savePreferences(SettingsFragment.this);
            }

            // These lines run after the saves above, which set their flags to false first, so
            // finishIfSaved does not close the screen while those saves are in flight.
            SettingsFragment.this.pendingPassword = null;
            SettingsFragment.this.passwordSettled = true;
            SettingsFragment.finishIfSaved(SettingsFragment.this);
         } else if (result instanceof RalletixStatus) {
            Toasts.showText(((RalletixStatus)result).getMessage());
         } else {
            Toasts.showText("Error");
         }
      }
   };
   /**
    * Handles UpdateEmailPreferencesTask; unlike the other callbacks, a RalletixStatus result gets
    * only the generic "Error" toast.
    */
   public final TaskCallback preferencesCallback = new BaseTaskCallback() {
      @Override
      public void onStart() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onRetry() {
         ViewExtensions.createErrorDialog(SettingsFragment.this.getHostActivity()).show();
      }

      @Override
      public void onError(String error) {
         SettingsFragment.this.progressBar.setVisibility(8);
      }

      @Override
      public void onSuccess(Object result) {
         if (!SettingsFragment.this.isAttached()) {
            return;
         }

         SettingsFragment.this.progressBar.setVisibility(8);
         if (result instanceof ProfilePreferenceList) {
            SettingsFragment.this.preferencesDirty = false;
            SettingsFragment.this.preferencesSettled = true;
            SettingsFragment.finishIfSaved(SettingsFragment.this);
         } else {
            Toasts.showText("Error");
         }
      }
   };

   /**
    * Sends a pending email change, with the address given both as email and email_again, plus the
    * confirmation password; does nothing when pendingEmail is null.
    */
   public static void saveEmail(SettingsFragment fragment, String confirmPassword) {
      if (fragment.pendingEmail != null) {
         fragment.emailSettled = false;
         Parameters parameters = new Parameters();
         parameters.add("edit", "email");
         if (fragment.pendingEmail != null) {
            parameters.add("email", fragment.pendingEmail);
            parameters.add("email_again", fragment.pendingEmail);
         }

         parameters.add("password_confirm", confirmPassword);
         parameters.add("format", "json");
         AsyncTask<Parameters, Integer, Object> task = new UpdateEmailTask(ApiServices.instance.client(), fragment.emailCallback);
         // Registered so onDestroyView can cancel it.
         fragment.taskRegistry.tasks.add(task);
         task.execute(parameters);
      }
   }

   /**
    * Sends the preference list when something was toggled; its password_confirm is a fixed literal
    * rather than the typed password.
    */
   public static void savePreferences(SettingsFragment fragment) {
      if (fragment.preferencesDirty) {
         fragment.preferencesSettled = false;
         Parameters parameters = new Parameters();
         parameters.add("edit", "email_preferences");
         if (fragment.preferencesDirty) {
            // Every preference is sent, not just the toggled ones, keyed by its type with its
            // current permission as the value.
            for (ProfilePreference preference : fragment.preferenceList.get_lProfilePreference()) {
               parameters.add(preference.get_type(), preference.get_permission());
            }
         }

         parameters.add("password_confirm", "password");
         AsyncTask<Parameters, Integer, Object> task = new UpdateEmailPreferencesTask(ApiServices.instance.client(), fragment.preferencesCallback);
         fragment.taskRegistry.tasks.add(task);
         task.execute(parameters);
      }
   }

   /**
    * Leaves the screen only when all four saves have settled; for example, after a
    * password-plus-email save, the email success arriving last is what closes it.
    */
   public static void finishIfSaved(SettingsFragment fragment) {
      if (fragment.passwordSettled && fragment.nameSettled && fragment.emailSettled && fragment.preferencesSettled) {
         fragment.progressBar.setVisibility(8);
         Toasts.showMessage(R.string.preferencesUpdated);
         // The back press removes this screen, which in turn cancels any remaining tasks through
         // onDestroyView.
         fragment.getHostActivity().onBackPressed();
      }
   }

   /**
    * Keeps the apply item in step with hasPendingChanges after an edit.
    */
   public static void updateApplyMenu(SettingsFragment fragment) {
      Menu menu = fragment.toolbar.getMenu();
      MenuItem applyButton = menu.findItem(R.id.menu_item_apply);
      applyButton.setVisible(fragment.hasPendingChanges());
   }

   /**
    * Sends only when both names are pending; if either is null, nothing is sent and nameSettled
    * keeps its value.
    */
   public static void saveName(SettingsFragment fragment, String confirmPassword) {
      if (fragment.firstName != null && fragment.lastName != null) {
         fragment.nameSettled = false;
         Parameters parameters = new Parameters();
         parameters.add("edit", "name");
         if (fragment.firstName != null) {
            parameters.add("first_name", fragment.firstName);
         }

         if (fragment.lastName != null) {
            parameters.add("last_name", fragment.lastName);
         }

         parameters.add("password_confirm", confirmPassword);
         AsyncTask<Parameters, Integer, Object> task = new UpdateNameTask(ApiServices.instance.client(), fragment.nameCallback);
         // The task is started before it is registered; registration still happens on the same
         // call, before any callback can run.
         task.execute(parameters);
         fragment.taskRegistry.tasks.add(task);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.settings_fragment, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cancelling the registered tasks, together with the isAttached checks in the callbacks,
      // keeps results from reaching views that are gone.
      this.taskRegistry.cancelAll();
   }

   public final boolean hasPendingChanges() {
      // True when any edit is waiting; this drives the apply item's visibility.
      return this.firstName != null || this.lastName != null || this.pendingEmail != null || this.pendingPassword != null || this.preferencesDirty;
   }

   /**
    * Asks for the current password before saving; the positive button hands the typed text to
    * ConfirmSaveListener.
    */
   public final void showConfirmDialog() {
      View dialogView = LayoutInflater.from(this.getHostActivity()).inflate(R.layout.dialog_editprofile_confirm, null, false);
      Dialog dialog = (new DialogBuilder(this.getHostActivity(), dialogView)).create();
      Button positiveButton = (Button)dialogView.findViewById(R.id.dialog_bPositive);
      Button negativeButton = (Button)dialogView.findViewById(R.id.dialog_bNegative);
      EditText passwordInput = (EditText)dialogView.findViewById(R.id.dialog_editprofile_confirm_etConfirmPassword);
      positiveButton.setOnClickListener(new SettingsFragment.ConfirmSaveListener(dialog, passwordInput));
      positiveButton.setText(R.string.activity_editProfile_bPositive);
      negativeButton.setOnClickListener(new SettingsFragment.DismissDialogListener(dialog));
      dialog.show();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.toolbar = (Toolbar)view.findViewById(R.id.toolbar);
      this.setupToolbar(this.toolbar, this.getString(R.string.settings), true, R.drawable.ic_back, R.menu.apply_menu, new SettingsMenuClickListener(this));
      Menu menu = this.toolbar.getMenu();
      MenuItem applyButton = menu.findItem(R.id.menu_item_apply);
      // The apply item starts hidden unless edits are already pending.
      applyButton.setVisible(this.hasPendingChanges());
      this.toolbar.setNavigationOnClickListener(new NavigationClickHandler(null, 4, this));
      // Must be created before the load task below is registered, and before any save path that
      // registers tasks.
      this.taskRegistry = new TaskManager();
      LinearLayout photoLayout = (LinearLayout)view.findViewById(R.id.activity_editprofile_llPhoto);
      this.avatarView = (CircularAvatar)view.findViewById(R.id.circularAvatar);
      this.nameView = (TextView)view.findViewById(R.id.activity_editprofile_tvName);
      this.emailView = (TextView)view.findViewById(R.id.activity_editprofile_tvEmail);
      this.passwordView = (TextView)view.findViewById(R.id.activity_editprofile_tvPassword);
      this.preferencesView = (TextView)view.findViewById(R.id.txtPreferences);
      this.interestsHeader = (TextView)view.findViewById(R.id.txtInterestsHeader);
      this.interestsButton = (TextView)view.findViewById(R.id.btnInterests);
      this.interestsButton.setOnClickListener(new InterestsClickListener(this));
      this.asAdvertisedButton = (RadioButtonView)view.findViewById(R.id.btnAsAdvertised);
      this.monthlyButton = (RadioButtonView)view.findViewById(R.id.btnAlwaysMonthly);
      this.weeklyButton = (RadioButtonView)view.findViewById(R.id.btnAlwaysWeekly);
      this.biometricsButton = (CheckboxButtonView)view.findViewById(R.id.btnBiometrics);
      this.preferenceContainer = (LinearLayout)view.findViewById(R.id.activity_editprofile_ll);
      // Built from the repository fields, which must already be set when the view is created.
      this.settingsViewModel = new SettingsViewModel(this.userRepository, this.preferenceRepository, ((LifecycleProvider)this.getHostActivity()).getLifecycleHandle());
      this.asAdvertisedButton.setOnClickListener(new AsAdvertisedClickListener(this));
      this.monthlyButton.setOnClickListener(new MonthlyClickListener(this));
      this.weeklyButton.setOnClickListener(new WeeklyClickListener(this));
      SettingsViewModel viewModel = this.settingsViewModel;
      PriceFormatObserver priceFormatObserver = new PriceFormatObserver(this);
      viewModel.collectPriceFormat(priceFormatObserver);
      this.biometricsButton.setOnClickListener(new BiometricsClickListener(this));
      viewModel = this.settingsViewModel;
      BiometricsObserver biometricsObserver = new BiometricsObserver(this);
      viewModel.collectBiometrics(biometricsObserver);
      this.progressBar = (ProgressBar)view.findViewById(R.id.activity_editprofile_pb);
      SessionManager holder = this.sessionHolder;
      // The session is read once here for the initial values, and later changes arrive through
      // SessionObserver.
      Session session = holder.session;
      holder.sessionChanges().observe(this.getHostActivity(), new SessionObserver(this));
      // Without a session the screen leaves at once, so no editing listeners are set and no load
      // starts.
      if (session != null) {
         photoLayout.setOnClickListener(new PhotoClickListener(this));
         this.nameView.setText(String.format(LocaleConfig.getInstance().getLocale(), "%s %s", session.getUser().getFirstName(), session.getUser().getLastName()));
         this.nameView.setOnClickListener(new SettingsFragment.NameDialogListener());
         this.emailView.setText(session.getEmail());
         this.emailView.setOnClickListener(new SettingsFragment.EmailDialogListener());
         // A fixed mask stands in for the password; the real value is never shown.
         this.passwordView.setText("*************");
         this.passwordView.setOnClickListener(new SettingsFragment.PasswordDialogListener());
         Parameters parameters = new Parameters();
         AsyncTask<Parameters, Integer, Object> task = new LoadProfilePreferencesTask(ApiServices.instance.client(), this.loadCallback);
         this.taskRegistry.tasks.add(task);
         task.execute(parameters);
         // The view model is scoped to the host activity, so its profile state and save stream are
         // shared with anything else that uses the same activity.
         EditProfileActivityViewModel preferencesViewModel = new ViewModelProvider(this.getHostActivity()).get(EditProfileActivityViewModel.class);
         preferencesViewModel.profileState.subscribe(this, new ProfileStateObserver(this));
         preferencesViewModel.profileSaver.subscribe(this, new ProfileSaveObserver(this));
      } else {
         this.getHostActivity().onBackPressed();
      }

   }

   /**
    * Mirrors the value on the checkbox and then persists it through the view model.
    */
   public final void updateBiometrics(boolean isChecked) {
      this.biometricsButton.setChecked(isChecked);
      SettingsViewModel viewModel = this.settingsViewModel;
      viewModel.saveBiometricsEnabled(isChecked);
   }

   /**
    * At most one radio button ends up checked: Monthly checks only monthlyButton, and a format of
    * any other subtype checks none; the format is then persisted.
    */
   public final void updatePriceFormat(PriceFormat priceFormat) {
      this.asAdvertisedButton.setChecked(priceFormat instanceof PriceFormat.Default);
      this.monthlyButton.setChecked(priceFormat instanceof PriceFormat.Monthly);
      this.weeklyButton.setChecked(priceFormat instanceof PriceFormat.Weekly);
      SettingsViewModel viewModel = this.settingsViewModel;
      viewModel.savePriceFormat(priceFormat);
   }

   /**
    * Closes the given dialog on click; it is used both for cancel buttons and for the date-time
    * message.
    */
   public static class DismissDialogListener implements View.OnClickListener {
      public final Dialog dialog;

      public DismissDialogListener(Dialog dialog) {
         this.dialog = dialog;
      }

      @Override
      public void onClick(View v) {
         this.dialog.dismiss();
      }
   }

   /**
    * Opens an email dialog whose two fields are both prefilled with the current address; the
    * inputs are kept as fields so the confirm and cancel listeners, which receive this object, can
    * reach them.
    */
   public class EmailDialogListener implements View.OnClickListener {
      public TextView emailInputView;
      public TextView confirmEmailView;

      @Override
      public void onClick(View v) {
         // The session is read at click time, so a logout after the screen opened shows the log-in
         // message instead.
         Session session = SettingsFragment.this.sessionHolder.session;
         if (session == null) {
            Toasts.showMessage(R.string.please_log_in);
         } else {
            View dialogView = LayoutInflater.from(SettingsFragment.this.getHostActivity()).inflate(R.layout.dialog_editprofile_email, null, false);
            this.emailInputView = (TextView)dialogView.findViewById(R.id.dialog_editprofile_email_tvEmail);
            this.confirmEmailView = (TextView)dialogView.findViewById(R.id.dialog_editprofile_email_tvEmail2);
            this.emailInputView.setText(session.getEmail());
            this.confirmEmailView.setText(session.getEmail());
            Dialog dialog = (new DialogBuilder(SettingsFragment.this.getHostActivity(), dialogView)).create();
            Button positiveButton = (Button)dialogView.findViewById(R.id.dialog_bPositive);
            Button negativeButton = (Button)dialogView.findViewById(R.id.dialog_bNegative);
            positiveButton.setOnClickListener(new EmailDialogConfirmListener(this, dialog));
            negativeButton.setOnClickListener(new EmailDialogCancelListener(this, dialog));
            dialog.show();
         }
      }
   }

   /**
    * Opens a name dialog prefilled with the session user's first and last names, keeping the
    * inputs as fields for the listeners given this object.
    */
   public class NameDialogListener implements View.OnClickListener {
      public TextView firstNameView;
      public TextView lastNameView;

      @Override
      public void onClick(View v) {
         Session session = SettingsFragment.this.sessionHolder.session;
         if (session == null) {
            Toasts.showMessage(R.string.please_log_in);
         } else {
            View dialogView = LayoutInflater.from(SettingsFragment.this.getHostActivity()).inflate(R.layout.dialog_editprofile_name, null, false);
            this.firstNameView = (TextView)dialogView.findViewById(R.id.dialog_editprofile_name_tvFirstName);
            this.lastNameView = (TextView)dialogView.findViewById(R.id.dialog_editprofile_name_tvLastName);
            this.firstNameView.setText(session.getUser().getFirstName());
            this.lastNameView.setText(session.getUser().getLastName());
            Dialog dialog = (new DialogBuilder(SettingsFragment.this.getHostActivity(), dialogView)).create();
            Button positiveButton = (Button)dialogView.findViewById(R.id.dialog_bPositive);
            Button negativeButton = (Button)dialogView.findViewById(R.id.dialog_bNegative);
            positiveButton.setOnClickListener(new NameDialogConfirmListener(this, dialog));
            negativeButton.setOnClickListener(new NameDialogCancelListener(this, dialog));
            dialog.show();
         }
      }
   }

   /**
    * Opens a password dialog with empty fields; unlike the name and email dialogs, it does not
    * check the session first.
    */
   public class PasswordDialogListener implements View.OnClickListener {
      public TextView newPasswordView;
      public TextView confirmPasswordView;

      @Override
      public void onClick(View v) {
         View dialogView = LayoutInflater.from(SettingsFragment.this.getHostActivity()).inflate(R.layout.dialog_editprofile_password, null, false);
         this.newPasswordView = (TextView)dialogView.findViewById(R.id.dialog_editprofile_password_tvNewPassword);
         this.confirmPasswordView = (TextView)dialogView.findViewById(R.id.dialog_editprofile_password_tvNewPassword2);
         Dialog dialog = (new DialogBuilder(SettingsFragment.this.getHostActivity(), dialogView)).create();
         Button positiveButton = (Button)dialogView.findViewById(R.id.dialog_bPositive);
         Button negativeButton = (Button)dialogView.findViewById(R.id.dialog_bNegative);
         positiveButton.setOnClickListener(new PasswordDialogConfirmListener(this, dialog));
         negativeButton.setOnClickListener(new PasswordDialogCancelListener(this, dialog));
         dialog.show();
      }
   }

   /**
    * Handles the confirm dialog's positive button, using the typed password as the confirmation
    * for whichever saves it starts.
    */
   public class ConfirmSaveListener implements View.OnClickListener {
      public final Dialog dialog;
      public final EditText passwordInput;

      public ConfirmSaveListener(Dialog dialog, EditText passwordInput) {
         this.dialog = dialog;
         this.passwordInput = passwordInput;
      }

      @Override
      public void onClick(View v) {
         // The dialog closes before any request starts, so the progress bar shown below is not
         // hidden behind it.
         this.dialog.dismiss();
         // With a new password pending, only the password task is started here; passwordCallback
         // sends the name, email and preferences after it succeeds. Example: a changed name plus a
         // new password first sends UpdatePasswordTask, then saveName with the new password.
         if (SettingsFragment.this.pendingPassword != null) {
            String password = this.passwordInput.getText().toString();
            if (SettingsFragment.this.pendingPassword != null) {
               SettingsFragment.this.passwordSettled = false;
               Parameters parameters = new Parameters();
               parameters.add("edit", "password");
               if (SettingsFragment.this.pendingPassword != null) {
                  parameters.add("password", SettingsFragment.this.pendingPassword);
                  parameters.add("password_again", SettingsFragment.this.pendingPassword);
               }

               parameters.add("password_confirm", password);
               AsyncTask<Parameters, Integer, Object> task = new UpdatePasswordTask(ApiServices.instance.client(), SettingsFragment.this.passwordCallback);
               SettingsFragment.this.taskRegistry.tasks.add(task);
               task.execute(parameters);
            }
         } else {
            if (SettingsFragment.this.firstName != null || SettingsFragment.this.lastName != null) {
               SettingsFragment.saveName(SettingsFragment.this, this.passwordInput.getText().toString());
            }

            if (SettingsFragment.this.pendingEmail != null) {
               SettingsFragment.saveEmail(SettingsFragment.this, this.passwordInput.getText().toString());
            }

            if (SettingsFragment.this.preferencesDirty) {
               SettingsFragment.savePreferences(SettingsFragment.this);
            }

            // Without a password change, the saves are started directly with the typed password.
            SettingsFragment.this.pendingPassword = null;
         }

         // The progress bar is hidden again by a callback's onError or onSuccess, or when
         // finishIfSaved runs.
         SettingsFragment.this.progressBar.setVisibility(0);
      }
   }

   /**
    * Toggles a boolean preference's permission between two values taken from its options,
    * defaulting to "N" and "Y".
    */
   public class PreferenceCheckListener implements View.OnClickListener {
      public final ProfilePreference preference;
      public String unselectedValue = "N";
      public String selectedValue = "Y";

      /**
       * An option with data value "false" supplies the unchecked value and one with "true"
       * supplies the checked value; if an option is missing, its default stays.
       */
      public PreferenceCheckListener(ProfilePreference preference) {
         this.preference = preference;
         if (preference.hasAvailableOption()) {
            for (ProfilePreference.AvailableOption availableOption : preference.get_listAvailableOption()) {
               if (availableOption._dataValue.equals("false")) {
                  this.unselectedValue = availableOption._value;
               } else if (availableOption._dataValue.equals("true")) {
                  this.selectedValue = availableOption._value;
               }
            }
         }

      }

      @Override
      public void onClick(View v) {
         CheckboxButtonView checkbox = (CheckboxButtonView)v;
         CheckBox innerCheckBox = checkbox.binding.checkbox;
         // The new state is the inverse of the inner checkbox's current state, so the row works as
         // a toggle.
         checkbox.setChecked(!innerCheckBox.isChecked());
         // The permission flips by comparison with the unchecked value: with the defaults, "N"
         // becomes "Y", "Y" becomes "N", and any other value such as "X" becomes "N".
         this.preference.set_permission(this.preference.get_permission().equals(this.unselectedValue) ? this.selectedValue : this.unselectedValue);
         SettingsFragment.this.preferencesDirty = true;
         // After the dirty flag is set, the apply item becomes visible.
         SettingsFragment.updateApplyMenu(SettingsFragment.this);
      }
   }
}
