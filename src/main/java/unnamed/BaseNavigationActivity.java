package unnamed;

import com.ralletix.spareroomuk.R;

/**
 * An activity reached from another screen: its layout's toolbar is the action bar, whose up button
 * closes it (handleOptionsItem).
 */
public abstract class BaseNavigationActivity extends BaseActivity {

    public void setSearchResultsBinding() {
        ActivityToolbarKt.setupToolbar(this, "", true, R.drawable.ic_back, null);
    }
}
