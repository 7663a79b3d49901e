// Stands in for the shop's backend: the cashier desk (an order's fee, time left and pay ways), the
// pay request that hands the pay app its order string, and the is-paid check. Payment itself is a
// billing service: an order stays unpaid (isPay 0) unless a test sets it in the store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PayEndpoints {

    private PayEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // orderId: the cashier desk of an order of the seller's.
        server.routeSignedIn("shop/appOrder/pay/payDetail", call -> {
            JsonObject order = store.owned("payOrders", "orderId", call.require("orderId"), call.seller);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"needFee", "leftPayTime", "agreement"}) {
                data.add(field, order.get(field));
            }
            data.addProperty("stateName", stateName(order));
            data.add("payWay", order.get("isPay").getAsInt() == 1 ? new JsonArray() : store.data().getAsJsonArray("payWays").deepCopy());
            return data;
        });

        // orderId, fromType: the pay page's order detail, with the time left in milliseconds.
        server.routeSignedIn("v3/order/detail", call -> {
            JsonObject order = store.owned("payOrders", "orderId", call.require("orderId"), call.seller);
            JsonArray ways = order.get("isPay").getAsInt() == 1 ? new JsonArray() : store.data().getAsJsonArray("payWays").deepCopy();
            JsonObject data = new JsonObject();
            data.addProperty("needFee", order.get("needFee").getAsBigDecimal().toPlainString());
            data.addProperty("leftPayTime", order.get("leftPayTime").getAsLong() * 1000);
            data.add("payType", ways);
            data.addProperty("payWayCode", ways.size() > 0 ? ways.get(0).getAsJsonObject().get("code").getAsString() : "");
            data.addProperty("fqNum", 0);
            data.addProperty("payTimes", 1);
            return data;
        });

        // orderId, payWay, preProduct (the Huabei month), fqNum: the pay app's order string.
        server.routeSignedIn("order/topay", call -> {
            String orderId = call.require("orderId");
            JsonObject order = store.owned("payOrders", "orderId", orderId, call.seller);
            String payWay = call.require("payWay");
            JsonObject way = payWay(store, payWay);
            if (way == null) {
                throw new ShopServer.Failure(3101, "不支持的支付方式");
            }
            if (order.get("leftPayTime").getAsLong() <= 0 || order.get("isPay").getAsInt() == 1) {
                throw new ShopServer.Failure(3102, "当前订单是" + stateName(order) + "状态");
            }
            String fee = order.get("needFee").getAsBigDecimal().toPlainString();
            StringBuilder payInfo = new StringBuilder("app_id=sph&method=alipay.trade.app.pay&out_trade_no=")
                    .append(orderId).append("&total_amount=").append(fee);
            String month = call.param("preProduct");
            if ("1201".equals(payWay) && month != null && !month.isEmpty()) {
                payInfo.append("&hb_fq_num=").append(month).append("&hb_fq_seller_percent=0");
            }
            JsonObject result = new JsonObject();
            result.addProperty("appid", "wx_sph");
            result.addProperty("partnerid", "sph_partner");
            result.addProperty("prepayid", "prepay_" + orderId);
            result.addProperty("packageInfo", "Sign=WXPay");
            result.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.addProperty("sign", Integer.toHexString(payInfo.toString().hashCode()));
            result.addProperty("payInfo", payInfo.toString());
            JsonObject data = new JsonObject();
            data.addProperty("code", 0);
            // Ids are text (a recall's is "R9001"); the answer's orderId, read as a number, only for a numeric one.
            data.addProperty("orderNo", orderId);
            if (orderId.chars().allMatch(Character::isDigit)) {
                data.addProperty("orderId", new java.math.BigInteger(orderId));
            }
            data.addProperty("success", true);
            data.addProperty("isNeedToPay", true);
            data.add("result", result);
            if (way.has("payUrl")) {
                // The Yee ways (8001/8002) pay on their pay page, for this order.
                data.addProperty("toPayHTML", way.get("payUrl").getAsString() + "&orderId=" + orderId);
            }
            return data;
        });

        // orderId: whether the order is paid (1) or not (0).
        ShopServer.Endpoint isPay = call -> {
            JsonObject order = store.owned("payOrders", "orderId", call.require("orderId"), call.seller);
            JsonObject data = new JsonObject();
            data.add("isPay", order.get("isPay"));
            return data;
        };
        server.routeSignedIn("shop/appOrder/order/isPay", isPay);
        server.routeSignedIn("user/order/isPay", isPay);
    }

    /** An order's state: paid once isPay is 1, else the state it was made with. */
    private static String stateName(JsonObject order) {
        return order.get("isPay").getAsInt() == 1 ? "已支付" : order.get("stateName").getAsString();
    }

    /** The store's pay way of that code; null if there is none. */
    private static JsonObject payWay(ShopStore store, String code) {
        for (JsonElement way : store.data().getAsJsonArray("payWays")) {
            if (way.getAsJsonObject().get("code").getAsString().equals(code)) {
                return way.getAsJsonObject();
            }
        }
        return null;
    }
}
