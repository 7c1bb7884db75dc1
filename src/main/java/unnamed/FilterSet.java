package unnamed;

import java.io.Serializable;
import java.time.LocalDate;

public abstract class FilterSet implements Serializable {
    public boolean dirty;

    public String cachedLabel;

    /**
     * A null name is returned as "".
     */
    public final String getNameOrEmpty() {
        String name = this.getName();
        return name == null ? "" : name;
    }

    public abstract void setActive(boolean value);

    public abstract void setCategory(SortOrder value);

    public abstract String getName();

    public abstract LocalDate getDate();

    public abstract void setFlagged(boolean value);

    public abstract void setLabel(String value);

    public abstract void setEnabled(boolean value);

    public abstract RoomType getSort();

    public abstract boolean isVerified();

    public abstract FilterKind getKind();

    public abstract void setPriority(FilterTerm value);

    public abstract boolean isFlagged();

    public abstract boolean isActive();

    public abstract GenderPreference getFilter();

    public abstract Integer getMaxCount();

    public abstract void setView(FilterView value);

    public abstract SortOrder getCategory();

    public abstract void setName(String value);

    public abstract GenderMix getLevel();

    public abstract Integer getMinCount();

    public abstract boolean isEnabled();

    public abstract FilterMode getMode();

    public abstract void setMinCount(Integer value);

    public abstract void setEndTime(PriceInfo value);

    public abstract PriceInfo getEndTime();

    public abstract FilterView getView();

    public abstract void setStartTime(PriceInfo value);

    public abstract void setMaxCount(Integer value);

    public abstract FilterTerm getPriority();

    public abstract void setDate(LocalDate value);

    public abstract void setFilter(GenderPreference value);

    public abstract void setMode(FilterMode value);

    public abstract void setSort(RoomType value);

    public abstract void setKind(FilterKind value);

    public abstract String getLabel();

    public abstract PriceInfo getStartTime();

    public abstract void setVerified(boolean value);

    public abstract void setLevel(GenderMix value);

    public abstract FilterSet toBuilder();

    /**
     * Counts the filters that differ from their unset state. The result ranges from 0 to 16.
     * Nullable values count when non-null, enums count when not NOT_SET, and booleans count when
     * true.
     */
    public int countSetFields() {
        int count = 0;
        // Unlike the other booleans, verified counts when it is false.
        if (!this.isVerified()) {
            ++count;
        }

        String label = this.getLabel();
        // An empty label counts as unset, the same as null.
        if (label != null && label.length() != 0) {
            ++count;
        }

        if (this.isFlagged()) {
            ++count;
        }

        if (this.isEnabled()) {
            ++count;
        }

        if (this.getDate() != null) {
            ++count;
        }

        if (this.getEndTime() != null) {
            ++count;
        }

        if (this.getStartTime() != null) {
            ++count;
        }

        if (this.getMaxCount() != null) {
            ++count;
        }

        if (this.getMinCount() != null) {
            ++count;
        }

        if (this.getPriority() != FilterTerm.NOT_SET) {
            ++count;
        }

        if (this.getMode() != FilterMode.NOT_SET) {
            ++count;
        }

        if (this.getKind() != FilterKind.NOT_SET) {
            ++count;
        }

        if (this.getView() != FilterView.NOT_SET) {
            ++count;
        }

        if (this.getSort() != RoomType.NOT_SET) {
            ++count;
        }

        if (this.getFilter() != GenderPreference.NOT_SET) {
            ++count;
        }

        if (this.getLevel() != GenderMix.NOT_SET) {
            ++count;
        }

        return count;
    }
}
