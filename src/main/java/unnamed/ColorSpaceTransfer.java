/*
 * Transfer function backed by an RGB color space. Mode 0 applies its opto-electronic transfer
 * (linear to encoded), and any other mode applies its electro-optical transfer (encoded to
 * linear).
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceTransfer implements TransferFunction {

    public final int mode;

    public final ColorSpace colorSpace;

    public ColorSpaceTransfer(ColorSpace cs, int mode) {
        super();
        this.mode = mode;
        colorSpace = cs;
    }

    @Override
    public final double applyTransfer(double v) {
        switch (this.mode) {
            case 0:
                // The cast needs an RGB color space, so any other ColorSpace throws
                // ClassCastException on the first call, not at construction.
                ColorSpace.Rgb rgb = (ColorSpace.Rgb) this.colorSpace;
                return rgb.getOetf().applyAsDouble(v);
            default:
                rgb = (ColorSpace.Rgb) this.colorSpace;
                return rgb.getEotf().applyAsDouble(v);
        }
    }
}
