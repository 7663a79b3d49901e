/*
 * Gives typed access to the four views of the publish_condition_item_layout layout: two title
 * TextViews, a LinearLayout and a FlowLayout. inflate builds the hierarchy without attaching it
 * unless asked, then passes it to bind. bind resolves every ID in a fixed order before the private
 * constructor runs, so no field of a returned instance is null. The root must be a LinearLayout.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.FlowLayout;
import com.elravia.sp.R;

/**
 * A view binding class for the {@code publish_condition_item_layout.xml} layout file.
 */
public final class PublishConditionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final FlowLayout labelFlow;

  @NonNull
  public final TextView titleHintTv;

  @NonNull
  public final TextView titleTv;

  private PublishConditionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull FlowLayout labelFlow,
      @NonNull TextView titleHintTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.labelFlow = labelFlow;
    this.titleHintTv = titleHintTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishConditionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishConditionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply while deferring
    // attachment. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.publish_condition_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishConditionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path,
    // carrying the ID it was seeking.
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.labelFlow;
      FlowLayout labelFlow = rootView.findViewById(id);
      if (labelFlow == null) {
        break missingId;
      }

      id = R.id.titleHintTv;
      TextView titleHintTv = rootView.findViewById(id);
      if (titleHintTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PublishConditionItemLayoutBinding((LinearLayout) rootView, editLayout, labelFlow,
          titleHintTv, titleTv);
    }
    // Example: if only titleHintTv is absent, the two earlier lookups succeed, id holds
    // R.id.titleHintTv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
