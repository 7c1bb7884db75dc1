/*
 * Holds the answers for a wanted-room ad draft and reports, question by question, whether each one
 * has been answered. Nullable fields use null to mean unanswered. The int ages use 0 for unset,
 * and their getters substitute 18 for values AgeUtils rejects without changing the stored field.
 * Some checks combine fields: isCoupleStatusSelected only demands an answer when the advertiser
 * type names two seekers.
 */
package com.ralletix.model.business;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.AgeUtils;
import kotlin.text.StringsKt;

/**
 * Stores the needed information to
 * publish a wanted advertisement
 */
public class DraftAdWanted extends DraftAd {
	private static final long serialVersionUID = 2143685840354077685L;
	
	private String _glIdSelected = "";
	private DaysOfWeek _daysOfWeek;
	private PreferenceList _amenitiesList;
	private PlaceAdFullAreaSet _areas;
	/**
	 * null until setIsCouple is called; the setter takes a primitive boolean, so the answer cannot
	 * be reset to null through it.
	 */
	private Boolean _isCouple = null;
	private RoomType _roomType;
	private Occupation _occupation;
	private int _age = 0;
	private int _ageMin = 0;
	private int _ageMax = 0;
	private Boolean _isSmoker = null;
	private Boolean _hasPets;
	private PreferenceList _preferenceList;
	/**
	 * Defaults to the current date and time when the draft is built, so it is non-null unless a
	 * caller sets null.
	 */
	private Calendar _availableFrom = new GregorianCalendar();
	private Boolean _isInterestedInBuddyingUp;
	/**
	 * The default stay range is 3 to 12 months.
	 */
	private int _minMonths = 3;
	private int _maxMonths = 12;
	private AdvertiserType _advertiserType;
	private Price _budget;
	
	public DraftAdWanted() {
		// The preference and amenity lists are built from every constant of their enums, with true
		// and false passed respectively.
		_preferenceList = new PreferenceList(PlaceAdWantedPreferenceEnum.class.getEnumConstants(), true);
		_amenitiesList  = new PreferenceList(EditAdWantedAmenityEnum.class.getEnumConstants(), false);
	}
	
	public boolean areAreasSelected(){
		// A null or empty area set counts as no areas.
		return get_areas() != null && get_areas().size() > 0;
	}
	public PreferenceList getAmenitiesList() {
		return _amenitiesList;
	}
	public DaysOfWeek getDaysOfWeek(){
		return _daysOfWeek;
	}
	public String getGlIdSelected() {
		return _glIdSelected;
	}
	public RoomType getRoomType() {
		return _roomType;
	}
	public AdvertiserType get_advertiserType() {
		return _advertiserType;
	}
	public int get_age() {
		// 0 is returned as is, meaning unset. A non-zero value that AgeUtils.isInvalidAge rejects
		// reads as 18 while the field keeps the rejected value, so only a later set_age changes
		// it. get_ageMin and get_ageMax follow the same rule.
		if(_age != 0 && AgeUtils.isInvalidAge(_age)){
			//return default but don't set
			return 18;
		}
		return _age;
	}
	public int get_ageMax() {
		if(_ageMax != 0 && AgeUtils.isInvalidAge(_ageMax)){
			//return default but don't set
			return 18;
		}
		return _ageMax;
	}
	public int get_ageMin() {
		if(_ageMin != 0 && AgeUtils.isInvalidAge(_ageMin)){
			//return default but don't set
			return 18;
		}
		return _ageMin;
	}
	public PlaceAdFullAreaSet get_areas() {
		return _areas;
	}
	public Calendar get_availableFrom() {
		return _availableFrom;
	}
	public Price get_budget() {
		return _budget;
	}
	public int get_maxMonths() {
		return _maxMonths;
	}
	public int get_minMonths() {
		return _minMonths;
	}
	public Occupation get_occupation() {
		return _occupation;
	}
	public PreferenceList get_preferenceList() {
		return _preferenceList;
	}
	public boolean hasMultipleSeekers(){
		// True only for the three two-person types; MALE, FEMALE and null give false.
		return _advertiserType == AdvertiserType.MALE_FEMALE || _advertiserType == AdvertiserType.TWO_FEMALES || _advertiserType == AdvertiserType.TWO_MALES;
	}

	public boolean isAccommodationLengthSelected(){
		// Accommodation length is judged only by whether days of the week were chosen; the month
		// range is not consulted.
		return getDaysOfWeek() != null;
	}
	public boolean isAdvertiserTypeSelected(){
			return get_advertiserType() != null;
	}
	
	public boolean isBuddyUpSelected(){
		return is_isInterestedInBuddyingUp() != null;
	}

	/**
	 * Checks that the budget is present
	 */
	public boolean isBudgetPresent() {
		// A budget counts only if its amount parses as an integer above 0: "750" passes, while a
		// null budget, a null amount, "0" or "12.50" fail.
		Price budget = get_budget();
		Integer budgetAmount = null;
		if(budget != null){
			budgetAmount = budget.get_amount() == null ? null : StringsKt.toIntOrNull(budget.get_amount());
		}
		
		return budgetAmount != null && budgetAmount > 0;
	}
	
	public Boolean isCouple(){
		return _isCouple;
	}
	
	/**
	 * Example: TWO_MALES with isCouple still null gives false; MALE gives true whatever isCouple
	 * holds.
	 */
	public boolean isCoupleStatusSelected(){
		// If multiple seekers must select value
		return !hasMultipleSeekers() || isCouple() != null;
	}
	
	public boolean isOccupationSelected(){
		return get_occupation() != null;
	}
	
	public boolean isPetsSelected(){
		return is_hasPets() != null;
	}

	public boolean isRoomTypeSelected(){
		return getRoomType() != null;
	}
	
	public boolean isSmokersSelected(){
		return is_isSmoker() != null;
	}

	public Boolean is_hasPets() {
		return _hasPets;
	}
	public Boolean is_isInterestedInBuddyingUp() {
		return _isInterestedInBuddyingUp;
	}
	public Boolean is_isSmoker() {
		return _isSmoker;
	}
	
	public void setAmenitiesList(PreferenceList _amenitiesList) {
		this._amenitiesList = _amenitiesList;
	}
	
	public void setDaysOfWeek(DaysOfWeek _daysOfWeek){
		this._daysOfWeek = _daysOfWeek;
	}
	
	public void setGlIdSelected(String _glIdSelected) {
		this._glIdSelected = _glIdSelected;
	}
	
	public void setIsCouple(boolean isCouple){
		_isCouple = isCouple;
	}
	
	public void setRoomType(RoomType _roomType) {
		this._roomType = _roomType;
	}
	
	public void set_advertiserType(AdvertiserType _advertiserType) {
		this._advertiserType = _advertiserType;
	}
	public void set_age(int _age) {
		this._age = _age;
	}
	public void set_ageMax(int _ageMax) {
		this._ageMax = _ageMax;
	}
	public void set_ageMin(int _ageMin) {
		this._ageMin = _ageMin;
	}
	public void set_areas(PlaceAdFullAreaSet _areas) {
		this._areas = _areas;
	}
	
	public void set_availableFrom(final Calendar availableFrom) {
		this._availableFrom = availableFrom;
	}
	
	public void set_budget(Price _budget) {
		this._budget = _budget;
	}

	public void set_hasPets(Boolean hasPets) {
		this._hasPets = hasPets;
	}
	public void set_isInterestedInBuddyingUp(Boolean isInterestedInBuddyingUp) {
		this._isInterestedInBuddyingUp = isInterestedInBuddyingUp;
	}
	public void set_isSmoker(Boolean isSmoker) {
		this._isSmoker = isSmoker;
	}
	public void set_maxMonths(int maxMonths) {
		this._maxMonths = maxMonths;
	}
	public void set_minMonths(int minMonths) {
		this._minMonths = minMonths;
	}
	public void set_occupation(Occupation _occupation) {
		this._occupation = _occupation;
	}
	public void set_preferenceList(PreferenceList _preferenceList) {
		this._preferenceList = _preferenceList;
	}

	/**
	 * Possible room types that the users are looking for
	 */
	public static enum RoomType{
		SINGLE_OR_DOUBLE,
		DOUBLE,
		DOUBLE_COUPLE,
		TWO_ROOMS,
		TWIN_OR_TWO_ROOMS,
		SINGLE
	}
	public static enum Occupation{
		STUDENT,
		PROFESSIONAL,
		OTHER,
		MIXED
	}
	
	/**
	 * Describes who is seeking for wanted ads, and is distinct from DraftAdOffered.AdvertiserType
	 * despite the same name.
	 */
	public static enum AdvertiserType{
		MALE,
		FEMALE,
		MALE_FEMALE,
		TWO_MALES,
		TWO_FEMALES
	}
	
	public enum DaysOfWeek {
		SEVEN_A_DAY,
		MONDAY_TO_FRIDAY,
		WEEKENDS_ONLY
	}
}
