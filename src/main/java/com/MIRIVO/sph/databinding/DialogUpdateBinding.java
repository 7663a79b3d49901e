/*
 * Gives typed access to the views of the dialog_update layout: the root LinearLayout plus a
 * ProgressBar, a Button, an ImageButton, two LinearLayouts and a RelativeLayout. The inflate
 * overloads create the tree and delegate to bind. bind resolves all six children by id before
 * calling the private constructor. The first child it cannot find ends bind with a
 * NullPointerException naming that resource.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogUpdateBar;

  @NonNull
  public final LinearLayout dialogUpdateBottomLayout;

  @NonNull
  public final Button dialogUpdateBtn;

  @NonNull
  public final ImageButton dialogUpdateCancelBtn;

  @NonNull
  public final LinearLayout dialogUpdateHintLayout;

  /**
   * Despite its name, this is a child view found by the id dialog_update_rootView, not the view
   * getRoot returns; the two are separate fields and separate lookups.
   */
  @NonNull
  public final RelativeLayout dialogUpdateRootView;

  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogUpdateBar, @NonNull LinearLayout dialogUpdateBottomLayout,
      @NonNull Button dialogUpdateBtn, @NonNull ImageButton dialogUpdateCancelBtn,
      @NonNull LinearLayout dialogUpdateHintLayout, @NonNull RelativeLayout dialogUpdateRootView) {
    this.rootView = rootView;
    this.dialogUpdateBar = dialogUpdateBar;
    this.dialogUpdateBottomLayout = dialogUpdateBottomLayout;
    this.dialogUpdateBtn = dialogUpdateBtn;
    this.dialogUpdateCancelBtn = dialogUpdateCancelBtn;
    this.dialogUpdateHintLayout = dialogUpdateHintLayout;
    this.dialogUpdateRootView = dialogUpdateRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses the parent for layout params; addView
    // below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_update_bar;
      ProgressBar dialogUpdateBar = rootView.findViewById(id);
      if (dialogUpdateBar == null) {
        break missingId;
      }

      id = R.id.dialog_update_bottomLayout;
      LinearLayout dialogUpdateBottomLayout = rootView.findViewById(id);
      if (dialogUpdateBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_update_btn;
      Button dialogUpdateBtn = rootView.findViewById(id);
      if (dialogUpdateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_update_cancelBtn;
      ImageButton dialogUpdateCancelBtn = rootView.findViewById(id);
      if (dialogUpdateCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_update_hint_layout;
      LinearLayout dialogUpdateHintLayout = rootView.findViewById(id);
      if (dialogUpdateHintLayout == null) {
        break missingId;
      }

      // This id is looked up under the view passed to bind, and bind requires it to resolve to a
      // RelativeLayout.
      id = R.id.dialog_update_rootView;
      RelativeLayout dialogUpdateRootView = rootView.findViewById(id);
      if (dialogUpdateRootView == null) {
        break missingId;
      }

      // The cast makes bind accept only a LinearLayout root; the RelativeLayout found above is
      // stored separately and never used as the root.
      return new DialogUpdateBinding((LinearLayout) rootView, dialogUpdateBar,
          dialogUpdateBottomLayout, dialogUpdateBtn, dialogUpdateCancelBtn, dialogUpdateHintLayout,
          dialogUpdateRootView);
    }
    // id is the last one assigned before the break, so it names the first missing view; for
    // example, if the bar, bottom layout and button are found but the cancel button is not, the
    // message names dialog_update_cancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
