/*
 * Binds the unsalable_item_layout row, a RelativeLayout holding a content text, a selection image,
 * a split line and a title text. Both inflate overloads build the tree from that layout and pass
 * it to bind. bind finds the four children in a fixed order and either builds the binding with all
 * of them or throws for the first id it cannot find.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class UnsalableItemLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView contentTv;

  public final ImageView selectedIv;

  /**
   * Kept as an uncast View, so any view class under splitLine is accepted.
   */
  public final View splitLine;

  public final TextView titleTv;

  private UnsalableItemLayoutBinding(RelativeLayout rootView, TextView contentTv,
      ImageView selectedIv, View splitLine, TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.selectedIv = selectedIv;
    this.splitLine = splitLine;
    this.titleTv = titleTv;
  }

  public static UnsalableItemLayoutBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both contentTv and titleTv are absent, only
      // contentTv appears in the message, because the block exits at the first null.
      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = (ImageView) rootView.findViewById(id);
      if (selectedIv == null) {
break missingId;
      }

      id = R.id.splitLine;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
break missingId;
      }

      // The root cast happens only after all four children are found. A root that is not a
      // RelativeLayout therefore throws ClassCastException rather than the missing-view error.
      return new UnsalableItemLayoutBinding((RelativeLayout) rootView, contentTv, selectedIv,
          splitLine, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static UnsalableItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnsalableItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view manually, so a given parent supplies
    // layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.unsalable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
