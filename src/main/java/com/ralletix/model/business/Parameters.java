/*
 * Keeps API parameters as name-to-value strings in a TreeMap, so names always come out in
 * ascending order. The single-value add overloads turn numbers into text and skip absent values.
 * getParameterNames and getParameterValues both walk that sorted order, so index i of one matches
 * index i of the other.
 */
package com.ralletix.model.business;

import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import android.text.TextUtils;

/**
 * Convenience for manipulating API call parameters.
 */
public class Parameters {
	public final SortedMap<String, String> _parameters;

	public Parameters() {
		_parameters = new TreeMap<>();
	}

	/**
	 * The copy gets its own TreeMap, so later adds or removes on either object do not affect the
	 * other.
	 */
	public Parameters(final Parameters paramsCopy) {
		_parameters = new TreeMap<>(paramsCopy._parameters);
	}

	public void add(final String strName, final String strValue) {
		// TextUtils.isEmpty skips both null and "", so adding an empty value leaves any earlier
		// value for that name in place.
		if (!TextUtils.isEmpty(strValue)) _parameters.put(strName, strValue);
	}

	public void add(final String strName, final Integer intValue) {
		if (intValue != null) _parameters.put(strName, String.valueOf(intValue));
	}

	public void add(final String strName, final Double dblValue) {
		// A null double is skipped rather than stored.
		if (dblValue != null) _parameters.put(strName, String.valueOf(dblValue));
	}

	public void add(final Parameters params) {
		// Entries from params overwrite existing entries that have the same name.
		_parameters.putAll(params._parameters);
	}

	public SortedMap<String, String> allParams() {
		// Returns the live map, not a copy, so changes made through it change this object.
		return _parameters;
	}

	public void clear() {
		_parameters.clear();
	}

	@Override
	public boolean equals(final Object objectToCompare) {
		if (this == objectToCompare) return true;
		if (objectToCompare == null || getClass() != objectToCompare.getClass()) return false;

		final Parameters that = (Parameters) objectToCompare;

		return Objects.equals(_parameters, that._parameters);
	}

	public String get(final String strName) {
		return _parameters.get(strName);
	}

	public String[] getParameterNames() {
		return _parameters.keySet().toArray(new String[] {});
	}

	public String[] getParameterValues() {
		final String[] arrKeys = getParameterNames();
		final String[] arrValues = new String[arrKeys.length];

		for (int i = 0; i < arrKeys.length; i++) {
			arrValues[i] = get(arrKeys[i]);
		}

		return arrValues;
	}

	public boolean has(final String strName) {
		return _parameters.get(strName) != null;
	}

	@Override
	public int hashCode() {
		return _parameters.hashCode();
	}

	public void remove(final String strName) {
		_parameters.remove(strName);
	}

	public void remove(final Parameters other) {
		for (final String strName : other.getParameterNames()) {
			remove(strName);
		}
	}

	public int size() {
		return _parameters.size();
	}
}
