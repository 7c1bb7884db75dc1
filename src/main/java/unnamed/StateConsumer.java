/*
 * Forwards host events to a FragmentHost. The index fixed at construction decides how the value is
 * cast and which dispatch runs: 0 is a configuration change, 1 is low memory, 2 is a multi-window
 * change, and any other index is picture-in-picture. Each branch dispatches only while
 * isParentReady returns true, and always passes false as the final argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class StateConsumer implements ValueConsumer {
    public final int index;
    public final FragmentHost target;

    public StateConsumer(FragmentHost target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                Configuration config = (Configuration) value;
                FragmentHost delegate = target;
                if (delegate.isParentReady()) {
                    delegate.dispatchConfigurationChanged(config, false);
                }
                break;
            case 1:
                Integer flag = (Integer) value;
                FragmentHost nav = target;
                if (nav.isParentReady()) {
                    // Only the value 80 triggers the low-memory dispatch. For example, 60 breaks
                    // out without dispatching anything.
                    if (flag.intValue() != 80) {
                        break;
                    }
                    nav.dispatchLowMemory(false);
                }
                break;
            case 2:
                MultiWindowInfo newConfig = (MultiWindowInfo) value;
                FragmentHost configDelegate = target;
                if (configDelegate.isParentReady()) {
                    configDelegate.dispatchMultiWindowModeChanged(newConfig.inMultiWindow, false);
                }
                break;
            default:
                PipModeInfo window = (PipModeInfo) value;
                FragmentHost layout = target;
                if (layout.isParentReady()) {
                    layout.dispatchPictureInPictureModeChanged(window.inPictureInPicture, false);
                }
                break;
        }
    }
}
