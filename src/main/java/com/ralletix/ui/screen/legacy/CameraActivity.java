/*
 * Records a short video. A TextureView shows the camera preview, the capture button toggles
 * recording, and a background thread counts elapsed time onto the screen. The camera opens only
 * after CameraReadyGate has seen both a passed camera-feature check and an available preview
 * surface, in either order. Stopping, by the button or by the recorder's max-duration notice,
 * releases the camera and hands the file to VideoPlayerActivity with request code 1235; an OK from
 * there returns the file's URI to this activity's caller. The camera is released on pause or
 * surface loss and reopened on resume when the surface is still available.
 */
package com.ralletix.ui.screen.legacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralletix.spareroomuk.R;

import unnamed.AppContext2;
import unnamed.AppSession;
import unnamed.CameraFeatureChecker;
import unnamed.VideoRecorder;

public class CameraActivity extends AppContext2 {

    public final CameraFeatureChecker featureChecker = new CameraFeatureChecker();
    public final CameraReadyGate permissionGate = new CameraReadyGate();

    public VideoRecorder recorder;
    public final TextureView.SurfaceTextureListener surfaceListener = new CustomSurfaceTextureListener();
    /**
     * Attached to the capture button once the preview surface is available; the button consults
     * its isRecording flag, and stopRecording clears it.
     */
    public RecordToggleListener recordToggleListener;
    public Thread timerThread = null;

    public TextView captureButton, recordingLabel, timeLabel,
            timeElapsedView, timeTotalView;
    public ImageView cameraSwitchButton;
    public LinearLayout timeLayout;
    public TextureView previewView;

    /**
     * Order matters: the recording stops before the preview and camera are released, then the UI
     * and toggle flag are reset so the next tap starts afresh. The player receives the recorder's
     * output URI, and its result comes back through onActivityResult.
     */
    public static void stopRecording(final CameraActivity act) {

        act.recorder.stopRecording();
        act.recorder.stopPreview();
        act.recorder.releaseCamera();
        act.resetRecordingUi();
        act.recordToggleListener.isRecording = false;
        Intent intent = new Intent(act, VideoPlayerActivity.class);
        intent.setData(act.recorder.outputUri);
        act.startActivityForResult(intent, 1235);
    }

    public static void startRecording(final CameraActivity act) {

        act.captureButton.setBackgroundResource(R.drawable.record_button_stop);
        act.recordingLabel.setVisibility(View.VISIBLE);

        act.timeLayout.setVisibility(View.VISIBLE);
        act.timeElapsedView.setText("00:00");
        act.timeElapsedView.setTextColor(act.resolveColor(R.color.white));
        // The timer runs on its own thread and posts each update to the elapsed-time view, so the
        // UI changes happen on the main thread.
        act.timerThread = new Thread(act.new ElapsedTimer());
        act.timerThread.start();

        act.timeLabel.setVisibility(View.VISIBLE);
        act.timeElapsedView.setVisibility(View.VISIBLE);
        act.timeTotalView.setVisibility(View.VISIBLE);
    }

    /**
     * Post-conditions:
     * 1) Recorder will not stop
     * 2) Button and label will be ready to start recording
     * 3) Timer will be guaranteed to exit
     */
    public final void resetRecordingUi() {

        captureButton.setBackgroundResource(R.drawable.record_button_start);
        recordingLabel.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);
        // Interrupting the sleeping timer makes it return; the field is cleared so that a second
        // reset does nothing.
        if (timerThread != null) {

            timerThread.interrupt();
            timerThread = null;
        }

    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1235) {

            // When the player accepts, this returns the recorded URI to the caller if there is one
            // and closes. When it rejects, the capture button shows again so the user can record
            // anew.
            if (resultCode == Activity.RESULT_OK) {

                captureButton.setVisibility(View.VISIBLE);
                if (recorder.outputUri != null) {

                    setResult(Activity.RESULT_OK, getIntent().setData(recorder.outputUri));
                }

                finish();
            }
            else {

                captureButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        // Default result, so closing at any point before an accepted recording reports
        // cancellation to the caller.
        setResult(Activity.RESULT_CANCELED);

        previewView = (TextureView) findViewById(R.id.activityCamera_sView);
        captureButton = (TextView) findViewById(R.id.activityCamera_bCapture);
        cameraSwitchButton = (ImageView) findViewById(R.id.activityCamera_bCamera);
        recordingLabel = (TextView) findViewById(R.id.activityCamera_tvRecording);
        timeLayout = (LinearLayout) findViewById(R.id.activityCamera_llTime);
        timeLabel = (TextView) findViewById(R.id.activityCamera_tvTimeLabel);
        timeElapsedView = (TextView) findViewById(R.id.activityCamera_tvTimeElapsed);
        timeTotalView = (TextView) findViewById(R.id.activityCamera_tvTimeTotal);

        timeElapsedView.setText("00:00");

        if (timeTotalView != null) {

            // Formats the limit shown beside the timer: 3 and 0 become " / 03:00".
            timeTotalView.setText(String.format(AppSession.get().locale(), " / %02d:%02d", 3, 0));
        }

        previewView.setSurfaceTextureListener(surfaceListener);

        // Without the feature the activity finishes; otherwise this is one of the two gate events.
        if (featureChecker.hasCameraFeature() == true) {

            permissionGate.markReady(CameraReadyGate.EV_CAMERA_FEATURE_CHECKED);
        }
        else {

            finish();
        }

        recorder = new VideoRecorder();

        recordToggleListener = new RecordToggleListener();
    }

    @Override
    public void onPause() {

        super.onPause();

        // Releases the camera while paused, stopping an active recording first; onResume reopens
        // it through the surface listener.
        if (recorder.cameraOpen == true) {

            if (recorder.recording == true) {

                recorder.stopRecording();
                recorder.stopPreview();
                recorder.releaseCamera();
            }
            else {

                recorder.stopPreview();
                recorder.releaseCamera();
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if (recorder.recording == false) {

            // Not recording: show the controls for starting a new recording
            resetRecordingUi();
        }

        // When the surface survived the pause, the system does not call onSurfaceTextureAvailable
        // again, so it is called by hand to rerun the gate and reopen the camera.
        if (recorder.cameraOpen == false && previewView.isAvailable()) {

            surfaceListener.onSurfaceTextureAvailable(previewView.getSurfaceTexture(),
                    previewView.getWidth(), previewView.getHeight());
        }
    }

    public class CameraSwitchListener implements
            View.OnClickListener {

        public final ImageView switchButton;
        /**
         * 0 pairs with the front-camera icon and 1 with the rear icon below; it starts at 1, which
         * matches the facing the gate opens with.
         */
        public int cameraFacing = 1;

        public CameraSwitchListener(ImageView switchButton) {

            this.switchButton = switchButton;
        }

        @Override
        public void onClick(View v) {

            try {

                // The current camera is released before another can be opened.
                recorder.stopPreview();
                recorder.releaseCamera();

                if (cameraFacing == 0) {

                    cameraFacing = 1;
                    switchButton.setImageResource(R.drawable.ic_camera_rear);
                }
                else {

                    cameraFacing = 0;
                    switchButton.setImageResource(R.drawable.ic_camera_front);
                }

                recorder.openCamera(CameraActivity.this, previewView.getSurfaceTexture(), cameraFacing);
                // The button hides after switching; onSurfaceTextureUpdated shows it again once
                // frames arrive and no recording is running.
                switchButton.setVisibility(View.GONE);
            }
            catch (Exception e) {

                Toast.makeText(CameraActivity.this, getString(R.string.activity_camera_tFailed), Toast.LENGTH_LONG).show();
                finish();
            }
        }


    }

    public class RecordingInfoListener implements
            MediaRecorder.OnInfoListener {

        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {

            // Only the max-duration notice is handled, and only while recording, so a late notice
            // after a manual stop does nothing.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {

                if (recorder.recording == true) {

                    stopRecording(CameraActivity.this);
                }
            }
        }
    }

    public class RecordToggleListener implements
            View.OnClickListener {

        public final RecordingInfoListener infoListener = new RecordingInfoListener();
        public boolean isRecording = false;

        @Override
        public void onClick(View v) {

            try {

                if (isRecording == true) {

                    stopRecording(CameraActivity.this);
                    cameraSwitchButton.setVisibility(View.VISIBLE);
                }
                else {

                    // Start sequence: unlock the camera so MediaRecorder can take it, prepare the
                    // recorder with the info listener, hide the switch, start, then set both flags
                    // and start the timer UI. A failure at any step shows a toast and closes the
                    // screen.
                    recorder.camera.unlock();
                    recorder.prepareRecorder(infoListener);
                    cameraSwitchButton.setVisibility(View.GONE);
                    recorder.mediaRecorder.start();
                    recorder.recording = true;
                    startRecording(CameraActivity.this);
                    isRecording = true;
                }

            }
            catch (Exception e) {

                Toast.makeText(CameraActivity.this, getString(R.string.activity_camera_tFailed), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Opens the camera only when both initDone and surfaceReady are set, whichever event arrives
     * last; unknown event codes only recheck the condition. Because the flags stay set, every
     * later surface-available event reopens the camera with facing 1.
     */
    public class CameraReadyGate {

        private static final int EV_CAMERA_FEATURE_CHECKED = 0;
        private static final int EV_PREVIEW_SURFACE_AVAILABLE = 1;

        public boolean
                initDone = false,
                surfaceReady = false;

        public void markReady(int eventType) {

            switch (eventType) {

                case EV_CAMERA_FEATURE_CHECKED:
                    initDone = true;
                    break;

                case EV_PREVIEW_SURFACE_AVAILABLE:
                    surfaceReady = true;
                    break;

                default:
                    break;
            }

            if (initDone == true && surfaceReady == true) {

                recorder.openCamera(CameraActivity.this, previewView.getSurfaceTexture(), 1);
            }
        }
    }

    class CustomSurfaceTextureListener implements
            TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

            // Marks the surface event, which opens the camera once the feature check has passed,
            // then wires up the capture and switch buttons.
            permissionGate.markReady(CameraReadyGate.EV_PREVIEW_SURFACE_AVAILABLE);

            // The recordToggleListener field is attached here, the same one that stopRecording
            // resets.
            captureButton.setOnClickListener(recordToggleListener);

            // The switch starts hidden and shows, with the rear icon, only once frames arrive.
            cameraSwitchButton.setVisibility(View.GONE);
            cameraSwitchButton.setImageResource(R.drawable.ic_camera_rear);
            cameraSwitchButton.setOnClickListener(new CameraSwitchListener(cameraSwitchButton));
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

            cameraSwitchButton.setVisibility(View.GONE);

            if (recorder.cameraOpen == true) {

                if (recorder.recording == true) {

                    recorder.stopRecording();
                    recorder.stopPreview();
                    recorder.releaseCamera();
                }
                else {

                    recorder.stopPreview();
                    recorder.releaseCamera();
                }
            }

            // Returning false leaves releasing the SurfaceTexture to this code rather than to the
            // TextureView.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            // Frames arriving while idle make the switch button visible again.
            if (recorder.recording == false) {

                cameraSwitchButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ElapsedTimeUpdater implements
            Runnable {

        public final int elapsedMillis;

        public ElapsedTimeUpdater(final int elapsedMillis) {

            this.elapsedMillis = elapsedMillis;
        }

        @Override
        public void run() {

            int minutes = (elapsedMillis / 1000) / 60;
            int seconds = (elapsedMillis / 1000) % 60;

            // Past 144000 ms (2:24) the elapsed time flashes, red on odd seconds and white on
            // even; at 145000 ms, seconds is 25, so it shows red.
            if (elapsedMillis > 144000) {

                if (seconds % 2 > 0) {

                    timeElapsedView.setTextColor(resolveColor(R.color.red));
                }
                else {

                    timeElapsedView.setTextColor(resolveColor(R.color.white));
                }
            }

            // Below 162000 ms (2:42) the view shows mm:ss; from then on the labels hide and a
            // finish text replaces the time.
            if (elapsedMillis < 162000) {

                timeElapsedView.setText(String.format(AppSession.get().locale(), "%02d:%02d", minutes, seconds));
            }
            else {

                timeLabel.setVisibility(View.GONE);
                timeElapsedView.setText(R.string.activity_camera_tvElapsed_finish);
                timeTotalView.setVisibility(View.GONE);
            }
        }
    }

    public class ElapsedTimer implements
            Runnable {

        public int elapsedMillis = 0;

        @Override
        public void run() {

            // Counts up to 300000 ms in 1000 ms steps, adding before sleeping so the first update,
            // one second in, shows 00:01. Each update gets its own copy of the value because the
            // runnable reads it later on the main thread.
            while (elapsedMillis < 300000) {

                elapsedMillis += 1000;
                try {

                    Thread.sleep(1000);
                    timeElapsedView.post(new ElapsedTimeUpdater(elapsedMillis));
                }
                catch (InterruptedException e) {

                    // An interrupt from resetRecordingUi ends the thread here.
                    return;
                }
            }
        }
    }
}
