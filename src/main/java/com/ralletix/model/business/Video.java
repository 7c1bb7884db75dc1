/*
 * Holds a video's caption, id and status, with limits on length and size given as constants.
 */
package com.ralletix.model.business;

public class Video {

	/**
	 * 180000 ms is three minutes.
	 */
	public static final int RECOMMENDED_LENGTH_IN_MILLIS = 180000;
	/**
	 * 300000 ms is five minutes.
	 */
	public static final int MAX_LENGTH_IN_MILLIS = 300000;
	/**
	 * 52428800 bytes is 50 × 1024 × 1024, that is 50 MiB.
	 */
	public static final int MAX_SIZE_IN_BYTES = 52428800;

	/**
	 * Video states; toString gives each a readable label, with BLANK shown as "Video doesn't
	 * exist".
	 */
	public static enum Status {
//		@formatter:off
		PENDING, LIVE, REJECTED, UPLOADING, UPLOAD_FAILED, BLANK;
//		@formatter:on

		public String toString() {
//			@formatter:off
			if      ( this.ordinal() == PENDING.ordinal() )        return "Pending";
			else if ( this.ordinal() == LIVE.ordinal() )           return "Live";
			else if ( this.ordinal() == REJECTED.ordinal() )       return "Rejected";
			else if ( this.ordinal() == UPLOADING.ordinal() )      return "Uploading";
			else if ( this.ordinal() == UPLOAD_FAILED.ordinal() )  return "Upload failed";
			else if ( this.ordinal() == BLANK.ordinal() )          return "Video doesn't exist";
			else return null;
//			@formatter:on
		};
	};

	private String _caption;
	private String _id;
	/**
	 * Null until setStatus is called.
	 */
	private Status _status;

	public String getCaption() {
		return _caption;
	}

	public String getId() {
		return _id;
	}

	public Status getStatus() {
		return _status;
	}

	public void setCaption(String caption) {
		_caption = caption;
	}

	public void setId(String id) {
		_id = id;
	}

	public void setStatus(Status status) {
		_status = status;
	}

}
