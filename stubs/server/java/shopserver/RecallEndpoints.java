// Stands in for the shop's backend: goods recall orders (list by tab, detail, cancel before payment,
// finish after receipt). Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class RecallEndpoints {

    /** Recall states: 10 to pay, 31 to send back, 32 sent back, 33 signed for, 34 done, 41 cancelled. */
    static final int TO_PAY = 10;
    static final int SENT = 32;
    static final int SIGNED = 33;
    static final int DONE = 34;
    static final int CANCELLED = 41;

    private RecallEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // orderState: 0 all, 1 to pay, 2 to send back, 3 sent back (sent, signed, done); pageIndex
        server.routeSignedIn("shop/appOrder/recall/list", call -> {
            int tab = call.intParam("orderState", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.ownedBy("recalls", call.seller)) {
                JsonObject recall = e.getAsJsonObject();
                int state = recall.get("state").getAsInt();
                if (tab == 0 || (tab == 1 && state == TO_PAY) || (tab == 2 && state == 31)
                        || (tab == 3 && state >= SENT && state <= DONE)) {
                    rows.add(row(store, recall, call.seller));
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", ShopStore.page(rows, call.intParam("pageIndex", 1), SellerEndpoints.PAGE_SIZE));
            data.addProperty("totalPage", (rows.size() + SellerEndpoints.PAGE_SIZE - 1) / SellerEndpoints.PAGE_SIZE);
            return data;
        });

        // orderId
        server.routeSignedIn("shop/appOrder/recall/detail", call -> {
            JsonObject recall = store.owned("recalls", "orderId", call.require("orderId"), call.seller);
            JsonObject data = recall.deepCopy();
            data.remove("userId");
            data.remove("goodsId");
            data.remove("addressId");
            int state = recall.get("state").getAsInt();
            data.addProperty("appStateName", stateName(state));
            data.addProperty("subAppStateName", state == SIGNED ? recall.get("postSignMsg").getAsString() : "");
            data.add("button", buttons(state));
            JsonObject goods = store.owned("goods", "goodsId", recall.get("goodsId").getAsString(), call.seller);
            JsonObject info = new JsonObject();
            for (String field : new String[]{"goodsId", "brandName", "goodsName", "goodsThumb", "publishTime"}) {
                info.add(field, goods.get(field));
            }
            info.addProperty("usageStateName", goods.get("desc").getAsString());
            data.add("recallGoodsInfo", info);
            data.add("userAddress", store.owned("addresses", "addressId", recall.get("addressId").getAsString(), call.seller));
            return data;
        });

        // orderId: only before payment.
        server.routeSignedIn("shop/appOrder/recall/cancel", call -> {
            JsonObject recall = store.owned("recalls", "orderId", call.require("orderId"), call.seller);
            if (recall.get("state").getAsInt() != TO_PAY) {
                throw new ShopServer.Failure(3101, "订单状态已改变,请刷新后重试");
            }
            recall.addProperty("state", CANCELLED);
            recall.addProperty("leftPayTime", 0);
            return new JsonObject();
        });

        // orderId: once the goods are back (sent or signed for).
        server.routeSignedIn("shop/appOrder/recall/finish", call -> {
            JsonObject recall = store.owned("recalls", "orderId", call.require("orderId"), call.seller);
            int state = recall.get("state").getAsInt();
            if (state != SENT && state != SIGNED) {
                throw new ShopServer.Failure(3102, "商品尚未回寄,不能完成");
            }
            recall.addProperty("state", DONE);
            recall.addProperty("completeTime", String.format(Locale.ROOT, "%tF %<tT", System.currentTimeMillis()));
            return new JsonObject();
        });
    }

    /** A list row: the order with its state, goods and buttons. */
    private static JsonObject row(ShopStore store, JsonObject recall, JsonObject seller) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"orderId", "createTime", "payFee", "postSignMsg", "leftPayTime"}) {
            row.add(field, recall.get(field));
        }
        int state = recall.get("state").getAsInt();
        JsonObject mainState = new JsonObject();
        mainState.addProperty("code", state);
        mainState.addProperty("name", stateName(state));
        row.add("mainState", mainState);
        JsonObject goods = store.owned("goods", "goodsId", recall.get("goodsId").getAsString(), seller);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"goodsId", "sellerGoodsCode", "brandName", "goodsName", "goodsThumb"}) {
            info.add(field, goods.get(field));
        }
        row.add("goodsInfo", info);
        row.add("button", buttons(state));
        return row;
    }

    static String stateName(int state) {
        switch (state) {
            case TO_PAY: return "待付款";
            case 31: return "待回寄";
            case SENT: return "已回寄";
            case SIGNED: return "已签收";
            case DONE: return "已完成";
            default: return "已取消";
        }
    }

    /** Button codes: 9 cancel, 2 pay, 5 finish. */
    private static JsonArray buttons(int state) {
        JsonArray buttons = new JsonArray();
        if (state == TO_PAY) {
            buttons.add(button("取消订单", 9));
            buttons.add(button("去支付", 2));
        } else if (state == SENT || state == SIGNED) {
            buttons.add(button("确认收货", 5));
        }
        return buttons;
    }

    private static JsonObject button(String name, int code) {
        JsonObject button = new JsonObject();
        button.addProperty("name", name);
        button.addProperty("code", code);
        button.addProperty("disable", 0);
        button.addProperty("isHide", "0");
        return button;
    }
}
