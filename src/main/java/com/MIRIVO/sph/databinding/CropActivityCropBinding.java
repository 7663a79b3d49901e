/*
 * Binds the crop__activity_crop layout. Its root is a RelativeLayout holding a CropImageView and a
 * done_cancel_bar view, which is wrapped in its own nested CropLayoutDoneCancelBinding. The
 * inflate methods pass the root to bind. bind checks both ids and then hands the done_cancel_bar
 * view to the nested class's bind. The outer binding is built only after that call returns.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.crop.CropImageView;
import com.elravia.sp.R;

public final class CropActivityCropBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CropImageView cropImage;

  /**
   * Holds a nested binding built from the done_cancel_bar view rather than the view itself.
   */
  public final CropLayoutDoneCancelBinding doneCancelBar;

  private CropActivityCropBinding(RelativeLayout rootView, CropImageView cropImage,
      CropLayoutDoneCancelBinding doneCancelBar) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.doneCancelBar = doneCancelBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CropActivityCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CropActivityCropBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment to the parent happens only through addView below. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.crop__activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropActivityCropBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.crop_image;
      CropImageView cropImage = rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.done_cancel_bar;
      // Looked up as a plain View because only its presence is checked here. Typed access comes
      // from the nested binding built next.
      View doneCancelBar = rootView.findViewById(id);
      if (doneCancelBar == null) {
        break missingId;
      }
      // Passes the found view as the root for the nested binding. Anything thrown by that call
      // propagates directly and bypasses the break path, so the message below can only name
      // crop_image or done_cancel_bar.
      CropLayoutDoneCancelBinding binding_doneCancelBar = CropLayoutDoneCancelBinding.bind(doneCancelBar);

      return new CropActivityCropBinding((RelativeLayout) rootView, cropImage, binding_doneCancelBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
