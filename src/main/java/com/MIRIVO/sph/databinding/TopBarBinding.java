/*
 * Binds the top_bar layout: a RelativeLayout root holding back and right image buttons, a right
 * text button, a title text and a line view. Both inflate overloads inflate the layout and pass it
 * to bind. bind looks up children in a fixed order, and the first absent id aborts with an
 * exception that names it. The root also fills topBarBgLayout, so that field and rootView refer to
 * the same object.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class TopBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton topBarBackBtn;

  /**
   * Set to the root view itself in bind, not to a child, so changes made through it also affect
   * what getRoot returns.
   */
  public final RelativeLayout topBarBgLayout;

  public final View topBarLine;

  public final ImageButton topBarRightBtn;

  public final TextView topBarRightTextBtn;

  public final TextView topBarTitleTv;

  private TopBarBinding(RelativeLayout rootView, ImageButton topBarBackBtn,
      RelativeLayout topBarBgLayout, View topBarLine, ImageButton topBarRightBtn,
      TextView topBarRightTextBtn, TextView topBarTitleTv) {
    this.rootView = rootView;
    this.topBarBackBtn = topBarBackBtn;
    this.topBarBgLayout = topBarBgLayout;
    this.topBarLine = topBarLine;
    this.topBarRightBtn = topBarRightBtn;
    this.topBarRightTextBtn = topBarRightTextBtn;
    this.topBarTitleTv = topBarTitleTv;
  }

  public static TopBarBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.top_bar_backBtn;
      ImageButton topBarBackBtn = (ImageButton) rootView.findViewById(id);
      if (topBarBackBtn == null) {
break missingId;
      }

      // This step does no lookup, so id is not updated and it cannot take the missing-view path.
      // If the root is not a RelativeLayout, the cast throws ClassCastException here, before the
      // remaining four lookups run.
      RelativeLayout topBarBgLayout = (RelativeLayout) rootView;

      id = R.id.top_bar_line;
      View topBarLine = rootView.findViewById(id);
      if (topBarLine == null) {
break missingId;
      }

      id = R.id.top_bar_rightBtn;
      ImageButton topBarRightBtn = (ImageButton) rootView.findViewById(id);
      if (topBarRightBtn == null) {
break missingId;
      }

      id = R.id.top_bar_rightTextBtn;
      TextView topBarRightTextBtn = (TextView) rootView.findViewById(id);
      if (topBarRightTextBtn == null) {
break missingId;
      }

      id = R.id.top_bar_titleTv;
      TextView topBarTitleTv = (TextView) rootView.findViewById(id);
      if (topBarTitleTv == null) {
break missingId;
      }

      // The root is cast again for rootView. This cannot fail here, because the same cast already
      // succeeded for topBarBgLayout.
      return new TopBarBinding((RelativeLayout) rootView, topBarBackBtn, topBarBgLayout,
          topBarLine, topBarRightBtn, topBarRightTextBtn, topBarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TopBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a null parent from the one-argument overload, the root gets no parent-derived layout
    // params. addView runs only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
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
