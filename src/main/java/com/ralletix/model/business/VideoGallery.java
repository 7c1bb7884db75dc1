/*
 * Wraps a list of videos; getGallery returns the live list and setGallery replaces it without
 * copying.
 */
package com.ralletix.model.business;

import java.util.LinkedList;

public class VideoGallery {

	private LinkedList<Video> _gallery = new LinkedList<>();

	public LinkedList<Video> getGallery() {
		return _gallery;
	}

	public void setGallery(LinkedList<Video> gallery) {
		_gallery = gallery;
	}

	public int size() {
		return _gallery.size();
	}

}
