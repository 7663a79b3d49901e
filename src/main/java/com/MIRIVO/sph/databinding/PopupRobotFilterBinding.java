/*
 * Binds the lv_robot list and the v_bottom_line view of popup_robot_filter, whose root is a
 * LinearLayout rather than a RelativeLayout. Inflation routes through bind, which checks both ids
 * in order and throws naming the first missing one.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class PopupRobotFilterBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that class and bind casts the root to it; a root of
   * another class fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ListView lvRobot;

  public final View vBottomLine;

  private PopupRobotFilterBinding(LinearLayout rootView, ListView lvRobot, View vBottomLine) {
    this.rootView = rootView;
    this.lvRobot = lvRobot;
    this.vBottomLine = vBottomLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupRobotFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupRobotFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_robot_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupRobotFilterBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_robot;
      ListView lvRobot = rootView.findViewById(R.id.lv_robot);
      if (lvRobot == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
      if (vBottomLine == null) {
        break missingId;
      }

      return new PopupRobotFilterBinding((LinearLayout) rootView, lvRobot, vBottomLine);
    }
    // If both children are missing, only lv_robot is named, because its check runs first and
    // breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
