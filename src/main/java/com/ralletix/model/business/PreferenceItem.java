/*
 * Holds one selectable preference: a numeric id, a display name and a checked flag, where only the
 * flag can change after construction.
 */
package com.ralletix.model.business;

import java.io.Serializable;

public class PreferenceItem implements Serializable {

	private static final long serialVersionUID = -795296248260680192L;

	private final int _id;
	private String _name;
	private boolean _isChecked;

	public int getId() {
		return _id;
	}

	/**
	 * Leaves the name null and the flag false.
	 */
	public PreferenceItem(int id) {
		_id = id;
	}

	public String getName() {
		return _name;
	}

	public boolean isChecked() {
		return _isChecked;
	}

	public void setChecked(boolean isChecked) {
		this._isChecked = isChecked;
	}

	public PreferenceItem(int id, String name, boolean isChecked) {
		_id = id;
		this._name = name;
		this._isChecked = isChecked;
	}

	/**
	 * The id defaults to 0 here, so items built this way all share that id.
	 */
	public PreferenceItem(String name, boolean isChecked) {
		_id = 0;
		this._name = name;
		this._isChecked = isChecked;
	}
}
