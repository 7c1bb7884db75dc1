/*
 * One BroadcastReceiver whose onReceive behaviour is chosen by kind, with target cast to the type
 * that kind expects. Kind 0 calls a BroadcastCallback, 1 reopens a FacebookCustomTabActivity, 2
 * finishes a ClosableActivity and 3 drives a MessagingSyncTask. Kind 4 and any other value serve a
 * MeasurementService. Kind 3 objects come from the no-argument constructor and need target set to
 * a MessagingSyncTask before registerConnectivityReceiver runs. They register on that task's
 * context and unregister themselves once it is connected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralletix.ui.screen.FacebookCustomTabActivity;

public final class MultiPurposeReceiver extends BroadcastReceiver {

   /**
    * Not final, because kind 3 clears it after unregistering.
    */
   public Object target;
   public final int kind;

   public MultiPurposeReceiver() {
      // target stays null here, so registerConnectivityReceiver and onReceive need it assigned
      // first.
      this.kind = 3;
   }

   public MultiPurposeReceiver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public MultiPurposeReceiver(MeasurementService service) {
      this.kind = 4;
      this.target = service;
   }

   public void registerConnectivityReceiver() {
      Log.isLoggable("FirebaseMessaging", 3);
      IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      FirebaseMessaging firebaseMessaging = (FirebaseMessaging) ((MessagingSyncTask) this.target).messaging;
      ((MessagingSyncTask) this.target).context.registerReceiver(this, intentFilter);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      switch (this.kind) {
         case 0:
            ((BroadcastCallback) this.target).onBroadcast();
            return;
         case 1:
            int i = FacebookCustomTabActivity.RESULT_NONE;
            FacebookCustomTabActivity facebookCustomTabActivity = (FacebookCustomTabActivity) this.target;
            facebookCustomTabActivity.getClass();
            // Sends a refresh intent to the same activity class, carrying the URL extra from the
            // incoming intent, or null when the intent is null.
            Intent refreshIntent = new Intent(facebookCustomTabActivity, (Class<?>) FacebookCustomTabActivity.class);
            refreshIntent.setAction("FacebookCustomTabActivityActionRefresh");
            refreshIntent.putExtra("FacebookCustomTabActivityExtraUrl", intent != null ? intent.getStringExtra("FacebookCustomTabActivityExtraUrl") : null);
            refreshIntent.addFlags(603979776);
            facebookCustomTabActivity.startActivity(refreshIntent);
            return;
         case 2:
            ((ClosableActivity) this.target).finish();
            return;
         case 3:
            MessagingSyncTask syncTask = (MessagingSyncTask) this.target;
            // Acts only when the task is present and connected. Otherwise it keeps waiting for
            // later broadcasts.
            if (syncTask != null && syncTask.isConnected()) {
               Log.isLoggable("FirebaseMessaging", 3);
               MessagingSyncTask currentTask = (MessagingSyncTask) this.target;
               FirebaseMessaging firebaseMessaging = (FirebaseMessaging) currentTask.messaging;
               firebaseMessaging.getClass();
               // Enqueues with zero delay, unregisters and nulls target, so any further broadcast
               // skips this branch.
               MessagingSyncTask.enqueue(currentTask, 0L);
               ((MessagingSyncTask) this.target).context.unregisterReceiver(this);
               this.target = null;
            }
            return;
         default:
            MeasurementService service = (MeasurementService) this.target;
            // A null intent, a null action or an unknown action each produce a warning and nothing
            // else.
            if (intent == null) {
               MeasurementLogger logger = service.logger;
               // The logger and scheduler are each passed to ensureInitialized before every use.
               MeasurementService.ensureInitialized(logger);
               logger.warnLog.log("App receiver called with null intent");
            } else {
               String action = intent.getAction();
               if (action == null) {
                  MeasurementLogger logger = service.logger;
                  MeasurementService.ensureInitialized(logger);
                  logger.warnLog.log("App receiver called with null action");
               } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                  MeasurementLogger logger = service.logger;
                  MeasurementService.ensureInitialized(logger);
                  logger.warnLog.log("App receiver called with unknown action");
               } else {
                  // Flags are initialized before the trigger flag is read. Work is posted only
                  // while that flag is enabled.
                  FlagsInitializer.initialize();
                  if (service.config.isEnabled(null, MeasurementFlags2.triggerFlag)) {
                     MeasurementLogger logger = service.logger;
                     MeasurementService.ensureInitialized(logger);
                     logger.verboseLog.log("App receiver notified triggers are available");
                     MeasurementScheduler scheduler = service.scheduler;
                     MeasurementService.ensureInitialized(scheduler);
                     // The scheduled task is IndexedTask2 number 17, with the service as its
                     // target.
                     IndexedTask2 task = new IndexedTask2(17);
                     task.target = service;
                     scheduler.post(task);
                  }
               }
            }
            return;
      }
   }
}
