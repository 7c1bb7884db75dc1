/*
 * Supplies a fixed CameraX use-case config for a metering-repeating capture: the options bundle is
 * filled once at construction and handed out as the config, so every read sees the same unpacker
 * and capture type.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import androidx.camera.core.UseCase
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory

/**
 * The use-case config of the metering-repeating session: its capture type, and an unpacker that
 * gives the session the preview template.
 */
class RepeatingConfig : UseCaseConfig<UseCase> {
    private val options: MutableOptionsBundle = MutableOptionsBundle.create().apply {
        // The unpacker ignores its first two arguments and only sets the builder's template to
        // preview.
        insertOption(
            UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER,
            SessionConfig.OptionUnpacker { _, _, builder -> builder.setTemplateType(CameraDevice.TEMPLATE_PREVIEW) }
        )
        insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.METERING_REPEATING)
    }

    override fun getConfig(): Config = options

    /**
     * Returns the constant directly instead of reading the bundle, so it matches the option
     * inserted above only while both name the same type.
     */
    override fun getCaptureType(): UseCaseConfigFactory.CaptureType = UseCaseConfigFactory.CaptureType.METERING_REPEATING
}
