/*
 * Holds typed references to the views of the choose_brand_layout resource, including a
 * PullToRefreshListView, a ListView and a SideBar. Both inflate methods feed into bind, which
 * checks each required child in turn and builds the binding only after all are found, so every
 * field is non-null once a binding exists. Unlike the other fields, llFragPublishChooseBrand is
 * not looked up: bind assigns it the root view itself. A binding can also be made from a view tree
 * inflated elsewhere by calling bind directly.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.SideBar;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

public final class ChooseBrandLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton chineseBtn;

  public final RadioButton englishBtn;

  /**
   * Same object as rootView. bind assigns the root here instead of searching for a child.
   */
  public final LinearLayout llFragPublishChooseBrand;

  public final PullToRefreshListView refreshView;

  public final ListView searchKeyLv;

  public final SideBar sideBar;

  public final LinearLayout topCheckLayout;

  public final MidBoldTextView topSortLetterTv;

  private ChooseBrandLayoutBinding(LinearLayout rootView, RadioButton chineseBtn,
      RadioButton englishBtn, LinearLayout llFragPublishChooseBrand,
      PullToRefreshListView refreshView, ListView searchKeyLv, SideBar sideBar,
      LinearLayout topCheckLayout, MidBoldTextView topSortLetterTv) {
    this.rootView = rootView;
    this.chineseBtn = chineseBtn;
    this.englishBtn = englishBtn;
    this.llFragPublishChooseBrand = llFragPublishChooseBrand;
    this.refreshView = refreshView;
    this.searchKeyLv = searchKeyLv;
    this.sideBar = sideBar;
    this.topCheckLayout = topCheckLayout;
    this.topSortLetterTv = topSortLetterTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the caller is left to place the returned root itself.
   */
  public static ChooseBrandLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseBrandLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. It is attached afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseBrandLayoutBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order of checks decides which id is reported. If both searchKeyLv and sideBar are
    // missing, the break at searchKeyLv leaves id at R.id.searchKeyLv, so sideBar is never
    // mentioned.
    missingId: {
      id = R.id.chineseBtn;
      RadioButton chineseBtn = rootView.findViewById(id);
      if (chineseBtn == null) {
        break missingId;
      }

      id = R.id.englishBtn;
      RadioButton englishBtn = rootView.findViewById(id);
      if (englishBtn == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because this is the root itself. This cast runs
      // before the refreshView lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any later missing view can be reported.
      LinearLayout llFragPublishChooseBrand = (LinearLayout) rootView;

      id = R.id.refreshView;
      PullToRefreshListView refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.searchKeyLv;
      ListView searchKeyLv = rootView.findViewById(id);
      if (searchKeyLv == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.topCheckLayout;
      LinearLayout topCheckLayout = rootView.findViewById(id);
      if (topCheckLayout == null) {
        break missingId;
      }

      id = R.id.topSortLetterTv;
      MidBoldTextView topSortLetterTv = rootView.findViewById(id);
      if (topSortLetterTv == null) {
        break missingId;
      }

      return new ChooseBrandLayoutBinding((LinearLayout) rootView, chineseBtn, englishBtn,
          llFragPublishChooseBrand, refreshView, searchKeyLv, sideBar, topCheckLayout,
          topSortLetterTv);
    }
    // This point is reached only through a break, so id always holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
