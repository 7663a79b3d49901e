/*
 * Bottom sheet with a wheel of string options plus cancel and OK buttons. The items and the OK
 * listener are only stored by their setters and applied in showDialog. That method loads the items
 * into the wheel, moves the selection to the first entry, docks the window full width at the
 * bottom and shows it. The OK listener must read the choice itself, for example through
 * getWheelView, and the dialog does not close on OK by itself.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.MIRIVO.sph.widget.WheelView;
import com.elravia.sp.R;

import java.util.List;

public class ExpressChooseDialog extends Dialog implements View.OnClickListener {

    private WheelView wheelView;
    private Button cancelButton, okButton;

    private List<String> items;

    private View.OnClickListener okListener;

    /**
     * Lets the OK listener read the selected entry.
     */
    public WheelView getWheelView() {
        return wheelView;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public ExpressChooseDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_choose_expreee);
        wheelView = (WheelView) findViewById(R.id.dialog_choose_expree_wv);
        cancelButton = (Button) findViewById(R.id.dialog_choose_expree_cancelBtn);
        okButton = (Button) findViewById(R.id.dialog_choose_expree_okBtn);
        // Only cancel uses this dialog's onClick; OK is wired in showDialog.
        cancelButton.setOnClickListener(this);

    }

    public void showDialog() {
        wheelView.setOffset(1);
        // Items are pushed only while the wheel reports none, so a later setItems does not reach a
        // wheel that already has items.
        if (wheelView.getItems() == null)
            wheelView.setItems(items);
        // Every show starts at the first entry; an earlier selection is not restored.
        wheelView.setSeletion(0);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_dialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Replaces any earlier OK listener; with a null okListener, OK does nothing.
        okButton.setOnClickListener(okListener);
        show();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered here, so any click that arrives closes the dialog.
        this.dismiss();
    }
}
