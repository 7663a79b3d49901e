/*
 * Centred dialog offering two tappable items under an optional title, with both taps sent to one
 * shared listener that tells them apart by the view it receives. Nothing is inflated until
 * initAndShow, which builds the views, applies the window settings and shows the dialog in one
 * step.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

/**
 * 双选项Dialog
 *
 */
public class DoubleItemDialog extends Dialog{

	private TextView titleTextView;
    private TextView topButton;
    private TextView bottomButton;

	private String title;
	
	/**
	 * Required before either item is tapped: both item handlers call it directly.
	 */
	private View.OnClickListener itemClickListener;
	
	/**
	 * The int argument is passed to Dialog as its theme; the content layout is fixed in
	 * initAndShow.
	 */
	public DoubleItemDialog(Context context, int layoutResID, String title) {
		super(context,layoutResID);
		this.title = title;
	}
	
	public void setItemClickListener(View.OnClickListener listener){
		this.itemClickListener = listener;
	}

    private Window window = null;

    public void initAndShow(){
        setContentView(R.layout.dialog_double_item);
        titleTextView = (TextView) findViewById(R.id.dialog_double_item_titleTv);
        topButton = (TextView) findViewById(R.id.dialog_double_item_top_btn);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's own view so the shared listener can tell which item was
                // tapped.
                itemClickListener.onClick(topButton);
            }
        });
        bottomButton = (TextView) findViewById(R.id.dialog_double_item_bottom_btn);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(bottomButton);
            }
        });
        // A null or empty title leaves the text that the layout defines.
        if(!StringUtils2.isEmpty(title)){
            titleTextView.setText(title);
        }
        setWindowParams();
		// A touch outside the dialog closes it.
		setCanceledOnTouchOutside(true);
        show();
    }

    public void setWindowParams(){
        window = this.getWindow();
        window.setWindowAnimations(R.style.dialogAccusationWindowAnim);
        window.setBackgroundDrawableResource(
                android.R.color.transparent);
        WindowManager.LayoutParams lp = window
                .getAttributes();
        // Centred on both axes; the width stays as the theme gives it.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(lp);
    }

}
