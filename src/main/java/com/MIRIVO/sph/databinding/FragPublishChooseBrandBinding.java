/*
 * Binds the brand-choosing layout, whose root is a LinearLayout, to three children: a
 * pull-to-refresh list, a plain ListView and a SideBar. bind finds all three by id and throws,
 * naming the first one that is absent. The inflate overloads create the tree from
 * R.layout.frag_publish_choose_brand and pass its root to bind.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.SideBar;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

public final class FragPublishChooseBrandBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final PullToRefreshListView fragChooseBrandLv;

    public final ListView fragChooseBrandSearchKeysLv;

    public final SideBar fragChooseBrandSideBar;

    private FragPublishChooseBrandBinding(LinearLayout rootView,
            PullToRefreshListView fragChooseBrandLv, ListView fragChooseBrandSearchKeysLv,
            SideBar fragChooseBrandSideBar) {
        this.rootView = rootView;
        this.fragChooseBrandLv = fragChooseBrandLv;
        this.fragChooseBrandSearchKeysLv = fragChooseBrandSearchKeysLv;
        this.fragChooseBrandSideBar = fragChooseBrandSideBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the same labeled-block scheme, setting id before each lookup. If the search-keys list
     * is missing while the first list is present, the exception names
     * R.id.frag_choose_brand_searchKeysLv and the side bar is never looked up.
     */
    public static FragPublishChooseBrandBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.frag_choose_brand_lv;
            PullToRefreshListView fragChooseBrandLv = (PullToRefreshListView) rootView.findViewById(id);
            if (fragChooseBrandLv == null) {
                break missingId;
            }

            id = R.id.frag_choose_brand_searchKeysLv;
            ListView fragChooseBrandSearchKeysLv = (ListView) rootView.findViewById(id);
            if (fragChooseBrandSearchKeysLv == null) {
                break missingId;
            }

            id = R.id.frag_choose_brand_sideBar;
            SideBar fragChooseBrandSideBar = (SideBar) rootView.findViewById(id);
            if (fragChooseBrandSideBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three children were found.
            return new FragPublishChooseBrandBinding((LinearLayout) rootView, fragChooseBrandLv,
                    fragChooseBrandSearchKeysLv, fragChooseBrandSideBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragPublishChooseBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragPublishChooseBrandBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root for bind, and a given
        // parent only supplies layout params until addView attaches it. Requesting attachment with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_publish_choose_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
