/*
 * Lazily creates and caches the dependency-injection component for a Service. The first
 * getGeneratedComponent call checks that the application is a ComponentManager, fetches the
 * application's component through an entry point, and builds a ServiceComponentBuilder around it.
 * Later calls return the cached component.
 */
package unnamed;

import android.app.Application;
import android.app.Service;

public final class ServiceComponentManager implements ComponentManager {
    public final Service service;
    public ServiceComponentBuilder component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object getGeneratedComponent() {
        if (this.component == null) {
            Object[] objArr = new Object[1];
            Application application = this.service.getApplication();
            boolean attached = application instanceof ComponentManager;
            // The application class is captured so that a failed check can show the actual
            // application type in its message.
            objArr[0] = application.getClass();
            ContinuationState.checkState(attached, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", objArr);
            AppModule appModule = ((AppModule) BorderUtil.getEntryPoint(ServiceEntryPoint.class, application)).component;
            this.component = new ServiceComponentBuilder(appModule);
        }
        return this.component;
    }
}
