/*
 * Fills a CaptureConfigBuilder from a use-case config. Callbacks, template type and implementation
 * options come from the config's default capture config when one is set. Explicit options for the
 * request template and the session capture callback override those, and the extracted capture
 * request options are added last. INSTANCE holds no state, so one object serves every caller.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaptureRequestBuilder {

  public static final CaptureRequestBuilder INSTANCE = new CaptureRequestBuilder();

  public void configureCapture(UseCaseConfig builder, CaptureConfigBuilder output) {
    CaptureConfig sharedConfig = (CaptureConfig) builder.retrieveOption(UseCaseConfig.DEFAULT_CAPTURE_CONFIG, null);

    // Stays the template fallback when no default capture config is present.
    int captureTemplate = -1;
    Config tagBundle = OptionsBundle.EMPTY;

    HashSet surfaces =
        new HashSet<>();
    MutableOptionsBundle options = MutableOptionsBundle.create();
    Range fpsRange = StreamSpec.UNSPECIFIED_FRAME_RATE;
    ArrayList cameraCallbacks = new ArrayList<>();
    TagBundle templateParameters = MutableTagBundle.create();

    // Copy the template tags into a fresh map
    ArrayMap tagMap = new ArrayMap<>();
    Map sourceTags = templateParameters.tagMap;
    for (String key : (Set<String>) sourceTags.keySet()) {
      tagMap.put(key, sourceTags.get(key));
    }

    CaptureConfig config =
        new CaptureConfig(
            new ArrayList<>(surfaces),
            OptionsBundle.from(options),
            -1,
            fpsRange,
            new ArrayList<>(cameraCallbacks),
            false,
            new TagBundle(tagMap),
            null);

    // Without a default capture config no callbacks are copied and the options start from the
    // empty bundle.
    if (sharedConfig != null) {
      output.addAllCameraCallbacks((List) sharedConfig.cameraCallbacks);
      captureTemplate = sharedConfig.templateType;
      tagBundle = sharedConfig.implementationOptions;
    }

    output.implementationOptions = MutableOptionsBundle.from(tagBundle);
    // An explicit template option wins over the default config's template; with neither, the
    // result is -1.
    output.templateType = (Integer) builder.retrieveOption(Camera2Options.CAPTURE_REQUEST_TEMPLATE, captureTemplate);
    DefaultCaptureCallback cameraCallback = new DefaultCaptureCallback();
    // A fresh DefaultCaptureCallback is the fallback when no session callback is set, so the next
    // call always adds a callback.
    CameraCaptureSession.CaptureCallback internalCallback =
        (CameraCaptureSession.CaptureCallback) builder.retrieveOption(Camera2Options.SESSION_CAPTURE_CALLBACK, cameraCallback);

    output.addCameraCallback(new CaptureCallbackContainer(internalCallback));

    OptionsBundle
        captureOptions = OptionsBundle.from(CaptureRequestOptions.extract(builder).options);
    // Must follow the assignment above, which replaces the options object; adding first would lose
    // these options.
    output.addImplementationOptions(new ActionButtonBinding(16, captureOptions));
  }
}
