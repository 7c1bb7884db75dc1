/*
 * Static pass-throughs to the recording-state methods of AudioRecord and
 * AudioRecordingConfiguration: reading the active recording configuration, checking whether the
 * client is silenced, and registering or unregistering a recording callback.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class AudioRecordCompat {
   public static AudioRecordingConfiguration getRecordingConfiguration(@NonNull AudioRecord audioRecord) {
      return audioRecord.getActiveRecordingConfiguration();
   }

   public static boolean isClientSilenced(@NonNull AudioRecordingConfiguration arc) {
      return arc.isClientSilenced();
   }

   /**
    * The callback is delivered through the given executor, so the caller chooses the thread it
    * runs on.
    */
   public static void registerRecordingCallback(@NonNull AudioRecord audioRecord, @NonNull Executor executor, @NonNull AudioManager.AudioRecordingCallback callback) {
      audioRecord.registerAudioRecordingCallback(executor, callback);
   }

   public static void unregisterRecordingCallback(@NonNull AudioRecord audioRecord, @NonNull AudioManager.AudioRecordingCallback callback) {
      audioRecord.unregisterAudioRecordingCallback(callback);
   }
}
