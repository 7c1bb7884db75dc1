/*
 * Reacts to menu closes, menu opens and window inset changes for one DelegateHost, reading and
 * updating the host's panels, content view, decor view, reusable rects and status guard.
 * onCloseMenu finds the panel that owns the closing menu's root menu and closes it. onMenuOpened
 * forwards root-menu openings to the window callback. onApplyWindowInsets copies the top, left and
 * right system insets into the content view's margins. It also creates or resizes a status guard
 * view covering the top margin, and may zero the top inset before passing the insets on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.ralletix.spareroomuk.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class DecorViewCallback implements MenuPresenterCallback, WindowInsetsAndMenuListener {
    /**
     * Host whose fields every callback reads and mutates; it is fixed at construction.
     */
    public final DelegateHost delegate;

    public DecorViewCallback(DelegateHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        PanelState panel;
        // Panels are matched by their root menu, so a closing submenu is mapped to its root before
        // the search.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        DelegateHost host = this.delegate;
        PanelState[] panels = host.panels;
        // A null panels array counts as empty, so the scan ends at once with no panel found.
        int length = panels != null ? panels.length : 0;
        int i = 0;
        // Linear scan that skips null slots; the first panel whose menu is the root menu wins.
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.menu == menu) {
                break;
            }
            i++;
        }
        // A menu that no panel owns is ignored.
        if (panel == null) {
            return;
        }
        // For a submenu, openPanel is called with the root menu and closePanel is then called with
        // true, whatever allMenusAreClosing was.
        if (isSubMenu) {
            host.openPanel(panel.featureId, panel, rootMenu);
            host.closePanel(panel, true);
            return;
        }
        // A root menu close passes allMenusAreClosing through unchanged.
        host.closePanel(panel, allMenusAreClosing);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View decorView, WindowInsetsCompat insets) {
        // Unchanged top inset, compared at the end to decide whether the insets must be rebuilt.
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        DelegateHost host = this.delegate;
        // Top inset that is forwarded; it is set to 0 when the status guard takes the top space.
        int systemWindowInsetTop2 = insets.getSystemWindowInsetTop();
        boolean showStatusGuard;
        // Only a content view with margin layout params can be offset; in every other case the
        // guard is hidden below.
        if (host.contentView != null && (host.contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) host.contentView.getLayoutParams();
            boolean changed;
            if (host.contentView.isShown()) {
                // Both rects are allocated together on first use and reused afterwards, so
                // tempRect is non-null whenever insetsRect is.
                if (host.insetsRect == null) {
                    host.insetsRect = new Rect();
                    host.tempRect = new Rect();
                }
                Rect rect = host.insetsRect;
                Rect rect2 = host.tempRect;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup viewGroup = host.decorView;
                // If the reflective method is null, or invoke throws, the exception is ignored and
                // rect's current values are used as they are.
                Method method = ViewGroupReflection.computeFitSystemWindowsMethod;
                if (method != null) {
                    try {
                        method.invoke(viewGroup, rect, rect2);
                    } catch (Exception unused) {
                    }
                }
                // Only the top, left and right values become margins; the bottom inset is never
                // applied to the content view.
                int i = rect.top;
                int i2 = rect.left;
                int i3 = rect.right;
                ViewGroup viewGroup2 = host.decorView;
                WeakHashMap weakHashMap = ViewTags.tags;
                // Root insets supply the guard's side margins; when none are available both
                // margins are 0.
                WindowInsetsCompat rootWindowInsets = RootWindowInsets.getInsets(viewGroup2);
                int leftInset = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                int rightInset = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                // changed is true only if one of the three margins differs, so setLayoutParams is
                // called only then.
                if (marginLayoutParams.topMargin == i && marginLayoutParams.leftMargin == i2
                        && marginLayoutParams.rightMargin == i3) {
                    changed = false;
                } else {
                    marginLayoutParams.topMargin = i;
                    marginLayoutParams.leftMargin = i2;
                    marginLayoutParams.rightMargin = i3;
                    changed = true;
                }
                Context context = host.context;
                // The guard is created once, only when the top margin is positive. It starts gone
                // (8), fills the parent's width (-1) with a height equal to the top margin, and is
                // appended to the decor view; for example, a 63px top inset gives a 63px-high
                // guard.
                if (i > 0 && host.statusGuard == null) {
                    host.statusGuard = new View(context);
                    host.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = leftInset;
                    layoutParams.rightMargin = rightInset;
                    host.decorView.addView(host.statusGuard, -1, layoutParams);
                } else {
                    // An existing guard is updated only when its height or side margins differ
                    // from the new values.
                    View view = host.statusGuard;
                    if (view != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        if (marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != leftInset || marginLayoutParams2.rightMargin != rightInset) {
                            marginLayoutParams2.height = marginLayoutParams.topMargin;
                            marginLayoutParams2.leftMargin = leftInset;
                            marginLayoutParams2.rightMargin = rightInset;
                            host.statusGuard.setLayoutParams(marginLayoutParams2);
                        }
                    }
                }
                // Any existing guard is shown in this branch, even when the top margin is now 0.
                showStatusGuard = host.statusGuard != null;
                // The color is chosen only while the guard is not yet visible (0); when bit 8192
                // of the window's system UI visibility is set, the light color is used.
                if (showStatusGuard && host.statusGuard.getVisibility() != 0) {
                    View view2 = host.statusGuard;
                    view2.setBackgroundColor((view2.getWindowSystemUiVisibility() & 8192) != 0
                            ? ContextCompat2.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ContextCompat2.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // Without an overlaid action bar the status guard consumes the top inset
                if (!host.overlayActionBar && showStatusGuard) {
                    systemWindowInsetTop2 = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                changed = true;
                showStatusGuard = false;
            } else {
                changed = false;
                showStatusGuard = false;
            }
            if (changed) {
                host.contentView.setLayoutParams(marginLayoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        // Applied on every path, so the non-margin and not-shown branches hide any guard that was
        // created earlier.
        View view3 = host.statusGuard;
        if (view3 != null) {
            view3.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Insets are rebuilt only when the top value changed; for example, top 63 consumed gives
        // forwarded insets with top 0 and the other sides unchanged.
        if (systemWindowInsetTop != systemWindowInsetTop2) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), systemWindowInsetTop2, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // Passes the possibly adjusted insets to ViewTags.onApplyWindowInsets for the decor view
        // and returns its result.
        return ViewTags.onApplyWindowInsets(decorView, insets);
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menuBuilder) {
        // Only root menus are forwarded; submenu openings do nothing, and the method returns true
        // in every case.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            DelegateHost host = this.delegate;
            if (host.hasActionBar) {
                Window.Callback callback = host.window.getCallback();
                // Skipped when the window has no callback or the host is destroyed; the feature id
                // passed is 108.
                if (!(callback == null || host.destroyed)) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }
}
