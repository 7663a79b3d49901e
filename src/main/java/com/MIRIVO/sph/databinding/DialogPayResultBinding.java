/*
 * Gives typed access to the dialog_pay_result layout: a TableRow, message, title and warning
 * TextViews, an OK button and a title ImageView under a LinearLayout root. inflate inflates the
 * layout and passes its root to bind, which resolves the six children in a fixed order and builds
 * the binding only when each one is present. A missing view ends binding with a
 * NullPointerException carrying that view's resource name, and no partial binding is returned.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPayResultBinding implements ViewBinding {
    public final TableRow dialogPayResultBottomRow;
    public final TextView dialogPayResultMsg;
    public final Button dialogPayResultOkBtn;
    public final ImageView dialogPayResultTitleIv;
    public final TextView dialogPayResultTitleTv;
    public final TextView dialogPayResultWarmingTv;
    /**
     * Root of the inflated layout, exposed through getRoot with its LinearLayout type.
     */
    private final LinearLayout rootView;

    private DialogPayResultBinding(LinearLayout rootView, TableRow dialogPayResultBottomRow, TextView dialogPayResultMsg, Button dialogPayResultOkBtn, ImageView dialogPayResultTitleIv, TextView dialogPayResultTitleTv, TextView dialogPayResultWarmingTv) {
        this.rootView = rootView;
        this.dialogPayResultBottomRow = dialogPayResultBottomRow;
        this.dialogPayResultMsg = dialogPayResultMsg;
        this.dialogPayResultOkBtn = dialogPayResultOkBtn;
        this.dialogPayResultTitleIv = dialogPayResultTitleIv;
        this.dialogPayResultTitleTv = dialogPayResultTitleTv;
        this.dialogPayResultWarmingTv = dialogPayResultWarmingTv;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPayResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * With attachToRoot false, inflate returns the layout's root instead of parent. The addView
     * call then attaches it by hand, which needs a non-null parent whenever attachToParent is
     * true.
     */
    public static DialogPayResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPayResultBinding bind(View rootView) {
        // id is set to each ID just before its lookup and left there on failure. For example, if
        // the bottom row and message are found but the OK button is missing, the exception names
        // dialog_pay_result_okBtn.
        int id = R.id.dialog_pay_result_bottomRow;
        TableRow dialogPayResultBottomRow = (TableRow) rootView.findViewById(R.id.dialog_pay_result_bottomRow);
        if (dialogPayResultBottomRow != null) {
            id = R.id.dialog_pay_result_msg;
            TextView dialogPayResultMsg = (TextView) rootView.findViewById(R.id.dialog_pay_result_msg);
            if (dialogPayResultMsg != null) {
                id = R.id.dialog_pay_result_okBtn;
                Button dialogPayResultOkBtn = (Button) rootView.findViewById(R.id.dialog_pay_result_okBtn);
                if (dialogPayResultOkBtn != null) {
                    id = R.id.dialog_pay_result_titleIv;
                    ImageView dialogPayResultTitleIv = (ImageView) rootView.findViewById(R.id.dialog_pay_result_titleIv);
                    if (dialogPayResultTitleIv != null) {
                        id = R.id.dialog_pay_result_titleTv;
                        TextView dialogPayResultTitleTv = (TextView) rootView.findViewById(R.id.dialog_pay_result_titleTv);
                        if (dialogPayResultTitleTv != null) {
                            id = R.id.dialog_pay_result_warmingTv;
                            TextView dialogPayResultWarmingTv = (TextView) rootView.findViewById(R.id.dialog_pay_result_warmingTv);
                            if (dialogPayResultWarmingTv != null) {
                                // Casting to LinearLayout happens only here, after all six lookups
                                // succeed.
                                return new DialogPayResultBinding((LinearLayout) rootView, dialogPayResultBottomRow, dialogPayResultMsg, dialogPayResultOkBtn, dialogPayResultTitleIv, dialogPayResultTitleTv, dialogPayResultWarmingTv);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked int ID into the resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
