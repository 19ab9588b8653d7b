/*
 * Implements an action mode that draws into a given ActionBarContextView and reports its life
 * cycle to a Callback. Title, subtitle, title-optional and custom-view calls pass straight through
 * to the context view. Menu clicks and mode changes come back here through MenuBuilder.Callback
 * and go on to the Callback. invalidate reruns onPrepareActionMode, and finish runs
 * onDestroyActionMode at most once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ContextActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public Callback callback;
    public MenuBuilder menu;
    /**
     * Set by the first finish call. Later calls return early, so onDestroyActionMode runs only
     * once.
     */
    public boolean finished;
    /**
     * Held weakly, so getCustomView returns null once the view has been collected, as well as when
     * none was set.
     */
    public WeakReference<View> customViewRef;

    public ContextActionMode(Context context, ActionBarContextView contextView,
                                 Callback callback, boolean isFinishOnComplete) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // Built on the context view's context, the same one getMenuInflater uses, rather than on
        // the constructor's context.
        MenuBuilder builder = new MenuBuilder(contextView.getContext());
        builder.setDefaultShowAsAction(1);
        this.menu = builder;
        // Registering this object routes item clicks to onMenuItemSelected and mode changes to
        // onMenuModeChange.
        this.menu.setCallback(this);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call creates a new inflater.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Only reruns the Callback's prepare step, and onMenuModeChange also calls it on every
        // menu mode change.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setSubtitle(int resId) {
        // The resource ID is resolved with the constructor's context, then goes through the
        // CharSequence setter.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        // Stores the hint in the base class as well as on the view, so the base getter reports it
        // too.
        super.setTitleOptionalHint(optional);
        contextView.setTitleOptional(optional);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        // The accessibility event is sent before the Callback's destroy step runs.
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        callback.onDestroyActionMode(this);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        // Returns the Callback's result, so the Callback alone decides whether the click counts as
        // handled.
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        contextView.showOverflowMenu();
    }
}
