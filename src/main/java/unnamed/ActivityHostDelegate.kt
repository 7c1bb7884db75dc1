/*
 * Adapts one host activity to many host-side interfaces. It forwards view lookup, listener
 * registration, saved state, observable and view-model access straight to that activity. The
 * activity and context fields are the same host object seen under two types, so calls through
 * either reach one instance. Add and remove listener calls pass through unchanged, so a caller
 * must remove the same listener object it added. Starting an activity from a fragment is the only
 * method here that checks its arguments before forwarding.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View

class ActivityHostDelegate(val host: HostActivity) :
    ItemId7(),
    ViewFinder,
    WindowStateProvider,
    ConfigurationHost,
    ResultHost,
    SessionResult,
    ObservableHost,
    FragmentManagerHost,
    SavedStateOwner,
    FragmentAttachListener,
    ViewModelOwner {

    val activity: Activity = host

    val context: Context = host

    /**
     * Handler() with no looper argument binds to the looper of the constructing thread, so this
     * delegate must be built on a thread that has one.
     */
    val handler: Handler = Handler()

    /**
     * Created once per delegate, and this class only holds it.
     */
    val registry = FragmentManagerImpl()

    override fun findViewById(id: Int): View? {
        return host.findViewById(id)
    }

    override fun hasView(): Boolean {
        // True only once the window exists and its decor view has been created; peekDecorView does
        // not create the decor, so this check changes nothing.
        val window = host.window
        return window != null && window.peekDecorView() != null
    }

    override fun addOnConfigurationChangedListener(listener: ConfigurationListener) {
        host.addOnConfigurationChangedListener(listener)
    }

    override fun addOnTrimMemoryListener(listener: TrimMemoryListener) {
        host.addOnTrimMemoryListener(listener)
    }

    override fun addOnMultiWindowModeChangedListener(listener: StateConsumer) {
        host.addOnMultiWindowModeChangedListener(listener)
    }

    override fun addOnPictureInPictureModeChangedListener(listener: StateConsumer) {
        host.addOnPictureInPictureModeChangedListener(listener)
    }

    override fun addOnUserLeaveHintListener(listener: StateConsumer) {
        host.addOnUserLeaveHintListener(listener)
    }

    override fun savedStateRegistry(): StateRegistry {
        // The controller's registry is cast to StateRegistry, so a registry of another type fails
        // here with ClassCastException.
        return host.savedStateController.registry as StateRegistry
    }

    override fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int) {
        // -1 is the only accepted request code. Any other value throws, since, as the message
        // says, a request code needs a FragmentActivity host. For example, requestCode 0 throws,
        // while requestCode -1 starts the intent with null options.
        if (requestCode != -1) {
            throw IllegalStateException(
                "Starting activity with a requestCode requires a FragmentActivity host")
        }
        context.startActivity(intent, null)
    }

    override fun onAttachFragment(fragmentManager: FragmentManagerImpl, fragment: Fragment) {
        // The host needs no callback when a fragment attaches.
    }

    override fun observableProperty(): ObservableProperty {
        return host.observableProperty
    }

    override fun viewModelHolder(): ViewModelHolder {
        return host.viewModelHolder()
    }

    override fun removeOnConfigurationChangedListener(listener: ConfigurationListener) {
        host.removeOnConfigurationChangedListener(listener)
    }

    override fun removeOnMultiWindowModeChangedListener(listener: StateConsumer) {
        host.removeOnMultiWindowModeChangedListener(listener)
    }

    override fun removeOnPictureInPictureModeChangedListener(listener: StateConsumer) {
        host.removeOnPictureInPictureModeChangedListener(listener)
    }

    override fun removeOnUserLeaveHintListener(listener: StateConsumer) {
        host.removeOnUserLeaveHintListener(listener)
    }

    override fun removeOnTrimMemoryListener(listener: StateConsumer) {
        host.removeOnTrimMemoryListener(listener)
    }
}
