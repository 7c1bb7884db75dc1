package com.ralletix.model.business;

import java.util.LinkedList;

/**
 * Class to contain the list of pictures for a specific flatshare
 */
public class PictureGallery {
	
	private LinkedList<Picture> _gallery;
	
	/**
	 * Pictures keep their insertion order; get by index walks the linked list.
	 */
	public PictureGallery() {
		_gallery  = new LinkedList<Picture>();
	}
	
	/**
	 * Get a specific picture in the gallery
	 */
	public Picture get(final int index){
		return _gallery.get(index);
	}
	
	public LinkedList<Picture> get_gallery() {
		return _gallery;
	}

	public void set_gallery(LinkedList<Picture> _gallery) {
		this._gallery = _gallery;
	}

	/**
	 * Returns the overall number of photos for this property
	 */
	public int size(){
		return _gallery.size();
	}
}
