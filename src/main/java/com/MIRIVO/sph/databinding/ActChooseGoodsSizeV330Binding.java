/*
 * Gives typed access to the content ListView and the country TextView of the
 * act_choose_goods_size_v330 layout, rooted in a LinearLayout. inflate creates the layout and
 * hands it to bind. bind looks up both views by id and throws, naming the first missing one, if
 * either is absent.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActChooseGoodsSizeV330Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView actChooseGoodsSizeContentLv;

  @NonNull
  public final TextView actChooseGoodsSizeCountryTv;

  private ActChooseGoodsSizeV330Binding(@NonNull LinearLayout rootView,
      @NonNull ListView actChooseGoodsSizeContentLv,
      @NonNull TextView actChooseGoodsSizeCountryTv) {
    this.rootView = rootView;
    this.actChooseGoodsSizeContentLv = actChooseGoodsSizeContentLv;
    this.actChooseGoodsSizeCountryTv = actChooseGoodsSizeCountryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseGoodsSizeV330Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseGoodsSizeV330Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_choose_goods_size_v330, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseGoodsSizeV330Binding bind(@NonNull View rootView) {
    int id;
    // id holds the last lookup, so if the list view is absent the error names
    // act_choose_goods_size_contentLv before the text view is tried.
    missingId: {
      id = R.id.act_choose_goods_size_contentLv;
      ListView actChooseGoodsSizeContentLv = rootView.findViewById(id);
      if (actChooseGoodsSizeContentLv == null) {
        break missingId;
      }

      id = R.id.act_choose_goods_size_countryTv;
      TextView actChooseGoodsSizeCountryTv = rootView.findViewById(id);
      if (actChooseGoodsSizeCountryTv == null) {
        break missingId;
      }

      return new ActChooseGoodsSizeV330Binding((LinearLayout) rootView,
          actChooseGoodsSizeContentLv, actChooseGoodsSizeCountryTv);
    }
    // Full resource name of the missing id, for example
    // <package>:id/act_choose_goods_size_countryTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
