/*
 * Keeps per-day statistics keyed by a year-month-day string and sums view and contact counts for
 * today or the past week. Today is always taken in GMT, while each stored day's key comes from
 * that day's own calendar. The DateUtils passed in is used only to count days between dates for
 * the weekly totals.
 */
package com.ralletix.model.business;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.DateUtils;

public class Stats {

	private final DateUtils dateUtils;
	public Stats(DateUtils dateUtils) {
		this.dateUtils = dateUtils;	
	}

	/**
	 * Keys come from date2StringId, so a second DayStats for the same day replaces the first.
	 */
	private final Hashtable<String, DayStats> _lStats = new Hashtable<>();

	public void add(DayStats stats) {
		_lStats.put(date2StringId(stats.get_date()), stats);
	}

	/**
	 * Adds phone and email contacts for each stored day that dateUtils.daysBetween puts within 6 of today in
	 * GMT.
	 */
	public Integer get_contactsPastWeek() {
		GregorianCalendar dateToday = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.UK);
		int nContacts = 0;
		for (String sDate : _lStats.keySet()) {
			if (isFromLastWeek(dateToday, sDate)) {
				// Both the phone and email counts are unboxed, so each must be non-null for every
				// day summed.
				nContacts = nContacts
						+ _lStats.get(sDate).get_telCount().intValue()
						+ _lStats.get(sDate).get_emailCount().intValue();
			}
		}

		return nContacts;
	}

	public Integer get_contactsToday() {
		GregorianCalendar dateToday = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.UK);
		// Calendar months run from 0, hence the +1; day 5 with month index 2 gives a key ending
		// "-03-05".
		String sId = date2StringId(dateToday.get(Calendar.DATE),
				dateToday.get(Calendar.MONTH) + 1,
				dateToday.get(Calendar.YEAR));
		DayStats dayStat = _lStats.get(sId);
		// No entry for today means no contacts.
		if (dayStat == null)
			return 0;

		return dayStat.get_telCount().intValue()
				+ dayStat.get_emailCount().intValue();
	}

	private String date2StringId(Calendar cal) {
		StringBuilder sMonth = new StringBuilder(Integer.toString(cal
				.get(Calendar.MONTH) + 1));
		StringBuilder sDay = new StringBuilder(Integer.toString(cal
				.get(Calendar.DAY_OF_MONTH)));
		// Zero-padding to two digits makes keys from both overloads match; month 3 and day 5
		// become "03" and "05".
		while (sMonth.length() < 2)
			sMonth.insert(0, "0");
		while (sDay.length() < 2)
			sDay.insert(0, "0");
		return cal.get(Calendar.YEAR) + "-" + sMonth + "-" + sDay;
	}

	/**
	 * Takes a month counted from 1, unlike the Calendar field read above.
	 */
	private String date2StringId(int nDay, int nMonth, int nYear) {
		StringBuilder sMonth = new StringBuilder(Integer.toString(nMonth));
		StringBuilder sDay = new StringBuilder(Integer.toString(nDay));
		while (sMonth.length() < 2)
			sMonth.insert(0, "0");
		while (sDay.length() < 2)
			sDay.insert(0, "0");
		return nYear + "-" + sMonth + "-" + sDay;
	}

	public Integer get_viewsPastWeek() {
		GregorianCalendar dateToday = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.UK);
		int nViews = 0;
		for (String sDate : _lStats.keySet()) {
			if (isFromLastWeek(dateToday, sDate)) {
				// Each day that isFromLastWeek accepts adds its views.
				nViews += _lStats.get(sDate).get_viewCount().intValue();
			}
		}

		return nViews;
	}

	public Integer get_viewsToday() {
		GregorianCalendar dateToday = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.UK);
		String sId = date2StringId(dateToday.get(Calendar.DATE),
				dateToday.get(Calendar.MONTH) + 1,
				dateToday.get(Calendar.YEAR));
		DayStats dayStat = _lStats.get(sId);
		if (dayStat == null)
			return 0;
		// Returns the stored Integer as is, unlike the contact totals built with intValue.
		return dayStat.get_viewCount();
	}

	/**
	 * dateUtils.daysBetween decides the distance between the two dates; a value of 6 or less counts as the
	 * past week.
	 */
	private boolean isFromLastWeek(GregorianCalendar dateToday, String sDate) {
		Calendar dateDay = _lStats.get(sDate).get_date();
		return dateUtils.daysBetween(dateDay, dateToday) <= 6;
	}
}
