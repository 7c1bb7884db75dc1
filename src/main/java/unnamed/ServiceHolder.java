package unnamed;

public final class ServiceHolder {
    public final RegisteredService service;

    /**
     * Every kind resolves the same registered service from the registry.
     */
    public ServiceHolder(int kind) {
        switch (kind) {
            case 1: {
                final RegisteredService registered = (RegisteredService) ServiceRegistry.instance.get(RegisteredService.class);
                this.service = registered;
                return;
            }
            default: {
                final RegisteredService registered2 = (RegisteredService) ServiceRegistry.instance.get(RegisteredService.class);
                this.service = registered2;
                return;
            }
        }
    }
}
