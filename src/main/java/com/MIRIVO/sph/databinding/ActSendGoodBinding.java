/*
 * Binds the act_send_good layout to six typed fields: a TableRow, two Buttons, an EditText and two
 * TextViews under a LinearLayout root. inflate builds the tree from the layout resource and
 * delegates to bind, which resolves the ids in a fixed sequence and builds the object only when
 * all six resolve. A missing id ends in a NullPointerException naming that resource, and a view of
 * the wrong class ends in a ClassCastException.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActSendGoodBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TableRow actSendGoodChooseLayout;

    public final Button actSendGoodCommitSendBtn;

    public final EditText actSendGoodEmsNo;

    public final TextView actSendGoodExpressName;

    public final Button actSendGoodScanBtn;

    public final TextView actSendGoodsChatTv;

    /**
     * Only bind calls this, passing the root followed by the six children in field order.
     */
    private ActSendGoodBinding(LinearLayout rootView, TableRow actSendGoodChooseLayout, Button actSendGoodCommitSendBtn, EditText actSendGoodEmsNo, TextView actSendGoodExpressName, Button actSendGoodScanBtn, TextView actSendGoodsChatTv) {
        this.rootView = rootView;
        this.actSendGoodChooseLayout = actSendGoodChooseLayout;
        this.actSendGoodCommitSendBtn = actSendGoodCommitSendBtn;
        this.actSendGoodEmsNo = actSendGoodEmsNo;
        this.actSendGoodExpressName = actSendGoodExpressName;
        this.actSendGoodScanBtn = actSendGoodScanBtn;
        this.actSendGoodsChatTv = actSendGoodsChatTv;
    }

    /**
     * For example, if act_send_good_expressName is absent, the first three lookups succeed, id
     * stays at R.id.act_send_good_expressName, and the scan button and chat text lookups never
     * run, so the message names that id alone.
     */
    public static ActSendGoodBinding bind(View view) {
        // id holds the last looked-up view so a missing one can be reported
        int id = R.id.act_send_good_chooseLayout;
        TableRow tableRow = (TableRow)view.findViewById(id);
        if (tableRow != null) {
            id = R.id.act_send_good_commitSendBtn;
            Button button1 = (Button)view.findViewById(id);
            if (button1 != null) {
                id = R.id.act_send_good_emsNo;
                EditText editText1 = (EditText)view.findViewById(id);
                if (editText1 != null) {
                    id = R.id.act_send_good_expressName;
                    TextView textView = (TextView)view.findViewById(id);
                    if (textView != null) {
                        id = R.id.act_send_good_scanBtn;
                        Button button = (Button)view.findViewById(id);
                        if (button != null) {
                            id = R.id.act_send_goods_chatTv;
                            TextView textView2 = (TextView)view.findViewById(id);
                            // Without braces, a null result here falls out of every nested block
                            // to the throw, with id still set to the chatTv id.
                            if (textView2 != null)
                                return new ActSendGoodBinding((LinearLayout)view, tableRow, button1, editText1, textView, button, textView2);
                        }
                    }
                }
            }
        }
        // Turns the numeric id that failed into its resource name, which gives the exception a
        // readable message.
        String str1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str1));
    }

    public static ActSendGoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActSendGoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; attaching happens below, and only if
        // attachToParent is true, in which case parent must be non-null.
        View view = inflater.inflate(R.layout.act_send_good, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
