/*
 * Wraps the act_choose_cate layout, whose only bound view is its LinearLayout root. inflate builds
 * the layout and passes it to bind, which checks the root for null and casts it.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActChooseCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActChooseCateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_choose_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseCateBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked here; a root that is not a
    // LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActChooseCateBinding((LinearLayout) rootView);
  }
}
