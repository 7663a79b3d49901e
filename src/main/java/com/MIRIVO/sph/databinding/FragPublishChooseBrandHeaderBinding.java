/*
 * Binds the header of the brand-choosing screen, a LinearLayout-rooted layout, to two
 * RadioButtons, nine numbered Buttons and a TableRow. bind resolves all twelve children by id in
 * declaration order and throws as soon as one is absent, so every field of a returned binding is
 * set. The inflate overloads build the tree from R.layout.frag_publish_choose_brand_header and
 * pass its root to bind, and getRoot hands back that same root.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class FragPublishChooseBrandHeaderBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot with its LinearLayout type kept.
     */
    private final LinearLayout rootView;

    /**
     * This class only stores references to the two RadioButtons; it sets no checked state and no
     * listener on them.
     */
    public final RadioButton fragPublishChooseBrandHeaderChineseBtn;

    public final RadioButton fragPublishChooseBrandHeaderEnglishBtn;

    /**
     * The nine hot-brand buttons are stored as nine separate fields rather than as an array, so
     * code that handles all of them must name each field. bind looks them up in order from 1 to 9.
     */
    public final Button fragPublishChooseBrandHeaderHotBrand1Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand2Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand3Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand4Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand5Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand6Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand7Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand8Btn;

    public final Button fragPublishChooseBrandHeaderHotBrand9Btn;

    /**
     * Declared as a TableRow, so the view with this id must be a TableRow or a subclass, or the
     * cast in bind fails.
     */
    public final TableRow fragPublishChooseBrandHeaderScrollLayout;

    /**
     * Private; only bind calls it, and only after checking that each of its twelve child arguments
     * is non-null.
     */
    private FragPublishChooseBrandHeaderBinding(LinearLayout rootView,
            RadioButton fragPublishChooseBrandHeaderChineseBtn,
            RadioButton fragPublishChooseBrandHeaderEnglishBtn,
            Button fragPublishChooseBrandHeaderHotBrand1Btn,
            Button fragPublishChooseBrandHeaderHotBrand2Btn,
            Button fragPublishChooseBrandHeaderHotBrand3Btn,
            Button fragPublishChooseBrandHeaderHotBrand4Btn,
            Button fragPublishChooseBrandHeaderHotBrand5Btn,
            Button fragPublishChooseBrandHeaderHotBrand6Btn,
            Button fragPublishChooseBrandHeaderHotBrand7Btn,
            Button fragPublishChooseBrandHeaderHotBrand8Btn,
            Button fragPublishChooseBrandHeaderHotBrand9Btn,
            TableRow fragPublishChooseBrandHeaderScrollLayout) {
        this.rootView = rootView;
        this.fragPublishChooseBrandHeaderChineseBtn = fragPublishChooseBrandHeaderChineseBtn;
        this.fragPublishChooseBrandHeaderEnglishBtn = fragPublishChooseBrandHeaderEnglishBtn;
        this.fragPublishChooseBrandHeaderHotBrand1Btn = fragPublishChooseBrandHeaderHotBrand1Btn;
        this.fragPublishChooseBrandHeaderHotBrand2Btn = fragPublishChooseBrandHeaderHotBrand2Btn;
        this.fragPublishChooseBrandHeaderHotBrand3Btn = fragPublishChooseBrandHeaderHotBrand3Btn;
        this.fragPublishChooseBrandHeaderHotBrand4Btn = fragPublishChooseBrandHeaderHotBrand4Btn;
        this.fragPublishChooseBrandHeaderHotBrand5Btn = fragPublishChooseBrandHeaderHotBrand5Btn;
        this.fragPublishChooseBrandHeaderHotBrand6Btn = fragPublishChooseBrandHeaderHotBrand6Btn;
        this.fragPublishChooseBrandHeaderHotBrand7Btn = fragPublishChooseBrandHeaderHotBrand7Btn;
        this.fragPublishChooseBrandHeaderHotBrand8Btn = fragPublishChooseBrandHeaderHotBrand8Btn;
        this.fragPublishChooseBrandHeaderHotBrand9Btn = fragPublishChooseBrandHeaderHotBrand9Btn;
        this.fragPublishChooseBrandHeaderScrollLayout = fragPublishChooseBrandHeaderScrollLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Performs twelve lookups, each setting id first and breaking out of the labeled block on
     * null. Because the checks run in field order, the reported view is the first missing one. A
     * layout lacking both hotBrand3Btn and hotBrand7Btn reports only hotBrand3Btn, and the later
     * lookups never run.
     */
    public static FragPublishChooseBrandHeaderBinding bind(View rootView) {
        int id;
        // Leaving this block by break skips the return, so control reaches the exception below
        // with id holding the lookup that failed.
        missingId: {
            id = R.id.frag_publish_choose_brand_header_ChineseBtn;
            // findViewById searches the root and all its descendants, so these children may sit at
            // any depth under the root, not only as its direct children.
            RadioButton fragPublishChooseBrandHeaderChineseBtn = (RadioButton) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderChineseBtn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_englishBtn;
            RadioButton fragPublishChooseBrandHeaderEnglishBtn = (RadioButton) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderEnglishBtn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand1Btn;
            // The cast is not checked in advance: a view with this id that is not a Button throws
            // ClassCastException instead of the missing-view exception.
            Button fragPublishChooseBrandHeaderHotBrand1Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand1Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand2Btn;
            Button fragPublishChooseBrandHeaderHotBrand2Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand2Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand3Btn;
            Button fragPublishChooseBrandHeaderHotBrand3Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand3Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand4Btn;
            Button fragPublishChooseBrandHeaderHotBrand4Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand4Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand5Btn;
            Button fragPublishChooseBrandHeaderHotBrand5Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand5Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand6Btn;
            Button fragPublishChooseBrandHeaderHotBrand6Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand6Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand7Btn;
            Button fragPublishChooseBrandHeaderHotBrand7Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand7Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand8Btn;
            Button fragPublishChooseBrandHeaderHotBrand8Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand8Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_hotBrand9Btn;
            Button fragPublishChooseBrandHeaderHotBrand9Btn = (Button) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderHotBrand9Btn == null) {
                break missingId;
            }

            id = R.id.frag_publish_choose_brand_header_scrollLayout;
            TableRow fragPublishChooseBrandHeaderScrollLayout = (TableRow) rootView.findViewById(id);
            if (fragPublishChooseBrandHeaderScrollLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root
            // type shows up as ClassCastException, not as a missing-view error.
            return new FragPublishChooseBrandHeaderBinding((LinearLayout) rootView,
                    fragPublishChooseBrandHeaderChineseBtn, fragPublishChooseBrandHeaderEnglishBtn,
                    fragPublishChooseBrandHeaderHotBrand1Btn, fragPublishChooseBrandHeaderHotBrand2Btn,
                    fragPublishChooseBrandHeaderHotBrand3Btn, fragPublishChooseBrandHeaderHotBrand4Btn,
                    fragPublishChooseBrandHeaderHotBrand5Btn, fragPublishChooseBrandHeaderHotBrand6Btn,
                    fragPublishChooseBrandHeaderHotBrand7Btn, fragPublishChooseBrandHeaderHotBrand8Btn,
                    fragPublishChooseBrandHeaderHotBrand9Btn,
                    fragPublishChooseBrandHeaderScrollLayout);
        }
        // Resolves the int id to its full resource name for the message; NullPointerException is
        // the type thrown for any missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragPublishChooseBrandHeaderBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static FragPublishChooseBrandHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so bind receives the header's own root; attaching,
        // when requested, is done by addView below. Passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.frag_publish_choose_brand_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
