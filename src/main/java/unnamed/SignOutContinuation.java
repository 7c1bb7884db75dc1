/*
 * Suspend lambda holding seven unrelated background tasks, chosen by caseIndex and run against an
 * owner cast to the matching type. The tasks are: dismissing a sheet, saving remote config,
 * clearing suggestions, building a settings screen, signing out, sending a draft action, and
 * reloading history. invoke builds a fresh instance bound to the given completion with the same
 * case and owner, then runs invokeSuspend immediately with Unit. No body suspends: each rethrows a
 * failed input first, then works synchronously.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignOutContinuation extends SuspendLambda implements Function1 {
    public final int caseIndex;
    /**
     * Stored as the common base type and cast per case in both methods; the owner must match the
     * type its caseIndex expects, otherwise the cast throws ClassCastException.
     */
    public final BaseViewModel2 owner;

    public SignOutContinuation(BaseViewModel2 owner, ResumeCallback completion, int caseIndex) {
        super(1, completion);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return new SignOutContinuation((SheetHandler) this.owner, (ResumeCallback) obj, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SignOutContinuation((ServiceHolder) this.owner, (ResumeCallback) obj, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                // Case 2 discards its body's return value and returns CompletionSignal.INSTANCE,
                // the same value its body produces.
                new SignOutContinuation((SuggestionsViewModel) this.owner, (ResumeCallback) obj, 2).invokeSuspend(Unit.INSTANCE);
                return CompletionSignal.INSTANCE;
            case 3:
                return new SignOutContinuation((ScreenViewModel3) this.owner, (ResumeCallback) obj, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new SignOutContinuation((ServiceHolder) this.owner, (ResumeCallback) obj, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new SignOutContinuation((AdvertDraftHandler) this.owner, (ResumeCallback) obj, 5).invokeSuspend(Unit.INSTANCE);
            default:
                // Every index above 5 is treated as the history reload and rebuilt with index 6.
                return new SignOutContinuation((HistoryScreen) this.owner, (ResumeCallback) obj, 6).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Every case begins by rethrowing a failed input result, so the work below runs
                // only on a successful resume.
                ResultKt.throwOnFailure(obj);
                DismissAction dismissAction = DismissAction.INSTANCE;
                ((SheetHandler) this.owner).onAction(dismissAction);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The session, connectivity and database dependencies are all resolved from the
                // owner's locator before the check, even when the check fails.
                SyncEntryPoint syncEntryPoint = (SyncEntryPoint) EntryPointLookup.get(((ServiceHolder) this.owner).locator, SyncEntryPoint.class);
                MyClientProvider myClientProvider = (MyClientProvider) syncEntryPoint;
                SessionManager sessionManager2 = (SessionManager) myClientProvider.requestClientProvider.get();
                ConnectivityChecker connectivityChecker = (ConnectivityChecker) myClientProvider.httpClientProvider.get();
                PictureDao pictureDao = myClientProvider.createDatabaseClient();
                // Remote config is saved only when a user is logged in and the network is
                // connected; otherwise this case does nothing.
                if (sessionManager2.isLoggedIn() && connectivityChecker.isConnected()) {
                    pictureDao.saveRemoteConfig();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EmptyList emptyList = EmptyList.INSTANCE;
                SuggestionsViewModel suggestionsViewModel = (SuggestionsViewModel) this.owner;
                ArrayList suggestions = suggestionsViewModel.suggestions;
                // The list is cleared in place, so every holder of this same ArrayList sees it
                // empty; the new state then carries the empty list and true.
                suggestions.clear();
                suggestions.addAll(emptyList);
                suggestionsViewModel.updateState(new SuggestionsState(emptyList, true));
                return CompletionSignal.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((ScreenViewModel3) this.owner).buildSettingsScreen();
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SignOutEntryPoint signOutEntryPoint = (SignOutEntryPoint) EntryPointLookup.get(((ServiceHolder) this.owner).locator, SignOutEntryPoint.class);
                MyClientProvider myClientProvider2 = (MyClientProvider) signOutEntryPoint;
                SessionManager sessionManager22 = (SessionManager) myClientProvider2.requestClientProvider.get();
                AccountDao accountDao = myClientProvider2.createAnimationRepository();
                PreferenceStore2 preferenceStore2 = (PreferenceStore2) myClientProvider2.preferenceStoreProvider.get();
                DateUtils dateUtils = myClientProvider2.createWebSocketCache();
                // The Google sign-in cleanup sits inside this availability check; the session,
                // notification and logout steps after the block are not guarded by it.
                if (dateUtils.isGooglePlayServicesAvailable()) {
                    Application application = dateUtils.application;
                    RecomposeUtil.checkNotNull(application);
                    ApiClient signInClient = new SignInClient(application, new SignInSettings());
                    // Clears the sign-in shared preferences file before the sign-out task is
                    // submitted.
                    signInClient.context.getSharedPreferences("com.google.android.gms.signin", 0).edit().clear().apply();
                    Set liveClients = ApiRequestPoster.liveClients;
                    synchronized (liveClients) {
                    }
                    Iterator iterator = liveClients.iterator();
                    if (iterator.hasNext()) {
                        ((ApiRequestPoster) iterator.next()).getClass();
                        throw new UnsupportedOperationException();
                    }
                    SignInManager.onSignOut();
                    // Builds a task that requires the sign-in feature, with a callback bound to
                    // the client and automatic resolution of missing features turned off, then
                    // submits it on the client.
                    TaskBuilder taskBuilder = TaskBuilder.builder();
                    taskBuilder.features = new Feature[]{PostAdvertIntentFactory.signInFeature};
                    taskBuilder.callback = new TaskCallback(14, signInClient);
                    taskBuilder.autoResolveMissingFeatures = false;
                    taskBuilder.methodKey = 1554;
                    signInClient.submit(1, taskBuilder.build());
                }
                // The local session and signed-in flag are cleared before notifications and the
                // server logout, so the app already reads as signed out if the logout call later
                // throws.
                sessionManager22.clearSession();
                SessionPrefs.instance.setSignedIn(false);
                NotificationManager notificationManager = preferenceStore2.getNotificationManager();
                // A null manager skips all notification cancelling.
                if (notificationManager != null) {
                    // Fixed IDs 1, 3, 5 and 6 are cancelled directly; ID 4 is cancelled per active
                    // notification using each one's tag, so tagged notifications with that ID are
                    // also removed.
                    notificationManager.cancel(1);
                    notificationManager.cancel(3);
                    notificationManager.cancel(5);
                    notificationManager.cancel(6);
                    for (StatusBarNotification statusBarNotification : preferenceStore2.getActiveNotifications()) {
                        if (statusBarNotification.getId() == 4) {
                            notificationManager.cancel(statusBarNotification.getTag(), statusBarNotification.getId());
                        }
                    }
                }
                // Query parameters come from the DAO's tertiary dependency, the logout call from
                // its primary API, and the secondary executor runs it; the call's result is not
                // inspected.
                TreeMap queryParams = CallAdapterFactory.buildQueryParams((CallAdapterFactory) accountDao.tertiary, null, 3);
                ApiCall<Object> logoutCall = ((FlatshareApi) accountDao.primary).logout(queryParams);
                ((CallExecutor) accountDao.secondary).execute(logoutCall);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AdvertDraftAction advertDraftAction = AdvertDraftAction.INSTANCE;
                ((AdvertDraftHandler) this.owner).onAction(advertDraftAction);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HistoryScreen historyScreen = (HistoryScreen) this.owner;
                Object result;
                try {
                    Result2.Companion companion = Result2.Companion;
                    // reload runs inside the try, so any Throwable, errors included, becomes a
                    // failure value instead of propagating; success yields Unit.
                    historyScreen.reload(true);
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    Result2.Companion companion2 = Result2.Companion;
                    result = ResultKt.createFailure(throwable);
                }
                // Both outcomes are returned wrapped in Result2, so the caller sees a failed
                // reload as a value rather than an exception.
                return new Result2<>(result);
        }
    }
}
