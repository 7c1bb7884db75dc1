package com.ralletix.model.business;

/**
 * Plain holder linking an uploaded photo to its flatshare; every field starts null.
 */
public class NewPicture {

	private String flatshareId;
	private String flatshareType;
	private String photoId;
	private String uri;

	/**
	 * @return the flatshareId
	 */
	public String getFlatshareId() {
		return flatshareId;
	}

	/**
	 * @return the flatshareType
	 */
	public String getFlatshareType() {
		return flatshareType;
	}

	/**
	 * @return the photoId
	 */
	public String getPhotoId() {
		return photoId;
	}

	/**
	 * @return the uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * @param flatshareId the flatshareId to set
	 */
	public void setFlatshareId(String flatshareId) {
		this.flatshareId = flatshareId;
	}

	/**
	 * @param flatshareType the flatshareType to set
	 */
	public void setFlatshareType(String flatshareType) {
		this.flatshareType = flatshareType;
	}

	/**
	 * @param photoId the photoId to set
	 */
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	/**
	 * @param uri the uri to set
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}
	

}
