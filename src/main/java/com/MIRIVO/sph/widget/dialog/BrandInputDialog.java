/*
 * Collects a brand name typed by the user and, when a list of known sub-brands is given, suggests
 * the first brand whose English or Chinese name contains the typed text. The constructor inflates
 * the layout, finds the views and wires every listener, so the dialog is complete before
 * showAtBottom docks it to the bottom of the screen with the soft keyboard forced open. Tapping
 * the suggestion hands the SubBrandBean stored in the hint view's tag to the SubBrandListener.
 * Tapping OK with some text only shows a thank-you toast and closes.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MIRIVO.sph.bean.SubBrandBean;
import com.MIRIVO.sph.callback.RetryListener;
import com.MIRIVO.sph.callback.SubBrandListener;
import com.MIRIVO.sph.widget.KeyboardListenerEt;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;

import java.util.ArrayList;

public class BrandInputDialog extends Dialog implements View.OnClickListener, RetryListener {

    /**
     * Custom edit field that gets this dialog as its keyboard listener, so its onRetry callback
     * closes the dialog.
     */
    private KeyboardListenerEt inputEt;
    private Button okButton;
    private TextView hintTextView;

    private Context context;
    /**
     * Candidate brands for suggestions; when the list is null or empty the text watcher is never
     * installed and the hint never appears.
     */
    private ArrayList<SubBrandBean> brandList;

    public BrandInputDialog(@NonNull Context context, ArrayList<SubBrandBean> brandList) {
        super(context, R.style.dialog);
        this.context = context;
        this.brandList = brandList;

        setContentView(R.layout.dialog_brand_input);
        initViews();
        setupListeners();
    }

    private void initViews() {
        okButton = (Button) findViewById(R.id.dialog_brand_input_okBtn);
        inputEt = (KeyboardListenerEt) findViewById(R.id.dialog_brand_input_inputEt);
        hintTextView = (TextView) findViewById(R.id.dialog_brand_input_hintTv);
    }

    private void setupListeners() {
        okButton.setOnClickListener(this);
        hintTextView.setOnClickListener(this);
        inputEt.setFocusable(true);
        inputEt.setFocusableInTouchMode(true);
        // Focus is taken here so the field is the target of the keyboard that showAtBottom keeps
        // visible.
        inputEt.requestFocus();
        inputEt.setKeyboardListener(this);
        if (!StringUtils2.isListEmpty(brandList)) {
            inputEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Matching starts at three characters: "ab" hides the hint, "abc" searches the
                    // list. If nothing matches, the hint keeps the text and tag it last had.
                    if (s.length() > 2) {
                        for (SubBrandBean brandBean : brandList) {
                            // The names and the input are all lowercased, so the match ignores
                            // case: input "ABC" matches a name "xabcd".
                            String enName = brandBean.getName().toLowerCase();
                            String chName = brandBean.getChName().toLowerCase();
                            String input = s.toString().toLowerCase();
                            if ((!StringUtils2.isEmpty(enName) && enName.contains(input))
                                    || (!StringUtils2.isEmpty(chName) && chName.contains(input))) {
                                // Shows the lowercased English name followed directly by the
                                // Chinese name, and keeps the matching bean in the tag for the
                                // click handler.
                                hintTextView.setText(String.format("%s%s", enName, chName));
                                hintTextView.setVisibility(View.VISIBLE);
                                hintTextView.setTag(brandBean);
                                // The first match in list order wins.
                                break;
                            }
                        }
                    } else {
                        hintTextView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onRetry() {
        dismiss();
    }


    /**
     * Optional; with no listener a tap on the hint only closes the dialog.
     */
    public void setListener(SubBrandListener listener) {
        this.listener = listener;
    }

    private SubBrandListener listener;

    /**
     * Use this instead of show(): it makes the window full width, anchored at the bottom, animated
     * and transparent so the layout's own background shows.
     */
    public void showAtBottom() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_dialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_brand_input_hintTv:
                if (listener != null) {
                    // Sends the bean that the text watcher put in the hint's tag.
                    listener.onSubBrandSelected((SubBrandBean) hintTextView.getTag());
                }
                dismiss();
                break;
            case R.id.dialog_brand_input_okBtn:
                // Empty input keeps the dialog open and shows a toast. Non-empty input is not
                // passed to any listener; it is only acknowledged and the dialog closes.
                if (StringUtils2.isEmpty(inputEt.getText().toString())) {
                    ToastUtils.showToast("请输入品牌名称", context);
                    return;
                } else {
                    ToastUtils.show("感谢您，我们已经收到您的建议。");
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
