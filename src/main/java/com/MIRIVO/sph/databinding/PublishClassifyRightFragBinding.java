/*
 * Provides typed references to five child views of publish_classify_right_frag under a
 * LinearLayout root: a TextView, two NestGridViews, a TableRow and an ImageView. The inflate
 * overloads create the view tree from the layout resource and hand it to bind; bind can also be
 * called directly on an existing tree. bind finds each id in order and breaks to a shared error
 * path on the first null. Otherwise it casts the root and calls the private constructor, so each
 * public field is non-null on any binding it returns.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.NestGridView;
import com.elravia.sp.R;

public final class PublishClassifyRightFragBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView classifyRightFragCateTitleTv;

  /**
   * Both grid fields use the project's NestGridView class, so the views under
   * classify_right_frag_gv and classify_right_frag_hotBrandGv must be of that class or the
   * assignments in bind throw a ClassCastException.
   */
  public final NestGridView classifyRightFragGv;

  public final NestGridView classifyRightFragHotBrandGv;

  /**
   * Field names drop the underscores of the ids and capitalise the next letter, e.g.
   * classify_right_frag_hotBrandTitleRow becomes classifyRightFragHotBrandTitleRow.
   */
  public final TableRow classifyRightFragHotBrandTitleRow;

  public final ImageView classifyRightFragTopAdvIv;

  private PublishClassifyRightFragBinding(LinearLayout rootView,
      TextView classifyRightFragCateTitleTv, NestGridView classifyRightFragGv,
      NestGridView classifyRightFragHotBrandGv, TableRow classifyRightFragHotBrandTitleRow,
      ImageView classifyRightFragTopAdvIv) {
    this.rootView = rootView;
    this.classifyRightFragCateTitleTv = classifyRightFragCateTitleTv;
    this.classifyRightFragGv = classifyRightFragGv;
    this.classifyRightFragHotBrandGv = classifyRightFragHotBrandGv;
    this.classifyRightFragHotBrandTitleRow = classifyRightFragHotBrandTitleRow;
    this.classifyRightFragTopAdvIv = classifyRightFragTopAdvIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PublishClassifyRightFragBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PublishClassifyRightFragBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.publish_classify_right_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishClassifyRightFragBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.classify_right_frag_cateTitleTv;
      TextView classifyRightFragCateTitleTv = rootView.findViewById(R.id.classify_right_frag_cateTitleTv);
      if (classifyRightFragCateTitleTv == null) {
        break missingId;
      }

      id = R.id.classify_right_frag_gv;
      NestGridView classifyRightFragGv = rootView.findViewById(R.id.classify_right_frag_gv);
      if (classifyRightFragGv == null) {
        break missingId;
      }

      id = R.id.classify_right_frag_hotBrandGv;
      NestGridView classifyRightFragHotBrandGv = rootView.findViewById(R.id.classify_right_frag_hotBrandGv);
      if (classifyRightFragHotBrandGv == null) {
        break missingId;
      }

      id = R.id.classify_right_frag_hotBrandTitleRow;
      TableRow classifyRightFragHotBrandTitleRow = rootView.findViewById(R.id.classify_right_frag_hotBrandTitleRow);
      if (classifyRightFragHotBrandTitleRow == null) {
        break missingId;
      }

      id = R.id.classify_right_frag_topAdvIv;
      ImageView classifyRightFragTopAdvIv = rootView.findViewById(R.id.classify_right_frag_topAdvIv);
      if (classifyRightFragTopAdvIv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five checks, so a missing child is reported before a
      // root of the wrong class fails here.
      return new PublishClassifyRightFragBinding((LinearLayout) rootView,
          classifyRightFragCateTitleTv, classifyRightFragGv, classifyRightFragHotBrandGv,
          classifyRightFragHotBrandTitleRow, classifyRightFragTopAdvIv);
    }
    // Reached only on a break, with id set to the failing lookup, e.g.
    // R.id.classify_right_frag_topAdvIv if the first four views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
