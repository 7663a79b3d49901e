/*
 * Wraps the vague_item_tv layout, whose LinearLayout root is the only view it exposes; no child
 * lookups happen. Both inflate overloads inflate that layout and pass it to bind, which checks the
 * root for null and casts it.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class VagueItemTvBinding implements ViewBinding {
  private final LinearLayout rootView;

  private VagueItemTvBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static VagueItemTvBinding bind(View rootView) {
    // This check is needed because casting null succeeds in Java; without it, bind would return a
    // binding whose getRoot yields null. A non-null root of another type throws ClassCastException
    // at the cast.
    if (rootView == null) {throw new NullPointerException("rootView");}
    return new VagueItemTvBinding((LinearLayout) rootView);
  }

  public static VagueItemTvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VagueItemTvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vague_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
