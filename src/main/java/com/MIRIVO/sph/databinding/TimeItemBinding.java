/*
 * Wraps the time_item layout, whose root is itself a TextView, so callers get that view typed with
 * no child lookups. Both inflate overloads build the tree and pass it to bind, which only casts
 * the root; a root of any other type throws ClassCastException.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class TimeItemBinding implements ViewBinding {
  private final TextView rootView;

  private TimeItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public static TimeItemBinding bind(View rootView) {
    // Needed because casting null succeeds in Java, so without this check bind would return a
    // binding whose getRoot yields null.
    if (rootView == null) {throw new NullPointerException("rootView");}
    return new TimeItemBinding((TextView) rootView);
  }

  public static TimeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand lets the parent supply layout params
    // without attaching it unless asked; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
