/*
 * Holds one immutable report of twelve values fixed at construction, with value-based equals and
 * hashCode and a toString that prints every field. toBuilder copies those values into a mutable
 * InfoCardBinding, so a changed report can be put together without touching this one. Five strings
 * (sdkVersion, gmpAppId, installationUuid, buildVersion, displayVersion) are compared and hashed
 * without null checks, so they must be non-null. The other strings and the session, payload and
 * exit-info objects may be null.
 */
package unnamed;

public final class CrashlyticsReport extends ReportBase {
    public final ReportExitInfo appExitInfo;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;
    public final String gmpAppId;
    public final String installationUuid;
    public final PayloadBase ndkPayload;
    public final int platform;
    public final ReportSession session;
    public final String sdkVersion;

    /**
     * Arguments come in a fixed positional order: sdkVersion, gmpAppId, platform,
     * installationUuid, firebaseInstallationId, firebaseAuthenticationToken, appQualitySessionId,
     * buildVersion, displayVersion, then session, ndkPayload and exit info. Because the string
     * parameters are unnamed, swapped arguments are easy to miss, so callers must keep this order.
     */
    public CrashlyticsReport(String str, String str2, int i, String str3, String str4, String str5, String str6, String str7, String str8, ReportSession reportSession, PayloadBase payloadBase, ReportExitInfo exitInfo) {
        this.sdkVersion = str;
        this.gmpAppId = str2;
        this.platform = i;
        this.installationUuid = str3;
        this.firebaseInstallationId = str4;
        this.firebaseAuthenticationToken = str5;
        this.appQualitySessionId = str6;
        this.buildVersion = str7;
        this.displayVersion = str8;
        this.session = reportSession;
        this.ndkPayload = payloadBase;
        this.appExitInfo = exitInfo;
    }

    /**
     * Fills a fresh InfoCardBinding with all twelve fields. The binding holds the same session,
     * payload and exit-info references as this report.
     */
    @Override
    public final InfoCardBinding toBuilder() {
        InfoCardBinding infoCardBinding = new InfoCardBinding(0);
        infoCardBinding.sdkVersion = this.sdkVersion;
        infoCardBinding.gmpAppId = this.gmpAppId;
        infoCardBinding.platform = this.platform;
        infoCardBinding.installationUuid = this.installationUuid;
        infoCardBinding.firebaseInstallationId = this.firebaseInstallationId;
        infoCardBinding.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        infoCardBinding.appQualitySessionId = this.appQualitySessionId;
        infoCardBinding.buildVersion = this.buildVersion;
        infoCardBinding.displayVersion = this.displayVersion;
        infoCardBinding.session = this.session;
        infoCardBinding.ndkPayload = this.ndkPayload;
        infoCardBinding.appExitInfo = this.appExitInfo;
        return infoCardBinding;
    }

    @Override
    public final String toString() {
        // Prints all twelve fields in constructor order, and null values appear as the text
        // "null".
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ", appQualitySessionId=" + this.appQualitySessionId + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }

    /**
     * Compares field by field in constructor order and stops at the first difference; an argument
     * that is not a ReportBase gives false. Nullable fields count as equal when both are null, so
     * a report with no session equals another with no session if everything else matches.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportBase) {
            ReportBase reportBase = (ReportBase) obj;
            if (this.sdkVersion.equals(((CrashlyticsReport) reportBase).sdkVersion)) {
                CrashlyticsReport cr = (CrashlyticsReport) reportBase;
                if (this.gmpAppId.equals(cr.gmpAppId) && this.platform == cr.platform && this.installationUuid.equals(cr.installationUuid)) {
                    String str = cr.firebaseInstallationId;
                    String str2 = this.firebaseInstallationId;
                    if (str2 != null ? str2.equals(str) : str == null) {
                        String str3 = cr.firebaseAuthenticationToken;
                        String str4 = this.firebaseAuthenticationToken;
                        if (str4 != null ? str4.equals(str3) : str3 == null) {
                            String str5 = cr.appQualitySessionId;
                            String str6 = this.appQualitySessionId;
                            if (str6 != null ? str6.equals(str5) : str5 == null) {
                                if (this.buildVersion.equals(cr.buildVersion) && this.displayVersion.equals(cr.displayVersion)) {
                                    ReportSession otherSession = cr.session;
                                    ReportSession ownSession = this.session;
                                    if (ownSession != null ? ownSession.equals(otherSession) : otherSession == null) {
                                        PayloadBase payloadBase = cr.ndkPayload;
                                        PayloadBase payloadBase2 = this.ndkPayload;
                                        if (payloadBase2 != null ? payloadBase2.equals(payloadBase) : payloadBase == null) {
                                            ReportExitInfo otherExitInfo = cr.appExitInfo;
                                            ReportExitInfo ownExitInfo = this.appExitInfo;
                                            // The last nullable field decides the result directly:
                                            // both null, or equal, returns true, and anything else
                                            // falls through to false.
                                            if (ownExitInfo == null) {
                                                if (otherExitInfo == null) {
                                                    return true;
                                                }
                                            } else if (ownExitInfo.equals(otherExitInfo)) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Walks the same fields as equals, in the same order, so reports that compare equal also
        // hash alike. The running value is xored with each field's hash and then multiplied by
        // 1000003. A null field adds 0, so for a null firebaseInstallationId that step reduces to
        // hashCode * 1000003. The last field is xored in without a final multiply.
        int hashCode = (((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003;
        String str = this.firebaseInstallationId;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.appQualitySessionId;
        int hashCode4 = (((((hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        ReportSession reportSession = this.session;
        int hashCode5 = (hashCode4 ^ (reportSession == null ? 0 : reportSession.hashCode())) * 1000003;
        PayloadBase payloadBase = this.ndkPayload;
        int hashCode6 = (hashCode5 ^ (payloadBase == null ? 0 : payloadBase.hashCode())) * 1000003;
        ReportExitInfo exitInfo = this.appExitInfo;
        return hashCode6 ^ (exitInfo != null ? exitInfo.hashCode() : 0);
    }
}
