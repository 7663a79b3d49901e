/*
 * Binds the classify_frag layout to typed references for its ListView, a LinearLayout container
 * and a TableRow. Both inflate methods end in bind, which resolves the three children in order and
 * throws, naming the first missing one, before any binding is built. Every field of a returned
 * binding is therefore non-null. The root itself must be a LinearLayout, because it is cast to
 * that type when the binding is constructed.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ClassifyFragBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never null on a binding returned from bind.
   */
  public final ListView homeClassifyFragLv;

  public final LinearLayout homeClassifyFragmentContainerLayout;

  /**
   * Declared as TableRow, so the view with this id must be a TableRow or a subclass of it.
   * findViewById's generic result is cast on assignment, and a different type fails with
   * ClassCastException.
   */
  public final TableRow homeClassifyFragmentContentLayout;

  private ClassifyFragBinding(LinearLayout rootView, ListView homeClassifyFragLv,
      LinearLayout homeClassifyFragmentContainerLayout,
      TableRow homeClassifyFragmentContentLayout) {
    this.rootView = rootView;
    this.homeClassifyFragLv = homeClassifyFragLv;
    this.homeClassifyFragmentContainerLayout = homeClassifyFragmentContainerLayout;
    this.homeClassifyFragmentContentLayout = homeClassifyFragmentContentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  public static ClassifyFragBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassifyFragBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater. If attachToParent is true, the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classify_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassifyFragBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if home_classify_frag_lv exists but the container layout does not, id holds
    // R.id.home_classify_fragment_containerLayout at the break, and the content row is never
    // looked up.
    missingId: {
      id = R.id.home_classify_frag_lv;
      ListView homeClassifyFragLv = rootView.findViewById(id);
      if (homeClassifyFragLv == null) {
        break missingId;
      }

      id = R.id.home_classify_fragment_containerLayout;
      LinearLayout homeClassifyFragmentContainerLayout = rootView.findViewById(id);
      if (homeClassifyFragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.home_classify_fragment_contentLayout;
      TableRow homeClassifyFragmentContentLayout = rootView.findViewById(id);
      if (homeClassifyFragmentContentLayout == null) {
        break missingId;
      }

      return new ClassifyFragBinding((LinearLayout) rootView, homeClassifyFragLv,
          homeClassifyFragmentContainerLayout, homeClassifyFragmentContentLayout);
    }
    // getResourceName produces the full resource name of the first missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
