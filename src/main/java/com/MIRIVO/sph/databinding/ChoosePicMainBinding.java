/*
 * Gives typed access to nine child views of the choose_pic_main layout, among them Buttons, an
 * ImageButton, a HorizontalScrollView and a RelativeLayout. The inflate methods produce the root
 * and hand it to bind. bind checks the children in a fixed order and constructs the binding only
 * if every one is present, so all public fields are non-null. Callers that inflate the layout some
 * other way can call bind directly on its root.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ChoosePicMainBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type before construction.
   */
  private final LinearLayout rootView;

  public final ImageView chooseBottomIv;

  public final LinearLayout chooseBottomLayout;

  public final LinearLayout chooseLayout;

  public final Button chooseOkBtn;

  public final HorizontalScrollView choosePicHsv;

  /**
   * Declared as Button while chooseTitleCamera is an ImageButton. findViewById returns a generic
   * type that is cast on assignment, so the view with each id must match its field type or the
   * lookup line throws ClassCastException.
   */
  public final Button chooseTitleBack;

  public final ImageButton chooseTitleCamera;

  public final TextView chooseTv;

  public final RelativeLayout titleBarLayout;

  private ChoosePicMainBinding(LinearLayout rootView, ImageView chooseBottomIv,
      LinearLayout chooseBottomLayout, LinearLayout chooseLayout, Button chooseOkBtn,
      HorizontalScrollView choosePicHsv, Button chooseTitleBack, ImageButton chooseTitleCamera,
      TextView chooseTv, RelativeLayout titleBarLayout) {
    this.rootView = rootView;
    this.chooseBottomIv = chooseBottomIv;
    this.chooseBottomLayout = chooseBottomLayout;
    this.chooseLayout = chooseLayout;
    this.chooseOkBtn = chooseOkBtn;
    this.choosePicHsv = choosePicHsv;
    this.chooseTitleBack = chooseTitleBack;
    this.chooseTitleCamera = chooseTitleCamera;
    this.chooseTv = chooseTv;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and no attaching.
   */
  public static ChoosePicMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChoosePicMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through addView below. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_pic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChoosePicMainBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if choose_layout and choose_tv are both absent, the break happens at the third
    // check with id set to R.id.choose_layout. The exception names only that view.
    missingId: {
      id = R.id.choose_bottom_iv;
      ImageView chooseBottomIv = rootView.findViewById(id);
      if (chooseBottomIv == null) {
        break missingId;
      }

      id = R.id.choose_bottom_layout;
      LinearLayout chooseBottomLayout = rootView.findViewById(id);
      if (chooseBottomLayout == null) {
        break missingId;
      }

      id = R.id.choose_layout;
      LinearLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.choose_OkBtn;
      Button chooseOkBtn = rootView.findViewById(id);
      if (chooseOkBtn == null) {
        break missingId;
      }

      id = R.id.choose_pic_hsv;
      HorizontalScrollView choosePicHsv = rootView.findViewById(id);
      if (choosePicHsv == null) {
        break missingId;
      }

      id = R.id.choose_title_back;
      Button chooseTitleBack = rootView.findViewById(id);
      if (chooseTitleBack == null) {
        break missingId;
      }

      id = R.id.choose_title_camera;
      ImageButton chooseTitleCamera = rootView.findViewById(id);
      if (chooseTitleCamera == null) {
        break missingId;
      }

      id = R.id.choose_tv;
      TextView chooseTv = rootView.findViewById(id);
      if (chooseTv == null) {
        break missingId;
      }

      // Checked last. If every earlier view exists but this one does not, the message names
      // titleBarLayout.
      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      return new ChoosePicMainBinding((LinearLayout) rootView, chooseBottomIv, chooseBottomLayout,
          chooseLayout, chooseOkBtn, choosePicHsv, chooseTitleBack, chooseTitleCamera, chooseTv,
          titleBarLayout);
    }
    // Reached only by a break, so id is the first missing view's id in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
