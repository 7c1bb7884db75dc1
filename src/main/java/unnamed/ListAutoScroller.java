/*
 * Turns touch positions near the edges of a ListView into scroll velocities. On down and move
 * events, onTouch asks constrain for a velocity per axis, stores both in the shared ScrollState
 * and, if canScrollList allows it, starts a SwitchRunnable (code 7) at once or after the tap
 * timeout. Up and cancel events call updateScroller to begin the ramp-down. Touches are ignored
 * until mEnabled is set true.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public final class ListAutoScroller implements View.OnTouchListener {
    public static final int sTapTimeout;
    public final AccelerateInterpolator mInterpolator;
    public SwitchRunnable mScrollRunnable;
    public final int mActivationDelay;
    public final int mEdgeMode;
    public final ListView mListView;
    public final ScrollState mScroller;
    public final float[] mAccelerationFactor;
    /**
     * Fraction of the view's size per axis (index 0 = x, 1 = y) that counts as the scrolling edge.
     */
    public final float[] mRelativeEdges;
    public final float[] mMaxVelocity;
    public final float[] mMinVelocity;
    public final float[] mMaxEdges;
    public boolean mActiveTouch;
    public final View mView;
    public boolean mEnabled;
    /**
     * Set after the first start of a gesture so later starts skip the delay; cleared on each down.
     */
    public boolean mScheduled;
    public boolean mScrolling;
    public boolean mRunning;

    static {
        sTapTimeout = ViewConfiguration.getTapTimeout();
    }

    public ListAutoScroller(ListView listView){
        ScrollState scroller = new ScrollState();
        scroller.startTime = -9223372036854775808L;
        scroller.stopTime = -1L;
        scroller.deltaTime = 0L;
        this.mScroller = scroller;
        this.mInterpolator = new AccelerateInterpolator();
        this.mRelativeEdges = new float[2];
        this.mMaxEdges = new float[] { 3.4028235E38F, 3.4028235E38F };
        this.mAccelerationFactor = new float[2];
        this.mMinVelocity = new float[2];
        this.mMaxVelocity = new float[] { 3.4028235E38F, 3.4028235E38F };
        this.mView = listView;
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // At density 2: 1575 * 2 + 0.5 truncates to 3150 px/s, stored as 3.15 px/ms; the minimum
        // below becomes 0.63.
        int maxVelocity = (int)(1575.0F * scale + 0.5F);
        this.mMaxVelocity[0] = maxVelocity / 1000.0F;
        this.mMaxVelocity[1] = maxVelocity / 1000.0F;
        int minVelocity = (int)(315.0F * scale + 0.5F);
        this.mMinVelocity[0] = minVelocity / 1000.0F;
        this.mMinVelocity[1] = minVelocity / 1000.0F;
        int edgeMode = 1;
        this.mEdgeMode = edgeMode;
        this.mMaxEdges[0] = 3.4028235E38F;
        this.mMaxEdges[1] = 3.4028235E38F;
        this.mRelativeEdges[0] = 0.2F;
        this.mRelativeEdges[1] = 0.2F;
        this.mAccelerationFactor[0] = 0.001F;
        this.mAccelerationFactor[1] = 0.001F;
        this.mActivationDelay = sTapTimeout;
        this.mScroller.rampUpDuration = 500;
        this.mScroller.rampDownDuration = 500;
        this.mListView = listView;
    }

    public static float clamp(float n, float min, float max){
        if(n > max) {
            return max;
        } else {
            return (n < min)? min : n;
        }
    }

    /**
     * Signed velocity for one axis: far-edge pull minus near-edge pull, eased by the interpolator,
     * then scaled by areaSize within the min and max limits. Example with clampRange = areaSize =
     * 1000 and min 0.63: edge 200 and pos 50 give a near pull of 0.75 and a far pull of 0, so
     * -0.75 eases to -0.5625 and is scaled by 0.001 * 1000. It is then raised to the minimum,
     * giving -0.63 (toward the start).
     */
    public float constrain(int ordinal, float pos, float clampRange, float areaSize){
        float size = clamp(this.mRelativeEdges[ordinal] * clampRange, 0, this.mMaxEdges[ordinal]);
        float value1 = this.computeEdgeValue(pos, size);
        float value2 = this.computeEdgeValue(clampRange - pos, size);
        float value = value2 - value1;
        float interp;
        float clamped;
        if(value < 0.0F){
            interp = -this.mInterpolator.getInterpolation(-value);
            clamped = clamp(interp, -1, 1);
        } else if(value > 0.0F){
            interp = this.mInterpolator.getInterpolation(value);
            clamped = clamp(interp, -1, 1);
        } else {
            clamped = 0.0F;
        }

        // Away from both edges this returns 0, so the minimum velocity is not forced on.
        if(clamped == 0F) {
            return 0F;
        }

        float accelerationFactor = this.mAccelerationFactor[ordinal];
        float minVelocity = this.mMinVelocity[ordinal];
        float maxVelocity = this.mMaxVelocity[ordinal];
        float targetVelocity = accelerationFactor * areaSize;
        if(clamped > 0F) {
            return clamp(clamped * targetVelocity, minVelocity, maxVelocity);
        } else {
            return -clamp(-clamped * targetVelocity, minVelocity, maxVelocity);
        }
    }

    /**
     * Pull of one edge for a point at distance from it. In modes 0 and 1 it falls linearly from 1
     * at the boundary to 0 at the inner end of the edge; a negative distance gives 1 only in mode
     * 1 while scrolling. Mode 2 counts only distances past the boundary. A zero edge returns 0
     * before any division.
     */
    public float computeEdgeValue(float distance, float edge) {
        if(edge == 0F) {
            return 0F;
        }

        switch(mEdgeMode) {
            case 0:
            case 1:
                if(distance < edge) {
                    if(distance >= 0F) {
                        return 1.0F - distance / edge;
                    }

                    if(mScrolling && mEdgeMode == 1) {
                        return 1.0F;
                    }
                }
                return 0F;
            case 2:
                if(distance < 0F) {
                    return distance / -edge;
                }
                return 0F;
            default:
                return 0F;
        }
    }

    /**
     * While mRunning is set, only mScrolling is cleared. Otherwise the time since startTime,
     * limited to [0, rampDownDuration], becomes effectiveRampDown, and the current ramp value and
     * time are saved as stopValue and stopTime.
     */
    public void updateScroller(){
        if(mRunning) {
            mScrolling = false;
        } else {
            ScrollState scroller = this.mScroller;
            scroller.getClass();
            long currentTimeMs = AnimationUtils.currentAnimationTimeMillis();
            int elapsedTimeMs = (int)(currentTimeMs - scroller.startTime);
            int rampDownTimeMs = scroller.rampDownDuration;
            if(elapsedTimeMs > rampDownTimeMs) {
                elapsedTimeMs = rampDownTimeMs;
            } else if(elapsedTimeMs < 0) {
                elapsedTimeMs = 0;
            }
            scroller.effectiveRampDown = elapsedTimeMs;
            float interpolatedTime = scroller.getValueAt(currentTimeMs);
            scroller.stopValue = interpolatedTime;
            scroller.stopTime = currentTimeMs;
        }
    }

    /**
     * Only the vertical direction decides. A zero dy gives NaN, which casts to 0 and returns
     * false, as does an empty list. Downward needs items past the last visible child or a last
     * child ending below the list; upward is refused only when the first item sits fully at the
     * top.
     */
    public boolean canScrollList() {
        ScrollState scroller = this.mScroller;
        float dy = scroller.targetVelocityY;
        float absDy = Math.abs(dy);
        int deltaY = (int)(dy / absDy);
        Math.abs(scroller.targetVelocityX);
        if(deltaY != 0) {
            ListView list = this.mListView;
            int itemCount = list.getCount();
            if(itemCount != 0) {
                int childCount = list.getChildCount();
                int firstPosition = list.getFirstVisiblePosition();
                if(deltaY > 0) {
                    if(firstPosition + childCount < itemCount || list.getChildAt(childCount - 1).getBottom() > list.getHeight()) {
                        return true;
                    }
                } else if(deltaY < 0) {
                    if(firstPosition <= 0 && list.getChildAt(0).getTop() >= 0) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always returns false, so the ListView still receives every event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(!mEnabled) {
            return false;
        }

        switch(event.getActionMasked()){
            default:
                break;

            // ACTION_DOWN clears mScheduled so the first start of the gesture waits for the delay,
            // then falls into the ACTION_MOVE handling.
            case 0:
                mActiveTouch = true;
                mScheduled = false;
                // fall through
            case 2:{
                float xPos = event.getX();
                float clampx = v.getWidth();
                float arex = mView.getWidth();
                // The edge range comes from the touched view's size, while mView's size scales the
                // speed.
                float velx = this.constrain(0, xPos, clampx, arex);
                float yPos = event.getY();
                float clampy = v.getHeight();
                float arey = mView.getHeight();
                float vely = this.constrain(1, yPos, clampy, arey);
                ScrollState scroller = this.mScroller;
                scroller.targetVelocityX = velx;
                scroller.targetVelocityY = vely;
                if(!mScrolling && this.canScrollList()) {
                    if(this.mScrollRunnable == null) {
                        this.mScrollRunnable = new SwitchRunnable(7, this);
                    }

                    mScrolling = true;
                    mRunning = true;
                    int activationDelay;
                    // Runs at once when this gesture has already started or there is no delay;
                    // otherwise it is posted on mView's animation timing.
                    if(mScheduled || (activationDelay = mActivationDelay) <= 0) {
                        this.mScrollRunnable.run();
                    } else {
                        SwitchRunnable runnable = mScrollRunnable;
                        WeakHashMap viewMap = ViewRegistry.sViewMap;
                        View view = mView;
                        view.postOnAnimationDelayed(runnable, activationDelay);
                    }

                    mScheduled = true;
                }
                return false;
            }

            // ACTION_UP and ACTION_CANCEL.
            case 1:
            case 3:
                this.updateScroller();
                return false;
        }
        return false;
    }
}
