/*
 * Binds the choose_fragment layout, whose only required child is a GridView. Each inflate method
 * creates the view tree and passes it to bind. bind either finds the grid and returns the binding
 * or throws an exception that names the missing id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ChooseFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Never null on a returned binding, because bind throws before construction if the grid is
   * absent.
   */
  public final GridView chooseFragmentGv;

  private ChooseFragmentBinding(LinearLayout rootView, GridView chooseFragmentGv) {
    this.rootView = rootView;
    this.chooseFragmentGv = chooseFragmentGv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChooseFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the manual addView below. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.choose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseFragmentBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // There is a single lookup, so the break path runs only when choose_fragment_Gv is absent,
      // and that is the only name the exception can report.
      id = R.id.choose_fragment_Gv;
      GridView chooseFragmentGv = rootView.findViewById(id);
      if (chooseFragmentGv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException here,
      // after the grid lookup has already succeeded.
      return new ChooseFragmentBinding((LinearLayout) rootView, chooseFragmentGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
