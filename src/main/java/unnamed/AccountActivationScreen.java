/*
 * Suspend lambda with two paths picked by index. Index 0 builds five layout items (top margin, a
 * heading saying the account won't be fully activated, a medium gap, a heading naming the address
 * the confirmation email went to, and a bottom margin) and returns them in a LoadedState2. Any
 * other index sends a request through the account API and reports the outcome only by emitting a
 * state on the presenter.
 */
package unnamed;

import com.ralletix.spareroomuk.R;

import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

public final class AccountActivationScreen
    extends SuspendLambda
    implements Function1 {
  public final int index;
  public final FlowHandler presenter;

  /**
   * index picks the branch in both invoke and invokeSuspend; presenter supplies the resources, the
   * account access and the emit target.
   */
  public AccountActivationScreen(FlowHandler presenter, ResumeCallback completion, int index) 
  {
    super(1, completion);
    this.index = index;
    this.presenter = presenter;
  }

  @Override
  public Object invoke(Object completion) {
    // Each call runs a new instance on the given completion rather than this one; for index 0 the
    // built state is returned.
    switch (index) {
        case 0:
            return (new AccountActivationScreen(presenter, ((ResumeCallback)completion),0)).invokeSuspend(Unit.INSTANCE);
        // Any non-zero index becomes 1 in the copy; its result is dropped and NoChange returned,
        // since that path reports through emit.
        default:
            (new AccountActivationScreen(presenter, ((ResumeCallback)completion),1)).invokeSuspend(Unit.INSTANCE);
            return NoChange.INSTANCE;
    }
    
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
    FlowHandler presenter = this.presenter;

    switch (index) {
        case 0:
        ResultKt.throwOnFailure(result);
        ResourceLookup resources = ((AdvertFormFields)presenter.secondaryDependency);
        SpaceItem3 node = new SpaceItem3(ItemKey.TOP_MARGIN, new SpaceItem7(resources.getDimension(R.dimen.margin)));
        HeaderContent headingData = new HeaderContent(resources.getString(R.string.account_wont_be_fully_activated), null, 8190);
        HeaderItem2 heading = new HeaderItem2(ItemKey.NOT_ACTIVATED_MESSAGE, headingData);
        SpaceItem7 mediumSpacing = new SpaceItem7(resources.getDimension(R.dimen.margin_medium));
        SpaceItem3 spacingNode = new SpaceItem3(ItemKey.MESSAGE_MARGIN, mediumSpacing);
        Country country = PriceFormat.DEFAULT_COUNTRY;

        // The address is read through ItemId4.getInstance(), not from the presenter.
        Object email = ItemId4.getInstance().getEmail();

        HeaderContent headingData2 = new HeaderContent(resources.getString(R.string.receiving_confirmation_email, email), null, 8190);
        HeaderItem2 heading2 = new HeaderItem2(ItemKey.CONFIRMATION_EMAIL_MESSAGE, headingData2);

        SpaceItem7 spaceParams = new SpaceItem7(resources.getDimension(R.dimen.margin));
        SpaceItem3 spacer3 = new SpaceItem3(ItemKey.BOTTOM_MARGIN, spaceParams);
        List itemList = ArrayUtils2.listOf(
            new ChipItem[] { node, heading, spacingNode, heading2, spacer3 });
        return new LoadedState2(itemList);

        default:
        ResultKt.throwOnFailure(result);
        presenter.getClass();
        Object value;
        // Failures while building params, creating the call or executing it are caught and
        // wrapped, so they reach the emit choice below instead of propagating.
        try {

          Result2.Companion companion = Result2.COMPANION;

          AccountDao data = (AccountDao)presenter.state;
          TreeMap params = CallAdapterFactory.buildParams((CallAdapterFactory)data.settings, null, 3);

          Call<Unit> call = ((ApiService)data.api).createCall(params);
          ((AdvertDetails)data.executor).execute(call);
          value = Unit.INSTANCE;
        } catch (Throwable b) {
          Result2.Companion companion = Result2.COMPANION;
          value = ResultKt.wrapFailure(b);
        }

        // Success emits DefaultInstance; a failure while getCurrentUser() is null emits
        // ResendEmailSentState; any other failure emits FailureState carrying the error.
        if (Result2.exceptionOrNull(value) == null) {
          presenter.emit(DefaultInstance.INSTANCE);
        } else if (((SessionManager)presenter.primaryDependency).getCurrentUser() == null) {
          presenter.emit(ResendEmailSentState.INSTANCE);
        } else {
          Throwable error = Result2.exceptionOrNull(value);
          if (error == null) {
            error = new Exception();
          }
          presenter.emit(new FailureState(error));
        }

        return NoChange.INSTANCE;
    }

  }
}
