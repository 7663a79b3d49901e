/*
 * Keeps track of open activities in two separate ways. Static methods inspect the stack held by
 * AppActivityTracker's stack tracker, while instance methods work on a private list filled only
 * through addActivity and delActivity on the eagerly created singleton. The top of either
 * structure is its last element. Static methods return false or null when no tracker is available.
 * None of the instance finishing methods remove entries, so finished activities stay in the list
 * until delActivity is called.
 */
package com.garrolia.basekit.reporterror;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.elravia.base.util.activitytracker.ActivityStack;
import com.elravia.base.util.activitytracker.AppActivityTracker;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

@Keep
public class ExitAppUtils {
    private List<AppCompatActivity> mActivityList = new LinkedList<>();
    private static ExitAppUtils instance = new ExitAppUtils();

    private ExitAppUtils() {
    }

    // 单例模式中获取唯一的ExitAppUtils实例
    public static ExitAppUtils getInstance() {
        return instance;
    }

    public static boolean isTopActivity(Activity obj) {
        ActivityStack stackTracker = AppActivityTracker.getInstance().getStackTracker();
        if (stackTracker == null) {
            return false;
        }
        Stack<Activity> stack = stackTracker.getActivities();
        int size = stack.size() - 1;
        // An empty stack leaves size at -1 and falls through to true.
        if (size >= 0) {
            return stack.get(size) == obj;
        }
        return true;
    }

    public static boolean destroyActivity(Class<?> obj) {
        ActivityStack stackTracker = AppActivityTracker.getInstance().getStackTracker();
        if (stackTracker == null) {
            return false;
        }
        Stack<Activity> stack = stackTracker.getActivities();
        // The class match is exact, so subclasses are not matched. Returning right after the
        // removal ends the loop before the iterator sees the modified stack.
        for (Activity activity : stack) {
            if (activity.getClass() == obj) {
                stack.remove(activity);
                activity.finish();
                return true;
            }
        }
        return false;
    }

    public static void destroyTopActivity() {
        ActivityStack stackTracker = AppActivityTracker.getInstance().getStackTracker();
        if (stackTracker == null) {
            return;
        }
        Stack<Activity> stack = stackTracker.getActivities();
        int size = stack.size() - 1;
        if (size >= 0) {
            stack.get(size).finish();
        }
    }

    public static boolean canActivityResume(Activity obj) {
        ActivityStack stackTracker = AppActivityTracker.getInstance().getStackTracker();
        if (stackTracker == null) {
            return false;
        }
        Stack<Activity> stack = stackTracker.getActivities();
        // True when obj is the top or the one directly below it. A stack with a single activity
        // yields false, even when that activity is obj.
        if (stack.size() > 1) {
            int size = stack.size() - 1;
            return stack.get(size) == obj || stack.get(size - 1) == obj;
        }
        return false;
    }

    public static Activity topActivity() {
        ActivityStack stackTracker = AppActivityTracker.getInstance().getStackTracker();
        if (stackTracker == null) {
            return null;
        }
        Stack<Activity> stack = stackTracker.getActivities();
        int size = stack.size() - 1;
        if (size >= 0) {
            return stack.get(size);
        }
        return null;
    }

    public static boolean containsActivity(String shortClassName) {
        ActivityStack stackTracker = AppActivityTracker.getInstance().getStackTracker();
        if (stackTracker == null) {
            return false;
        }
        Stack<Activity> stack = stackTracker.getActivities();
        for (Activity activity : stack) {
            // Compares simple names only, so same-named classes from different packages both
            // match.
            if (activity.getClass().getSimpleName().equals(shortClassName)) {
                return true;
            }
        }
        return false;
    }

    // 添加Activity到容器中
    public void addActivity(AppCompatActivity activity) {
        mActivityList.add(activity);
    }

    // 遍历所有Activity并finish
    public void exit() {
        // Each activity is finished but stays in mActivityList.
        for (AppCompatActivity activity : mActivityList) {
            activity.finish();
        }
    }

    public void destroyAll() {
        for (AppCompatActivity activity : mActivityList) {
            activity.finish();
        }
    }

    public boolean containsActivity(Class<? extends AppCompatActivity> cls) {
        for (AppCompatActivity activity : mActivityList) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void delActivity(AppCompatActivity obj) {
        if (mActivityList.contains(obj)) {
            mActivityList.remove(obj);
        }
    }

    public AppCompatActivity getTopActivity() {
        if (mActivityList.size() > 0) {
            return mActivityList.get(mActivityList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Second-to-last entry, the activity added just before the top one; this needs at least two
     * entries.
     */
    public AppCompatActivity getBackActivity() {
        if (mActivityList.size() > 1) {
            return mActivityList.get(mActivityList.size() - 2);
        } else {
            return null;
        }
    }

    public void destroyWithOutActivity(Class<? extends AppCompatActivity> out) {
        // Walks from the newest entry down, finishing every non-null activity whose class is not
        // exactly out; overridePendingTransition(0, 0) drops the closing animation.
        for (int i = mActivityList.size() - 1; i > -1; i--) {
            if (mActivityList.get(i) != null) {
                if (!mActivityList.get(i).getClass().equals(out)) {
                    mActivityList.get(i).finish();
                    mActivityList.get(i).overridePendingTransition(0, 0);
                }
            }
        }
    }

    public void backToActivity(Class<? extends AppCompatActivity> out) {
        // Finishes activities from the top down and stops at the first one of class out, which
        // stays open. If no entry matches, all non-null entries are finished.
        for (int i = mActivityList.size() - 1; i > -1; i--) {
            if (mActivityList.get(i) != null) {
                if (mActivityList.get(i).getClass().equals(out)) {
                    break;
                } else {
                    mActivityList.get(i).finish();
                    mActivityList.get(i).overridePendingTransition(0, 0);
                }
            }
        }
    }

    public List<AppCompatActivity> getList() {
        // Returns the live list, so changes made by the caller alter this tracker's state.
        return mActivityList;
    }
}
