/*
 * Holds typed references to the views of the QR scan layout, so callers need no lookups of their
 * own. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required view by id and either returns a filled binding or throws an exception naming the first
 * id it could not find. The container field is never looked up: bind reuses the root itself for
 * it, so it and getRoot return the same RelativeLayout. All fields are final, so a binding never
 * changes after it is built.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityQrScanBackBtn;

  @NonNull
  public final ImageView bottomMask;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of a lookup result.
   */
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final TextView customTipTv;

  @NonNull
  public final TextView editSelfBtn;

  @NonNull
  public final LinearLayout overTimeLayout;

  @NonNull
  public final ImageView topMask;

  /**
   * Private, so instances come only from bind, which builds one only after every view has been
   * found.
   */
  private ActivityQrScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityQrScanBackBtn, @NonNull ImageView bottomMask,
      @NonNull RelativeLayout captureContainter, @NonNull RelativeLayout captureCropLayout,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull TextView customTipTv, @NonNull TextView editSelfBtn,
      @NonNull LinearLayout overTimeLayout, @NonNull ImageView topMask) {
    this.rootView = rootView;
    this.activityQrScanBackBtn = activityQrScanBackBtn;
    this.bottomMask = bottomMask;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.customTipTv = customTipTv;
    this.editSelfBtn = editSelfBtn;
    this.overTimeLayout = overTimeLayout;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view the layout's own root;
    // with true, LayoutInflater returns the parent instead, which bind would then search and cast.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.activity_qr_scan_backBtn;
      ImageButton activityQrScanBackBtn = rootView.findViewById(id);
      if (activityQrScanBackBtn == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      ImageView bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      // There is no id check here, so this step never breaks out, but a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = rootView.findViewById(id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.custom_tip_tv;
      TextView customTipTv = rootView.findViewById(id);
      if (customTipTv == null) {
        break missingId;
      }

      id = R.id.edit_self_btn;
      TextView editSelfBtn = rootView.findViewById(id);
      if (editSelfBtn == null) {
        break missingId;
      }

      id = R.id.over_time_layout;
      LinearLayout overTimeLayout = rootView.findViewById(id);
      if (overTimeLayout == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = rootView.findViewById(id);
      if (topMask == null) {
        break missingId;
      }

      return new ActivityQrScanBinding((RelativeLayout) rootView, activityQrScanBackBtn, bottomMask,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, customTipTv,
          editSelfBtn, overTimeLayout, topMask);
    }
    // Reached only through a break, so id still holds the failing lookup. For example, if
    // capture_preview is absent, the back button, both masks and the crop layout were found, the
    // message names capture_preview, and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
