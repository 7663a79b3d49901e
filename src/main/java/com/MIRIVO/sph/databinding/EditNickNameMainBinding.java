/*
 * Holds the four views of the edit_nick_name_main layout under a LinearLayout root: two
 * ImageButtons, a Button and an EditText. inflate builds the layout, adds it to a parent if asked,
 * and passes the root to bind. bind looks up each view by id in a fixed order and fails on the
 * first one it cannot find. Callers read the public fields directly, and getRoot returns the view
 * to install on screen.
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

public final class EditNickNameMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actEditNickNameBackBtn;

  @NonNull
  public final ImageButton editNickNameMainClearBtn;

  @NonNull
  public final Button editNickNameMainCommitBtn;

  @NonNull
  public final EditText editNickNameMainInputEt;

  private EditNickNameMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actEditNickNameBackBtn, @NonNull ImageButton editNickNameMainClearBtn,
      @NonNull Button editNickNameMainCommitBtn, @NonNull EditText editNickNameMainInputEt) {
    this.rootView = rootView;
    this.actEditNickNameBackBtn = actEditNickNameBackBtn;
    this.editNickNameMainClearBtn = editNickNameMainClearBtn;
    this.editNickNameMainCommitBtn = editNickNameMainCommitBtn;
    this.editNickNameMainInputEt = editNickNameMainInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNickNameMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNickNameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_nick_name_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNickNameMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.act_edit_nick_name_backBtn;
      ImageButton actEditNickNameBackBtn = rootView.findViewById(id);
      if (actEditNickNameBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_nick_name_main_clearBtn;
      ImageButton editNickNameMainClearBtn = rootView.findViewById(id);
      if (editNickNameMainClearBtn == null) {
        break missingId;
      }

      id = R.id.edit_nick_name_main_commitBtn;
      Button editNickNameMainCommitBtn = rootView.findViewById(id);
      if (editNickNameMainCommitBtn == null) {
        break missingId;
      }

      id = R.id.edit_nick_name_main_inputEt;
      EditText editNickNameMainInputEt = rootView.findViewById(id);
      if (editNickNameMainInputEt == null) {
        break missingId;
      }

      return new EditNickNameMainBinding((LinearLayout) rootView, actEditNickNameBackBtn,
          editNickNameMainClearBtn, editNickNameMainCommitBtn, editNickNameMainInputEt);
    }
    // This line is reached only through a break, so id still holds the identifier whose lookup
    // returned null; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
