/*
 * Runs the first-launch introduction: a ViewPager of onboarding pages with a tab indicator, a
 * chevron to step forward, and skip and begin buttons, over a panning layered background that a
 * page transformer also receives. Every exit goes through finishOnboarding, which clears the
 * "firstTime" preference and returns RESULT_OK. Begin launches NewExistingActivity with request
 * code 1 unless setup is already complete, and onActivityResult finishes only when that activity
 * reports success and setup is complete. When the app is detected as side-loaded, an error overlay
 * with contact buttons and a Google Play button is shown on top.
 */
package com.ralletix.ui.screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralletix.spareroomuk.R;
import com.ralletix.ui.widget.ErrorView;

import java.lang.reflect.Field;

import unnamed.ActivityToolbarKt;
import unnamed.AnalyticsEventBus;
import unnamed.AnalyticsListener;
import unnamed.AppPreferences3;
import unnamed.AppSession;
import unnamed.BackgroundPageTransformer;
import unnamed.BaseActivity;
import unnamed.DurationScroller;
import unnamed.OnboardingNextEvent;
import unnamed.OnboardingPagerAdapter;
import unnamed.OnboardingSwipeEvent;
import unnamed.ScreenUtils;
import unnamed.SetupState;
import unnamed.UiState;

public class OnboardingActivity extends BaseActivity {

    public AnalyticsListener pageTracker;

    public UiState uiState;

    /** The analytics the onboarding reports to: the injected tracker, else the app's event bus. */
    public AnalyticsListener getTracker() {

        return pageTracker != null ? pageTracker : AnalyticsEventBus.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the launch in continueFromOnboarding; a cancelled result leaves
        // the user on the onboarding pages.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (isSetUpComplete() == true) {

                finishOnboarding(data);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back acts like skip once setup is complete; otherwise the normal back handling runs.
        if (isSetUpComplete() == true) {

            finishOnboarding(null);
        }
        else {

            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.material_onboarding_activity);
        ScreenUtils.applySystemBars(this, false);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Set only by a user drag, so page changes made by the chevron's setCurrentItem, which
            // settle without dragging, are not reported as swipes. The swipe is reported once,
            // when scrolling comes to rest, and the flag is then cleared for the next drag.
            boolean dragged = false;

            @Override
            public void onPageScrollStateChanged(int state) {

                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:

                        dragged = true;
                        break;

                    case ViewPager.SCROLL_STATE_IDLE: {

                        if (dragged == true) {

                            getTracker().trackEvent(OnboardingSwipeEvent.INSTANCE);
                            dragged = false;
                        }
                        break;
                    }
                }
            }
        });

        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        ImageView buttonChevron = (ImageView) findViewById(R.id.btnChevron);
        TextView buttonBegin = (TextView) findViewById(R.id.btnBegin);
        TextView buttonSkip = (TextView) findViewById(R.id.btnSkip);

        viewPager.setAdapter(new OnboardingPagerAdapter(this, getSupportFragmentManager(), 3));

        buttonChevron.setOnClickListener(new NextPageClickListener(viewPager));

        buttonBegin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                continueFromOnboarding();
            }
        });

        buttonSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finishOnboarding(null);
            }
        });

        ImageView imageViewBackground = (ImageView) horizontalScrollView.findViewById(R.id.imgBackground);

        // Three bitmaps stacked in one drawable; BackgroundPageTransformer later receives this
        // same LayerDrawable, read back from the image view.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {

                loadBackgroundDrawable(R.drawable.material_onboarding_background_00),
                loadBackgroundDrawable(R.drawable.flatmates_graphic),
                loadBackgroundDrawable(R.drawable.material_onboarding_background_02)
        });

        imageViewBackground.setImageDrawable(layerDrawable);

        // Pans the background horizontally from 0 to minus the first layer's intrinsic height in
        // pixels, with no vertical movement; for a layer 1000 pixels tall, the image slides 1000
        // pixels left.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE,-layerDrawable.getDrawable(0).getIntrinsicHeight(),
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);

        // Each pass takes 25 seconds, repeats forever, reverses at each end and runs at constant
        // speed, so the pan drifts back and forth for as long as the screen is shown.
        animation.setDuration(25000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        imageViewBackground.setAnimation(animation);

        viewPager.setPageTransformer(true, new BackgroundPageTransformer(this, (LayerDrawable) imageViewBackground.getDrawable(), 2));
        tabLayout.setupWithViewPager(viewPager, true);

        try {

            // Replaces ViewPager's private field named "r" with a DurationScroller built with
            // 1150, which changes how page changes scroll. Reflection fails if the field is absent
            // or of another type; the exception is then swallowed and the pager keeps its default
            // scrolling.
            Field mScroller =  ViewPager.class.getDeclaredField("r");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, new DurationScroller(viewPager.getContext(), 1150));
        }
        catch (Exception e) {

            //Do nothing
        }

        Window window = getWindow();

        if (window != null){

            // Colour 0 is fully transparent, so the window draws no background of its own behind
            // the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // The side-loaded branch leaves the onboarding wired up but covers it with a white error
        // view, a Google Play button, and email and phone buttons.
        if (ScreenUtils.isAppSideLoaded() == true) {

            ScreenUtils.setStatusBarColor(this);

            try {

                // A toolbar failure is logged and skipped so that the error screen is still shown.
                ActivityToolbarKt.setupToolbar(this, getString(R.string.app_name), false, -1, findViewById(R.id.sideLoadedToolbar));
            }
            catch (Exception e) {

                getTracker().logError("setToolbar", e);
            }

            findViewById(R.id.btnEmail).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            ScreenUtils.sendEmail(OnboardingActivity.this);
                        }
                    }
            );

            findViewById(R.id.btnPhone).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            ScreenUtils.callPhone(OnboardingActivity.this);
                        }
                    }
            );

            findViewById(R.id.appSideLoadedLayout).setVisibility(View.VISIBLE);

            ErrorView errorView = (ErrorView) findViewById(R.id.appSideLoadedErrorView);
            errorView.setVisibility(View.VISIBLE);
            errorView.setBackgroundResource(R.color.white);
            errorView.setTitleResource(R.string.something_has_gone_wrong);
            errorView.setMessageResource(R.string.apps_side_loaded);
            errorView.setImage(R.drawable.ic_error);

            errorView.setButton(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            ScreenUtils.openGooglePlay(OnboardingActivity.this);
                        }
                    },
                    R.string.open_google_play
            );

            errorView.setVisibility(View.VISIBLE);
        }
    }

    public final void continueFromOnboarding() {

        // A user who already has a session or has finished setup skips the launch and leaves at
        // once.
        if (isSetUpComplete() == true) {

            finishOnboarding(null);
            return;
        }

        // The optional arguments are passed as their default, null
        NewExistingActivity.Launcher.start(this, 1, null, null, null, null, null, null);
    }

    public final void finishOnboarding(Intent data) {

        // apply() writes the preference asynchronously, so finish() does not wait on storage.
        SharedPreferences preferences = AppPreferences3.sharedPreferences.getValue();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstTime", false);
        editor.apply();
        // data is the intent from NewExistingActivity when called from onActivityResult, and null
        // from skip, back or begin.
        setResult(RESULT_OK, data);
        finish();
    }

    public final boolean isSetUpComplete() {

        // True if a session is active or the setup state reports completion; either condition
        // alone is enough.
        return AppSession.isActive() == true
                || SetupState.status.isComplete() == true;
    }

    public final BitmapDrawable loadBackgroundDrawable(final int drawable) {

        Resources resources = getResources();
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and keeps no alpha, halving
        // the memory for these large bitmaps; Gravity.FILL stretches each bitmap to its layer's
        // bounds.
        BitmapFactory.Options resampleOptions = new BitmapFactory.Options();
        resampleOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawable, resampleOptions);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        bitmapDrawable.setGravity(Gravity.FILL);

        return bitmapDrawable;
    }

    /**
     * Advances the pager one page per click and reports the step to analytics; on the last page
     * the pager clamps the index, so a click there changes nothing.
     */
    public class NextPageClickListener implements
            View.OnClickListener {

        public final ViewPager pager;

        public NextPageClickListener(ViewPager pager) {

            this.pager = pager;
        }

        @Override
        public void onClick(View view) {

            // Any failure in tracking or paging is logged instead of crashing the screen.
            try {

                getTracker().trackEvent(OnboardingNextEvent.INSTANCE);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            catch (Exception e) {

                getTracker().logError("On-boarding - next", e);
            }
        }
    }
}
