/*
 * Suspend function object that runs one of four VideoRepository operations chosen by label. Label
 * 0 cancels any pending call and resets the current video to one with default sources. Label 1
 * removes the current video through the service and clears it. Label 2 loads the owner's video,
 * and any other label returns VideoRepository.reload. invoke creates a fresh instance for the
 * given continuation and runs it at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class SuspendInvokeLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int label;
    public final VideoRepository owner;

    public SuspendInvokeLambda(VideoRepository videoRepository, Continuation completion, int label) {
        super(1, completion);
        this.label = label;
        this.owner = videoRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int label = this.label;
        Continuation completion = (Continuation) obj;
        // Labels 0 to 2 are copied as they are and every other value becomes 3. invokeSuspend
        // handles 3 the same as any other unmatched label.
        switch (label) {
            case 0:
                return new SuspendInvokeLambda(this.owner, completion, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SuspendInvokeLambda(this.owner, completion, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new SuspendInvokeLambda(this.owner, completion, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new SuspendInvokeLambda(this.owner, completion, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object abstractNode;
        VideoRepository videoRepository = this.owner;

        switch (this.label) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Any in-flight call is cancelled before the current video is replaced.
                retrofit2.Call<?> pendingCall = videoRepository.pendingCall;
                if (pendingCall != null) {
                    pendingCall.cancel();
                }
                videoRepository.currentVideo = new Video2(VideoSources.DEFAULT);
                return videoRepository.buildResult();
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                try {
                    retrofit2.Call<?> pendingCall = videoRepository.pendingCall;
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    Video2 video = videoRepository.currentVideo;
                    String id;
                    // The service call is skipped when there is no current video or it has no id.
                    // The state is still set to StubInstance and the video cleared.
                    if (video != null && (id = video.getId()) != null) {
                        videoRepository.service.removeVideo(videoRepository.ownerId, id);
                    }
                    videoRepository.setState(StubInstance.INSTANCE);
                    videoRepository.currentVideo = null;
                    abstractNode = videoRepository.buildResult();
                    return abstractNode;
                } catch (Exception e) {
                    videoRepository.setState(RemoveErrorState.INSTANCE);
                    return IgnoredResultB.INSTANCE;
                }
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                try {
                    videoRepository.currentVideo = videoRepository.service.loadVideo(videoRepository.ownerId);
                    abstractNode = videoRepository.buildResult();
                    return abstractNode;
                } catch (Exception e) {
                    return LoadErrorResult.INSTANCE;
                }
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                return VideoRepository.reload(videoRepository);
            }
        }
    }
}
