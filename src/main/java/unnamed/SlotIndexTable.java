/*
 * Fixed index-to-slot lookup sized by EnumCodec.newArray(8): 0→1, 1→2, 6→3, 2–5→4–7, 7→8; any
 * further entries stay 0.
 */
package unnamed;

public abstract class SlotIndexTable {
    public static final int[] slotMap = new int[EnumCodec.newArray(8).length];

    static {
        slotMap[0] = 1;
        slotMap[1] = 2;
        slotMap[6] = 3;
        slotMap[2] = 4;
        slotMap[3] = 5;
        slotMap[4] = 6;
        slotMap[5] = 7;
        slotMap[7] = 8;
    }
}
