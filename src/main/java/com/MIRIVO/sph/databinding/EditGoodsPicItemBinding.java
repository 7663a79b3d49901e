/*
 * Binds the edit_goods_pic_item layout, a LinearLayout root with one RoundCornerImageView, to a
 * holder that exposes that view as a public field. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds the image view by id and builds the holder, or throws if
 * the view is absent. bind can also be called directly on a view that was inflated elsewhere.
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
import com.mitevia.xsview.RoundCornerImageView;

public final class EditGoodsPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView itemIv;

  private EditGoodsPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView itemIv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGoodsPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGoodsPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_goods_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGoodsPicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemIv;
      RoundCornerImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout; any other root type
      // fails here with ClassCastException, even though the image view was found.
      return new EditGoodsPicItemBinding((LinearLayout) rootView, itemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
