/*
 * Fetches the shared registry's ServiceComponent at construction and keeps it in a final field;
 * both branches of kind do the same lookup, so kind changes nothing.
 */
package unnamed;

public final class ServiceHolder {
    public final ServiceComponent service;

    public ServiceHolder(int kind) {
        switch (kind) {
            case 1: {
                final ServiceComponent registered = ServiceRegistry.getShared().get(ServiceComponent.class);
                this.service = registered;
                return;
            }
            default: {
                final ServiceComponent registered2 = ServiceRegistry.getShared().get(ServiceComponent.class);
                this.service = registered2;
                return;
            }
        }
    }
}
