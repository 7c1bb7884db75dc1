/*
 * Builds a camera capture session configuration from a use case's options. fromCameraConfig
 * requires an option unpacker, seeds the builder's callback lists, requests, template and options
 * from the use case's default session configuration when one exists, then layers quirk, callback,
 * camera id, use case and interop options on top and returns the builder. Callers then add
 * surfaces through addSurface and finish with build.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Camera2ConfigBuilder
extends SessionConfigurationBase {
    public static Camera2ConfigBuilder fromCameraConfig(final UseCaseHandle useCaseHandle, Size size) {
        // A use case without an unpacker option is rejected with IllegalStateException, named by
        // its name option or, failing that, its toString.
        if ((OptionUnpacker)useCaseHandle.retrieveOption(UseCaseHandle.OPTION_UNPACKER, null) == null) {
            String fallbackName = useCaseHandle.toString();
            String message = "Implementation is missing option unpacker for " + (String)useCaseHandle.retrieveOption(NamedConfig.OPTION_NAME, fallbackName);
            throw new IllegalStateException(message);
        }
        Camera2ConfigBuilder configBuilder = new Camera2ConfigBuilder();
        SessionConfiguration defaultConfig = (SessionConfiguration)useCaseHandle.retrieveOption(UseCaseHandle.DEFAULT_SESSION_CONFIG, null);
        // Without a default session configuration, options start empty and the template comes from
        // an empty SessionConfiguration.
        ConfigOptions implementationOptions = ImmutableOptions.EMPTY;
        int template = SessionConfiguration.empty().captureInput.template;
        ArrayList sessionCallbacks = configBuilder.sessionCallbacks;
        ArrayList deviceCallbacks = configBuilder.deviceCallbacks;
        RequestConfigBuilder requestBuilder = configBuilder.requestBuilder;
        if (defaultConfig != null) {
            SessionConfigurationInput input = defaultConfig.captureInput;
            template = input.template;
            // Callbacks from the default configuration are copied in order, skipping any the
            // builder already holds, so entries equal to one another are added once.
            for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>)defaultConfig.deviceCallbacks) {
                if (deviceCallbacks.contains(stateCallback)) continue;
                deviceCallbacks.add(stateCallback);
            }
            for (CameraCaptureSession.StateCallback stateCallback : (List<CameraCaptureSession.StateCallback>)defaultConfig.sessionCallbacks) {
                if (sessionCallbacks.contains(stateCallback)) continue;
                sessionCallbacks.add(stateCallback);
            }
            requestBuilder.addAllRequests((List)input.requests);
            implementationOptions = input.options;
        }
        // This replaces the request options outright, so it must run before the mergeFrom calls
        // below; moved after them it would discard what they merged.
        requestBuilder.options = MutableOptions.from(implementationOptions);
        if (useCaseHandle instanceof PreviewConfig) {
            // with the quirk present, a size whose aspect ratio differs from the default gets a fixed tonemap mode
            if ((PreviewQuirk)DeviceQuirks.INSTANCE.get(PreviewQuirk.class) != null) {
                int width = size.getWidth();
                int height = size.getHeight();
                // For example a 1920 by 1080 size gives the ratio 16/9, which is then compared
                // with AspectRatios.DEFAULT.
                Rational rational = new Rational(width, height);
                if (!AspectRatios.DEFAULT.equals(rational)) {
                    MutableOptions tonemapOptions = MutableOptions.create();
                    CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
                    Integer tonemapMode = 2;
                    tonemapOptions.insert(Camera2Options.keyFor(key), tonemapMode);
                    ImmutableOptions immutableOptions = ImmutableOptions.from(tonemapOptions);
                    requestBuilder.mergeFrom(new Camera2Options(16, immutableOptions));
                }
            }
        }
        Integer defaultTemplate = template;
        // The use case's own template option wins; otherwise the template taken from the default
        // or empty configuration is kept.
        requestBuilder.index = (Integer)useCaseHandle.retrieveOption(Camera2Options.TEMPLATE_OPTION, defaultTemplate);
        NoOpDeviceCallback noOpDeviceCallback = new NoOpDeviceCallback();
        // When the use case names no device callback a fresh no-op one is used, so deviceCallbacks
        // holds at least one entry afterwards; the session callback below follows the same rule.
        CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback)useCaseHandle.retrieveOption(Camera2Options.DEVICE_CALLBACK_OPTION, noOpDeviceCallback);
        if (!deviceCallbacks.contains(deviceCallback)) {
            deviceCallbacks.add(deviceCallback);
        }
        NoOpSessionCallback noOpSessionCallback = new NoOpSessionCallback();
        CameraCaptureSession.StateCallback sessionCallback = (CameraCaptureSession.StateCallback)useCaseHandle.retrieveOption(Camera2Options.SESSION_CALLBACK_OPTION, noOpSessionCallback);
        if (!sessionCallbacks.contains(sessionCallback)) {
            sessionCallbacks.add(sessionCallback);
        }
        NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback)useCaseHandle.retrieveOption(Camera2Options.CAPTURE_CALLBACK_OPTION, noOpCaptureCallback);
        // The capture callback, or a no-op when none is set, is wrapped once, and that same
        // adapter goes to both the request builder and the builder's captureCallbacks list.
        CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
        requestBuilder.addRequest(callbackAdapter);
        ArrayList captureCallbacks = configBuilder.captureCallbacks;
        if (!captureCallbacks.contains(callbackAdapter)) {
            captureCallbacks.add(callbackAdapter);
        }
        // Session event callbacks default to SessionCallbacks.empty(), the camera id to null and
        // the use case value to -1 when the use case lacks them; all three are inserted even with
        // those defaults.
        MutableOptions options = MutableOptions.create();
        OptionKey sessionEventKey = Camera2Options.SESSION_EVENT_OPTION;
        options.insert(sessionEventKey, (SessionCallbacks)useCaseHandle.retrieveOption(sessionEventKey, SessionCallbacks.empty()));
        OptionKey cameraIdKey = Camera2Options.CAMERA_ID_OPTION;
        options.insert(cameraIdKey, (String)useCaseHandle.retrieveOption(cameraIdKey, null));
        OptionKey useCaseKey = Camera2Options.USE_CASE_OPTION;
        Long useCase = (Long)useCaseHandle.retrieveOption(useCaseKey, -1L);
        options.insert(useCaseKey, useCase);
        requestBuilder.mergeFrom(options);
        // Interop options read from the use case are merged last, after every other option set
        // here.
        ImmutableOptions interopOptions = ImmutableOptions.from(InteropConfig.from(useCaseHandle).options);
        requestBuilder.mergeFrom(new ActionButtonBinding(16, interopOptions));
        return configBuilder;
    }

    /**
     * A null dynamicRange throws NullPointerException before anything is recorded; otherwise the
     * surface's config is appended to surfaces and the surface itself is added to the request
     * builder's uniqueItems set, where repeats collapse.
     */
    public final void addSurface(Surface2 surface, DynamicRange dynamicRange) {
        EcommerceHelper specBuilder = SurfaceSpec.builder(surface);
        if (dynamicRange != null) {
            specBuilder.extra = dynamicRange;
            this.surfaces.add(specBuilder.buildSurfaceConfig());
            ((HashSet)this.requestBuilder.uniqueItems).add(surface);
            return;
        }
        throw new NullPointerException("Null dynamicRange");
    }

    public final SessionConfiguration build() {
        // Each list is copied into a new ArrayList, so later changes to the builder leave the
        // returned configuration's lists as they were.
        return new SessionConfiguration(new ArrayList<>(this.surfaces), new ArrayList<>(this.deviceCallbacks), new ArrayList<>(this.sessionCallbacks), new ArrayList<>(this.captureCallbacks), new ArrayList<>(this.extraItems), this.requestBuilder.build(), this.settings);
    }
}
