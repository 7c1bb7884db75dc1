package com.ralletix.model.business;

import java.util.Calendar;

/**
 * {@link DayStats} summarises stats on a per day basis. The {@link #_date} attribute can be
 * used to reference which date the stats are being counted for.
 */
public class DayStats{

	// Data.
	/**
	 * Date stats are being counted for. 
	 */
	private Calendar _date;
	/**
	 * Number of emails received for the day. 
	 */
	private Integer _emailCount;
	/**
	 * Number of telephone calls received for the day.
	 */
	private Integer _telCount;
	/**
	 * Number of advert views recorded in the day.
	 */
	private Integer _viewCount;
	
	
	
	// Behaviour.	
	/**
	 * Public accessor for the date stats are being counted for.
	 * @return {@link Calendar}.
	 */
	public Calendar get_date() {
		// Returns the stored Calendar itself, so a caller that changes it also changes this
		// object's date.
		return _date;
	}
	
	/**
	 * Public accessor for the number of emails received for the day.
	 * @return {@link Integer}.
	 */
	public Integer get_emailCount() {
		// The counts are boxed Integers and stay null until set, so callers must check for null
		// before unboxing.
		return _emailCount;
	}
	
	/**
	 * Public accessor for the number of telephone calls received for the day.
	 * @return {@link Integer}.
	 */
	public Integer get_telCount() {
		return _telCount;
	}
	
	/**
	 * Public accessor for the number of advert views recorded in the day.
	 * @return {@link Integer}.
	 */
	public Integer get_viewCount() {
		return _viewCount;
	}
	
	/**
	 * Public setter for the date stats are being counted for.
	 * @param date date of the stats
	 */
	public void set_date(Calendar date) {
		this._date = date;
	}
	
	/**
	 * Public setter for the number of emails received for the day.
	 * @param count number of emails
	 */
	public void set_emailCount(Integer count) {
		this._emailCount = count;
	}
	
	/**
	 * Public setter for the number of telephone calls received for the day.
	 * @param count number of telephone calls
	 */
	public void set_telCount(Integer count) {
		this._telCount = count;
	}
	
	/**
	 * Public setter for the number of advert views recorded in the day.
	 * @param count number of advert views
	 */
	public void set_viewCount(Integer count) {
		this._viewCount = count;
	}
	
}
