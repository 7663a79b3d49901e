/*
 * Binds frag_goods_control, a RelativeLayout root, to a holder with six view fields. The views are
 * a PullToRefreshListView, a TableRow with an ImageView, a bottom LinearLayout, and two TextViews
 * named fragGoodsControlDelBtn and fragGoodsControlDownBtn. inflate builds the view tree and hands
 * its root to bind. bind resolves all six views by id in declaration order and builds the holder
 * only when each one is present; otherwise it throws, naming the first absent id. The holder adds
 * no listeners or state of its own, so callers configure the list and the controls through the
 * public fields.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

public final class FragGoodsControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragGoodsControlAllCheckIv;

  /**
   * TableRow extends LinearLayout, so this field can be used wherever a LinearLayout is expected.
   * The lookup in bind still requires a TableRow, or a subclass of it, at this id.
   */
  @NonNull
  public final TableRow fragGoodsControlAllCheckLayout;

  @NonNull
  public final LinearLayout fragGoodsControlBottomLayout;

  /**
   * The del and down entries are typed TextView, so their lookups accept any TextView subclass at
   * those ids, Button included.
   */
  @NonNull
  public final TextView fragGoodsControlDelBtn;

  @NonNull
  public final TextView fragGoodsControlDownBtn;

  /**
   * fragGoodsControlLv is a PullToRefreshListView from the basekit pull-to-refresh package; the
   * binding only stores it.
   */
  @NonNull
  public final PullToRefreshListView fragGoodsControlLv;

  private FragGoodsControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragGoodsControlAllCheckIv,
      @NonNull TableRow fragGoodsControlAllCheckLayout,
      @NonNull LinearLayout fragGoodsControlBottomLayout,
      @NonNull TextView fragGoodsControlDelBtn, @NonNull TextView fragGoodsControlDownBtn,
      @NonNull PullToRefreshListView fragGoodsControlLv) {
    this.rootView = rootView;
    this.fragGoodsControlAllCheckIv = fragGoodsControlAllCheckIv;
    this.fragGoodsControlAllCheckLayout = fragGoodsControlAllCheckLayout;
    this.fragGoodsControlBottomLayout = fragGoodsControlBottomLayout;
    this.fragGoodsControlDelBtn = fragGoodsControlDelBtn;
    this.fragGoodsControlDownBtn = fragGoodsControlDownBtn;
    this.fragGoodsControlLv = fragGoodsControlLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGoodsControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.frag_goods_control, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodsControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frag_goods_control_allCheckIv;
      ImageView fragGoodsControlAllCheckIv = rootView.findViewById(id);
      if (fragGoodsControlAllCheckIv == null) {
        break missingId;
      }

      id = R.id.frag_goods_control_allCheckLayout;
      TableRow fragGoodsControlAllCheckLayout = rootView.findViewById(id);
      if (fragGoodsControlAllCheckLayout == null) {
        break missingId;
      }

      id = R.id.frag_goods_control_bottomLayout;
      LinearLayout fragGoodsControlBottomLayout = rootView.findViewById(id);
      if (fragGoodsControlBottomLayout == null) {
        break missingId;
      }

      id = R.id.frag_goods_control_delBtn;
      TextView fragGoodsControlDelBtn = rootView.findViewById(id);
      if (fragGoodsControlDelBtn == null) {
        break missingId;
      }

      id = R.id.frag_goods_control_downBtn;
      TextView fragGoodsControlDownBtn = rootView.findViewById(id);
      if (fragGoodsControlDownBtn == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, the five views already found are dropped and the
      // exception names the list's id.
      id = R.id.frag_goods_control_lv;
      PullToRefreshListView fragGoodsControlLv = rootView.findViewById(id);
      if (fragGoodsControlLv == null) {
        break missingId;
      }

      return new FragGoodsControlBinding((RelativeLayout) rootView, fragGoodsControlAllCheckIv,
          fragGoodsControlAllCheckLayout, fragGoodsControlBottomLayout, fragGoodsControlDelBtn,
          fragGoodsControlDownBtn, fragGoodsControlLv);
    }
    // id holds the identifier of the failed lookup, and getResourceName turns it into a readable
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
