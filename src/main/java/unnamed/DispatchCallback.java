/*
 * Function1 that dispatches a result event to one of many view-model receivers, choosing its
 * behaviour from the index fixed at construction. Every branch casts the argument to ResultEvent
 * and the stored receiver to the type its index expects. It then either forwards the event to a
 * handler method or builds an action object and launches it through the receiver's handler.
 * Several indices share identical bodies. An index paired with the wrong receiver type fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchCallback extends FunctionReferenceBase implements Function1 {

    /**
     * Indices 0 to 28 have their own cases, and any other value, including a negative one, falls
     * to the default branch, which expects a MessagesViewModel. The argument may be null:
     * forwarding branches pass it on unchanged, and draft-checking branches treat it as having
     * null data.
     */
    @Override
    public final Object invoke(Object p) {
        switch (this.index) {
            // Draft-gated pattern, also used by cases 12, 27, 28 and the default. Nothing happens
            // unless the handler's draft is set. An error result clears the error and launches a
            // ClearDraftAction, and any other data launches an action carrying that data. Example:
            // a null event yields null data, which fails the instanceof test and so reaches the
            // data-carrying action.
            case 0: {
                ResultEvent p1 = (ResultEvent) p;
                DraftAdvertViewModel2 viewModel = ((DraftAdvertViewModel2) this.receiver);
                SearchDraftHandler handler = viewModel.draftHandler;
                // A null draft turns the whole event into a no-op, whatever it carries.
                if ((SearchPreferences) handler.draft != null) {
                    Object data = p1 != null ? p1.data : null;
                    if (data instanceof ErrorResult) {
                        handler.clearError();
                        handler.launchLoadAbout(new ClearDraftAction(0, handler, null));
                    } else {
                        handler.launchLoadAbout(new SearchFormEffects(data, handler, null, 6));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultEvent p1 = (ResultEvent) p;
                EventViewModel viewModel = ((EventViewModel) this.receiver);
                viewModel.handler.onResult(p1);
                return Unit.INSTANCE;
            }
            // Cases 2, 3 and 4 are identical. getClass() throws NullPointerException if repository
            // is null, before anything is built. The SearchFormEffects here wraps the whole event
            // rather than its data and runs through runInScope.
            case 2: {
                ResultEvent p1 = (ResultEvent) p;
                AddressViewModel viewModel = ((AddressViewModel) this.receiver);
                AddressSheetHandler sheetHandler = viewModel.repository;
                sheetHandler.getClass();
                SearchFormEffects evt = new SearchFormEffects(p1, sheetHandler, null, 14);
                sheetHandler.runInScope(evt);
                return Unit.INSTANCE;
            }
            case 3: {
                ResultEvent p1 = (ResultEvent) p;
                AddressViewModel viewModel = ((AddressViewModel) this.receiver);
                AddressSheetHandler sheetHandler = viewModel.repository;
                sheetHandler.getClass();
                SearchFormEffects evt = new SearchFormEffects(p1, sheetHandler, null, 14);
                sheetHandler.runInScope(evt);
                return Unit.INSTANCE;
            }
            case 4: {
                ResultEvent p1 = (ResultEvent) p;
                AddressViewModel viewModel = ((AddressViewModel) this.receiver);
                AddressSheetHandler sheetHandler = viewModel.repository;
                sheetHandler.getClass();
                SearchFormEffects evt = new SearchFormEffects(p1, sheetHandler, null, 14);
                sheetHandler.runInScope(evt);
                return Unit.INSTANCE;
            }
            // Cases 5 and 6 both forward the event unchanged to AdvertViewModel3.onResult.
            case 5: {
                ResultEvent p1 = (ResultEvent) p;
                AdvertViewModel3 viewModel = ((AdvertViewModel3) this.receiver);
                viewModel.onResult(p1);
                return Unit.INSTANCE;
            }
            case 6: {
                ResultEvent p1 = (ResultEvent) p;
                AdvertViewModel3 viewModel = ((AdvertViewModel3) this.receiver);
                viewModel.onResult(p1);
                return Unit.INSTANCE;
            }
            // Cases 7, 8 and 9 are identical: the whole event goes to the nested DraftViewModel as
            // an ActionContinuation launched with launchTaskWithLog. Cases 24 and 25 use
            // launchTaskQuietly on the same type instead.
            case 7: {
                ResultEvent p1 = (ResultEvent) p;
                SectionViewModel viewModel1 = ((SectionViewModel) this.receiver);
                DraftViewModel draftVM = viewModel1.viewModel;
                ActionContinuation action = new ActionContinuation(p1, draftVM, null, 2);
                draftVM.launchTaskWithLog(action);
                return Unit.INSTANCE;
            }
            case 8: {
                ResultEvent p1 = (ResultEvent) p;
                SectionViewModel viewModel1 = ((SectionViewModel) this.receiver);
                DraftViewModel draftVM = viewModel1.viewModel;
                ActionContinuation action = new ActionContinuation(p1, draftVM, null, 2);
                draftVM.launchTaskWithLog(action);
                return Unit.INSTANCE;
            }
            case 9: {
                ResultEvent p1 = (ResultEvent) p;
                SectionViewModel viewModel1 = ((SectionViewModel) this.receiver);
                DraftViewModel draftVM = viewModel1.viewModel;
                ActionContinuation action = new ActionContinuation(p1, draftVM, null, 2);
                draftVM.launchTaskWithLog(action);
                return Unit.INSTANCE;
            }
            // Cases 10 and 11 pass the event straight to handleResult and deliverResult on the
            // receiver's handler field.
            case 10: {
                ResultEvent p1 = (ResultEvent) p;
                ResultForwarder receiver = ((ResultForwarder) this.receiver);
                receiver.handler.handleResult(p1);
                return Unit.INSTANCE;
            }
            case 11: {
                ResultEvent p1 = (ResultEvent) p;
                ResultRelay receiver = ((ResultRelay) this.receiver);
                receiver.handler.deliverResult(p1);
                return Unit.INSTANCE;
            }
            // Same draft-gated pattern as case 0, with FailureResult as the error type and
            // ClearAvailabilityAction as the action launched for it.
            case 12: {
                ResultEvent p1 = (ResultEvent) p;
                AdvertFormViewModel2 form = ((AdvertFormViewModel2) this.receiver);
                AvailabilityHandler availability = form.formViewModel;
                if (availability.draft != null) {
                    Object data = p1 != null ? p1.data : null;
                    if (data instanceof FailureResult) {
                        availability.clearError();
                        availability.launch(new ClearAvailabilityAction(availability, null, 0));
                    } else {
                        availability.launch(new SearchFormEffects(data, availability, null, 24));
                    }
                }
                return Unit.INSTANCE;
            }
            // Cases 13 to 18 all forward to ListingViewModel2.onResult; cases 19 to 23 do the same
            // for BoostsViewModel.
            case 13: {
                ResultEvent p1 = (ResultEvent) p;
                ListingViewModel2 listings = ((ListingViewModel2) this.receiver);
                listings.onResult(p1);
                return Unit.INSTANCE;
            }
            case 14: {
                ResultEvent p1 = (ResultEvent) p;
                ListingViewModel2 listings = ((ListingViewModel2) this.receiver);
                listings.onResult(p1);
                return Unit.INSTANCE;
            }
            case 15: {
                ResultEvent p1 = (ResultEvent) p;
                ListingViewModel2 listings = ((ListingViewModel2) this.receiver);
                listings.onResult(p1);
                return Unit.INSTANCE;
            }
            case 16: {
                ResultEvent p1 = (ResultEvent) p;
                ListingViewModel2 listings = ((ListingViewModel2) this.receiver);
                listings.onResult(p1);
                return Unit.INSTANCE;
            }
            case 17: {
                ResultEvent p1 = (ResultEvent) p;
                ListingViewModel2 listings = ((ListingViewModel2) this.receiver);
                listings.onResult(p1);
                return Unit.INSTANCE;
            }
            case 18: {
                ResultEvent p1 = (ResultEvent) p;
                ListingViewModel2 listings = ((ListingViewModel2) this.receiver);
                listings.onResult(p1);
                return Unit.INSTANCE;
            }
            case 19: {
                ResultEvent p1 = (ResultEvent) p;
                BoostsViewModel boosts = ((BoostsViewModel) this.receiver);
                boosts.onResult(p1);
                return Unit.INSTANCE;
            }
            case 20: {
                ResultEvent p1 = (ResultEvent) p;
                BoostsViewModel boosts = ((BoostsViewModel) this.receiver);
                boosts.onResult(p1);
                return Unit.INSTANCE;
            }
            case 21: {
                ResultEvent p1 = (ResultEvent) p;
                BoostsViewModel boosts = ((BoostsViewModel) this.receiver);
                boosts.onResult(p1);
                return Unit.INSTANCE;
            }
            case 22: {
                ResultEvent p1 = (ResultEvent) p;
                BoostsViewModel boosts = ((BoostsViewModel) this.receiver);
                boosts.onResult(p1);
                return Unit.INSTANCE;
            }
            case 23: {
                ResultEvent p1 = (ResultEvent) p;
                BoostsViewModel boosts = ((BoostsViewModel) this.receiver);
                boosts.onResult(p1);
                return Unit.INSTANCE;
            }
            // Cases 24 and 25 launch an ActionContinuation holding the whole event on the delegate
            // through launchTaskQuietly.
            case 24: {
                ResultEvent p1 = (ResultEvent) p;
                MyAdvertsViewModel myAdverts = ((MyAdvertsViewModel) this.receiver);
                DraftViewModel delegate = myAdverts.delegate;
                ActionContinuation action = new ActionContinuation(p1, delegate, null, 9);
                delegate.launchTaskQuietly(action);
                return Unit.INSTANCE;
            }
            case 25: {
                ResultEvent p1 = (ResultEvent) p;
                MyAdvertsViewModel myAdverts = ((MyAdvertsViewModel) this.receiver);
                DraftViewModel delegate = myAdverts.delegate;
                ActionContinuation action = new ActionContinuation(p1, delegate, null, 9);
                delegate.launchTaskQuietly(action);
                return Unit.INSTANCE;
            }
            // Wraps the whole event in an EffectHandler and launches it with launchTaskDispatched
            // on the account state.
            case 26: {
                ResultEvent p1 = (ResultEvent) p;
                AccountViewModel2 accountVM = ((AccountViewModel2) this.receiver);
                DraftViewModel accountState = accountVM.accountState;
                EffectHandler action = new EffectHandler(p1, accountState, null, 4);
                accountState.launchTaskDispatched(action);
                return Unit.INSTANCE;
            }
            // Draft-gated pattern keyed on FailureType; both outcomes are launched through
            // launchInScope.
            case 27: {
                ResultEvent p1 = (ResultEvent) p;
                ConversationViewModel3 conversationVM = ((ConversationViewModel3) this.receiver);
                ConversationViewModel conversation = conversationVM.interactor;
                if (conversation.draft != null) {
                    Object data = p1 != null ? p1.data : null;
                    if (data instanceof FailureType) {
                        conversation.clearError();
                        SuspendAction action1 = new SuspendAction(conversation, null, 6);
                        conversation.launchInScope(action1);
                    } else {
                        ComposeEventCoroutine job = new ComposeEventCoroutine(data, conversation, null, 0);
                        conversation.launchInScope(job);
                    }
                }
                return Unit.INSTANCE;
            }
            // Draft-gated pattern keyed on DraftError: the error path launches a DraftSaveLambda,
            // and any other data launches an EventHandlerContinuation.
            case 28: {
                ResultEvent p1 = (ResultEvent) p;
                EditorHolder editor = ((EditorHolder) this.receiver);
                DraftEditor draftEditor = editor.draftEditor;
                if (draftEditor.draft != null) {
                    Object data = p1 != null ? p1.data : null;
                    if (data instanceof DraftError) {
                        draftEditor.clearError();
                        DraftSaveLambda evt = new DraftSaveLambda(draftEditor, null, 0);
                        draftEditor.launch(evt);
                    } else {
                        EventHandlerContinuation evt = new EventHandlerContinuation(data, draftEditor, null, 0);
                        draftEditor.launch(evt);
                    }
                }
                return Unit.INSTANCE;
            }
            // Handles every index not listed above, using the draft-gated pattern keyed on
            // NetworkError against the receiver's repository.
            default: {
                ResultEvent p1 = (ResultEvent) p;
                MessagesViewModel messages = ((MessagesViewModel) this.receiver);
                ScreenViewModel3 repository = messages.repository;
                if ((LabelSearchState) repository.draft != null) {
                    Object data = p1 != null ? p1.data : null;
                    if (data instanceof NetworkError) {
                        repository.clearError();
                        SuspendAction action2 = new SuspendAction(repository, null, 7);
                        repository.launch(action2);
                    } else {
                        ActionContinuation continuation = new ActionContinuation(data, repository, null, 11);
                        repository.launch(continuation);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the invoke branch; set once in the constructor.
     */
    public final int index;

    /**
     * Reference metadata is passed to the superclass in a different order from the one received
     * (flags moves to second place), and only index is kept here.
     */
    public DispatchCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, flags, owner, receiver, name, signature);
        this.index = index;
    }
}
