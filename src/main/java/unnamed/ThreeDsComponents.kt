/*
 * Builds the 3DS transaction machinery once, at construction. It exposes the version registry,
 * error reporter and transaction factory. The init block creates one error reporter and one
 * key-pair factory and shares them with the encrypter and the config. It gathers the device,
 * security, app-info and encryption helpers into a TransactionFactoryConfig, then builds the
 * factory from that config. The exposed registry and reporter are the same instances the config
 * holds, so their state matches what the factory uses.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlin.coroutines.CoroutineContext

class ThreeDsComponents @Throws(PackageManager.NameNotFoundException::class) constructor(context: Context, debug: Boolean, workContext: CoroutineContext) {
    val messageVersionRegistry: ProtocolVersionRegistry

    val errorReporter: ErrorReporter

    val transactionFactory: BoostBinding

    init {
        val applicationContext = context.applicationContext
        // The debug flag only chooses the build mode given to the error reporter.
        val mode = if (debug) BuildMode.DEBUG else BuildMode.RELEASE
        val reporter = ErrorReporterImpl(applicationContext, null, null, mode, 246)
        val keyPairFactory = EphemeralKeyPairFactory(reporter, 1)
        // deviceSource is shared by the device-data factory and the parameter-unavailable factory.
        val deviceSource = DeviceSource(context, 3)
        val securityChecker = DeviceSecurityChecker()
        val registry = ProtocolVersionRegistry()
        val deviceDataFactory = com.stripe.android.stripe3ds2.init.DeviceDataFactoryImpl(context.applicationContext, deviceSource)
        val deviceParamNotAvailableFactory = InfoFactory(deviceSource)
        val appInfoRepository = InfoFactory(context, workContext)
        // The encrypter uses the same keyPairFactory and reporter that the config and factory
        // receive.
        val jweEncrypter = BoostBinding(keyPairFactory, reporter)
        val config = TransactionFactoryConfig()
        config.deviceDataFactory = deviceDataFactory
        config.deviceParamNotAvailableFactory = deviceParamNotAvailableFactory
        config.securityChecker = securityChecker
        config.appInfoRepository = appInfoRepository
        config.jweEncrypter = jweEncrypter
        config.messageVersionRegistry = registry
        config.sdkReferenceNumber = "3DS_LOA_SDK_STIN_020100_00142"
        config.errorReporter = reporter
        config.workContext = workContext
        // The factory gets keyPairFactory directly as well as through the config's encrypter.
        val factory = BoostBinding(config, keyPairFactory)
        // Called only for its effect; the returned warnings are dropped.
        securityChecker.getWarnings()
        PublicKeySource(21)
        context.applicationContext
        // Assigned last, after the whole graph has been built, so a failure earlier in init leaves
        // no partly built instance.
        messageVersionRegistry = registry
        errorReporter = reporter
        transactionFactory = factory
    }
}
