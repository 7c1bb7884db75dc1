package unnamed;

import java.util.ArrayList;

public final class PairMatchCheck implements MatchCheck {
    public final FragmentStackManager matcher;
    public final int mode;
    public final String tag;
    public final int direction;

    /**
     * The direction is always 1 for checks built here.
     */
    public PairMatchCheck(FragmentStackManager fragmentManager, String str, int i) {
        this.matcher = fragmentManager;
        this.tag = str;
        this.mode = i;
        this.direction = 1;
    }

    @Override
    public final boolean matches(ArrayList arrayList, ArrayList arrayList2) {
        FragmentNode fragment = this.matcher.getPrimaryNavigationFragment();
        // With a primary navigation fragment, a negative mode and no tag, its child back stack is
        // popped first; if that popped an entry, this reports no match without popping here.
        if (fragment != null && this.mode < 0 && this.tag == null && fragment.getChildFragmentManager().popBackStackImmediate()) {
            return false;
        }
        return this.matcher.popBackStackInternal(arrayList, arrayList2, this.tag, this.mode, this.direction);
    }
}
