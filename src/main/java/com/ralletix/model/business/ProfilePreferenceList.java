/*
 * Collects ProfilePreference objects in insertion order; the getter returns the live list, so
 * callers can change it directly.
 */
package com.ralletix.model.business;

import java.util.LinkedList;

public class ProfilePreferenceList {
	
	private final LinkedList<ProfilePreference> _lProfilePreference = new LinkedList<>();

	public void add(ProfilePreference profilePreference) {
		_lProfilePreference.add(profilePreference);
	}
	
	public LinkedList<ProfilePreference> get_lProfilePreference() {
		return _lProfilePreference;
	}
	
}
