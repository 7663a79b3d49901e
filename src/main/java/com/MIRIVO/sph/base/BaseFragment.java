/*
 * Defers a fragment's data loading until its host activity is created and it has been marked
 * visible, in either order. onActivityCreated and setUserVisibleHint each record their flag and
 * call tryLoadData, which fires onFirstVisible and then onVisible when both flags are set. The
 * inflated root view is cached and reused when the view is created again.
 */
package com.MIRIVO.sph.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    private View rootView;
    private boolean activityCreated = false;
    private boolean userVisible = false;
    private boolean dataLoaded = false;

    private void tryLoadData() {
        // dataLoaded is never reset, and onVisible is only called here, so both callbacks run at
        // most once per instance.
        if (activityCreated && userVisible && !dataLoaded){
            dataLoaded = true;
            onFirstVisible();
            onVisible();
        }
    }

    protected <T extends View> T findView(int id){
        return rootView==null ? null:rootView.findViewById(id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        tryLoadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(getLayoutId(),container, false);
        }
        // Because the cached view is reused, it must be detached from its previous parent before
        // it is returned; initView still runs on every call.
        if (rootView!=null && rootView.getParent()!=null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        initView();
        return rootView;
    }

    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void onFirstVisible();
    protected abstract void onVisible();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        tryLoadData();
    }
}
