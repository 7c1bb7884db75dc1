/*
 * Holds a rent amount as display text, its period and whether bills are included, all as strings;
 * the public constants are the values the constructor uses as defaults and callers can store.
 */
package com.ralletix.model.business;

import java.io.Serializable;

import unnamed.SettingsManager;

public class Price implements Serializable {

	private static final long serialVersionUID = 7595118059031619448L;
	
	public static final String BILLS_INCLUDED_NO = "No";
	public static final String BILLS_INCLUDED_SOME = "Some";
	public static final String BILLS_INCLUDED_YES = "Yes";
	public static final String PERIODICITY_MONTH = "pcm";
	public static final String PERIODICITY_WEEK = "pw";
	
	private String _amount;
	private String _periodicity;
	private String _areBillsIncluded;
	
	public Price()
	{
		// The currency symbol is read from SettingsManager when the object is built, so a symbol
		// "$" yields "$0"; a later change to the setting does not alter this text.
		_amount = SettingsManager.getInstance().getCurrencySymbol() + "0";
		_periodicity = PERIODICITY_WEEK;
		_areBillsIncluded = BILLS_INCLUDED_NO;
	}
	
	public String get_amount() {
		return _amount;
	}

	public String get_areBillsIncluded() {
		return _areBillsIncluded;
	}

	public String get_periodicity() {
		return _periodicity;
	}

	/**
	 * Stored as given, with no parsing or format check.
	 */
	public void set_amount(String amount) {
		_amount = amount;
	}

	public void set_areBillsIncluded(String areBillsIncluded) {
		_areBillsIncluded = areBillsIncluded;
	}

	public void set_periodicity(String periodicity) {
		_periodicity = periodicity;
	}
}
