/*
 * Manages a listing's photos and videos. It loads both galleries in the background, shows them in
 * one list through MediaAdapter, and lets the user add pictures or a video from the camera or a
 * gallery, or enter a delete mode. Loads and uploads call updateViewState(true) to show progress,
 * and every gallery-fetch callback ends in updateViewState(false), which recomputes the empty
 * view, the add button and the menu. A video upload runs as a job kept in BackgroundJobs under key
 * 321231, with its path and a status held in the "VideoUpload" shared preferences keyed by listing
 * ID, so its state outlives the screen. onSuccess merges the two gallery responses and, once both
 * are present, appends a placeholder entry for an upload that is running or has failed.
 */
package com.ralletix.ui.screen.legacy;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralletix.model.business.NewPicture;
import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.PictureGallery;
import com.ralletix.model.business.RalletixStatus;
import com.ralletix.model.business.Video;
import com.ralletix.model.business.VideoGallery;
import com.ralletix.spareroomuk.R;
import com.ralletix.ui.widget.ErrorView;

import java.util.LinkedList;
import java.util.Locale;

import unnamed.AdvertVideoPhoneVerificationService;
import unnamed.ActivityToolbarKt;
import unnamed.AdvertVideoUploadService;
import unnamed.Analytics;
import unnamed.BackgroundJobs;
import unnamed.CameraPermissionHelper;
import unnamed.DeleteModeCallback;
import unnamed.DialogBuilder;
import unnamed.EventTracker;
import unnamed.FetchPictureGalleryTask;
import unnamed.FetchVideoGalleryTask;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import unnamed.MediaAdapter;
import unnamed.MediaFiles;
import unnamed.MediaPickers;
import unnamed.MenuActivity;
import unnamed.Notifications;
import unnamed.RepositoryProvider;
import unnamed.RequestListener;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import unnamed.StatusListener;
import androidx.appcompat.app.ActionBar;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;
import unnamed.TaskManager;
import unnamed.TextInputErrorHelper;
import unnamed.Toasts;
import unnamed.UploadListener;
import unnamed.UploadNotificationListener;
import unnamed.UploadPictureTask;
import unnamed.VideoPermissionHelper;
import unnamed.VideoUploadStateListener;
import unnamed.ViewExtensions;
import androidx.core.view.ViewCompat;
import kotlin.Unit;

/**
 * Screen displaying the listing media - photos and videos.
 */
public class ManagePhotosActivity extends MenuActivity implements RequestListener {
    public static final int ZERO_POSITION = 0;
    public ListView listView;
    public ErrorView errorView;
    public ProgressBar progressBar;
    public View addPictureButton;
    /**
     * Holds the gallery fetch tasks so that onStop can cancel them all at once.
     */
    public TaskManager taskManager;
	/**
	 * Created in initAdapter with empty galleries. onSuccess later swaps in the fetched picture
	 * and video lists.
	 */
	public MediaAdapter adapter;

    /**
     * Listener for picture delete operation
     */
    public final RequestListener pictureDeleteListener = new RequestListener() {

        @Override
        public void onSuccess(Object data) {
            // Marks the result OK so the caller of this screen can tell the media changed, then
            // refetches the pictures.
            setResult(Activity.RESULT_OK);
            Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureDeleted), Toast.LENGTH_LONG).show();
            loadPictures();
        }

        @Override
        public void onFailure() {
            // All four error callbacks show the same toast and leave the list as it is. No reload
            // or view-state change happens on failure.
            Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureDeletedError), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNetworkError() {
            Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureDeletedError), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onServerError() {
            Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureDeletedError), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(String s) {
            Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureDeletedError), Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Listener for picture update operation
     */
    public final RequestListener pictureUpdateListener = new RequestListener() {

		@Override
		public void onSuccess(Object data) {
			// Follows the delete flow: result OK, toast, then a picture refetch whose own
			// callbacks reset the progress state.
			setResult(Activity.RESULT_OK);
			Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureUpdated), Toast.LENGTH_LONG).show();
			loadPictures();
		}

		@Override
		public void onFailure() {
			Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureUpdatedError), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onNetworkError() {
			Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureUpdatedError), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onServerError() {
			Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureUpdatedError), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(String s) {
			Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tPictureUpdatedError), Toast.LENGTH_LONG).show();
		}
	};

    /**
     * Listener for new picture upload.
     */
    public final class PictureUploadCallback implements StatusListener {

        @Override
        public void onStatusError(RalletixStatus errorMessage) {
            // Hides the progress shown by uploadPicture and shows the message carried by the
            // returned status.
            updateViewState(false);
            Toasts.showShortToastText(errorMessage.getMessage());
        }

        @Override
        public void onSuccess(Object response) {
            // No updateViewState(false) here, because loadPictures shows progress again and its
            // onSuccess clears it.
            setResult(Activity.RESULT_OK);
            Toasts.showShortToast(R.string.activity_manage_tPictureUploaded);
            loadPictures();
        }

        @Override
        public void onFailure() {

            updateViewState(false);
            Toasts.showShortToast(R.string.activity_manage_tPictureUploadedError);
        }
    }

    /**
     * Camera permission helper tool.
     */
    public final CameraPermissionHelper cameraPermissionHelper = new CameraPermissionHelper();
    /**
     * Gates video recording. Its permission result arrives through videoCameraPermissionLauncher.
     */
    public final VideoPermissionHelper mediaPermissions = new VideoPermissionHelper();

    /**
     * Every launcher is registered as a field initializer, so registration happens before the
     * activity starts, as the activity result API requires.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new TakePicture(),
            isSuccess -> {
                if (isSuccess) {
                    // takePhoto sets cameraFileUri before launching, and onCreate restores it. It
                    // still points at the captured file if the activity was recreated while the
                    // camera app was open.
                    uploadPicture(this.cameraFileUri);
                }
            }
    );
    public final ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(
            new GetContent(),
            uri -> {
                // GetContent yields null when the user backs out of the picker, so nothing is
                // uploaded.
                if (uri != null) {
                    uploadPicture(uri.toString());
                }
            }
    );
    public final ActivityResultLauncher<String> videoGalleryLauncher = registerForActivityResult(
            new GetContent(),
            uri -> {
                if (uri != null) {
                    // The false flag marks the video as a gallery pick for the analytics calls in
                    // handlePickedVideo.
                    handlePickedVideo(uri, false);
                }
            }
    );
    public final ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> {
                final Intent data = result.getData();
                // Only a successful capture that returns a URI is handled. A cancel, or a result
                // without data, is ignored.
                if (result.getResultCode() == RESULT_OK && data != null && data.getData() != null) {
                    handlePickedVideo(data.getData(), true);
                }
            }
    );
    public final ActivityResultLauncher<String[]> cameraPermissionLauncher = registerForActivityResult(
            new RequestMultiplePermissions(),
            result -> {
                // Counts as granted only when no requested permission was denied. An empty result
                // map also counts as granted.
                final Boolean isGranted = !result.containsValue(false);
                cameraPermissionHelper.onPermissionsResult(isGranted, this::takePhoto);
            }
    );
    public final ActivityResultLauncher<String[]> videoCameraPermissionLauncher = registerForActivityResult(
            new RequestMultiplePermissions(),
            result -> {
                final Boolean isGranted = !result.containsValue(false);
                // The first lambda does nothing and returns null. The second starts video
                // recording.
                mediaPermissions.onPermissionsResult(
                        isGranted,
                        context -> null,
                        context -> {
                            recordVideo();
                            return Unit.INSTANCE;
                        }
                );
            }
    );

    /**
     * Listener for video delete operation
     */
    public final RequestListener videoDeleteListener = new RequestListener() {

		@Override
		public void onSuccess(Object data) {
			setResult(Activity.RESULT_OK);
			Toast.makeText(ManagePhotosActivity.this, getString(R.string.activity_manage_tVideoDeleted), Toast.LENGTH_LONG).show();
			// Drops the upload state kept for this listing, hides progress, then refetches the
			// videos, which shows progress again until the fetch returns.
			ViewExtensions.clearVideoUploadState(ManagePhotosActivity.this, flatshareId);
			updateViewState(false);
			loadVideos();
		}

        @Override
        public void onFailure() {
            // Every failure path shares onVideoOperationFailed, which shows the video delete error
            // toast and hides progress.
            onVideoOperationFailed(ManagePhotosActivity.this);
        }

        @Override
        public void onNetworkError() {
            onVideoOperationFailed(ManagePhotosActivity.this);
        }

        @Override
        public void onServerError() {
            onVideoOperationFailed(ManagePhotosActivity.this);
        }

        @Override
        public void onError(String s) {
            onVideoOperationFailed(ManagePhotosActivity.this);
        }
    };
	public PictureGallery pictureGallery;
	public VideoGallery videoGallery;
	public EventTracker tracker;
	/**
	 * Listing ID from the intent. It is sent as flatshare_id with every fetch and keys the video
	 * upload state in the VideoUpload preferences.
	 */
	public String flatshareId;
	public String flatshareType;
	/**
	 * Read from the photo_upload_limit extra, defaulting to 5. videoUploadLimit is always set to
	 * 1.
	 */
	public int photoUploadLimit;
	public int videoUploadLimit;
	/**
	 * String form of the URI the camera writes to. It is saved in onSaveInstanceState so a
	 * recreated activity can still upload the photo.
	 */
	public String cameraFileUri;
	/**
	 * Both limit flags are recomputed as counts change. When one is true, the matching dialog
	 * options show a maximum note and get no click listener.
	 */
	public boolean videoLimitReached = false;
	public boolean pictureLimitReached = false;

	public class CameraClickListener implements View.OnClickListener {

		public final Dialog dialog;

		public CameraClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Hands takePhoto to the permission helper along with cameraPermissionLauncher. That
			// launcher's result callback also leads to takePhoto.
			cameraPermissionHelper.runWithPermissions(
					cameraPermissionLauncher,
					context -> takePhoto()
			);
			// The dialog is dismissed at once, and any permission prompt or camera app opens
			// independently of it.
			dialog.dismiss();
		}
	}


	public class GalleryClickListener implements View.OnClickListener {

		public final Dialog dialog;

		public GalleryClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
            // openGallery returns false when no picker could be launched. The message is then
            // shown against the add button.
            if (!MediaPickers.openGallery(galleryLauncher)) {
                TextInputErrorHelper.show(addPictureButton, getString(R.string.no_gallery_apps));
            }
            dialog.dismiss();
		}
	}

    public class VideoCameraClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public VideoCameraClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            mediaPermissions.runWithPermissions(
                    videoCameraPermissionLauncher,
                    context -> {
                        recordVideo();
                        return Unit.INSTANCE;
                    });
            dialog.dismiss();
        }
    }

    public class VideoGalleryClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public VideoGalleryClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            boolean launched;
            try {
                videoGalleryLauncher.launch("video/*", null);
                launched = true;
            } catch (Exception e) {
                Analytics.getInstance().logException("pickVideoFromGallery", e);
                launched = false;
            }
            if (!launched) {
                TextInputErrorHelper.show(addPictureButton, getString(R.string.no_gallery_apps));
            }
            dialog.dismiss();
        }
    }

    /**
     * A single shared instance, so onPause and onResume remove exactly the listener that
     * uploadVideo registered.
     */
    public final UploadListener uploadListener = new VideoUploadStateListener(this);

	/**
	 * Shows the video delete error message and updates UI.
	 *
	 * @param that Target activity.
	 */
	public static void onVideoOperationFailed(final ManagePhotosActivity that) {
		// The method is static and takes the activity explicitly, so the anonymous listeners can
		// call it with ManagePhotosActivity.this.
		Toasts.showShortToast(R.string.activity_manage_tVideoDeletedError);
		that.updateViewState(false);
	}
	
	/**
	 * Creates the Manage Photos activity.
	 * The activity displays a list with the flatshare photos and videos.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_photos);

        photoUploadLimit = getIntent().getIntExtra("photo_upload_limit", 5);
        videoUploadLimit = 1;
        flatshareType = getIntent().getStringExtra("flatshare_type");
        flatshareId = getIntent().getStringExtra("flatshare_id");
        // Restores the camera target saved in onSaveInstanceState. It is null on a fresh start.
        cameraFileUri = (savedInstanceState == null) ? null : savedInstanceState.getString("CAMERA_FILE_URI");
        taskManager = new TaskManager();
        ActivityToolbarKt.setupToolbar(this, "", true, R.drawable.ic_back, null);
        addPictureButton = findViewById(R.id.btnAddPicture);
        // The add button and the error view's button both open the same source dialog.
        addPictureButton.setOnClickListener(view -> showPictureSourceDialog());
        progressBar = (ProgressBar) findViewById(R.id.activity_manage_photos_pb);
        listView = (ListView) findViewById(R.id.activity_manage_photos_lv);

        errorView = findViewById(R.id.errorView);
        errorView.setImage(R.drawable.ic_no_photo);
        errorView.setTitleResource(R.string.no_photos_or_videos_added);
        errorView.setMessageResource(R.string.photos_message);
        errorView.showButton(
                view -> showPictureSourceDialog(),
                getString(R.string.activity_manage_bAddPicture),
                null);
        // Must run after the views are bound, since the loads it starts call updateViewState on
        // them.
        initAdapter();
	}
	
	private void initAdapter() {
	    adapter = new MediaAdapter(this, new PictureGallery(), new VideoGallery(), flatshareId, getIntent().getStringExtra("flatshare_type"), tracker);
	    listView.setAdapter(adapter);
	    // Both fetches report back to this activity's RequestListener methods, in whichever order
	    // they finish.
	    loadPictures();
	    loadVideos();
	}
	
	/**
	 * Creates the options menu that contains the Delete option.
	 * Note: these options are not available until the picture gallery has been fetched.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.delete_menu, menu);
		// The delete item stays hidden until a gallery with items has loaded. updateViewState
		// calls refreshMenu after each change, so the item can reappear.
		menu.findItem(R.id.menu_item_delete).setVisible(hasPhotosOrVideos());
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Uses the same extras and defaults as onCreate. initAdapter then replaces the adapter and
		// refetches both galleries for the new listing.
		photoUploadLimit = intent.getIntExtra("photo_upload_limit", 5);
        videoUploadLimit = 1;
		flatshareType = intent.getStringExtra("flatshare_type");
		flatshareId = intent.getStringExtra("flatshare_id");
		initAdapter();
	}
	
	@Override
	public void onPause() {
		super.onPause();

        // A video upload job stored under key 321231 outlives the screen. While it runs, this
        // screen stops listening and shows a progress notification whose intent reopens this
        // screen.
        AdvertVideoPhoneVerificationService uploadTask = BackgroundJobs.getInstance().get(321231);

        if (uploadTask != null) {
            uploadTask.listeners.remove(uploadListener);
            Notifications.showProgressNotification(ManagePhotosActivity.this, getString(R.string.notification_video_uploading_message),
                    buildUploadIntent(ManagePhotosActivity.this.getApplicationContext(), photoUploadLimit, flatshareId, flatshareType), true);
        }
    }

	@Override
	public void onResume() {
		super.onResume();

        // Listens again to an upload that is still running when the screen comes back.
        AdvertVideoPhoneVerificationService uploadTask = BackgroundJobs.getInstance().get(321231);

        if (uploadTask != null) {
            // Removing before adding keeps a single registration, even when onResume runs without
            // a matching removal in onPause.
            uploadTask.listeners.remove(uploadListener);
            uploadTask.listeners.add(uploadListener);
        }
    }
	
	@Override 
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString("CAMERA_FILE_URI", cameraFileUri);
	}
	
	/**
	 * Delete option handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		// The toolbar's back arrow closes the screen.
		if (itemId == android.R.id.home) {
			finish();
			return true;
		}
		if (itemId == R.id.menu_item_delete) {
			if (hasPhotosOrVideos()) {
                // Delete mode starts only when something is listed. An action mode driven by
                // DeleteModeCallback begins, and updateViewState then greys out the add button and
                // makes it unclickable.
                DeleteModeCallback callback = new DeleteModeCallback(adapter, null);
                adapter.actionMode = adapter.activity.getDelegate().startSupportActionMode(callback);
                adapter.deleteMode = true;
                adapter.activity.updateViewState(false);
            }
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

    /**
     * Builds the pending intent that opens this screen.
     *
     * @param context           Activity context.
     * @param photoUploadLimit  Photo upload limit.
     * @param flatshareId       Listing ID.
     * @param flatshareType     Listing type.
     * @return                  Pending intent.
     */
	public static PendingIntent buildUploadIntent(Context context, int photoUploadLimit, String flatshareId, String flatshareType) {
		// Request code 3 with no update flag means a later call with matching intent reuses the
		// existing PendingIntent, keeping its original extras.
		return PendingIntent.getActivity(context, 3, new Intent(context, ManagePhotosActivity.class)
				.putExtra("photo_upload_limit", photoUploadLimit)
				.putExtra("flatshare_id", flatshareId)
				.putExtra("flatshare_type", flatshareType), PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Shows the photo source dialog.
	 */
	public final void showPictureSourceDialog() {
	    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_picture_source, null);
	    if (dialogView != null) {
	        TextView camerView = (TextView) dialogView.findViewById(R.id.dialog_tvPhotoCamera);
	        TextView galleryView = (TextView) dialogView.findViewById(R.id.dialog_tvPhotoGallery);

            TextView videoCameraView = (TextView) dialogView.findViewById(R.id.dialog_tvVideoCamera);
            // Video recording needs both a camera and a microphone
            boolean hasCamera = getPackageManager().hasSystemFeature("android.hardware.camera.any");
            // Missing hardware is reported to analytics as an exception, not shown to the user.
            if (!hasCamera) {
                Analytics.getInstance().logException("HardwareFeatures", new Exception("Device has no android.hardware.camera.any"));
            }
            boolean hasMicrophone = false;
            if (hasCamera) {
                hasMicrophone = getPackageManager().hasSystemFeature("android.hardware.microphone");
                if (!hasMicrophone) {
                    Analytics.getInstance().logException("HardwareFeatures", new Exception("Device has no android.hardware.microphone"));
                }
            }
            // Recording needs both a camera and a microphone, so without either the camera option
            // is hidden. The video gallery option below is always shown.
            videoCameraView.setVisibility(hasCamera && hasMicrophone ? View.VISIBLE : View.GONE);

            TextView videoGalleryView = (TextView) dialogView.findViewById(R.id.dialog_tvVideoGallery);
            videoGalleryView.setVisibility(View.VISIBLE);

            // The dialog is built before the listeners are attached, so each listener can dismiss
            // it.
            final Dialog dialog = new DialogBuilder(this, dialogView).build();

            // At the limit, both photo options stay visible but get the maximum note and no
            // listener, so tapping them does nothing. The video options follow the same pattern
            // below.
            if (pictureLimitReached) {
                camerView.setText(String.format("%s\n%s", getString(R.string.dialog_tvCamera), getString(R.string.dialog_tvPhotoMax)));
                galleryView.setText(String.format("%s\n%s", getString(R.string.dialog_tvGallery), getString(R.string.dialog_tvPhotoMax)));
            } else {
                camerView.setOnClickListener(new CameraClickListener(dialog));
                galleryView.setOnClickListener(new GalleryClickListener(dialog));
            }

            if (videoLimitReached) {
                videoCameraView.setText(String.format("%s\n%s", getString(R.string.dialog_tvVideo), getString(R.string.dialog_tvVideoMax)));
                videoGalleryView.setText(String.format("%s\n%s", getString(R.string.dialog_tvVideoGallery), getString(R.string.dialog_tvVideoMax)));
            } else {
                videoCameraView.setOnClickListener(new VideoCameraClickListener(dialog));
                videoGalleryView.setOnClickListener(new VideoGalleryClickListener(dialog));
            }

            dialog.show();
        }
    }

	/**
	 * Clears the video queue in UI.
	 */
	public final void clearVideoQueue() {
        // Removes the placeholder video from the list, then recomputes the limit from the fetched
        // gallery and the upload state.
        adapter.videos.clear();
        updateViewState(false);
        videoLimitReached = (countVideos(videoGallery) >= videoUploadLimit);
    }

	/**
	 * Checks the uploading progress by the number of videos already present, both in progress with it and already uploaded.
	 *
	 * @param videoGallery Gallery with videos already uploaded.
	 * @return Calculated total amount of videos.
	 */
	public final int countVideos(final VideoGallery videoGallery) {
        int totalVideos = 0;

        // The checks run in order. A non-empty gallery wins, then a running job counts as one,
        // then a stored value of 2 counts as one. Example: empty gallery with a running job gives
        // 1, and 1 >= videoUploadLimit of 1 marks the limit reached.
        if (videoGallery != null && videoGallery.size() > 0) {
            totalVideos += videoGallery.size();
        } else if (BackgroundJobs.getInstance().get(321231) != null) {
            totalVideos += 1;
        } else if (getSharedPreferences("VideoUpload", Context.MODE_PRIVATE).getInt(flatshareId, -1) == 2) {
            totalVideos += 1;
        }

        return totalVideos;
    }

    public final boolean hasPhotosOrVideos() {
	    // False until at least one loaded gallery has items. A video gallery holding only the
	    // placeholder upload entry still counts.
	    return (videoGallery != null && videoGallery.size() > 0)
                || (pictureGallery != null && pictureGallery.size() > 0);
    }

    public final void loadPictures() {
        Parameters params = new Parameters();
        updateViewState(true);

        if (flatshareId != null) {
            params.add("flatshare_id", flatshareId);
        }

        AsyncTask<Parameters,Integer,Object> printsRequest = new FetchPictureGalleryTask(RepositoryProvider.instance.getAdvertRepository(), this);
        // Tracked so that onStop cancels it. The result returns to onSuccess or to one of this
        // activity's error callbacks.
        taskManager.tasks.add(printsRequest);
        printsRequest.execute(params);

    }

    public final void loadVideos() {
        Parameters params = new Parameters();
        updateViewState(true);

        if (flatshareId != null) {
            params.add("flatshare_id", flatshareId);
        }

        AsyncTask<Parameters, Integer, Object> gifSuccess = new FetchVideoGalleryTask(RepositoryProvider.instance.getAdvertRepository(), this);
        taskManager.tasks.add(gifSuccess);
        gifSuccess.execute(params);
    }

    public final void handlePickedVideo(final Uri uri, final boolean fromCamera) {
        final MediaPlayer mp;

        try {
            // MediaPlayer.create returns null when the URI can't be prepared for playback, and
            // that case is treated as an invalid file.
            mp = MediaPlayer.create(this, uri);

            if (mp == null) {
                Toasts.showShortToastText(getString(R.string.incorrect_video_file));
                return;
            }

        } catch (final Exception e) {
            Analytics.getInstance().logException("pick video", e);
            Toasts.showShortToastText(getString(R.string.incorrect_video_file));
            return;
        }

        // Update media db
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        // Asks the media scanner to index the picked URI.
        this.sendBroadcast(mediaScanIntent);

        // Reads the duration in milliseconds, then releases the player, which was only needed for
        // this length check.
        final int videoTime = mp.getDuration();
        mp.reset();
        mp.release();

        // 300000 ms is 5 minutes. Longer videos are rejected, and code 2 is sent to the offered or
        // wanted rejection event for the camera or gallery source.
        if (videoTime > 300000) {
            Toast.makeText(ManagePhotosActivity.this, "The video selected is too long (maximum length allowed 5 min)", Toast.LENGTH_LONG).show();
            if (fromCamera) {
                if (flatshareType.equals("offered")) {
                    Analytics.getInstance().trackOfferedCameraVideoRejected(2);
                } else {
                    Analytics.getInstance().trackWantedCameraVideoRejected(2);
                }
            } else {
                if (flatshareType.equals("offered")) {
                    Analytics.getInstance().trackOfferedGalleryVideoRejected(2);
                } else {
                    Analytics.getInstance().trackWantedGalleryVideoRejected(2);
                }
            }
            return;
        }

        boolean fileSizeBiggerThanLimit;
        try {
            long fileSizeInBytes = MediaFiles.getFileSize(uri);
            // 52428800 bytes is 50 MB. The message below computes 52428800 / 1048576 = 50 and
            // prints it as 50.0. If the size can't be read, the check is skipped and the video
            // passes.
            fileSizeBiggerThanLimit = fileSizeInBytes > 52428800L;
        } catch (Exception e) {
            fileSizeBiggerThanLimit = false; //ignore
        }

        // Oversized videos send code 1 to the same set of rejection events.
        if (fileSizeBiggerThanLimit) {
            Toast.makeText(ManagePhotosActivity.this, "The video selected is too large (maximum size " + String.format("%s", (float) (52428800L / (1024 * 1024))) + " MB)", Toast.LENGTH_LONG).show();
            if (fromCamera) {
                if (flatshareType.equals("offered")) {
                    Analytics.getInstance().trackOfferedCameraVideoRejected(1);
                } else {
                    Analytics.getInstance().trackWantedCameraVideoRejected(1);
                }
            } else {
                if (flatshareType.equals("offered")) {
                    Analytics.getInstance().trackOfferedGalleryVideoRejected(1);
                } else {
                    Analytics.getInstance().trackWantedGalleryVideoRejected(1);
                }
            }
            return;
        }

        // An upload starts only when no job is registered under 321231. With one already
        // registered, nothing starts, but the accepted event below is still tracked.
        if (BackgroundJobs.getInstance().get(321231) == null) {
            // The path is stored rather than passed on, because uploadVideo reads it back from
            // preferences under flatshareId + "_path".
            getSharedPreferences("VideoUpload", Context.MODE_PRIVATE)
                    .edit()
                    .putString(flatshareId + "_path", uri.toString())
                    .apply();

            Video video = new Video();
            video.setStatus(Video.Status.UPLOADING);
            // A single UPLOADING placeholder replaces any videos in the list.
            adapter.videos.clear();
            adapter.videos.add(video);

            updateViewState(true);
            // The job isn't registered until uploadVideo runs, so with an empty gallery
            // countVideos falls through to the stored preference value.
            videoLimitReached = (countVideos(videoGallery) >= videoUploadLimit);
            final Parameters params = new Parameters();

            if (flatshareId != null) {
                params.add("flatshare_id", flatshareId);
            }

            uploadVideo(params);
        }

        // Accepted events are split by source (camera or gallery) and by listing type. Any type
        // other than "offered" counts as wanted.
        if (fromCamera) {
            if (flatshareType.equals("offered")) {
                Analytics.getInstance().trackOfferedCameraVideoAccepted();
            } else {
                Analytics.getInstance().trackWantedCameraVideoAccepted();
            }
        } else {
            if (flatshareType.equals("offered")) {
                Analytics.getInstance().trackOfferedGalleryVideoAccepted();
            } else {
                Analytics.getInstance().trackWantedGalleryVideoAccepted();
            }
        }
    }

	/**
	 * Updates state of main views.
	 *
	 * @param buttonEnabled - whether the loading progress is shown.
	 */
	public void updateViewState( boolean buttonEnabled) {
        // A true argument shows the progress bar and hides the error view. With false, the error
        // view appears only when nothing is loaded.
        errorView.setVisibility(hasPhotosOrVideos() || buttonEnabled ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(buttonEnabled ? View.VISIBLE : View.GONE);
        refreshMenu();

        // The add button hides when both limits are reached or nothing is loaded; in the empty
        // case the error view's own button takes over. In delete mode the button stays visible but
        // is grey and unclickable.
        if ((pictureLimitReached && videoLimitReached) || !hasPhotosOrVideos()) {
            addPictureButton.setVisibility(View.GONE);
            addPictureButton.setClickable(false);
        } else {
            final boolean deleteMode = adapter.deleteMode;
            addPictureButton.setVisibility(View.VISIBLE);
            addPictureButton.setClickable(!deleteMode);
            ColorStateList colorStateList = getColorStateListCompat(deleteMode ? R.color.grey_2 : R.color.orange);
            ViewCompat.setBackgroundTintList(addPictureButton, colorStateList);
        }
        // Redraws the list so that adapter changes made by the caller become visible.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the camera to take a photo.
     */
    public final Unit takePhoto() {
        // Returns Unit so the method fits the Kotlin function types used by the permission
        // callbacks. cameraFileUri is set before launch so the result callback can upload that
        // file.
        final Uri photoUri = MediaFiles.createCameraFileUri();
        cameraFileUri = photoUri.toString();
        if (!MediaPickers.openCamera(cameraLauncher, photoUri)) {
            final String message = getString(R.string.no_camera_apps);
            TextInputErrorHelper.show(addPictureButton, message);
        }
        return Unit.INSTANCE;
    }

    // Upload Photo Tasks
    public final void uploadPicture(String pictureSource) {
        updateViewState(true);
        NewPicture picture = new NewPicture();
        picture.setFlatshareId(flatshareId);
        picture.setUri(pictureSource);

        // Each upload gets a fresh PictureUploadCallback. On success it reloads the pictures.
        AsyncTask<Object,Integer,Void> task = new UploadPictureTask(new PictureUploadCallback());
        runningTasks.add(task);
        task.execute(picture);
    }

    public void uploadVideo(final Parameters params) {
        final String videoPath = getSharedPreferences("VideoUpload", MODE_PRIVATE)
                .getString(flatshareId + "_path", null);
        if (videoPath != null) {
            // Path, listing type and an empty caption join the flatshare_id already put in params
            // by handlePickedVideo.
            params.add("videoPath", videoPath);
            params.add("flatshare_type", flatshareType);
            params.add("caption", "");
            // The service registers this screen's listener and a notification listener built with
            // the same limit, ID and type.
            AdvertVideoPhoneVerificationService service = new AdvertVideoUploadService(params);
            service.listeners.add(uploadListener);
            service.listeners.add(new UploadNotificationListener(ManagePhotosActivity.this.getApplicationContext(), photoUploadLimit, ManagePhotosActivity.this.flatshareId, ManagePhotosActivity.this.flatshareType));
            // The service is stored under 321231 before its thread starts, so countVideos,
            // onSuccess, onPause and onResume can find it.
            BackgroundJobs.getInstance().jobs.put(321231, service);
            service.thread.start();
        } else {
            // Without a stored path the upload can't start, so the stored state is cleared and the
            // placeholder is removed from the list.
            Toast.makeText(this, getString(R.string.activity_manage_photos_video_upload_video_not_found), Toast.LENGTH_LONG).show();
            ViewExtensions.clearVideoUploadState(ManagePhotosActivity.this, ManagePhotosActivity.this.flatshareId);
            ManagePhotosActivity.this.clearVideoQueue();
        }
    }

    /**
     * Handles the result of the picture/video gallery fetch operation.
     */
    @Override
	public void onSuccess(Object data) {
        setResult(RESULT_OK);
        // Captured before either field is replaced. It is true only when both galleries had
        // already loaded, as on a reload after an upload or delete.
        final boolean galleriesLoaded = videoGallery != null && pictureGallery != null;

        // Any data that isn't a PictureGallery is taken to be a VideoGallery.
        if (data instanceof PictureGallery) {
            pictureGallery = (PictureGallery) data;
        } else {
            videoGallery = (VideoGallery) data;
            videoLimitReached = countVideos(videoGallery) >= videoUploadLimit;
        }

        if (videoGallery != null && pictureGallery != null) {
            // Example: a limit of 5 with 5 pictures gives 5 - 5 == 0, so the photo options show
            // the maximum note. The video flag compares the limit of 1 with the fetched video
            // count.
            pictureLimitReached = photoUploadLimit - pictureGallery.get_gallery().size() == 0;
            videoLimitReached = videoUploadLimit - videoGallery.getGallery().size() == 0;
            final Video.Status status;

			if (galleriesLoaded && data instanceof PictureGallery) {
				// The video list already holds the queued entry from an earlier pass.
				status = Video.Status.BLANK;
			} else if (BackgroundJobs.getInstance().get(321231) != null) {
				// On a first load, or on a video reload, a running job marks the upload in
				// progress. Otherwise a stored preference value of 2 marks it failed.
				status = Video.Status.UPLOADING;
			} else if (getSharedPreferences("VideoUpload", Context.MODE_PRIVATE).getInt(flatshareId, -1) == 2) {
				status = Video.Status.UPLOAD_FAILED;
			} else {
				status = Video.Status.BLANK;
			}

			// Add upload queue video to correctly reflect state and calculate correct videos count
			final VideoGallery updatedVideoGallery = this.videoGallery;
			final LinkedList<Video> videos = updatedVideoGallery.getGallery();
			Video uploadVideo = new Video();

			// UPLOADING and UPLOAD_FAILED append one placeholder to the fetched list, so the
			// counts and the adapter include it. BLANK adds nothing.
			switch (status) {
				case UPLOADING:
					uploadVideo.setStatus(Video.Status.UPLOADING);
					videos.add(uploadVideo);
					updatedVideoGallery.setGallery(videos);
					break;

				case UPLOAD_FAILED:
					uploadVideo.setStatus(Video.Status.UPLOAD_FAILED);
					videos.add(uploadVideo);
					updatedVideoGallery.setGallery(videos);
					break;

				default:
					break;
			}

			videoGallery = updatedVideoGallery;

			final int picturesCount = pictureGallery.get_gallery().size();
			final int videosCount = videoGallery.getGallery().size();

            if (hasPhotosOrVideos()) {
                // Example: 3 pictures and 1 video yield "3 <photos plural>, 1 <videos plural>"
                // from the plural resources. The video count includes any placeholder.
                String titleBuilder = String.format(Locale.getDefault(), "%s %s, %s %s",
                        picturesCount, getResources().getQuantityString(R.plurals.photos, picturesCount),
                        videosCount, getResources().getQuantityString(R.plurals.videos, videosCount));
                setToolbarTitle(titleBuilder);
            } else {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle("");
                }
            }

            // Pending thumbnail loads for the old lists are cancelled before the adapter gets the
            // new ones.
            adapter.thumbnailLoader.cancel();
            adapter.pictures = pictureGallery.get_gallery();
            adapter.videos = videoGallery.getGallery();
        }
        // Runs for every response, so the first of the two fetches to finish already ends the
        // progress and updates the empty view.
        updateViewState(false);
	}

	@Override
	public void onFailure() {
		// A fetch error only ends the progress state, and no message is shown.
		updateViewState(false);
	}

	@Override
	public void onNetworkError() {
		updateViewState(false);
	}

	@Override
	public void onServerError() {
		updateViewState(false);
	}

	@Override
	public void onError(String s) {
		updateViewState(false);
	}

	/**
	 * Simply kills pending background tasks.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Cancels the gallery fetches and thumbnail loading when the screen is no longer visible.
		// A video upload job is not cancelled here.
		taskManager.cancelAll();

		adapter.thumbnailLoader.cancel();
	}

    private void recordVideo() {
        // The camera app's result returns through intentLauncher, which passes the URI to
        // handlePickedVideo as a camera pick.
        intentLauncher.launch(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), null);
    }
}
