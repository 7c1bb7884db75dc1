/*
 * Gives scroll limits and fill offsets for a CarouselLayoutManager, picking each value by mode:
 * mode 0 uses one formula and every other mode another, reading the manager's fields and methods
 * as they stand.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollBounds {
    public final int pivot;
    public CarouselLayoutManager layoutManager;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves mode 0 and
     * layoutManager null, so getMaxScroll, getMinScroll and getFillStart would throw
     * NullPointerException there.
     */
    public int mode;

    // mode 1 uses pivot 0, every other mode uses pivot 1
    public CarouselScrollBounds(CarouselLayoutManager carouselLayoutManager, int mode) {
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    public final int getMaxScroll() {
        // Each getter lists the other modes as default and lets case 0 fall out of the switch to
        // the statement after it: here mode 0 returns o and any other mode o minus I().
        switch (this.mode) {
            default: {
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                return carouselLayoutManager.o - carouselLayoutManager.I();
            }
            case 0: 
        }
        return this.layoutManager.o;
    }

    public final int getMinScroll() {
        switch (this.mode) {
            default: {
                return 0;
            }
            case 0: 
        }
        return this.layoutManager.J();
    }

    public final int getFillStart() {
        switch (this.mode) {
            default: {
                return this.layoutManager.n;
            }
            case 0: 
        }
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        return carouselLayoutManager.n - carouselLayoutManager.K();
    }

    public final int getFillEnd() {
        switch (this.mode) {
            default: {
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Outside mode 0 the result is n only when N0() is true and 0 otherwise; mode 0
                // gives 0.
                return carouselLayoutManager.N0() ? carouselLayoutManager.n : 0;
            }
            case 0: 
        }
        return 0;
    }

    public final int getStartOffset() {
        switch (this.mode) {
            default: {
                return this.layoutManager.L();
            }
            case 0: 
        }
        return 0;
    }

    public CarouselScrollBounds(int pivot) {
        this.pivot = pivot;
    }
}
