/*
 * Value holder for a pull-to-refresh control: enabled and refreshing flags plus a content color
 * and a background color. equals, hashCode and toString all use every one of the four fields. The
 * three-argument constructor supplies two fixed color resources and lets a mask force refreshing
 * off. copyWithRefreshing builds a new item that differs only in refreshing.
 */
package unnamed;

import com.ralletix.spareroomuk.R;

public final class PullToRefreshItem {

    public final boolean enabled;
    public final boolean refreshing;
    public final int contentColor;
    public final int backgroundColor;

    public PullToRefreshItem(int i1, int j1, boolean flag, boolean flag1)
    {
        enabled = flag;
        refreshing = flag1;
        contentColor = i1;
        backgroundColor = j1;
    }

    // Bit 2 of the mask marks "refreshing" as not given, so it defaults to false.
    public PullToRefreshItem(int mask, boolean flag, boolean flag1) {
        // Only the value-2 bit is tested. For example, mask 3 with flag1 true gives refreshing
        // false, while mask 1 with flag1 true keeps it true.
        this(R.color.orient_to_swamp, R.color.white_to_tower_grey, flag, ((mask & 2) != 0) ? false: flag1);
    }

    /**
     * Returns a new item and leaves the argument unchanged. The main constructor takes
     * contentColor and backgroundColor before enabled and refreshing.
     */
    public static PullToRefreshItem copyWithRefreshing(PullToRefreshItem pullToRefreshItem, boolean flag) {
        boolean flag1 = pullToRefreshItem.enabled;
        int contentColor = pullToRefreshItem.contentColor;
        int backgroundColor = pullToRefreshItem.backgroundColor;
        return new PullToRefreshItem(contentColor, backgroundColor, flag1, flag);
    }

    @Override
    public boolean equals(Object obj)
    {
        // The same reference skips all field checks and falls through to true.
        if (this != obj)
        {
            if (!(obj instanceof PullToRefreshItem))
            {
                return false;
            }
            obj = (PullToRefreshItem)obj;
            if (enabled != ((PullToRefreshItem) (obj)).enabled)
            {
                return false;
            }
            if (refreshing != ((PullToRefreshItem) (obj)).refreshing)
            {
                return false;
            }
            if (contentColor != ((PullToRefreshItem) (obj)).contentColor)
            {
                return false;
            }
            if (backgroundColor != ((PullToRefreshItem) (obj)).backgroundColor)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts from enabled's hash times 31, folds in refreshing and then contentColor with
        // multiplier 31, and adds backgroundColor's hash last, so it covers the same four fields
        // that equals compares.
        int hash = HashMixer.mix(Boolean.hashCode(enabled) * 31, 31, refreshing);
        int mixed = HashUtils.INSTANCE.mixInt(contentColor, hash, 31);
        return Integer.hashCode(backgroundColor) + mixed;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("PullToRefreshItem(enabled=").append(enabled).append(", refreshing=").append(refreshing).append(", contentColor=").append(contentColor).append(", backgroundColor=").append(backgroundColor).append(")").toString();
    }
}
