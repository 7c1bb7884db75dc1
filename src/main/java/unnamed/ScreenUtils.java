/*
 * Static helpers that activities call to style their system bars, to tell whether the app came
 * from the Play Store, and to start the support contact actions. The bar methods act on the
 * activity's Window through WindowCompat. isAppSideLoaded reads the installer of the shared App
 * instance from its PackageManager. The contact methods build implicit intents from string
 * resources and start them from the passed activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.ralletix.App;
import com.ralletix.spareroomuk.R;

/**
 * Screen-wide helpers: system bar colours, the sideload check and the contact actions of the
 * sideload block.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Draws the activity behind transparent system bars; lightBars asks for dark bar icons.
     */
    public static void applySystemBars(Activity activity, boolean lightBars) {

        Window window = activity.getWindow();
        // With decor fitting off, the content draws under the bars, so the transparent colours set
        // next show the content, and the views must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightBars);
    }

    /**
     * True when the app was not installed by the Play Store.
     */
    public static boolean isAppSideLoaded() {

        App app = App.instance;
        PackageManager packageManager = app.getPackageManager();
        String installer;

        try {

            // getInstallerPackageName is deprecated from API 30 (R), so newer devices read the
            // installer from getInstallSourceInfo instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                installer = packageManager.getInstallSourceInfo(app.getPackageName()).getInstallingPackageName();
            }
            else {

                installer = packageManager.getInstallerPackageName(app.getPackageName());
            }
        }
        catch (PackageManager.NameNotFoundException e) {

            // An unknown package counts as having no installer, which the return below reports as
            // sideloaded.
            installer = null;
        }

        // The constant is compared first, so a null installer gives false here and the method
        // returns true.
        return !"com.android.vending".equals(installer);
    }

    /**
     * Opaque status bar in the given colour, with dark icons.
     */
    public static void setStatusBarColor(Activity activity, int color) {

        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
        // Light status bars mean dark icons, so the icons stay readable on light colours such as
        // the white of the overload below.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    public static void setStatusBarColor(Activity activity) {

        setStatusBarColor(activity, R.color.white);
    }

    public static void sendEmail(Activity activity) {

        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto in the chooser.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static void callPhone(Activity activity) {

        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.support_phone))));
    }

    public static void openGooglePlay(Activity activity) {

        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
