/*
 * Keeps an app-wide stack of activities in static fields, which BaseActivity pushes in onCreate
 * and removes in onDestroy. getInstance must be called before any instance method, because it
 * creates the stack lazily; the static getActivity also works when the stack is missing. The
 * finishing methods remove activities from the stack and call finish, iterating over copies
 * wherever removal happens during the loop. appExit finishes everything and then ends the process.
 */
package com.alnedex.lib_uiframework.swipebacklayout;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
@description: 管理Activity栈
**/
public class ActivityHelper {

    private static Stack<Activity> mActivityStack;
    private static ActivityHelper mInstance;

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityHelper();
        }
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        return mInstance;
    }

    /**
     * 根据activity.class得到activity
     *
     * @param cls 如：MainTabActivity.class
     */
    public static Activity getActivity(Class<?> cls) {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                // Only the exact class matches, not subclasses, and iteration starts at the
                // bottom, so the earliest pushed instance is returned.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currActivity() {
        if (mActivityStack.size() > 0) {
            // lastElement is the most recently pushed activity.
            return mActivityStack.lastElement();
        } else {
            return null;
        }
    }


    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        // On an empty stack lastElement throws NoSuchElementException. Only finish is called here:
        // the entry stays until removeActivity runs, which BaseActivity does in onDestroy.
        Activity activity = mActivityStack.lastElement();
        activity.finish();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && mActivityStack.contains(activity)) {
            // The entry is removed before finish, so the later removeActivity from onDestroy finds
            // nothing and does nothing.
            mActivityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 根据class名称结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        // 遍历副本，避免结束时修改堆栈导致并发修改异常
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 移除某个activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null && mActivityStack.contains(activity)) {
            mActivityStack.remove(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        try {
            // 遍历副本，结束时会从堆栈中移除元素
            List<Activity> activities = new ArrayList<>(mActivityStack);
            for (int i = 0, size = activities.size(); i < size; i++) {
                Activity activity = activities.get(i);
                if (activity != null) {
                    finishActivity(activity);
                }
            }
            // Clearing afterwards also drops any null entries that the loop skipped.
            mActivityStack.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束除指定activity以外的所有Activity
     */
    public void finishAllActivity(Activity activity) {

        if (activity != null) {
            // The kept activity is taken out first so the loop below does not finish it. The loop
            // iterates the live stack but does not modify it, so no copy is needed.
            mActivityStack.remove(activity);
        }

        for (Activity stackActivity : mActivityStack) {
            // Activities that are already finishing are skipped to avoid a second finish call.
            if (stackActivity != null && !stackActivity.isFinishing()) {
                stackActivity.finish();
            }
        }

        // After this the stack holds only the kept activity, if one was given.
        mActivityStack.clear();
        if (activity != null) {
            mActivityStack.add(activity);
        }

    }


    public Stack<Activity> getmActivityStack() {
        // Returns the live stack, not a copy, so changes made by the caller affect this helper.
        return mActivityStack;
    }

    /**
     * 退出应用程序
     */
    public void appExit() {
        try {
            finishAllActivity();
            // exit(0) ends the process right after the finish calls, without waiting for the
            // activities' onDestroy.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
