/*
 * Lists the user's saved addresses, marks the selected one and offers a long-press menu on each
 * row to make it the default or delete it. A long press shows that row's menu and wires its two
 * icons to onClick, which dispatches by view id to setDefaultAddr (a signed JSON POST) or
 * deleteAddr (a form POST). On success, both reload the list through the owning activity, send
 * broadcasts describing the change and update AddressBeanCache when it holds the affected address.
 * menuView tracks the one open menu. arrowMode turns the menu off and shows an arrow in place of
 * the select icon.
 */
package com.MIRIVO.sph.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.ui.ChooseAddressAct;
import com.MIRIVO.sph.util.AddressBeanCache;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.sign.SignUtils;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAddressAdapter extends BaseAdapter implements
        View.OnClickListener, AdapterView.OnItemLongClickListener {

    private List<AddressInfoBean> list;

    /**
     * When true, long presses are ignored and the select icon is replaced by an arrow image.
     */
    private boolean arrowMode = false;

    /**
     * Holds the menu of the row that was long-pressed last, or null after hideMenu has closed it.
     */
    private View menuView;

    /**
     * Only takes effect outside arrowMode; when false, the select icon is INVISIBLE, so it still
     * takes up its space.
     */
    private boolean showSelect = true;

    private ChooseAddressAct act;

    /**
     * The id of the selected address. getView compares it with each row's id, and deleteAddr
     * compares it with the deleted id.
     */
    private String currentAddrId;

    public ChooseAddressAdapter(List<AddressInfoBean> list,
                                ChooseAddressAct act) {
        this.list = list;
        this.act = act;
    }

    /**
     * Reloads the list, broadcasts edit type 1 with the whole updated bean, and replaces the
     * cached address only when it has the same id, so the cache holds the server's returned copy.
     */
    private void broadcaseChangeEditAddr(AddressInfoBean updateAddr) {
        String updateId = updateAddr.getAddressId();
        act.loadAddressList();
        Intent intent = new Intent("com.MIRIVO.sph.action_edit_addr");
        intent.putExtra("key_editType", 1);
        intent.putExtra("key_addr_bean", updateAddr);
        act.sendBroadcast(intent);

        AddressInfoBean curAddr = AddressBeanCache.INSTANCE.getAddressInfo();
        if (curAddr != null && curAddr.getAddressId().equals(updateId)) {
            AddressBeanCache.INSTANCE.saveAddressInfo(updateAddr);
        }
    }

    /**
     * Reloads, then sends two broadcasts in order: the progress value from the delete response,
     * and edit type 2 with only the id, because the bean no longer exists.
     */
    private void broadcastChangeDeleteAddr(int state, final String delId) {
        act.loadAddressList();
        Intent intent = new Intent("com.MIRIVO.sph.action_user_progress");
        intent.putExtra("key_user_progress", state);
        act.sendBroadcast(intent);

        intent = new Intent("com.MIRIVO.sph.action_edit_addr");
        intent.putExtra("key_editType", 2);
        intent.putExtra("key_addr_id", delId);
        act.sendBroadcast(intent);

        //删除的是当前缓存的地址时清空缓存
        AddressInfoBean curAddr = AddressBeanCache.INSTANCE.getAddressInfo();
        if (curAddr != null && curAddr.getAddressId().equals(delId)) {
            AddressBeanCache.INSTANCE.saveAddressInfo(null);
        }
    }

    private void deleteAddr(final View target, AddressInfoBean deleteAddr) {
        // The loading dialog is shown as not cancelable and is dismissed in both the failure and
        // the success callback.
        ViewUtils.showLoadingCancelable(act, false);
        final String delId = deleteAddr.getAddressId();
        GetRequest request = ApiClient.postRequest("/shop/app/user/address/del");
        request.addParam("addressId", delId);
        request.setView(target).execute(new JsonCallback<BaseResponse<DeleteBean>>() {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                ViewUtils.dismissLoadingFragment(act);
            }

            @Override
            public void onSuccess(int code, BaseResponse<DeleteBean> response) {
                ViewUtils.dismissLoadingFragment(act);
                // A non-zero code or missing data ends here without a message; nothing is reloaded
                // and the cache is not touched.
                if (0 != response.getCode() || response.getData() == null) {
                    return;
                }
                // When the deleted address was the selected one, the activity is told
                // setCheckable(true) before the broadcasts are sent.
                if (delId.equals(currentAddrId)) {
                    act.setCheckable(true);
                }
                broadcastChangeDeleteAddr(response.getData().progress, delId);
            }
        });
    }

    private void setDefaultAddr(final View target, AddressInfoBean address) {
        // TreeMap keeps the keys sorted (address, addressId, city, contactName, isDefault, phone),
        // and the JSON object is built from it.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("addressId", address.getAddressId());
        params.put("contactName", address.getContactName());
        params.put("phone", address.getPhone());
        params.put("city", address.getCity());
        params.put("address", address.getAddress());
        params.put("isDefault", "1");
        try {
            JSONObject json = new JSONObject(params);
            Iterator<String> it = json.keys();
            StringBuilder sb = new StringBuilder();
            while (it.hasNext()) {
                // The signature input is every value concatenated, in the order keys() returns
                // them, with no separators.
                sb.append(json.get(it.next()));
            }
            // The fixed salt goes after the values and before hashing.
            sb.append("SIGN_SALT_PLACEHOLDER");
            String sign = SignUtils.sign(sb.toString());
            // sign is added only after hashing, so it is not part of its own input.
            json.put("sign", sign);

            JsonRequest jsonPost = ApiClient.getUploadRequest("/shop/app/user/address/modify");
            jsonPost.setJsonBody(json);
            jsonPost.setView(target).execute(new JsonCallback<BaseResponse<AddressInfoBean>>() {
                @Override
                public void onFailure(int code, String error) {
                    super.onFailure(code, error);
                    ViewUtils.dismissLoadingFragment(act);
                }

                @Override
                public void onSuccess(int code, BaseResponse<AddressInfoBean> response) {
                    ViewUtils.dismissLoadingFragment(act);
                    // Only code 0 with data counts as success; anything else shows the server's
                    // message as a toast.
                    if (0 == response.getCode()&&response.getData()!=null) {
                        broadcaseChangeEditAddr(response.getData());
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                }
            });
        } catch (JSONException e) {
            // On a JSON error the request is never sent and the stack trace is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 隐藏菜单
     * @return 菜单原本显示并已隐藏时返回 true
     */
    public boolean hideMenu() {
        // isShown is false when the menu, or any view above it, is hidden or detached; in that
        // case menuView keeps its value and false is returned.
        if (menuView != null && menuView.isShown()) {
            menuView.setVisibility(View.GONE);
            menuView = null;
            return true;
        }
        return false;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View rootView;
        if (convertView == null) {
            rootView = LayoutInflater.from(act).inflate(
                    R.layout.choose_address_item, parent, false);
            holder = new ItemViewHolder();
            holder.nameView = rootView
                    .findViewById(R.id.choose_address_item_name);
            holder.addressView = rootView
                    .findViewById(R.id.choose_address_item_address);
            holder.selectIcon = rootView
                    .findViewById(R.id.choose_address_item_image);
            holder.phoneView = rootView
                    .findViewById(R.id.choose_address_item_phone);
            holder.menuUpIcon = rootView.findViewById(R.id.iv_item01);
            holder.menuDownIcon = rootView.findViewById(R.id.iv_item02);

            rootView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            rootView = convertView;
        }
        AddressInfoBean bean = list.get(position);
        // A null entry returns the view as it is, so a recycled row keeps whatever the earlier row
        // showed.
        if (bean == null) {
            return rootView;
        }
        // isDefault == 1 shows the default tag and marks menuUpIcon as selected; onClick reads
        // that selected state to skip a request that would change nothing.
        boolean isDefaultAddr = bean.isDefault == 1;
        if (isDefaultAddr) {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_default, 0, 0, 0);
            holder.menuUpIcon.setSelected(true);
            holder.menuUpIcon.setImageResource(R.drawable.ic_addr_cancel);
        } else {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.menuUpIcon.setSelected(false);
            holder.menuUpIcon.setImageResource(R.drawable.ic_addr_default);
        }
        // The bean is stored on both icons so that onClick can find the address without knowing
        // the row position.
        holder.menuUpIcon.setTag(bean);
        holder.menuDownIcon.setTag(bean);
        holder.nameView.setText(bean.getContactName());
        holder.addressView
                .setText(bean.getCity() + "    " + bean.getAddress());
        holder.phoneView.setText(bean.getPhone());

        if (currentAddrId != null && currentAddrId.equals(bean.getAddressId())) {
            holder.selectIcon.setImageResource(R.drawable.icon_select);
        } else {
            holder.selectIcon.setImageResource(R.drawable.icon_unselect);
        }
        // arrowMode overrides the select or unselect image set just above.
        if (arrowMode) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon
                    .setImageResource(R.drawable.icon_right_arrow_black);
        } else if (showSelect) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    public void setArrowMode(boolean arrowMode) {
        this.arrowMode = arrowMode;
    }

    public void setSelectedAddressId(String id) {
        this.currentAddrId = id;
    }

    @Override
    public void onClick(View v) {
        // Every click closes the open menu first, including a tap on the menu background, which
        // also has this adapter as its listener; menuView itself is not cleared here.
        if (menuView != null) {
            menuView.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.iv_item01:
                AddressInfoBean address = (AddressInfoBean) v.getTag();
                // A selected icon means the address is already the default, so no request is made.
                if (!v.isSelected()) {
                    setDefaultAddr(v, address);
                }
                break;
            case R.id.iv_item02:
                address = (AddressInfoBean) v.getTag();
                deleteAddr(v, address);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (arrowMode) {
            // Returning false leaves the long press unconsumed, so the list handles it as usual.
            return false;
        } else {
            if (menuView != null) {
                menuView.setVisibility(View.GONE);

            }
            // getView sets no listeners, so they are attached on every long press, and only the
            // pressed row's menu and icons get them.
            menuView = view.findViewById(R.id.ll_menu_root);
            menuView.setVisibility(View.VISIBLE);
            menuView.setOnClickListener(this);
            view.findViewById(R.id.iv_item01).setOnClickListener(this);
            view.findViewById(R.id.iv_item02).setOnClickListener(this);
            return true;
        }
    }

    private static class ItemViewHolder {
        public TextView nameView;
        public TextView addressView;
        public ImageView selectIcon;
        public TextView phoneView;

        /**
         * This is the set-default icon; its selected state mirrors isDefault.
         */
        private ImageView menuUpIcon;
        private ImageView menuDownIcon;
    }

    @Keep
    private static class DeleteBean {
        /**
         * The delete handler forwards this value unchanged in its progress broadcast.
         */
        int progress;
    }
}
