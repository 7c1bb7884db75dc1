/*
 * Describes a component: the service types it provides, its dependencies, two int settings, the
 * factory that supplies it and a set of published types. Static helpers either start a
 * ComponentBuilder or build a finished description around an existing object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentInfo {

    public final String name;

    public final Set interfaces;

    public final Set dependencies;
    public final int type;

    public final int creationPolicy;

    public final ComponentFactory factory;

    public final Set publishedTypes;

    /**
     * The fourth argument becomes creationPolicy and the fifth becomes type. Each set is wrapped
     * in an unmodifiable view rather than copied, so a stored set reflects later changes to the
     * set passed in.
     */
    public ComponentInfo(String str, Set set, Set set2, int i, int i2, ComponentFactory factory, Set set3) {
        this.name = str;
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.creationPolicy = i;
        this.type = i2;
        this.factory = factory;
        this.publishedTypes = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder requiredOf(ServiceType dependency) {
        return new ComponentBuilder(dependency, new ServiceType[0]);
    }

    public static ComponentBuilder requiredClass(Class dependency) {
        return new ComponentBuilder(dependency, new Class[0]);
    }

    /**
     * Gathers mainInterface and each extra interface as ServiceTypes into one HashSet, passing
     * each extra to Flow2.checkNotNull first. The result has a null name, no dependencies, no
     * published types, both ints set to 0, and a ResultCallback factory built around instance.
     */
    public static ComponentInfo createComponent(Object instance, Class mainInterface, Class... extraInterfaces) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(ServiceType.of(mainInterface));
        for (Class extraInterface : extraInterfaces) {
            Flow2.checkNotNull(extraInterface, "Null interface");
            hashSet.add(ServiceType.of(extraInterface));
        }
        ResultCallback factory = new ResultCallback(9, instance);
        return new ComponentInfo(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, factory, hashSet3);
    }

    @Override
    public final String toString() {
        // Renders as Component<[interfaces]>{creationPolicy, type=..., deps=[...]}. The name and
        // the published types are left out.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.creationPolicy + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
