/*
 * Forwards every Window.Callback call to the callback given at construction and returns its result
 * unchanged, so a window that uses this wrapper as its callback behaves as before. A subclass
 * overrides one method, such as dispatchTouchEvent, and calls super to keep normal delivery.
 * Without the super call, the wrapped callback never sees that event.
 */
package com.dalvevio.aligames.utils;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * 包装窗口原有的 Window.Callback，所有回调都转交给它，子类可重写其中的方法（如监听触摸）
 */
public class WinCallback implements Window.Callback {

    /**
     * Wrapped callback. It must not be null, since each method dereferences it on the first event.
     */
    private final Window.Callback callback;

    public WinCallback(Window.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result tells the window that the key event was consumed, so the wrapped result
        // has to be passed back as is.
        return callback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return callback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Main hook for touch listeners. An override can look at the event before or after this
        // call, but the returned boolean still decides whether the touch counts as handled.
        return callback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return callback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return callback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return callback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return callback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Panel and menu calls keep the options menu working. A false result from
        // onCreatePanelMenu or onPreparePanel keeps the panel from showing.
        return callback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return callback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return callback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return callback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        callback.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        callback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus and attach events are forwarded with no extra work, so the wrapped callback still
        // learns about them.
        callback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        callback.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        callback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        callback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return callback.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // The overloads taking a SearchEvent or an action-mode type came to Window.Callback in
        // later API levels. The platform calls them only where they exist, and they forward like
        // the rest.
        return callback.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback) {
        return callback.onWindowStartingActionMode(actionModeCallback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback, int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        callback.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        callback.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        callback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Void callbacks like this one are passed on as they are; the wrapper cannot veto them.
        callback.onPointerCaptureChanged(hasCapture);
    }
}
