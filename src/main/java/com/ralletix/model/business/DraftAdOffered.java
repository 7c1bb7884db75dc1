/*
 * Holds the answers a user gives while building an offered-room ad, and works out from them
 * whether each required question has been answered. Setters fill the fields one at a time and in
 * any order. The is…Selected and has… checks read the fields back through the getters, so they
 * always reflect the last value set. The flatmate-age and flatmate-count checks both go through
 * hasExistingFlatmates, and the fees check combines the advertiser type with whether the current
 * region has letting fees. Boolean and enum fields use null to mean not yet answered.
 */
package com.ralletix.model.business;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import android.text.TextUtils;

import kotlin.text.StringsKt;
import unnamed.AgeRange;
import unnamed.LettingFeesKt;
import unnamed.RegionUtils;

/**
 * Stores the needed information to
 * publish an advertisement
 */
public class DraftAdOffered  extends DraftAd {
	/**
	 * Fixed id for Java serialization of drafts; changing it makes previously serialized
	 * DraftAdOffered objects fail to deserialize.
	 */
	private static final long serialVersionUID = -3190888194634855734L;
	private String areaName;
	private String addressSnippet;
	private String addressId;
	private boolean useStreetName;
	/**
	 * null means the pet question is unanswered; isPetSelected tests only for null, so false is a
	 * valid answer.
	 */
	private Boolean _isTherePet;
	private String _postCode;
	private String _streetName;
	private String _area;
	/**
	 * 0 means no bedroom count has been chosen, since isNumberOfBedroomsSelected requires a value
	 * above 0.
	 */
	private int _numBedroom;
	private PropertyType _propertyType;
	private PreferenceList _amenitiesList;
	private AdvertiserType _advertiserType;
	
	private BillsIncluded _areBillsIncluded;
	private RoomList _rooms;
	private boolean wholeProperty;
	private String wholePropertyPrice;
	private String wholePropertyDeposit;
	private WholePropertyFurnishings wholePropertyFurnishings;
	
	private Calendar _availableFrom;
	private boolean _isMonFriLet;
	private int _numExistingGuys;
	private int _numExistingGirls;
	private AgeRange<Integer, Integer> _rangeExistingAges;
	private Boolean _areThereSmokers;
	private String _companyName;
	/**
	 * Starts null so that isFeesApplySelected can tell an unanswered question from an explicit
	 * false.
	 */
	private Boolean _feesApply = null;
	private PreferenceList _preferenceList;

	/**
	 * Final and created empty; getAreas hands out this same list, so callers change it in place
	 * rather than replacing it.
	 */
	private final List<com.ralletix.model.business.address.Area> areas;
	
	public DraftAdOffered(){
		areas = new ArrayList<com.ralletix.model.business.address.Area>();
		// Both preference lists are built from every constant of their enum; they differ only in
		// the boolean passed, false here and true for _preferenceList.
		_amenitiesList= new PreferenceList(EditAdOfferedAmenityEnum.class.getEnumConstants(), false);
		// A new draft starts as not whole-property, so isWholePropertyPriceSpecified passes until
		// wholeProperty(true) is called; furnishings default to PART_FURNISHED.
		wholeProperty=false;
		wholePropertyFurnishings = WholePropertyFurnishings.PART_FURNISHED;
		_preferenceList= new PreferenceList(PlaceAdOfferedPreferenceEnum.class.getEnumConstants(), true);
	}

	public String getAddressId() {
		return addressId;
	}

	public List<com.ralletix.model.business.address.Area> getAreas() {
		return areas;
	}
	public String getAreaId() {
		return _area;
	}

	public String getAreaName() {
		return areaName;

	}
	public String getAddressSnippet(){
		return addressSnippet;
	}
	public PreferenceList getAmenitiesList() {
		return _amenitiesList;
	}

	public String getPostCode() {
		return _postCode;
	}

	public String getStreetName() {
		return _streetName;
	}

	public WholePropertyFurnishings getWholePropertyFurnishings() {
		return wholePropertyFurnishings;
	}

	public AdvertiserType get_advertiserType() {
		return _advertiserType;
	}

	public BillsIncluded get_areBillsIncluded() {
		return _areBillsIncluded;
	}

	public Calendar get_availableFrom() {
		return _availableFrom;
	}

	public String get_companyName() {
		return _companyName;
	}
	public int get_numBedroom() {
		return _numBedroom;
	}

	public int get_numExistingGirls() {
		return _numExistingGirls;
	}
	public int get_numExistingGuys() {
		return _numExistingGuys;
	}

	public PreferenceList get_preferenceList() {
		return _preferenceList;
	}

	public PropertyType get_propertyType() {
		return _propertyType;
	}

	/**
	 * Age range of the existing flatmates, sanitised before it is returned
	 */
	public AgeRange<Integer, Integer> get_rangeExistingAges() {
		// Passes the stored range to sanitiseAgeRange on every read and returns that same object;
		// a null range skips the call and is returned as null.
		if (_rangeExistingAges != null) sanitiseAgeRange(_rangeExistingAges);
		return _rangeExistingAges;
	}

	public RoomList get_rooms() {
		return _rooms;
	}

	public boolean hasExistingFlatmates(){
		return get_numExistingGuys()> 0 || get_numExistingGirls()> 0;
	}

	public boolean hasRoomPrices(){
		RoomList rooms = get_rooms();
		// A null or empty room list counts as having no prices. Otherwise every room needs a rent
		// whose amount parses as a non-zero integer: rooms with rents "500" and "0" give false at
		// the second room, and an amount such as "abc", or a missing rent, also gives false.
		if(rooms != null && rooms.size() != 0){
			// Check if any has value = 0 or null
			for(int i = 0; i < rooms.size();i++){
				com.ralletix.model.business.Price rent = rooms.get(i).get_rent();
				if(rent != null){
					String amount = rent.get_amount();
					// A null amount skips parsing, and toIntOrNull returns null for text that is
					// not an integer, so both cases fall into the check below.
					Integer amountNumber = amount == null ? null : StringsKt.toIntOrNull(amount);
					if(amountNumber == null || amountNumber == 0){
						return false;
					}
				}else{
					return false;
				}
			}
			
			return true;
		}
		
		return false;
	}
	
	public boolean hasRooms(){
		RoomList rooms = get_rooms();
		if(rooms != null && rooms.size() > 0){
			return true;
		}
		
		return false;
	}

	public boolean isAdvertiserTypeSelected(){
		return get_advertiserType() != null;
	}
	
	public boolean isAgentOrLiveOutLandlord(){
		return (_advertiserType == AdvertiserType.AGENT || _advertiserType == AdvertiserType.LIVE_OUT_LANDLORD);
	}
	
	public boolean isCompanyNameSelected(){
		// Only agents need a company name
		if(get_advertiserType() == AdvertiserType.AGENT){
			// TextUtils.isEmpty catches null and "" first, so isBlank never receives null; isBlank
			// then rejects whitespace-only names such as "  ". Advertiser types other than AGENT
			// pass without a name.
			return !(TextUtils.isEmpty(get_companyName()) || StringsKt.isBlank(get_companyName()));
		}
		
		return true;
	}
	
	/**
	 * Fees apply counts as selected if:
	 * 
	 * 1: It is set.
	 * 2: we're not in the US, or it is NOT agent or liveout landlord
	 */
	public boolean isFeesApplySelected(){
		// Example: in a region where hasLettingFees is false, a null answer still counts as
		// selected; in a region with letting fees and an AGENT advertiser, _feesApply must be
		// non-null.
		return is_feesApply() != null || isNotAgentOrLiveOutLandlordInUs();
	}
	
	public boolean isFlatmatesAgeSelected(){
		// A draft with no existing flatmates needs no age range. The getter call also runs
		// sanitiseAgeRange as a side effect.
		return get_rangeExistingAges() != null || !hasExistingFlatmates();
	}

	public boolean isNotAgentOrLiveOutLandlordInUs(){
		// True when the current region has no letting fees, or when the advertiser is neither
		// AGENT nor LIVE_OUT_LANDLORD; it is false only for those two types in a region with fees.
		return !LettingFeesKt.hasLettingFees(RegionUtils.current()) || !isAgentOrLiveOutLandlord();
	}

	public boolean isNumberOfBedroomsSelected(){
		return get_numBedroom()> 0;
	}

	public boolean isPetSelected(){
		return is_isTherePet() != null;
	}
	
	public boolean isPropertySelected(){
		return get_propertyType() != null;
	}

	public boolean isRightNumberOfFlatmatesSelected(){
		AdvertiserType advertiserType = get_advertiserType();
		// Only CURRENT_FLATMATE and LIVE_IN_LANDLORD must report at least one existing flatmate;
		// every other type, and null, passes.
		if(advertiserType == AdvertiserType.CURRENT_FLATMATE || advertiserType == AdvertiserType.LIVE_IN_LANDLORD){
			return hasExistingFlatmates();
		}
		
		return true;
	}

	public boolean isRoomAvailableFromSelected(){
		return get_availableFrom() != null;
	}

	public boolean isSmokersSelected(){
		return is_areThereSmokers() != null;
	}

	public boolean isUsingStreetName() {
		return useStreetName;
	}

	public boolean isWholePropertyPriceSpecified(){
		// Only whole-property ads need a price. When wholeProperty is true the price must parse to
		// an integer above 0, so null, "abc" and "0" all give false, while "950" gives true.
		if(wholeProperty()){
			// Has the price
			Integer price = wholePropertyPrice() == null ? null : StringsKt.toIntOrNull(wholePropertyPrice());
			return price != null && price > 0;
		}
		
		return true;
	}
	
	public Boolean is_areThereSmokers() {
		return _areThereSmokers;
	}
	public Boolean is_feesApply() {
		return _feesApply;
	}
	
	public boolean is_isMonFriLet() {
		return _isMonFriLet;
	}
	
	public Boolean is_isTherePet() {
		return _isTherePet;
	}
	
	public void setAddressId(final String addressId) {
		this.addressId = addressId;
	}
	
	public void setAddressSnippet(final String addressSnippet) {
		this.addressSnippet = addressSnippet;
	}

	public void setAmenitiesList(PreferenceList _amenitiesList) {
		this._amenitiesList = _amenitiesList;
	}
	
	public void setAreaId(String _area) {
		this._area = _area;
	}

	public void setAreaName(final String areaName) {
		this.areaName = areaName;	
	}
	
	public void setPostCode(String _postCode) {
		this._postCode = _postCode;
	}

	public void setStreetName(String _streetName) {
		this._streetName = _streetName;
	}

	public void setUsingStreetName(final boolean useStreetName) {
		this.useStreetName = useStreetName;
	}

	public void setWholePropertyFurnishings(final WholePropertyFurnishings wholePropertyFurnishings) {
		this.wholePropertyFurnishings = wholePropertyFurnishings;
	}

	public void set_advertiserType(AdvertiserType _advertiserType) {
		this._advertiserType = _advertiserType;
	}

	public void set_areBillsIncluded(BillsIncluded _areBillsIncluded) {
		this._areBillsIncluded = _areBillsIncluded;
	}

	public void set_areThereSmokers(Boolean areThereSmokers) {
		this._areThereSmokers = areThereSmokers;
	}

	public void set_availableFrom (final Calendar availableFrom) {
		this._availableFrom = availableFrom;
	}

	public void set_companyName(String _companyName) {
		this._companyName = _companyName;
	}

	public void set_feesApply(Boolean _feesApply) {
		this._feesApply = _feesApply;
	}

	public void set_isMonFriLet(boolean _isMonFriLet) {
		this._isMonFriLet = _isMonFriLet;
	}

	public void set_isTherePet(Boolean _isTherePet) {
		this._isTherePet = _isTherePet;
	}

	public void set_numBedroom(int _numBedroom) {
		this._numBedroom = _numBedroom;
	}

	public void set_numExistingGirls(int _numExistingGirls) {
		this._numExistingGirls = _numExistingGirls;
	}
	public void set_numExistingGuys(int _numExistingGuys) {
		this._numExistingGuys = _numExistingGuys;
	}
	public void set_preferenceList(PreferenceList _preferenceList) {
		this._preferenceList = _preferenceList;
	}
	public void set_propertyType(PropertyType _propertyType) {
		this._propertyType = _propertyType;
	}
	public void set_rangeExistingAges(AgeRange<Integer, Integer> _rangeExistingAges) {
		this._rangeExistingAges = _rangeExistingAges;
	}
	public void set_rooms(RoomList _rooms) {
		this._rooms = _rooms;
	}
	
	/**
	 * wholeProperty, wholePropertyPrice and wholePropertyDeposit each come as an overloaded pair:
	 * the no-argument form reads the field and the one-argument form sets it.
	 */
	public boolean wholeProperty() {
		return wholeProperty;
	}
	
	public String wholePropertyDeposit() {
		return wholePropertyDeposit;
	}
	
	public String wholePropertyPrice() {
		return wholePropertyPrice;
	}
	
	public void wholeProperty(final boolean wholeProperty) {
		this.wholeProperty = wholeProperty;
	}
	
	public void wholePropertyDeposit(final String wholePropertyDeposit) {
		this.wholePropertyDeposit = wholePropertyDeposit;
	}
	
	public void wholePropertyPrice(final String wholePropertyPrice) {
		this.wholePropertyPrice = wholePropertyPrice;
	}
	
	
	public static enum AdvertiserType{
		LIVE_IN_LANDLORD,
		LIVE_OUT_LANDLORD,
		CURRENT_FLATMATE,
		AGENT,
		FORMER_FLATMATE
	}
	
	public static enum BillsIncluded{
		NO,
		YES,
		SOME
	}
	
	public static enum PropertyType{
		FLAT,
		HOUSE,
		OTHER
	}
	
	public static enum WholePropertyFurnishings{
		FURNISHED,
		PART_FURNISHED,
		UNFURNISHED,
	}
}
