/*
 * Class loader that maps BridgeClass's name to the BridgeClass already loaded with this class, and
 * defines classes from bytecode.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveClassLoader extends ClassLoader {

   public static final String loaderClassName = BridgeClass.class.getName();
   public static final Class[] defineClassParams = new Class[]{String.class, byte[].class, Integer.TYPE, Integer.TYPE};

   public ReflectiveClassLoader(ClassLoader classLoader) {
      super(classLoader);
   }

   /**
    * Reflectively calls the protected defineClass on the parent, so the class belongs to the
    * parent loader. If any Exception occurs, the class is defined in this loader instead.
    */
   public final Class defineClassCompat(String name, byte[] bytes) {
      try {
         Method declaredMethod = ClassLoader.class.getDeclaredMethod("defineClass", defineClassParams);
         declaredMethod.setAccessible(true);
         return (Class) declaredMethod.invoke(getParent(), name, bytes, 0, bytes.length);
      } catch (Exception e) {
         return defineClass(name, bytes, 0, bytes.length);
      }
   }

   @Override
   public final synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
      // Returns this loader's own BridgeClass, so both loaders share one Class object for that
      // name. All other names use the default parent-first loading.
      if (name.equals(loaderClassName)) {
         return BridgeClass.class;
      }
      return super.loadClass(name, resolve);
   }
}
