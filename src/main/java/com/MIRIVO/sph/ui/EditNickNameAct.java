/*
 * Lets the user change their nickname. onNormalCreate binds the back, clear and commit buttons and
 * the input field, and loadData then wires their listeners and shows the stored user name as the
 * hint, so loadData relies on the fields set in onNormalCreate. Typing toggles the clear button. A
 * commit click checks the trimmed text locally before updateNickName posts it to the profile
 * endpoint. A successful reply either shows a server-provided pop-up and keeps the page open, or
 * saves the returned name in AppPrefs and closes the page.
 */
package com.MIRIVO.sph.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Keep;

import com.MIRIVO.sph.bean.ProfilePopInfoBean;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：修改用户昵称页面
 */
public class EditNickNameAct extends SlidingMenuActivity implements View.OnClickListener, TextWatcher {

    private ImageButton m_backBtn, clearBtn;
    private Button commitBtn;
    private EditText m_editText;
    /**
     * Stored user name read in loadData. A commit is refused when the trimmed input equals it, so
     * an unchanged name never reaches the server.
     */
    private String originalName;


    @Keep
    private static class Bean {
        String nickName;
        ProfilePopInfoBean resultPopInfo;
    }

    /**
     * Posts the trimmed input as nickName in a JSON body. The loading indicator shown here is
     * hidden again in both the failure and the success callback.
     */
    private void updateNickName() {
        ViewUtils.showLoading(this, true);
        try {
            String name = m_editText.getText().toString().trim();
            JSONObject params = new JSONObject();
            params.put("nickName", name);

            JsonRequest request = ApiClient.postJson("shop/app/updateProfile");
            request.jsonBody(params);
            request.tag(this);
            request.execute(new JsonCallback<BaseResponse<Bean>>() {

                @Override
                public void onFailure(int code, String msg) {
                    // The base class handles the failure first, and then the loading indicator is
                    // cleared so the page can be used again.
                    super.onFailure(code, msg);
                    ViewUtils.hideLoading(EditNickNameAct.this);
                }

                @Override
                public void onSuccess(int code, BaseResponse<Bean> response) {
                    ViewUtils.hideLoading(EditNickNameAct.this);
                    // Only code 0 with non-null data counts as success. Any other reply shows the
                    // server's message and leaves the page open.
                    if (response.getCode() == 0 && response.getData() != null) {
                        ProfilePopInfoBean infoBean = response.getData().resultPopInfo;
                        // A non-null resultPopInfo takes priority. The dialog shows its title,
                        // content and button text, the button adds no action, and the name is
                        // neither stored locally nor is the page closed.
                        if (infoBean != null) {
                            OrderConfirmDialogLauncher.show(getSupportFragmentManager(), builder -> {
                                builder.setTitle(infoBean.title);
                                builder.setDescription(infoBean.content);
                                builder.setRightButton(infoBean.buttonTitle, () -> null);
                                return null;
                            });
                        } else {
                            // Stores the name the server returned, not the local input, then shows
                            // a success toast and finishes the page.
                            String nickName = response.getData().nickName;
                            AppPrefs.instance.setUserName(nickName);
                            ToastUtils.show("用户名修改成功");
                            finish();
                        }
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                }
            });
        } catch (JSONException e) {
            // Only JSONObject.put can throw here. The error is printed and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.edit_nick_name_main);
    }

    @Override
    protected void loadData() {
        m_backBtn.setOnClickListener(this);
        // Every edit calls onTextChanged, which decides whether the clear button is visible.
        m_editText.addTextChangedListener(this);//设置输入监听
        // The current name is set as the hint, not as the text, so the field starts empty and the
        // user types a full new name.
        String hint = AppPrefs.instance.getUserName();
        m_editText.setHint(hint);
        originalName = hint;
        clearBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        m_editText.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the clear button. Empty text, including text emptied by the clear
        // button, hides it with INVISIBLE, so it keeps its space in the layout.
        if (s != null && s.length() > 0) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_edit_nick_name_backBtn:
                exitPage();
                break;

            case R.id.edit_nick_name_main_clearBtn:
                // Setting empty text fires onTextChanged, which hides the clear button.
                m_editText.setText("");
                break;

            case R.id.edit_nick_name_main_commitBtn:
                StringUtils2.hideKeyboard(this);
                // The checks run in order: empty, longer than 10 chars, unchanged. Each failure
                // shows a toast and returns without a request. For example, "  abc  " trims to
                // "abc" (3 chars) and passes if the stored name differs. Length counts Java chars,
                // not visible characters.
                String name = m_editText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("用户名不能为空");
                    return;
                }
                if (name.length() > 10) {
                    ToastUtils.show("用户名长度应为1~10个字符");
                    return;
                }
                if (name.equals(originalName)) {
                    ToastUtils.show("亲，您未做修改~");
                    return;
                }
                updateNickName();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onNormalCreate() {
        // Must run before loadData, which uses all four of these fields.
        m_backBtn = (ImageButton) findViewById(R.id.act_edit_nick_name_backBtn);
        m_editText = (EditText) findViewById(R.id.edit_nick_name_main_inputEt);
        clearBtn = (ImageButton) findViewById(R.id.edit_nick_name_main_clearBtn);
        commitBtn = (Button) findViewById(R.id.edit_nick_name_main_commitBtn);
    }
}
