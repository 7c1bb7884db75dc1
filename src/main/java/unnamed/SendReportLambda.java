/*
 * Suspend lambda that sends one report: it asks the uploader's factory for a request factory bound
 * to the captured activity host, assembles an AuthArgs from the captured version, view, intent and
 * account ids and test and staging flags plus the uploader's own flags and supplier output, and
 * passes it to onResult. create copies every captured value onto a new continuation, and invoke
 * runs that copy to completion without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendReportLambda extends SuspendLambda implements Function2
{
    public final boolean $isStaging;
    public final boolean $isTesting;
    public final String $stripeAccountId;
    public final String $stripeIntentId;
    public final ActivityHost $themeConfig;
    public final ReportContext $uploader;
    public final StripeIntentRequest $uuid;
    public final int $versionCode;
    public final String $versionName;
    public final String $viewCode;
    
    public SendReportLambda(final ReportContext $uploader, final ActivityHost $themeConfig, final StripeIntentRequest $uuid, final int $versionCode, final String $versionName, final String $viewCode, final String $stripeIntentId, final String $stripeAccountId, final boolean $isTesting, final boolean $isStaging, final ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.$uploader = $uploader;
        this.$themeConfig = $themeConfig;
        this.$uuid = $uuid;
        this.$versionCode = $versionCode;
        this.$versionName = $versionName;
        this.$viewCode = $viewCode;
        this.$stripeIntentId = $stripeIntentId;
        this.$stripeAccountId = $stripeAccountId;
        this.$isTesting = $isTesting;
        this.$isStaging = $isStaging;
    }
    
    @Override
    public final ResumeCallback create(final ResumeCallback resumeCallback, final Object o) {
        final boolean $isTesting = this.$isTesting;
        final boolean $isStaging = this.$isStaging;
        return (ResumeCallback)new SendReportLambda(this.$uploader, this.$themeConfig, this.$uuid, this.$versionCode, this.$versionName, this.$viewCode, this.$stripeIntentId, this.$stripeAccountId, $isTesting, $isStaging, resumeCallback);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a fresh copy with the given continuation, so captured values are shared
        // but instance state is not.
        return ((SendReportLambda)this.create((ResumeCallback)o2, o)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final ReportContext $uploader = this.$uploader;
        final RequestFactory requestFactory = (RequestFactory)$uploader.factory.invoke((Object)this.$themeConfig);
        // A null uuid value becomes the empty string, so AuthArgs never gets null in that slot.
        final String value = this.$uuid.getValue();
        // The supplier is invoked here, once per report, so its value is read at send time rather
        // than when the lambda is created.
        requestFactory.onResult(new AuthArgs(value == null ? "" : value, this.$versionCode, this.$versionName, this.$viewCode, this.$stripeIntentId, $uploader.primaryFlag, this.$stripeAccountId, this.$isTesting, this.$isStaging, (String)$uploader.supplier.invoke(), $uploader.secondaryFlag, 1088));
        return Unit.a;
    }
}
