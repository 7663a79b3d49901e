/*
 * Holds the back button, input field and right-hand text button of the act_choose_brand_v322
 * layout, rooted in a LinearLayout. inflate builds the layout, adds it to a parent when asked, and
 * passes it to bind. bind finds the three views by id and either returns the binding or throws,
 * naming the first missing id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActChooseBrandV322Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actReleaseSecondHandV330BackBtn;

  @NonNull
  public final EditText actReleaseSecondHandV330InputEt;

  @NonNull
  public final Button actReleaseSecondHandV330RightTextBtn;

  private ActChooseBrandV322Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actReleaseSecondHandV330BackBtn,
      @NonNull EditText actReleaseSecondHandV330InputEt,
      @NonNull Button actReleaseSecondHandV330RightTextBtn) {
    this.rootView = rootView;
    this.actReleaseSecondHandV330BackBtn = actReleaseSecondHandV330BackBtn;
    this.actReleaseSecondHandV330InputEt = actReleaseSecondHandV330InputEt;
    this.actReleaseSecondHandV330RightTextBtn = actReleaseSecondHandV330RightTextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseBrandV322Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseBrandV322Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_choose_brand_v322, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseBrandV322Binding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing, because id keeps
    // the last one tried.
    missingId: {
      id = R.id.act_release_second_hand_v330_backBtn;
      ImageButton actReleaseSecondHandV330BackBtn = rootView.findViewById(id);
      if (actReleaseSecondHandV330BackBtn == null) {
        break missingId;
      }

      id = R.id.act_release_second_hand_v330_inputEt;
      EditText actReleaseSecondHandV330InputEt = rootView.findViewById(id);
      if (actReleaseSecondHandV330InputEt == null) {
        break missingId;
      }

      id = R.id.act_release_second_hand_v330_rightTextBtn;
      Button actReleaseSecondHandV330RightTextBtn = rootView.findViewById(id);
      if (actReleaseSecondHandV330RightTextBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActChooseBrandV322Binding((LinearLayout) rootView,
          actReleaseSecondHandV330BackBtn, actReleaseSecondHandV330InputEt,
          actReleaseSecondHandV330RightTextBtn);
    }
    // Reports the missing view by its full resource name, for example
    // <package>:id/act_release_second_hand_v330_inputEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
