/*
 * Supplies the Application and builds the 3-D Secure ChallengeComponent. createChallengeComponent
 * parses the directory server's certificate and root certificates, picks the network mode, wraps
 * the application, transaction ID and coroutine context in a ChallengeConfig, and passes that
 * config to most of the component's parts.
 */
package unnamed

import android.app.Application

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets

abstract class ThreeDs2Module : InjectionModule {
    companion object {
        fun getApplication(source: AppContextSource): Application {
            val application = ContextUtils.applicationOf(source.context)
            // Fails here if the context yields no Application, so callers never receive null.
            NullChecks.requireNonNull(application)
            return application
        }

        fun validateRequest(dao: DraftAdvertStateDao) {
            AnalyticsEventBus
        }

        fun createChallengeComponent(
            factory: UiComponentFactory,
            application: Application,
            args: AccountRecord,
            context: CoroutineContext,
        ): ChallengeComponent = factory.run {
            // The isEnabled result is shared with both SettingsHolder and VerifierHolder.
            args.settings.isEnabled().let { settings ->
                val uiCustomization = args.config.threeDsConfig.uiCustomization
                val sdkData = args.sdkData
                val directoryServerEncryptionData = sdkData.directoryServer
                // The certificate strings are read as UTF-8 text and parsed as X.509. Malformed
                // data throws CertificateException. Only the public key of the directory server
                // certificate is kept, while root certificates stay whole.
                DirectoryServerEncryption(
                    directoryServerEncryptionData.directoryServerId,
                    (CertificateFactory.getInstance("X.509")
                        .generateCertificate(
                            ByteArrayInputStream(directoryServerEncryptionData.dsCertificateData.toByteArray(Charsets.UTF_8))
                        ) as X509Certificate)
                        .publicKey,
                    directoryServerEncryptionData.rootCertsData.map { data ->
                        CertificateFactory.getInstance("X.509")
                            .generateCertificate(ByteArrayInputStream(data.toByteArray(Charsets.UTF_8))) as X509Certificate
                    },
                    directoryServerEncryptionData.keyId
                ).let { directoryServerEncryption ->
                    val sdkTransactionId = args.sdkTransactionId
                    // Only useSecondaryMode decides the mode, and the same value goes to both the
                    // config and the component.
                    val networkMode = if (args.useSecondaryMode) NetworkMode.SECONDARY else NetworkMode.PRIMARY
                    // One coroutine context serves the config, the error sink and the context
                    // holder.
                    ChallengeConfig(
                        application,
                        SdkTransactionRecord(sdkTransactionId),
                        context,
                        networkMode
                    ).let { challengeConfig ->
                        ChallengeComponent(
                            sdkTransactionId,
                            JobHolder(),
                            SettingsHolder(settings, directoryServerEncryption.rootCerts, challengeConfig),
                            VerifierHolder(settings),
                            ClickRecorder(challengeConfig, 0),
                            ErrorSink(challengeConfig, context),
                            ContextHolder(context),
                            uiCustomization,
                            challengeConfig,
                            networkMode
                        )
                    }
                }
            }
        }
    }
}
