/*
 * Binds the setting_item_layout layout, which is inflated straight into a caller's parent rather
 * than under a root of its own. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent and all six lookups search its whole subtree. bind checks
 * each ID in order and throws on the first one missing; the constructor is private, so every field
 * of an instance is non-null. Unlike the other bindings, there is no inflate without a parent and
 * no attachToParent flag.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;

/**
 * A view binding class for the {@code setting_item_layout.xml} layout file.
 */
public final class SettingItemLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate or whatever
   * view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemMineFragmentRightImg;

  @NonNull
  public final TextView itemMineFragmentRightTv;

  @NonNull
  public final ImageView itemMineFragmentUpdate;

  @NonNull
  public final MidBoldTextView itemMinefragmentText;

  @NonNull
  public final RoundedImageView rightContentImage;

  @NonNull
  public final TextView subTitleTv;

  private SettingItemLayoutBinding(@NonNull View rootView,
      @NonNull ImageView itemMineFragmentRightImg, @NonNull TextView itemMineFragmentRightTv,
      @NonNull ImageView itemMineFragmentUpdate, @NonNull MidBoldTextView itemMinefragmentText,
      @NonNull RoundedImageView rightContentImage, @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.itemMineFragmentRightImg = itemMineFragmentRightImg;
    this.itemMineFragmentRightTv = itemMineFragmentRightTv;
    this.itemMineFragmentUpdate = itemMineFragmentUpdate;
    this.itemMinefragmentText = itemMinefragmentText;
    this.rightContentImage = rightContentImage;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null, so this check fails early, with the message
    // parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are already added when bind runs.
    inflater.inflate(R.layout.setting_item_layout, parent);
    // Because parent is bound rather than the inflated view, lookups can also match same-ID views
    // that parent held before.
    return bind(parent);
  }

  @NonNull
  public static SettingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_mine_fragment_rightImg;
      ImageView itemMineFragmentRightImg = rootView.findViewById(id);
      if (itemMineFragmentRightImg == null) {
        break missingId;
      }

      id = R.id.item_mine_fragment_rightTv;
      TextView itemMineFragmentRightTv = rootView.findViewById(id);
      if (itemMineFragmentRightTv == null) {
        break missingId;
      }

      id = R.id.item_mine_fragment_update;
      ImageView itemMineFragmentUpdate = rootView.findViewById(id);
      if (itemMineFragmentUpdate == null) {
        break missingId;
      }

      id = R.id.item_minefragment_text;
      MidBoldTextView itemMinefragmentText = rootView.findViewById(id);
      if (itemMinefragmentText == null) {
        break missingId;
      }

      id = R.id.rightContentImage;
      RoundedImageView rightContentImage = rootView.findViewById(id);
      if (rightContentImage == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      // No cast is needed here, since rootView stays a View.
      return new SettingItemLayoutBinding(rootView, itemMineFragmentRightImg,
          itemMineFragmentRightTv, itemMineFragmentUpdate, itemMinefragmentText, rightContentImage,
          subTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
