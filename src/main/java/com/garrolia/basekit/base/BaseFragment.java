/*
 * Abstract fragment that inflates its layout once and reuses that view across view recreations.
 * onViewCreated then calls initView and initData. onDestroyView cancels HttpClient requests tagged
 * with this fragment.
 */
package com.garrolia.basekit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elravia.base.fragment.binding.BindingFragment;
import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.reporterror.ExitAppUtils;

public abstract class BaseFragment extends BindingFragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls return the cached view, so its state
        // survives while the fragment lives.
        if (this.rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A view can have only one parent, so the cached view is detached from its previous
        // container before being returned; adding it again while still attached would throw.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HttpClient.getInstance().cancelAll(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike BaseActivity, initView runs before initData here.
        initView();
        initData();
    }

    protected <T extends View> T findView(int pResID) {
        // Returns null before the first onCreateView; the cast is unchecked, so a wrong type fails
        // at the caller.
        if (rootView == null) {
            return null;
        }
        return (T) this.rootView.findViewById(pResID);
    }
    protected FragmentActivity getSafeActivity() {
        // Falls back to the top activity tracked by ExitAppUtils when this fragment is detached,
        // so the result may not be this fragment's host.
        return getActivity() != null ? getActivity(): ExitAppUtils.getInstance().getTopActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
