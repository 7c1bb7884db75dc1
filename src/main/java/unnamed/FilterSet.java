/*
 * Serializable base for a set of search filters: subclasses store each filter behind the abstract
 * getters and setters, and this class keeps the search id, the paging flags, the page number and
 * some cached state. duplicate builds a copy through the subclass's toBuilder and then carries the
 * search id over itself. countSetFields reads the filter getters to report how many filters differ
 * from their unset state. getNameOrEmpty turns a null where value into an empty string.
 */
package unnamed;

import java.io.Serializable;
import com.ralletix.model.business.filters.Filters;
import com.ralletix.model.business.filters.SortedBy;
import java.time.LocalDate;

public abstract class FilterSet implements Serializable {
    public boolean dirty;

    public String cachedLabel;

    /**
     * This value is not part of the subclass filter state, so duplicate sets it on the copy
     * explicitly after toBuilder.
     */
    private String searchId;

    private boolean resetPaging;

    /** The page of results the next search asks for, from 1; 0 asks for none in particular. */
    public int page;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String value) {
        searchId = value;
    }

    public boolean getResetPaging() {
        return resetPaging;
    }

    public void setResetPaging(boolean value) {
        resetPaging = value;
    }

    /**
     * An independent copy, so the caller can change it without changing this set.
     */
    public FilterSet duplicate() {
        // How independent the copy is depends on the subclass's toBuilder. The search id is then
        // set on the copy, so both sets refer to the same search.
        FilterSet copy = toBuilder();
        copy.setSearchId(searchId);
        return copy;
    }

    public final String getNameOrEmpty() {
        String name = this.getWhere();
        return name == null ? "" : name;
    }

    public abstract void setShowFeaturedAds(boolean value);

    public abstract void setSortOrder(SortedBy value);

    public abstract String getWhere();

    public abstract LocalDate getAvailableFrom();

    public abstract void setGayShare(boolean value);

    public abstract void setKeyword(String value);

    public abstract void setPhotoAdsOnly(boolean value);

    public abstract Filters.RoomTypes getRoomTypes();

    public abstract boolean getHideUnsuitable();

    public abstract Filters.DaysOfWeek getDaysOfWeek();

    public abstract void setMinTerm(Filters.MinTerm value);

    public abstract boolean getGayShare();

    public abstract boolean getShowFeaturedAds();

    public abstract Filters.ShareType getShareType();

    public abstract Integer getMaxAge();

    public abstract void setSmoking(Filters.Smoking value);

    public abstract SortedBy getSortOrder();

    public abstract void setWhere(String value);

    public abstract Filters.GenderFilter getGenderMix();

    public abstract Integer getMinAge();

    public abstract boolean getPhotoAdsOnly();

    public abstract Filters.MaxTerm getMaxTerm();

    public abstract void setMinAge(Integer value);

    public abstract void setMaxRent(PriceInfo value);

    public abstract PriceInfo getMaxRent();

    public abstract Filters.Smoking getSmoking();

    public abstract void setMinRent(PriceInfo value);

    public abstract void setMaxAge(Integer value);

    public abstract Filters.MinTerm getMinTerm();

    public abstract void setAvailableFrom(LocalDate value);

    public abstract void setShareType(Filters.ShareType value);

    public abstract void setMaxTerm(Filters.MaxTerm value);

    public abstract void setRoomTypes(Filters.RoomTypes value);

    public abstract void setDaysOfWeek(Filters.DaysOfWeek value);

    public abstract String getKeyword();

    public abstract PriceInfo getMinRent();

    public abstract void setHideUnsuitable(boolean value);

    public abstract void setGenderMix(Filters.GenderFilter value);

    public abstract FilterSet toBuilder();

    /**
     * Counts filters that differ from their unset state, at most 16. Booleans count when true,
     * except hideUnsuitable, which counts when false. The keyword counts when non-empty, the date,
     * rent and age values count when non-null, and the seven enum filters count when not NOT_SET.
     * Sort order, where, featured ads and page are never counted. For example, hideUnsuitable
     * true, gayShare true, keyword "" and a minimum rent set give 2.
     */
    public int countSetFields() {
        int count = 0;
        // This check is inverted: hiding unsuitable ads adds nothing, and showing them adds one.
        if (!this.getHideUnsuitable()) {
            ++count;
        }

        String label = this.getKeyword();
        // An empty keyword is treated the same as null.
        if (label != null && label.length() != 0) {
            ++count;
        }

        if (this.getGayShare()) {
            ++count;
        }

        if (this.getPhotoAdsOnly()) {
            ++count;
        }

        if (this.getAvailableFrom() != null) {
            ++count;
        }

        if (this.getMaxRent() != null) {
            ++count;
        }

        if (this.getMinRent() != null) {
            ++count;
        }

        if (this.getMaxAge() != null) {
            ++count;
        }

        if (this.getMinAge() != null) {
            ++count;
        }

        if (this.getMinTerm() != Filters.MinTerm.NOT_SET) {
            ++count;
        }

        if (this.getMaxTerm() != Filters.MaxTerm.NOT_SET) {
            ++count;
        }

        if (this.getDaysOfWeek() != Filters.DaysOfWeek.NOT_SET) {
            ++count;
        }

        if (this.getSmoking() != Filters.Smoking.NOT_SET) {
            ++count;
        }

        if (this.getRoomTypes() != Filters.RoomTypes.NOT_SET) {
            ++count;
        }

        if (this.getShareType() != Filters.ShareType.NOT_SET) {
            ++count;
        }

        if (this.getGenderMix() != Filters.GenderFilter.NOT_SET) {
            ++count;
        }

        return count;
    }
}
