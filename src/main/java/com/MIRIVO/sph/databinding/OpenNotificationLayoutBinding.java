/*
 * Holds typed references to the three child views of open_notification_layout plus its
 * RelativeLayout root. Either inflate overload builds the layout and passes its root to bind. bind
 * finds closeIv, rightArrow and titleTv in that order and throws, naming the first id it cannot
 * find, before any instance is made.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class OpenNotificationLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView closeIv;

  public final ImageView rightArrow;

  public final AppCompatTextView titleTv;

  private OpenNotificationLayoutBinding(RelativeLayout rootView, ImageView closeIv,
      ImageView rightArrow, AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rightArrow = rightArrow;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OpenNotificationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OpenNotificationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, since attaching calls parent.addView
    // directly.
    View root = inflater.inflate(R.layout.open_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenNotificationLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(R.id.closeIv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(R.id.rightArrow);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child checks, so a root of another class
      // passes them and then fails with a ClassCastException.
      return new OpenNotificationLayoutBinding((RelativeLayout) rootView, closeIv, rightArrow,
          titleTv);
    }
    // id is the last one assigned before the break, so the message names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
