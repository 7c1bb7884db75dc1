package com.ralletix.model.business;

/**
 * Stores state data for ad updates
 */
public class DraftAdState {
	/**
	 * Name of the screen the ad update was on; null until set.
	 */
	private String _screen;
	
	public DraftAdState() {		
	}

	public String get_screen() {
		return _screen;
	}

	public void set_screen(String _screen) {
		this._screen = _screen;
	}

}
