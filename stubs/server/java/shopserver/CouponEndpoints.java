// Stands in for the shop's backend: the shop's coupons (list by state, detail, create, edit, and
// going online, offline or deleted). Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CouponEndpoints {

    /** Coupon states: 1 online, 2 waiting to go online, 3 offline. */
    static final int ONLINE = 1;
    static final int WAITING = 2;
    static final int OFFLINE = 3;

    private CouponEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // state, pageIndex
        server.routeSignedIn("shop/appOrder/bonus/list", call -> {
            int state = call.intParam("state", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.ownedBy("coupons", call.seller)) {
                if (state == 0 || e.getAsJsonObject().get("state").getAsInt() == state) {
                    rows.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", ShopStore.page(rows, call.intParam("pageIndex", 1), SellerEndpoints.PAGE_SIZE));
            data.addProperty("totalPage", (rows.size() + SellerEndpoints.PAGE_SIZE - 1) / SellerEndpoints.PAGE_SIZE);
            return data;
        });

        // bonusId
        server.routeSignedIn("shop/appOrder/bonus/detail",
                call -> store.owned("coupons", "bonusId", call.require("bonusId"), call.seller));

        // bonusId, resolve: 1 goes online (from waiting), 3 offline (from online or waiting), 4 deleted (from offline).
        server.routeSignedIn("shop/appOrder/bonus/modify", call -> {
            JsonObject coupon = store.owned("coupons", "bonusId", call.require("bonusId"), call.seller);
            int state = coupon.get("state").getAsInt();
            String resolve = call.require("resolve");
            if ("1".equals(resolve) && state == WAITING) {
                coupon.addProperty("state", ONLINE);
            } else if ("3".equals(resolve) && (state == ONLINE || state == WAITING)) {
                coupon.addProperty("state", OFFLINE);
            } else if ("4".equals(resolve) && state == OFFLINE) {
                store.list("coupons").remove(coupon);
            } else {
                throw new ShopServer.Failure(3201, "优惠券状态已改变,请刷新后重试");
            }
            return new JsonObject();
        });

        // The form of the coupon editor; resolve 1 puts it online at once, 6 keeps it waiting.
        server.routeSignedIn("shop/appOrder/bonus/create", call -> {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("bonusId", String.valueOf(store.nextId()));
            coupon.add("userId", call.seller.get("userId"));
            coupon.addProperty("receivedNum", 0);
            coupon.addProperty("usedNum", 0);
            fill(store, coupon, call);
            store.list("coupons").add(coupon);
            return new JsonObject();
        });

        // bonusId and the editor's form.
        server.routeSignedIn("shop/appOrder/bonus/edit", call -> {
            fill(store, store.owned("coupons", "bonusId", call.require("bonusId"), call.seller), call);
            return new JsonObject();
        });
    }

    /** The form's fields; the brand's and category's names come from the store's brands and release cates. */
    private static void fill(ShopStore store, JsonObject coupon, ShopServer.Call call) {
        String money = call.require("bonusMoney");
        String minAmount = call.require("minGoodsAmount");
        String brandId = call.params.getOrDefault("brandId", "");
        String cateId = call.params.getOrDefault("cateId", "");
        JsonObject brand = find(store.list("brands"), "brandId", brandId);
        JsonObject cate = find(store.data().getAsJsonObject("release").getAsJsonArray("cates"), "id", cateId);
        coupon.addProperty("bonusTypeName", call.require("bonusTypeName"));
        coupon.addProperty("bonusMoney", money);
        coupon.addProperty("bonusNum", call.intParam("bonusNum", 0));
        coupon.addProperty("minGoodsAmount", minAmount);
        coupon.addProperty("couponFlag", "满" + minAmount + "可用");
        coupon.addProperty("brandId", brandId);
        coupon.addProperty("brandName", brand == null ? "不限品牌" : brand.get("name").getAsString() + brand.get("chName").getAsString());
        coupon.addProperty("cateId", cateId);
        coupon.addProperty("cateName", cate == null ? "" : cate.get("name").getAsString());
        coupon.addProperty("merchantName", call.seller.get("userName").getAsString());
        coupon.addProperty("validDays", call.intParam("validDays", 0));
        coupon.addProperty("startTimeStr", call.params.getOrDefault("startTime", ""));
        coupon.addProperty("endTimeStr", call.params.getOrDefault("endTime", ""));
        coupon.addProperty("state", "1".equals(call.require("resolve")) ? ONLINE : WAITING);
    }

    /** The entry of a list whose idField is id, null for a blank id; code 1004 if there is none. */
    private static JsonObject find(JsonArray list, String idField, String id) {
        if (id.isBlank()) {
            return null;
        }
        for (JsonElement e : list) {
            if (id.equals(e.getAsJsonObject().get(idField).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Failure(1004, "数据不存在");
    }
}
