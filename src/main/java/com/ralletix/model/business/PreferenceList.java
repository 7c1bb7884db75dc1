/*
 * Keeps an ordered list of PreferenceItem objects and can build one item per enum constant, all
 * starting with the same checked state.
 */
package com.ralletix.model.business;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PreferenceList implements Serializable {

	private static final long serialVersionUID = 7595118059031619459L;
	
	/**
	 * getList hands out this live list, and setList swaps in the caller's list without copying.
	 */
	private List<PreferenceItem> _list = new LinkedList<>();

	public PreferenceList() {}

	public void add(PreferenceItem preferenceItem) {
		_list.add(preferenceItem);
	}

	public PreferenceItem get(int index) {
		return _list.get(index);
	}

	public List<PreferenceItem> getList() {
		return _list;
	}

	public void setList(List<PreferenceItem> list) {
		_list = list;
	}

	public int size() {
		return _list.size();
	}

	public PreferenceList(Enum<?>[] list, boolean isChecked) {

		for (Enum<?> element : list) {
			// The ordinal becomes the id and toString the name, so GIRLS of
			// PlaceAdWantedPreferenceEnum gives id 1 and name "Girls".
			add(new PreferenceItem(element.ordinal(), element.toString(), isChecked));
		}
	}

}
