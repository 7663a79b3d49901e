/*
 * Binds the v_li_text layout: a LinearLayout root with one TextView under tv_tip_content. Both
 * inflate overloads inflate that layout and pass it to bind, which either finds the text view or
 * throws with the id's resource name.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class VLiTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTipContent;

  private VLiTextBinding(LinearLayout rootView, TextView tvTipContent) {
    this.rootView = rootView;
    this.tvTipContent = tvTipContent;
  }

  public static VLiTextBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With a single lookup, any break means tv_tip_content was absent, so the message always
      // names that id.
      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) rootView.findViewById(id);
      if (tvTipContent == null) {
break missingId;
      }

      // The root is cast to LinearLayout only after the text view is found. A root of another type
      // throws ClassCastException here.
      return new VLiTextBinding((LinearLayout) rootView, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VLiTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VLiTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.v_li_text, parent, false);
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
