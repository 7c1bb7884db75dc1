/*
 * Abstract, serialisable base holding the fields a draft advert shares: contact details, a desired
 * age range, free-text interests, title and description, a local picture path, an uploaded picture
 * URL and a JSON extras string. Accessors read and write the fields directly, except
 * getRangeDesiredAge, which passes the stored range through sanitiseAgeRange before returning it,
 * so reading the range can change it.
 */
package com.ralletix.model.business;

import java.io.Serializable;

import unnamed.AgeRange;
import unnamed.AgeUtils;

/**
 * Subclasses inherit every field; because the class is Serializable, each non-null, non-transient
 * field, including the AgeRange, must itself be serialisable for a draft to be written out.
 */
public abstract class DraftAd implements Serializable {

    /**
     * Changing this value makes drafts serialised earlier fail to deserialise with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7392288813757698153L;

    private String _id = null;
    private String _firstName = null;
    private String _lastName = null;
    private String _email = null;
    /**
     * Stays null until a range is set, and getRangeDesiredAge then returns null.
     */
    private AgeRange<Integer, Integer> _rangeDesiredAge = null;
    private String _interests;
    private String _phoneNumber;
    private Boolean _displayPhone;
    private String _jsonExtras = null;

    private String title;
    private String description;
    private String picturePath;
    private String uploadedPictureUrl;

    // Description.	
    public String getDescription() {

        return description;
    }

    // Contact.             		
    public Boolean getDisplayPhone() {

        return _displayPhone;
    }

    public String getId() {

        return _id;
    }

    // Matching.
    public String getInterests() {

        return _interests;
    }

    public String getJsonExtras() {

        return _jsonExtras;
    }

    // Contact.
    public String getPhoneNumber() {

        return _phoneNumber;
    }

    public String getPicturePath() {

        return picturePath;
    }

    // Matching.
    public AgeRange<Integer, Integer> getRangeDesiredAge() {

        // The null check is needed because sanitiseAgeRange reads the bounds of its argument
        // directly and would throw NullPointerException on a null range.
        if (_rangeDesiredAge != null) {
            // Sanitises the stored object in place, so both the caller and the draft hold the
            // corrected bounds, and later reads find them already fixed.
            sanitiseAgeRange(_rangeDesiredAge);
        }
        return _rangeDesiredAge;
    }

    public String getTitle() {

        return title;
    }

    public String getUploadedPictureUrl() {

        return uploadedPictureUrl;
    }

    /******************************************************************
     * 
     * <p>
     * true if the draft advert has a local picture path.
     * </p>
     * 
     * @return {@link Boolean}
     * @see #getPicturePath
     * ****************************************************************
     */
    public boolean hasPicture() {

        // Only the local path is checked: a draft with just an uploadedPictureUrl reports false,
        // and an empty path still counts as a picture.
        return picturePath != null;
    }

    /***********************************************************
    *
    * <p>
    * If the passed in age range contains invalid values, these will be replaced with valid default values.
    * </p>
    * 
    * @param		rangeAgeToSanitise If either the min or the max age is
    *               invalid, it will be set to 18
    ***********************************************************
    */
    public void sanitiseAgeRange(AgeRange<Integer, Integer> rangeAgeToSanitise) {

        // Each bound is tested and replaced on its own; what counts as invalid is decided by
        // AgeUtils.isInvalidAge.
        if (AgeUtils.isInvalidAge(rangeAgeToSanitise.min)) {

            // Writes straight into the passed range, so any other holder of the same AgeRange
            // object sees the change.
            rangeAgeToSanitise.min = 18;
        }
        if (AgeUtils.isInvalidAge(rangeAgeToSanitise.max)) {

            rangeAgeToSanitise.max = 18;
        }
    }

    public void setDescription(String description) {

        this.description = description;
    }

    // Contact.    
    public void setDisplayPhone(Boolean _displayPhone) {

        this._displayPhone = _displayPhone;
    }

    public void setId(String _id) {

        this._id = _id;
    }

    // Matching.
    public void setInterests(String _interests) {

        this._interests = _interests;
    }

    public void setJsonExtras(String jsonExtras) {

        this._jsonExtras = jsonExtras;
    }

    // Contact.
    public void setPhoneNumber(String _phoneNumber) {

        this._phoneNumber = _phoneNumber;
    }

    public void setPicturePath(String picturePath) {

        this.picturePath = picturePath;
    }

    // Matching.
    public void setRangeDesiredAge(AgeRange<Integer, Integer> _rangeDesiredAge) {

        this._rangeDesiredAge = _rangeDesiredAge;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setUploadedPictureUrl(String uploadedPictureUrl) {

        this.uploadedPictureUrl = uploadedPictureUrl;
    }

    // Contact.
    public String get_email() {

        return _email;
    }

    // Contact.
    public void set_email(String _email) {

        this._email = _email;
    }

    // Contact
    public String get_firstName() {

        return _firstName;
    }

    // Contact.
    public void set_firstName(String _firstName) {

        this._firstName = _firstName;
    }

    // Contact.
    public String get_lastName() {

        return _lastName;
    }

    // Contact.
    public void set_lastName(String _lastName) {

        this._lastName = _lastName;
    }
}
