/*
 * Shows and hides a single full-screen loading dialog per activity, held as a LoadingFragment
 * under the fragment tag "LoadingFragment". Every show helper ends in showLoadingWithListener and
 * every hide helper in dismissLoadingFragment, and both do nothing for a null or finishing
 * activity. Dismissing marks the fragment with mDismissRequested before removal, so a show that
 * follows before the fragment manager has dropped it creates a fresh dialog instead of reusing the
 * closing one. The fragment keeps its own cancelable flag in sync so the back key follows later
 * changes.
 */
package com.garrolia.basekit.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.elravia.base.ui.view.DimensionKt;
import com.elravia.base.ui.view.ImageViewKt;

import com.garrolia.basekit.R;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * 关闭加载界面 dialog
     *
     * @param context context
     */
    public static void dismissLoading(Context context) {
        // Contexts that are not a FragmentActivity are ignored, since the dialog lives in the
        // support fragment manager.
        if (context instanceof FragmentActivity) {
            dismissLoadingFragment((FragmentActivity) context);
        }
    }


    public static void dismissLoadingFragment(FragmentActivity activity) {
        if (isActivityUnavailable(activity)) return;
        // The cast assumes whatever sits under this tag is a LoadingFragment.
        LoadingFragment mDialogFragment = (LoadingFragment) activity.getSupportFragmentManager().findFragmentByTag("LoadingFragment");
        LogUtils.debug("LoadingFragment", "dismissDialog: " + mDialogFragment);
        if (mDialogFragment != null) {
            // Set before dismissing so a show call arriving while the removal is still pending
            // does not treat this fragment as the live dialog.
            mDialogFragment.mDismissRequested = true;
            mDialogFragment.dismissAllowingStateLoss();
        }
    }

    private static boolean isActivityUnavailable(FragmentActivity activity) {
        return activity == null || activity.isFinishing();

    }

    /**
     * Context可用时显示loading
     */
    public static void showLoadingIfAlive(Context context, boolean isCancelable) {
        if (context instanceof FragmentActivity) {
            FragmentActivity mBaseActivity = (FragmentActivity) context;
            // Also rejects destroyed activities, which isActivityUnavailable alone would let
            // through.
            if (!mBaseActivity.isFinishing() && !mBaseActivity.isDestroyed()) {
                showLoadingCancelable(mBaseActivity, isCancelable);

            }
        }

    }

    public static void showLoading(FragmentActivity activity) {
        showLoadingCancelable(activity, true);
    }

    public static void showLoading(FragmentActivity activity, boolean isCancelable) {
        showLoadingCancelable(activity, isCancelable);
    }

    public static void hideLoading(FragmentActivity activity) {
        dismissLoadingFragment(activity);
    }

    public static void showLoadingCancelable(FragmentActivity activity, boolean isCancelable) {
        showLoadingWithListener(activity, isCancelable, null);
    }

    public static void showLoadingWithListener(FragmentActivity activity, boolean isCancelable, DialogInterface.OnDismissListener dismissListenerr) {
        if (isActivityUnavailable(activity)) return;

        LoadingFragment fragmentByTag = (LoadingFragment) activity.getSupportFragmentManager().findFragmentByTag("LoadingFragment");
        // The tag lookup stops a second dialog from stacking. An existing one that has not been
        // dismissed only has its cancelable flag updated, and its dismiss listener is kept.
        if (fragmentByTag == null || fragmentByTag.mDismissRequested) {
            LoadingFragment mo = LoadingFragment.getInstance(isCancelable);
            mo.mDismissListener = dismissListenerr;
            try {
                // showNow commits synchronously and can throw, for example once the activity's
                // state is saved. The fallback then adds the fragment with a commit that tolerates
                // state loss.
                mo.showNow(activity.getSupportFragmentManager(), "LoadingFragment");
            } catch (Exception e) {
                FragmentTransaction mFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.add(mo, "LoadingFragment");
                mFragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            if (fragmentByTag.isShown()) {
                fragmentByTag.setCancelable(isCancelable);
            }
        }
    }

    @Keep
    public static class LoadingFragment extends DialogFragment implements DialogInterface.OnKeyListener {
        /**
         * Mirrors the dialog's cancelable state for onKey; setCancelable updates it after
         * creation.
         */
        private boolean isCancelable;
        DialogInterface.OnDismissListener mDismissListener;
        boolean mDismissRequested;

        public static LoadingFragment getInstance(boolean isCancelable) {
            LoadingFragment mo = new LoadingFragment();
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("cancelable", isCancelable);
            mo.setArguments(mBundle);
            return mo;
        }

        /**
         * 通过反射读取mDismissed判断是否正在显示
         */
        public boolean isShown() {
            // Reads DialogFragment's private mDismissed field. If the field is missing or
            // inaccessible, the exception is printed and the dialog counts as not shown.
            try {
                Field mDimissedField = DialogFragment.class.getDeclaredField("mDismissed");
                mDimissedField.setAccessible(true);
                return !mDimissedField.getBoolean(this);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Styles the system bars for the dialog window: white status and navigation bars with
            // dark icons and text, without fitting system windows.
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColor(R.color.white);
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.statusBarDarkFont(true);
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Missing arguments default to cancelable; getInstance always stores the flag under
            // "cancelable".
            isCancelable = getArguments() == null || getArguments().getBoolean("cancelable");
            Dialog mDialog = new Dialog(getContext(), R.style.transparentdialog);
            ImageView mImageView = new ImageView(getContext());
            ImageViewKt.loadWebp(mImageView, R.drawable.loading_xs);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            FrameLayout mLayout = new FrameLayout(getContext());
            mLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // The 42 dp animated image is centered in a full-size frame.
            FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(DimensionKt.dpToPxInt(42), DimensionKt.dpToPxInt(42));
            mParams.gravity = Gravity.CENTER;
            mLayout.addView(mImageView, mParams);

            mDialog.setContentView(mLayout);
            mDialog.setCancelable(isCancelable);
            mDialog.setOnKeyListener(this);
            if (mDialog.getWindow() != null) {
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            return mDialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // The listener is a plain field that is not saved in the arguments, so a fragment
            // recreated by the system has none.
            if (mDismissListener != null) {
                mDismissListener.onDismiss(dialog);
            }
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consuming the back key-down when not cancelable stops the dialog from closing.
            // Returning false hands other keys to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!isCancelable) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void setCancelable(boolean cancelable) {
            // Updating the local flag keeps onKey consistent with the dialog's own cancelable
            // setting.
            super.setCancelable(cancelable);
            isCancelable = cancelable;
        }
    }

    @Keep
    private static class PicBean {
        int commissionState;
        String commisionRateAppAdvPic;
    }
}
