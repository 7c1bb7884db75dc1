/*
 * Coroutine body that installs a process-wide HTTP response cache in a named folder under the
 * app's cache directory. Calling invoke creates a new instance bound to the given continuation and
 * runs the body at once. An IOException from the install is rethrown unchanged, even though
 * invokeSuspend declares no checked exceptions.
 */
package unnamed;

import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HttpCacheInstaller extends SuspendLambda implements Function2 {
    public final StripeRepository repository;

    public HttpCacheInstaller(final StripeRepository repository, final ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The first argument is passed to create, which ignores it. Only the continuation is kept.
        return ((HttpCacheInstaller)this.create((ResumeCallback)p2, p1)).invokeSuspend(Unit.a);
    }

    @Override
    public final ResumeCallback create(final ResumeCallback resumeCallback, final Object o) {
        return new HttpCacheInstaller(this.repository, resumeCallback);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // If the coroutine was resumed with a failure, that exception is thrown here before any
        // cache work.
        ResultKt.throwOnFailure(o);
        // HttpResponseCache.install sets the default ResponseCache for HttpURLConnection across
        // the process. Because the folder is under the cache directory, the system may clear it.
        try {
            // 10 MiB response cache
            HttpResponseCache.install(new File(this.repository.context.getCacheDir(), "stripe_api_repository_cache"), 10485760L);
        }
        catch (final IOException exception) {
            // Callers see the original IOException, not a wrapper around it.
            throw sneakyThrow(exception);
        }
        return Unit.a;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
