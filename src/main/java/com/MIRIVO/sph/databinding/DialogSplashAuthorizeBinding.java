/*
 * Gives typed access to the views of the dialog_splash_authorize layout: a FrameLayout root, two
 * AppCompatButtons and two AppCompatTextViews. The inflate overloads build the view tree and pass
 * it to bind. bind resolves the four children by id and returns a binding only when all of them
 * exist. Otherwise it throws with the resource name of the first one it could not find.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSplashAuthorizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView tvAuthorizeDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSplashAuthorizeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatTextView tvAuthorizeDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvAuthorizeDesc = tvAuthorizeDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater fit the root's layout params
    // to that container without adding it; addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_splash_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashAuthorizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cancel, submit, description, then title, and that order decides which id is
      // reported when several are missing.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_authorize_desc;
      AppCompatTextView tvAuthorizeDesc = rootView.findViewById(id);
      if (tvAuthorizeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means the root given to bind must be a FrameLayout, or a ClassCastException is
      // thrown.
      return new DialogSplashAuthorizeBinding((FrameLayout) rootView, btnCancel, btnSubmit,
          tvAuthorizeDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/btn_submit when only the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
