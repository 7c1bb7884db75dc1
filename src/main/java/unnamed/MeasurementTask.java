/*
 * A remote task that makes one of two calls on its owner's MeasurementProxy, chosen by kind. Kind
 * 0 sets a conditional user property from a Bundle payload. Every other kind registers the payload
 * as a measurement event listener. The payload's type must match kind, since each branch casts it.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class MeasurementTask extends RemoteTask
{
    public final int kind;
    public final Object payload;
    public final MeasurementService owner;

    public MeasurementTask(final MeasurementService owner, final Object payload, final int kind)
    {
        super(owner, true);
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void execute()
            throws RemoteException
    {
        switch (this.kind)
        {
            default:
                final MeasurementService measurementService = this.owner;
                // The proxy is read from the owner when the task runs, not when it is built, so it
                // reflects the owner's state at execution time.
                final MeasurementProxy proxy = measurementService.proxy;
                RecomposeUtil.checkNotNull(proxy);
                proxy.registerOnMeasurementEventListener((EventHandlerProxy) payload);
                break;
            case 0:
                final MeasurementService measurementService2 = this.owner;
                final MeasurementProxy proxy2 = measurementService2.proxy;
                RecomposeUtil.checkNotNull(proxy2);
                // The second argument is the base class's checked field.
                proxy2.setConditionalUserProperty((Bundle)payload, super.checked);
                break;
        }
    }
}
