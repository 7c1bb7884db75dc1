/*
 * Abstract camera Quirk base exposing a static DEFAULT_LEVEL fixed at 0.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;

public abstract class DeviceQuirks implements Quirk {
   public static final int DEFAULT_LEVEL;

   static {
      DEFAULT_LEVEL = 0;
      Arrays.asList(new String[]{"NEXUS 4"});
   }
}
