/*
 * Suspend lambda bound to a ConversationsScreen, with two behaviours selected by branch. Branch 0
 * turns the screen's loading flag off; any other branch rebuilds the interest list and hands it to
 * the view model. invoke creates a fresh instance for the given continuation and runs its body
 * immediately.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.ralletix.model.business.interests.DraftInterests;
import com.ralletix.model.business.interests.Interest;

public final class LoadSuggestionsContinuation extends SuspendLambda implements Function1 {
    public final int branch;
    public final ConversationsScreen owner;

    public LoadSuggestionsContinuation(ConversationsScreen conversationsScreen, ResumeCallback continuation, int i2) {
        super(1, continuation);
        this.branch = i2;
        this.owner = conversationsScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Branch 0 returns the body's Unit result. Any other branch is recreated as branch 1 and
        // returns SharedInstanceHolder2.INSTANCE, whatever the body returns.
        int i = this.branch;
        ResumeCallback continuation = (ResumeCallback) obj;
        switch (i) {
            case 0:
                return new LoadSuggestionsContinuation(this.owner, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                new LoadSuggestionsContinuation(this.owner, continuation, 1).invokeSuspend(Unit.INSTANCE);
                return SharedInstanceHolder2.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConversationsScreen conversationsScreen = this.owner;
        switch (this.branch) {
            case 0:
                CoroutineSingletons standardEmptyState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failed Result, before any screen state changes.
                ResultKt.throwOnFailure(obj);
                conversationsScreen.setLoading(false);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                DraftInterests draftInterests = ConversationsScreen.draftInterestsOf(conversationsScreen);
                ArrayList arrayList = conversationsScreen.interestChips;
                // Starts from the Interest held by each chip in interestChips, in chip order.
                ArrayList arrayList2 = new ArrayList(CollectionUtils4.sizeOrDefault(arrayList));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((InterestChip) it.next()).interest);
                }
                ArrayList merged = CollectionUtils2.toMutableList(arrayList2);
                // Passes the chip interests to CollectionUtils.sortWith with a SwitchInvoker built
                // over the draft. The draft's selected interests and custom names are then
                // appended, with no removal of duplicates between these sources.
                CollectionUtils.sortWith(merged, new SwitchInvoker(6, draftInterests));
                merged.addAll((Collection) draftInterests.getSelected());
                Iterable iterable = (Iterable) draftInterests.getCustomNames();
                ArrayList arrayList3 = new ArrayList(CollectionUtils4.sizeOrDefault(iterable));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    // Each custom name becomes an Interest with an empty first field and the name
                    // in both remaining fields.
                    arrayList3.add(new Interest("", str, str));
                }
                merged.addAll(arrayList3);
                BaseViewModel baseViewModel = conversationsScreen.viewModel;
                // The merged list goes to launchWork before the screen renders LoadedEvent.
                baseViewModel.launchWork(new ActionHandlerLambda(baseViewModel, merged, null, 27));
                conversationsScreen.renderUI2(LoadedEvent.INSTANCE);
                return SharedInstanceHolder2.INSTANCE;
        }
    }
}
