/*
 * Pages the onboarding with one PageFragment for each position below the count the caller gives.
 * Each page gets its position through its arguments and shows the title and text at that index of
 * two string arrays.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralletix.spareroomuk.R;

/**
 * The onboarding pages: page n shows the n-th of the onboarding titles and texts.
 */
public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final int count;

    public OnboardingPagerAdapter(Context context, FragmentManager fragmentManager, int count) {

        // With this behaviour only the page on screen reaches RESUMED, and the pages next to it
        // stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {

        return count;
    }

    @Override
    public Fragment getItem(int position) {

        // A new page is built for each request, and the state adapter saves and restores the pages
        // that leave the screen.
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // The position travels in the arguments because the framework recreates fragments with
        // their saved arguments but without any constructor values.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public static class PageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.onboarding_page, container, false);
            // Both arrays are indexed by this position, so count must not exceed the length of
            // either array.
            int position = requireArguments().getInt("position");
            ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getStringArray(R.array.onboarding_titles)[position]);
            ((TextView) view.findViewById(R.id.txtDescription)).setText(getResources().getStringArray(R.array.onboarding_descriptions)[position]);
            return view;
        }
    }
}
