/*
 * Holds the form-parameter names and values for both offered-room and wanted-room draft adverts,
 * and turns the pairs kept in the inherited _parameters store into a key=value&key=value string.
 * Most constants are KEY_ names for the left side of a pair or VALUE_ strings for the right side;
 * put adds a pair and toString joins them. Many offered and wanted keys hold the same string, so
 * the two groups address shared parameter names rather than separate ones.
 */
package com.ralletix.model.business;

/**
 * The _parameters store comes from Parameters; put writes into it and toString reads it, and this
 * class adds only constants and _extra on top.
 */
public class DraftAdHttpMap extends Parameters {

    public final static String KEY_EMAIL = "email";

    /**
     * KEY_FIRST_NAME, KEY_LAST_NAME, KEY_EMAIL and KEY_GL_ID_SELECTED carry no OFFERED or WANTED
     * prefix, unlike most keys below.
     */
    public final static String KEY_FIRST_NAME = "first_name";
    public final static String KEY_GL_ID_SELECTED = "gl_id_selected";
    public final static String KEY_LAST_NAME = "last_name";
    public static final String KEY_OFFERED_ADDRESS_SNIPPET = "address_snippet";
    public static final String KEY_OFFERED_ADDRESS_UUID = "address_uuid";
    /**
     * Holds the same string as KEY_WANTED_ADVERT_DESCRIPTION, just as the offered and wanted title
     * keys share ad_title, so both constants name one parameter.
     */
    public final static String KEY_OFFERED_ADVERT_DESCRIPTION = "ad_text";

    // Offered room:		Title and description.
    public final static String KEY_OFFERED_ADVERT_TITLE = "ad_title";
    public final static String KEY_OFFERED_ADVERTISER_TYPE = "advertiser_role";
    /**
     * Many offered keys hold the same string as a wanted key, among them balcony, broadband,
     * garage, garden, couples, disabled_access and off_street_parking, so a pair stored under
     * either constant is the same parameter.
     */
    public static final String KEY_OFFERED_BALCONY_OFFERED = "balcony";
    // Offered room: Additional room/flat info. 
    public final static String KEY_OFFERED_BILLS_INCLUDED = "bills_inc";
    // Offered room:		Features offered with room.
    public final static String KEY_OFFERED_BROADBAND_AVAILABLE = "broadband";
    public final static String KEY_OFFERED_COMPANY_NAME = "company_name";
    public static final String KEY_OFFERED_COUPLES_ALLOWED = "couples";

    // Offered room:		Date available and required.
    public final static String KEY_OFFERED_DATE_AVAILABLE = "date_available";
    /**
     * Distinct from KEY_OFFERED_ROOM_DEPOSIT, whose string adds a room prefix, so the two deposit
     * keys are separate parameters.
     */
    public final static String KEY_OFFERED_DEPOSIT = "security_deposit";
    public static final String KEY_OFFERED_DISABLED_ACCESS_OFFERED = "disabled_access";

    // Offered room:		Contact details.
    public final static String KEY_OFFERED_DISPLAY_PHONE_NUMBER = "display_tel";

    public final static String KEY_OFFERED_EXISTING_GENDER = "gender";
    public static final String KEY_OFFERED_FEES_APPLY = "fees_apply";
    public static final String KEY_OFFERED_GARAGE_OFFERED = "garage";
    public static final String KEY_OFFERED_GARDEN_OFFERED = "garden";
    public final static String KEY_OFFERED_GENDER_REQUIRED = "gender_req";
    public final static String KEY_OFFERED_INTERESTS_OFFERED = "interests";
    public static final String KEY_OFFERED_LIVING_ROOM_AVAILABLE = "living_room";
    public static final String KEY_OFFERED_LOCATION_DATA = "location_data";
    public final static String KEY_OFFERED_MAXIMUM_AGE = "max_age";
    public final static String KEY_OFFERED_MINIMUM_AGE = "min_age";
    /**
     * Despite its name this is a key, holding the same days_of_wk_available string as
     * KEY_WANTED_DAYS_OF_WEEK.
     */
    public final static String KEY_OFFERED_MON_FRI = "days_of_wk_available";
    public final static String KEY_OFFERED_NEIGHBOURHOOD_ID = "neighbourhood_id";
    public static final String KEY_OFFERED_PARKING_OFFERED = "off_street_parking";
    /**
     * The plain pets key and the pets_req key below are separate parameters, and the wanted keys
     * reuse both strings unchanged.
     */
    public final static String KEY_OFFERED_PETS = "pets";
    public final static String KEY_OFFERED_PETS_ALLOWED = "pets_req";
    public final static String KEY_OFFERED_PHONE_NUMBER = "tel";

    // Offered room:		Location of room.
    public final static String KEY_OFFERED_POST_CODE = "full_postcode";
    public final static String KEY_OFFERED_PROPERTY_TYPE = "property_type";
    public final static String KEY_OFFERED_REQUIRED_MAXIMUM_AGE = "max_age_req";
    public final static String KEY_OFFERED_REQUIRED_MINIMUM_AGE = "min_age_req";

    // Offered room:		Other rooms available in whole property.
    public final static String KEY_OFFERED_ROOMS_COUNT = "rooms_for_rent";
    public final static String KEY_OFFERED_ROOMS_IN_PROPERTY = "rooms_in_property";
    public static final String KEY_OFFERED_ROOM_DEPOSIT = "roomsecurity_deposit";
    public static final String KEY_OFFERED_ROOM_PER = "roomper";

    // Offered room:		Room specifications and pricing.
    public final static String KEY_OFFERED_ROOM_PRICE = "roomprice";
    /**
     * The key string is roomtype, not roomsize.
     */
    public final static String KEY_OFFERED_ROOM_SIZE = "roomtype";
    public final static String KEY_OFFERED_ROOM_STATUS = "roomstatus";

    // Offered room:		Keys necessary for the share type required by the ad.
    public final static String KEY_OFFERED_SHARE_TYPE_REQUIRED = "share_type_req";
    /**
     * KEY_OFFERED_SMOKING sends smoking_current while KEY_OFFERED_SMOKING_ALLOWED sends plain
     * smoking; the wanted pair splits the same way.
     */
    public final static String KEY_OFFERED_SMOKING = "smoking_current";
    public final static String KEY_OFFERED_SMOKING_ALLOWED = "smoking";
    public static final String KEY_OFFERED_STREET_NAME = "street_name";
    /**
     * The whole-property flag key is scp, and WHOLE_PROPERTY_PRICE below extends that stem to
     * scp_price.
     */
    public final static String KEY_OFFERED_WHOLE_PROPERTY = "scp";

    // Wanted room:		Term of accommodation.
    public final static String KEY_WANTED_ACCOMMODATION_MAX = "max_term";
    public final static String KEY_WANTED_ACCOMMODATION_MIN = "min_term";

    public static final String KEY_WANTED_ADVERT_DESCRIPTION = "ad_text";

    // Wanted room:		Description and title.
    public static final String KEY_WANTED_ADVERT_TITLE = "ad_title";
    public final static String KEY_WANTED_ALLOW_PHONE_NUMBER = "display_tel";
    public static final String KEY_WANTED_AREAS_WATCH = "watch";
    public static final String KEY_WANTED_BALCONY = "balcony";
    public static final String KEY_WANTED_BROADBAND = "broadband";

    // Wanted room:		Buddy-up checkbox.
    public final static String KEY_WANTED_BUDDY_UP = "interested_meeting_other_seekers";
    public final static String KEY_WANTED_COMBINED_BUDGET = "combined_budget";

    // Wanted room:		Gender and number of people.
    public final static String KEY_WANTED_COUPLE = "couples";
    public final static String KEY_WANTED_DATE_AVAILABLE = "date_available";
    public final static String KEY_WANTED_DAYS_OF_WEEK = "days_of_wk_available";
    public static final String KEY_WANTED_DISABLED_ACCESS = "disabled_access";
    public static final String KEY_WANTED_EN_SUITE = "ensuite";
    public static final String KEY_WANTED_GARAGE = "garage";
    public static final String KEY_WANTED_GARDEN = "garden";
    public static final String KEY_WANTED_GENDER_REQUIRED = "gender_req";
    public static final String KEY_WANTED_INTERESTS = "interests";

    // Details about the ideal acquaintance.	
    public final static String KEY_WANTED_MAXIMUM_AGE = "max_age";
    public final static String KEY_WANTED_MINIMUM_AGE = "min_age";
    /**
     * Sends share_type, which differs from the share_type_req string held by both
     * share-type-required keys.
     */
    public final static String KEY_WANTED_OCCUPATION = "share_type";
    public static final String KEY_WANTED_PARKING = "off_street_parking";
    /**
     * Wanted drafts use per where offered drafts use roomper, so the two keys are different
     * parameters.
     */
    public static final String KEY_WANTED_PER = "per";
    public final static String KEY_WANTED_PETS = "pets";
    public final static String KEY_WANTED_PETS_ALLOWED = "pets_req";
    public final static String KEY_WANTED_PHONE_NUMBER = "tel";
    public final static String KEY_WANTED_REQUIRED_MAXIMUM_AGE = "max_age_req";
    public final static String KEY_WANTED_REQUIRED_MINIMUM_AGE = "min_age_req";
    /**
     * This key and KEY_WANTED_WE_ARE use mixed-case strings, unlike the lowercase snake_case keys
     * elsewhere.
     */
    public final static String KEY_WANTED_ROOM_TYPE = "RoomReq";
    public final static String KEY_WANTED_SELECTED_AREAS = "selected_areas";

    //  Place to live.
    public static final String KEY_WANTED_SHARED_LIVING_ROOM_AVAILABLE = "living_room";
    public final static String KEY_WANTED_SHARE_TYPE_REQUIRED = "share_type_req";
    public final static String KEY_WANTED_SMOKING = "smoking_current";

    public final static String KEY_WANTED_SMOKING_ALLOWED = "smoking";
    public static final String KEY_WANTED_WASHING_MACHINE = "washing_machine";
    public final static String KEY_WANTED_WE_ARE = "NumberAndSexOfSeekers";

    // Gender values.
    public static final String VALUE_FEMALE = "F";
    public static final String VALUE_MALE = "M";
    /**
     * VALUE_N and VALUE_NO_SHORT are both N, and M is shared by VALUE_MALE, VALUE_OFFERED_M,
     * VALUE_OCCUPATION_MIXED and VALUE_WANTED_WE_ARE_ONE_MALE, so a stored value alone cannot show
     * which constant produced it.
     */
    public static final String VALUE_N = "N";

    /**
     * Yes and no each have a full-word and a one-letter spelling, while some has only the full
     * word.
     */
    public static final String VALUE_NO_FULL_TEXT = "No";
    public static final String VALUE_NO_SHORT = "N";

    // Occupation values for wanted ad drafts.
    public static final String VALUE_OCCUPATION_MIXED = "M";
    public static final String VALUE_OCCUPATION_OTHER = "O";

    // Advertiser type values. OFFERED_LOL corresponds to live out landlord.
    public static final String VALUE_OFFERED_ADVERTISER_AGENT = "agent";
    public static final String VALUE_OFFERED_ADVERTISER_CURRENT_FLATMATE = "current flatmate";
    public static final String VALUE_OFFERED_ADVERTISER_FORMER_FLATMATE = "former flatmate";

    // Days of week value for offered ad drafts.
    public static final String VALUE_OFFERED_DAYS_OF_WEEK = "Mon to Fri only";

    public static final String VALUE_OFFERED_LIL = "live in landlord";
    public static final String VALUE_OFFERED_LOL = "live out landlord";
    public static final String VALUE_OFFERED_M = "M";

    public static final String VALUE_OFFERED_NONE = "none";

    // Property type values for offered ad drafts.
    public static final String VALUE_OFFERED_PROPERTY_FLAT = "Flat";

    public static final String VALUE_OFFERED_PROPERTY_HOUSE = "House";
    /**
     * The catch-all property type string is Property rather than Other, despite the constant's
     * name.
     */
    public static final String VALUE_OFFERED_PROPERTY_OTHER = "Property";

    public static final String VALUE_OFFERED_ROOM_SIZE_DOUBLE = "double";
    public static final String VALUE_OFFERED_ROOM_SIZE_SINGLE = "single";

    // Room status values for offered ad drafts.
    public static final String VALUE_OFFERED_STATUS_AVAILABLE = "available";

    public static final String VALUE_OFFERED_STATUS_TAKEN = "taken";

    // Occupation values.
    public static final String VALUE_PROFESSIONAL = "P";

    public static final String VALUE_SHARED = "shared";
    public static final String VALUE_SOME_FULL_TEXT = "Some";
    public static final String VALUE_STUDENT = "S";

    // Allowed values for days of week.
    public static final String VALUE_WANTED_DAYS_OF_WEEK_7_DAYS = "7 days a week";
    /**
     * Same string as VALUE_OFFERED_DAYS_OF_WEEK, so offered and wanted drafts send an identical
     * weekday value.
     */
    public static final String VALUE_WANTED_DAYS_OF_WEEK_MON_FRI = "Mon to Fri only";

    public static final String VALUE_WANTED_DAYS_OF_WEEK_WEEKENDS = "Weekends only";
    // Room type values for wanted ad drafts.
    public static final String VALUE_WANTED_ROOM_TYPE_2_ROOMS = "2 rooms";

    public static final String VALUE_WANTED_ROOM_TYPE_DOUBLE = "a double room";
    public static final String VALUE_WANTED_ROOM_TYPE_DOUBLE_COUPLE = "a double room (we are partners)";
    public static final String VALUE_WANTED_ROOM_TYPE_SINGLE_OR_DOUBLE = "a single or double room";
    /**
     * These room type values are whole phrases with spaces and parentheses, and toString appends
     * them unchanged.
     */
    public static final String VALUE_WANTED_ROOM_TYPE_TWIN_OR_2_ROOMS = "a twin room or 2 rooms";

    // Seeker combinations for wanted ad drafts.
    public static final String VALUE_WANTED_WE_ARE_ONE_FEMALE = "F";
    public static final String VALUE_WANTED_WE_ARE_ONE_MALE = "M";

    public static final String VALUE_WANTED_WE_ARE_ONE_MALE_ONE_FEMALE = "FM";
    public static final String VALUE_WANTED_WE_ARE_TWO_FEMALES = "FF";
    public static final String VALUE_WANTED_WE_ARE_TWO_MALES = "MM";
    public static final String VALUE_YES_FULL_TEXT = "Yes";

    public static final String VALUE_YES_SHORT = "Y";
    /**
     * WHOLE_PROPERTY_FURNISHINGS and FURNISHED are keys, furnishings and roomfurnishings, while
     * FURNISHED_YES, FURNISHED_NO and FURNISHED_PART hold the furnishing values.
     */
    public static final String WHOLE_PROPERTY_FURNISHINGS = "furnishings";
    public static final String WHOLE_PROPERTY_PRICE = "scp_price";
    public static final String FURNISHED_YES = "furnished";

    public static final String FURNISHED_NO = "unfurnished";

    public static final String FURNISHED_PART = "partfurnished";

    public static final String FURNISHED = "roomfurnishings";

    private final String _extra = null;

    /**
     * Stores one pair in the inherited _parameters; nothing here checks the key against the
     * constants above, so any string can be added.
     */
    public void put(String key, String value) {

        _parameters.put(key, value);
    }

    /**
     * Joins every stored pair as key=value with an & after each, then trims the final &. For
     * example, keys email and tel holding a and 1 build email=a&tel=1& and return email=a&tel=1.
     * Pair order is whatever keySet iteration yields.
     */
    public String toString() {

        StringBuilder result = new StringBuilder();

        // Each value is fetched by a second lookup on its key, and a null value is appended as the
        // text null.
        for (String parameterKey : _parameters.keySet()) {

            // Append a '&' between each key/value pair.
            result.append(parameterKey).append("=").append(_parameters.get(parameterKey)).append("&");
        }
        // Without extras, the trailing '&' is removed; otherwise the extras follow it.
        if (_extra == null || _extra.isEmpty()) {
            // delete the last '&'
            if (result.length() > 0) {
                // Guarded so an empty parameter set returns an empty string instead of failing on
                // deleteCharAt(-1) with StringIndexOutOfBoundsException.
                result.deleteCharAt(result.length() - 1);
            }
        } else {

            result.append(_extra);
        }
        return result.toString();
    }
}
