/*
 * Binds the condition_edit_view layout: a TextView label, an EditText and a plain View line. The
 * inflate methods build the tree and pass it to bind. bind checks the three ids in order and
 * either constructs the binding or throws with the first missing id. As a result, every field of a
 * returned binding is non-null.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ConditionEditViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView editLabelTv;

  public final EditText labelEt;

  /**
   * Plain View type, so any widget carrying this id satisfies the lookup.
   */
  public final View splitLine;

  private ConditionEditViewBinding(LinearLayout rootView, TextView editLabelTv, EditText labelEt,
      View splitLine) {
    this.rootView = rootView;
    this.editLabelTv = editLabelTv;
    this.labelEt = labelEt;
    this.splitLine = splitLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching to the full inflate method.
   */
  public static ConditionEditViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConditionEditViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. Passing attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.condition_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConditionEditViewBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if labelEt is missing, id holds R.id.labelEt at the break, and splitLine is
    // never searched for.
    missingId: {
      id = R.id.editLabelTv;
      TextView editLabelTv = rootView.findViewById(id);
      if (editLabelTv == null) {
        break missingId;
      }

      id = R.id.labelEt;
      EditText labelEt = rootView.findViewById(id);
      if (labelEt == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      return new ConditionEditViewBinding((LinearLayout) rootView, editLabelTv, labelEt, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch the missing-view case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
