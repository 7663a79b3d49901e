/*
 * Gives typed access to the views of the dialog_verify_code layout. Its children are ten digit
 * Buttons, close and delete ImageButtons, six pwd TextViews, a LinearLayout holding the code, and
 * three more TextViews. The inflate overloads build the view tree and hand it to bind. bind looks
 * up all twenty-two children in a fixed order and passes them positionally to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException carrying that
 * child's resource name and no binding is returned. Every field is final and set once, so callers
 * can read the fields directly without null checks.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds twenty-two child views plus the root, all final; the only way to get an instance is
 * through bind.
 */
public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogVerifyCode0Btn through dialogVerifyCode9Btn are ten separate Button fields, each filled
   * from its own id, dialog_verify_code_0Btn to dialog_verify_code_9Btn; nothing here groups them
   * into an array, so code that treats them alike has to name each one.
   */
  @NonNull
  public final Button dialogVerifyCode0Btn;

  @NonNull
  public final Button dialogVerifyCode1Btn;

  @NonNull
  public final Button dialogVerifyCode2Btn;

  @NonNull
  public final Button dialogVerifyCode3Btn;

  @NonNull
  public final Button dialogVerifyCode4Btn;

  @NonNull
  public final Button dialogVerifyCode5Btn;

  @NonNull
  public final Button dialogVerifyCode6Btn;

  @NonNull
  public final Button dialogVerifyCode7Btn;

  @NonNull
  public final Button dialogVerifyCode8Btn;

  @NonNull
  public final Button dialogVerifyCode9Btn;

  /**
   * Both ImageButtons are found by their own ids, closeBtn and delBtn, and bind requires each of
   * them to be present.
   */
  @NonNull
  public final ImageButton dialogVerifyCodeCloseBtn;

  @NonNull
  public final ImageButton dialogVerifyCodeDelBtn;

  /**
   * Typed as a TextView even though its name ends in Btn, so bind accepts any TextView subclass
   * under this id.
   */
  @NonNull
  public final TextView dialogVerifyCodeMsgCodeBtn;

  /**
   * dialogVerifyCodePwd0 through dialogVerifyCodePwd5 are six TextView fields bound from the ids
   * dialog_verify_code_pwd0 to pwd5, one field per id.
   */
  @NonNull
  public final TextView dialogVerifyCodePwd0;

  @NonNull
  public final TextView dialogVerifyCodePwd1;

  @NonNull
  public final TextView dialogVerifyCodePwd2;

  @NonNull
  public final TextView dialogVerifyCodePwd3;

  @NonNull
  public final TextView dialogVerifyCodePwd4;

  @NonNull
  public final TextView dialogVerifyCodePwd5;

  /**
   * A LinearLayout child found by id and kept apart from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogVerifyCodePwdCodeLayout;

  @NonNull
  public final TextView dialogVerifyCodeVoiceCodeBtn;

  /**
   * Bound from dialog_verify_code_warmingTv and spelled the same way, so the field name and the id
   * must change together.
   */
  @NonNull
  public final TextView dialogVerifyCodeWarmingTv;

  /**
   * Arguments are matched by position, not by name, and many share the Button or TextView type, so
   * swapping two of them in bind's call would still compile but would store views in the wrong
   * fields; the order here must match the order of the return call in bind.
   */
  private DialogVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogVerifyCode0Btn, @NonNull Button dialogVerifyCode1Btn,
      @NonNull Button dialogVerifyCode2Btn, @NonNull Button dialogVerifyCode3Btn,
      @NonNull Button dialogVerifyCode4Btn, @NonNull Button dialogVerifyCode5Btn,
      @NonNull Button dialogVerifyCode6Btn, @NonNull Button dialogVerifyCode7Btn,
      @NonNull Button dialogVerifyCode8Btn, @NonNull Button dialogVerifyCode9Btn,
      @NonNull ImageButton dialogVerifyCodeCloseBtn, @NonNull ImageButton dialogVerifyCodeDelBtn,
      @NonNull TextView dialogVerifyCodeMsgCodeBtn, @NonNull TextView dialogVerifyCodePwd0,
      @NonNull TextView dialogVerifyCodePwd1, @NonNull TextView dialogVerifyCodePwd2,
      @NonNull TextView dialogVerifyCodePwd3, @NonNull TextView dialogVerifyCodePwd4,
      @NonNull TextView dialogVerifyCodePwd5,
      @NonNull LinearLayout dialogVerifyCodePwdCodeLayout,
      @NonNull TextView dialogVerifyCodeVoiceCodeBtn, @NonNull TextView dialogVerifyCodeWarmingTv) {
    this.rootView = rootView;
    this.dialogVerifyCode0Btn = dialogVerifyCode0Btn;
    this.dialogVerifyCode1Btn = dialogVerifyCode1Btn;
    this.dialogVerifyCode2Btn = dialogVerifyCode2Btn;
    this.dialogVerifyCode3Btn = dialogVerifyCode3Btn;
    this.dialogVerifyCode4Btn = dialogVerifyCode4Btn;
    this.dialogVerifyCode5Btn = dialogVerifyCode5Btn;
    this.dialogVerifyCode6Btn = dialogVerifyCode6Btn;
    this.dialogVerifyCode7Btn = dialogVerifyCode7Btn;
    this.dialogVerifyCode8Btn = dialogVerifyCode8Btn;
    this.dialogVerifyCode9Btn = dialogVerifyCode9Btn;
    this.dialogVerifyCodeCloseBtn = dialogVerifyCodeCloseBtn;
    this.dialogVerifyCodeDelBtn = dialogVerifyCodeDelBtn;
    this.dialogVerifyCodeMsgCodeBtn = dialogVerifyCodeMsgCodeBtn;
    this.dialogVerifyCodePwd0 = dialogVerifyCodePwd0;
    this.dialogVerifyCodePwd1 = dialogVerifyCodePwd1;
    this.dialogVerifyCodePwd2 = dialogVerifyCodePwd2;
    this.dialogVerifyCodePwd3 = dialogVerifyCodePwd3;
    this.dialogVerifyCodePwd4 = dialogVerifyCodePwd4;
    this.dialogVerifyCodePwd5 = dialogVerifyCodePwd5;
    this.dialogVerifyCodePwdCodeLayout = dialogVerifyCodePwdCodeLayout;
    this.dialogVerifyCodeVoiceCodeBtn = dialogVerifyCodeVoiceCodeBtn;
    this.dialogVerifyCodeWarmingTv = dialogVerifyCodeWarmingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; addView below does the
    // attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is digits 0 to 9, close, delete, msgCode, pwd0 to pwd5, pwdCodeLayout,
      // voiceCode, then warming; this order decides which id is reported when several are missing.
      id = R.id.dialog_verify_code_0Btn;
      Button dialogVerifyCode0Btn = rootView.findViewById(id);
      if (dialogVerifyCode0Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_1Btn;
      Button dialogVerifyCode1Btn = rootView.findViewById(id);
      if (dialogVerifyCode1Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_2Btn;
      Button dialogVerifyCode2Btn = rootView.findViewById(id);
      if (dialogVerifyCode2Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_3Btn;
      Button dialogVerifyCode3Btn = rootView.findViewById(id);
      if (dialogVerifyCode3Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_4Btn;
      Button dialogVerifyCode4Btn = rootView.findViewById(id);
      if (dialogVerifyCode4Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_5Btn;
      Button dialogVerifyCode5Btn = rootView.findViewById(id);
      if (dialogVerifyCode5Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_6Btn;
      Button dialogVerifyCode6Btn = rootView.findViewById(id);
      if (dialogVerifyCode6Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_7Btn;
      Button dialogVerifyCode7Btn = rootView.findViewById(id);
      if (dialogVerifyCode7Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_8Btn;
      Button dialogVerifyCode8Btn = rootView.findViewById(id);
      if (dialogVerifyCode8Btn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_9Btn;
      Button dialogVerifyCode9Btn = rootView.findViewById(id);
      if (dialogVerifyCode9Btn == null) {
        break missingId;
      }

      // Each check reassigns id before its lookup, so after a break id always matches the lookup
      // that failed.
      id = R.id.dialog_verify_code_closeBtn;
      ImageButton dialogVerifyCodeCloseBtn = rootView.findViewById(id);
      if (dialogVerifyCodeCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_delBtn;
      ImageButton dialogVerifyCodeDelBtn = rootView.findViewById(id);
      if (dialogVerifyCodeDelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_msgCodeBtn;
      TextView dialogVerifyCodeMsgCodeBtn = rootView.findViewById(id);
      if (dialogVerifyCodeMsgCodeBtn == null) {
        break missingId;
      }

      // If a layout contained only pwd0 to pwd3, bind would break here at pwd4 and report
      // dialog_verify_code_pwd4, never reaching pwd5.
      id = R.id.dialog_verify_code_pwd0;
      TextView dialogVerifyCodePwd0 = rootView.findViewById(id);
      if (dialogVerifyCodePwd0 == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_pwd1;
      TextView dialogVerifyCodePwd1 = rootView.findViewById(id);
      if (dialogVerifyCodePwd1 == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_pwd2;
      TextView dialogVerifyCodePwd2 = rootView.findViewById(id);
      if (dialogVerifyCodePwd2 == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_pwd3;
      TextView dialogVerifyCodePwd3 = rootView.findViewById(id);
      if (dialogVerifyCodePwd3 == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_pwd4;
      TextView dialogVerifyCodePwd4 = rootView.findViewById(id);
      if (dialogVerifyCodePwd4 == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_pwd5;
      TextView dialogVerifyCodePwd5 = rootView.findViewById(id);
      if (dialogVerifyCodePwd5 == null) {
        break missingId;
      }

      // This lookup requires a LinearLayout under this id; a view of another type would fail the
      // assignment with ClassCastException rather than produce the missing-view message.
      id = R.id.dialog_verify_code_pwdCodeLayout;
      LinearLayout dialogVerifyCodePwdCodeLayout = rootView.findViewById(id);
      if (dialogVerifyCodePwdCodeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_voiceCodeBtn;
      TextView dialogVerifyCodeVoiceCodeBtn = rootView.findViewById(id);
      if (dialogVerifyCodeVoiceCodeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_verify_code_warmingTv;
      TextView dialogVerifyCodeWarmingTv = rootView.findViewById(id);
      if (dialogVerifyCodeWarmingTv == null) {
        break missingId;
      }

      // This line is reached only after all twenty-two checks passed, and the cast requires the
      // view passed to bind to be a LinearLayout.
      return new DialogVerifyCodeBinding((LinearLayout) rootView, dialogVerifyCode0Btn,
          dialogVerifyCode1Btn, dialogVerifyCode2Btn, dialogVerifyCode3Btn, dialogVerifyCode4Btn,
          dialogVerifyCode5Btn, dialogVerifyCode6Btn, dialogVerifyCode7Btn, dialogVerifyCode8Btn,
          dialogVerifyCode9Btn, dialogVerifyCodeCloseBtn, dialogVerifyCodeDelBtn,
          dialogVerifyCodeMsgCodeBtn, dialogVerifyCodePwd0, dialogVerifyCodePwd1,
          dialogVerifyCodePwd2, dialogVerifyCodePwd3, dialogVerifyCodePwd4, dialogVerifyCodePwd5,
          dialogVerifyCodePwdCodeLayout, dialogVerifyCodeVoiceCodeBtn, dialogVerifyCodeWarmingTv);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name; for example,
    // if only the voice code button is missing, the message ends with
    // id/dialog_verify_code_voiceCodeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
