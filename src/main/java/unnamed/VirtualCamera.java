/*
 * Wraps a real CameraUnit for a fixed set of use cases, forwarding camera info and state to it and
 * exposing its control through a ForwardingCameraControl. Each use case has an attached flag in
 * attachedStates, set to false in the constructor, and a SurfacePipeline looked up in pipelines.
 * markActive and markInactive flip the flag, while activateUseCase and deactivateUseCase restart
 * or disconnect the pipeline according to it. All four run on the main thread, and a use case
 * outside the constructor's set makes isAttached throw.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class VirtualCamera implements CameraUnit {
    public final CameraUnit mCamera;
    public final ForwardingCameraControl mCameraControlAdapter;
    public final ConfigFactory mConfigFactory;
    public final Set mUseCases;
    public final HashMap pipelines = new HashMap();
    public final HashMap attachedStates = new HashMap();
    public final DispatchTask stateCallback = new DispatchTask(1, this);

    public VirtualCamera(CameraUnit camera, HashSet useCases, ConfigFactory configFactory, ProtoKeyDispatcher protoKeyDispatcher) {
        this.mCamera = camera;
        this.mConfigFactory = configFactory;
        this.mUseCases = useCases;
        this.mCameraControlAdapter = new ForwardingCameraControl(4, camera.getCameraControl());
        for (CameraUseCase useCase : (HashSet<CameraUseCase>) useCases) {
            this.attachedStates.put(useCase, Boolean.FALSE);
        }
    }

    /**
     * Resets the pipeline, then attaches the surface to its provider with a PipelineCallback. If
     * the surface is already closed, every error listener of the session configuration is notified
     * instead of the exception propagating.
     */
    public static void startPipeline(SurfacePipeline pipeline, Surface2 surface2, SessionConfiguration sessionConfiguration) {
        pipeline.reset();
        try {
            if (false) {
                throw (DeferrableSurface.SurfaceClosedException) null;
            }
            RecomposeUtil.assertMainThread();
            pipeline.verifyOpen();
            pipeline.provider.attach(surface2, new PipelineCallback(pipeline, 1));
        } catch (DeferrableSurface.SurfaceClosedException unused) {
            for (SessionErrorListener listener : (List<SessionErrorListener>) sessionConfiguration.errorListeners) {
                listener.onError();
            }
        }
    }

    /**
     * A SharedStreamUseCase takes its surfaces from its session config, and other use cases take
     * them from the capture config's surface list. At most one surface is allowed, and zero gives
     * null, which callers treat as nothing to attach.
     */
    public static Surface2 getSingleSurface(CameraUseCase useCase) {
        List surfaces;
        if (useCase instanceof SharedStreamUseCase) {
            surfaces = useCase.sessionConfig.getSurfaces();
        } else {
            surfaces = Collections.unmodifiableList(useCase.sessionConfig.captureConfig.surfaces);
        }
        AgeRanges.requireCondition(null, surfaces.size() <= 1);
        if (surfaces.size() == 1) {
            return (Surface2) surfaces.get(0);
        }
        return null;
    }

    /**
     * Does nothing for a detached use case. An attached use case with a surface is restarted on
     * that surface, and one without a surface has its pipeline disconnected.
     */
    @Override
    public final void activateUseCase(TrackedUseCase useCase) {
        RecomposeUtil.assertMainThread();
        if (!isAttached(useCase)) {
            return;
        }
        SurfacePipeline pipeline = getPipeline(useCase);
        Surface2 singleSurface = getSingleSurface(useCase);
        if (singleSurface != null) {
            startPipeline(pipeline, singleSurface, useCase.sessionConfig);
        } else {
            RecomposeUtil.assertMainThread();
            pipeline.verifyOpen();
            pipeline.disconnect();
        }
    }

    @Override
    public final void attachUseCases(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void detachUseCases(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    /**
     * Always resets the pipeline, even for a detached use case; only an attached use case with a
     * surface is started again.
     */
    @Override
    public final void deactivateUseCase(CameraUseCase useCase) {
        RecomposeUtil.assertMainThread();
        SurfacePipeline pipeline = getPipeline(useCase);
        pipeline.reset();
        if (!isAttached(useCase)) {
            return;
        }
        Surface2 singleSurface = getSingleSurface(useCase);
        if (singleSurface != null) {
            startPipeline(pipeline, singleSurface, useCase.sessionConfig);
        }
    }

    @Override
    public final CameraInfoView getCameraInfo() {
        return this.mCamera.getCameraInfo();
    }

    @Override
    public final CameraControlView getCameraControl() {
        return this.mCameraControlAdapter;
    }

    @Override
    public final StateSource getCameraState() {
        return this.mCamera.getCameraState();
    }

    @Override
    public final boolean isDeviceBacked() {
        return false;
    }

    /**
     * A use case that is already attached returns early, so a second call does not restart its
     * pipeline.
     */
    @Override
    public final void markActive(CameraUseCase useCase) {
        RecomposeUtil.assertMainThread();
        if (isAttached(useCase)) {
            return;
        }
        this.attachedStates.put(useCase, Boolean.TRUE);
        Surface2 singleSurface = getSingleSurface(useCase);
        if (singleSurface != null) {
            startPipeline(getPipeline(useCase), singleSurface, useCase.sessionConfig);
        }
    }

    /**
     * The flag is cleared before the pipeline is disconnected, and a detached use case is left
     * untouched.
     */
    @Override
    public final void markInactive(CameraUseCase useCase) {
        RecomposeUtil.assertMainThread();
        if (!isAttached(useCase)) {
            return;
        }
        this.attachedStates.put(useCase, Boolean.FALSE);
        SurfacePipeline pipeline = getPipeline(useCase);
        RecomposeUtil.assertMainThread();
        pipeline.verifyOpen();
        pipeline.disconnect();
    }

    /**
     * Throws NullPointerException when no pipeline is stored for the use case.
     */
    public final SurfacePipeline getPipeline(CameraUseCase useCase) {
        SurfacePipeline pipeline = (SurfacePipeline) this.pipelines.get(useCase);
        Objects.requireNonNull(pipeline);
        return pipeline;
    }

    public final boolean isAttached(CameraUseCase useCase) {
        Boolean bool = (Boolean) this.attachedStates.get(useCase);
        Objects.requireNonNull(bool);
        return bool.booleanValue();
    }
}
