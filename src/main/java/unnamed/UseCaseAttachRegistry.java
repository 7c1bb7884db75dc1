/*
 * Tracks, per use-case name, an AttachEntry holding a configuration, a handle and attached and
 * active flags. The query methods walk the map in its current order and collect data from attached
 * entries only. updateUseCase swaps in a new configuration and handle for a known name while
 * keeping its flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UseCaseAttachRegistry {
    public final LinkedHashMap attachStates;

    public UseCaseAttachRegistry() {
        // This map uses access order (third argument true), so each get and put moves the entry to
        // the end. As a result, isAttached and updateUseCase change the order that later queries
        // see.
        this.attachStates = new LinkedHashMap(0, 0.75f, true);
    }

    /**
     * The name is not used, and this map keeps insertion order.
     */
    public UseCaseAttachRegistry(String name) {
        this.attachStates = new LinkedHashMap();
    }

    public UseCaseAttachRegistry(ConfigSource config) {
        this.attachStates = MapCopies.toLinkedMap(config.entries);
    }

    public final SessionConfigurationBuilder getAttachedConfig() {
        ArrayList list;
        SessionConfigurationBuilder builder = new SessionConfigurationBuilder();
        list = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.attachStates.entrySet()) {
            AttachEntry attachEntry = (AttachEntry) entry.getValue();
            // Unattached entries add neither a configuration nor a name.
            if (attachEntry.attached) {
                builder.addConfiguration(attachEntry.config);
                list.add((String) entry.getKey());
            }
        }
        list.toString();
        LogUtil.isLoggable(3, "UseCaseAttachState");
        return builder;
    }

    public final Collection getAttachedUseCases() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.attachStates.entrySet()) {
            if (((AttachEntry) entry.getValue()).attached) {
                arrayList.add(((AttachEntry) entry.getValue()).config);
            }
        }
        // The read-only view wraps a list built fresh here, so later map changes do not show up in
        // it.
        return Collections.unmodifiableCollection(arrayList);
    }

    public final Collection getAttachedSurfaces() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.attachStates.entrySet()) {
            if (((AttachEntry) entry.getValue()).attached) {
                arrayList.add(((AttachEntry) entry.getValue()).handle);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    public final boolean isAttached(String str) {
        LinkedHashMap linkedHashMap = this.attachStates;
        // An unknown name counts as not attached.
        if (!linkedHashMap.containsKey(str)) {
            return false;
        }
        return ((AttachEntry) linkedHashMap.get((Object) str)).attached;
    }

    public final void updateUseCase(String str, SessionConfiguration sessionConfiguration, UseCaseHandle handle) {
        LinkedHashMap linkedHashMap = this.attachStates;
        // Unknown names are ignored, so this method never adds an entry.
        if (!linkedHashMap.containsKey(str)) {
            return;
        }
        AttachEntry n = new AttachEntry(sessionConfiguration, handle);
        n.attached = ((AttachEntry) linkedHashMap.get((Object) str)).attached;
        n.active = ((AttachEntry) linkedHashMap.get((Object) str)).active;
        linkedHashMap.put(str, n);
    }
}
