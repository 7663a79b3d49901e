/*
 * Binds one classify_left_item row: a label of type AutofitTextView between two plain View lines.
 * The inflate methods create the row and pass it to bind. bind looks up the three children, throws
 * if one is absent, and otherwise wraps them with the LinearLayout root. Every field of a returned
 * binding is non-null.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.AutofitTextView;
import com.elravia.sp.R;

public final class ClassifyLeftItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with this id passes the lookup. Only its presence is
   * checked.
   */
  public final View classifyLeftItemBottomLine;

  public final AutofitTextView classifyLeftItemLabelTv;

  /**
   * Like the bottom line, this accepts any view type with a matching id.
   */
  public final View classifyLeftItemTopLine;

  private ClassifyLeftItemBinding(LinearLayout rootView, View classifyLeftItemBottomLine,
      AutofitTextView classifyLeftItemLabelTv, View classifyLeftItemTopLine) {
    this.rootView = rootView;
    this.classifyLeftItemBottomLine = classifyLeftItemBottomLine;
    this.classifyLeftItemLabelTv = classifyLeftItemLabelTv;
    this.classifyLeftItemTopLine = classifyLeftItemTopLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller gets a detached row without parent layout params.
   */
  public static ClassifyLeftItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassifyLeftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only shapes layout params until addView
    // runs below.
    View root = inflater.inflate(R.layout.classify_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassifyLeftItemBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The check order is bottom line, label, then top line. If the label and the top line are both
    // missing, the break at the label sets id to R.id.classify_left_item_labelTv, and only that
    // view is reported.
    missingId: {
      id = R.id.classify_left_item_bottomLine;
      View classifyLeftItemBottomLine = rootView.findViewById(id);
      if (classifyLeftItemBottomLine == null) {
        break missingId;
      }

      id = R.id.classify_left_item_labelTv;
      AutofitTextView classifyLeftItemLabelTv = rootView.findViewById(id);
      if (classifyLeftItemLabelTv == null) {
        break missingId;
      }

      id = R.id.classify_left_item_topLine;
      View classifyLeftItemTopLine = rootView.findViewById(id);
      if (classifyLeftItemTopLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new ClassifyLeftItemBinding((LinearLayout) rootView, classifyLeftItemBottomLine,
          classifyLeftItemLabelTv, classifyLeftItemTopLine);
    }
    // Runs only after a break, so id is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
