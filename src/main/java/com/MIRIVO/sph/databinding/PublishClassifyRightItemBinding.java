/*
 * Holds direct references to the views of the publish_classify_right_item layout, so callers skip
 * repeated lookups. Callers get an instance through inflate, which builds the hierarchy from the
 * layout resource and hands it to bind, or they call bind on a hierarchy they already have. bind
 * looks up each of the four child IDs and only then calls the private constructor, so every public
 * field of a returned instance is non-null. A missing ID stops construction with an exception
 * naming that ID, and the root must be a LinearLayout.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.garrolia.basekit.widget.CircleImageView;

/**
 * A view binding class for the {@code publish_classify_right_item.xml} layout file.
 */
public final class PublishClassifyRightItemBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classifyRightItemContainerLayout;

  /**
   * This is an ImageView despite the Tv suffix, and classifyRightItemRoundIconTv below is likewise
   * a CircleImageView.
   */
  @NonNull
  public final ImageView classifyRightItemIconTv;

  @NonNull
  public final TextView classifyRightItemLabelTv;

  @NonNull
  public final CircleImageView classifyRightItemRoundIconTv;

  private PublishClassifyRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classifyRightItemContainerLayout,
      @NonNull ImageView classifyRightItemIconTv, @NonNull TextView classifyRightItemLabelTv,
      @NonNull CircleImageView classifyRightItemRoundIconTv) {
    this.rootView = rootView;
    this.classifyRightItemContainerLayout = classifyRightItemContainerLayout;
    this.classifyRightItemIconTv = classifyRightItemIconTv;
    this.classifyRightItemLabelTv = classifyRightItemLabelTv;
    this.classifyRightItemRoundIconTv = classifyRightItemRoundIconTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishClassifyRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishClassifyRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching, when asked, happens
    // on the next line, which then needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.publish_classify_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishClassifyRightItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so on a break id names the first missing
    // view in this order.
    missingId: {
      id = R.id.classify_right_item_containerLayout;
      LinearLayout classifyRightItemContainerLayout = rootView.findViewById(id);
      if (classifyRightItemContainerLayout == null) {
        break missingId;
      }

      id = R.id.classify_right_item_iconTv;
      ImageView classifyRightItemIconTv = rootView.findViewById(id);
      if (classifyRightItemIconTv == null) {
        break missingId;
      }

      id = R.id.classify_right_item_labelTv;
      TextView classifyRightItemLabelTv = rootView.findViewById(id);
      if (classifyRightItemLabelTv == null) {
        break missingId;
      }

      id = R.id.classify_right_item_roundIconTv;
      CircleImageView classifyRightItemRoundIconTv = rootView.findViewById(id);
      if (classifyRightItemRoundIconTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PublishClassifyRightItemBinding((LinearLayout) rootView,
          classifyRightItemContainerLayout, classifyRightItemIconTv, classifyRightItemLabelTv,
          classifyRightItemRoundIconTv);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
