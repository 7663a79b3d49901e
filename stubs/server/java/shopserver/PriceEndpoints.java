// Stands in for the shop's backend: pricing of released goods (sale price from the seller's
// to-hand price, one-key price cuts, the release edit form). Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class PriceEndpoints {

    private PriceEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // toHandPrice, cateId, subCateId, bizType, goodsId, saleSceneId
        server.routeSignedIn("shop/app/computeSalePrice", call -> {
            BigDecimal toHand = money(call.require("toHandPrice"));
            JsonObject pricing = store.data().getAsJsonObject("pricing");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"goodsId", "cateId", "subCateId", "bizType", "saleSceneId"}) {
                data.addProperty(field, call.param(field));
            }
            long min = pricing.get("minToHandPrice").getAsLong();
            long max = pricing.get("maxToHandPrice").getAsLong();
            data.addProperty("toHandPrice", toHand.longValue());
            data.addProperty("minToHandPrice", min);
            data.addProperty("maxToHandPrice", max);
            boolean inRange = toHand.compareTo(BigDecimal.valueOf(min)) >= 0 && toHand.compareTo(BigDecimal.valueOf(max)) <= 0;
            data.addProperty("isComputeSuccess", inRange);
            if (inRange) {
                data.addProperty("salePrice", salePrice(store, toHand).toPlainString());
            } else {
                data.addProperty("salePrice", "");
                data.addProperty("maxToHandPriceNotice", "到手价需在" + min + "至" + max + "元之间");
            }
            return data;
        });

        // goodsId: the goods' prices and the discounts the seller may pick.
        server.routeSignedIn("shop/app/onekeydown/discountlist", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"goodsId", "salePrice", "cateId", "subCateId"}) {
                data.add(field, goods.get(field));
            }
            data.addProperty("bizType", goods.get("bizType").getAsString());
            data.addProperty("toHandPrice", money(goods.get("toHandPrice").getAsString()).longValue());
            data.addProperty("isComputeSuccess", true);
            JsonObject pricing = store.data().getAsJsonObject("pricing");
            data.addProperty("minPrice", pricing.get("minToHandPrice").getAsString());
            data.addProperty("moreThanToHandPriceTip", "降价后的到手价需低于当前到手价");
            // Below the deepest discount offered, the seller is asked to confirm.
            BigDecimal deepest = BigDecimal.ONE;
            JsonArray discounts = new JsonArray();
            for (JsonElement d : pricing.getAsJsonArray("discounts")) {
                JsonObject row = new JsonObject();
                // In tenths (9.5 is 95%), as the price cut panel multiplies and divides by 10.
                String tenths = d.getAsBigDecimal().movePointRight(1).stripTrailingZeros().toPlainString();
                row.addProperty("discount", Double.parseDouble(tenths));
                row.addProperty("desc", tenths + "折");
                discounts.add(row);
                deepest = deepest.min(d.getAsBigDecimal());
            }
            long tipPrice = money(goods.get("toHandPrice").getAsString()).multiply(deepest).longValue();
            data.addProperty("tipPrice", tipPrice);
            data.addProperty("tip", "到手价低于¥" + tipPrice + "，确定降价吗？");
            data.add("result", discounts);
            return data;
        });

        // goodsId, toHandPrice, salePrice: a cut only, never a raise.
        server.routeSignedIn("shop/app/onekeydown/savediscount", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            BigDecimal toHand = money(call.require("toHandPrice"));
            if (toHand.compareTo(money(goods.get("toHandPrice").getAsString())) >= 0) {
                throw new ShopServer.Failure(3004, "降价后的到手价需低于当前到手价");
            }
            setPrice(store, goods, toHand);
            return goods.deepCopy();
        });

        // goodsId: the edit form of a released goods.
        server.routeSignedIn("shop/app/goodsReleaseEdit/detail", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"goodsId", "cateId", "subCateId", "salePrice", "toHandPrice"}) {
                data.add(field, goods.get(field));
            }
            data.addProperty("stockNum", goods.has("stockNum") ? goods.get("stockNum").getAsInt() : 1);
            data.addProperty("sellerBrief", goods.has("sellerBrief") ? goods.get("sellerBrief").getAsString() : goods.get("desc").getAsString());
            JsonArray gallery = new JsonArray();
            gallery.add(goods.get("goodsThumb"));
            data.add("gallerys", gallery);
            data.addProperty("minToHandPrice", store.data().getAsJsonObject("pricing").get("minToHandPrice").getAsLong());
            data.add("historyPrice", goods.has("historyPrice") ? goods.get("historyPrice") : new JsonArray());
            // The return address (the goods' own, else the seller's default) with its rule.
            for (JsonElement e : store.ownedBy("addresses", call.seller)) {
                JsonObject address = e.getAsJsonObject();
                if (goods.has("addressId") ? goods.get("addressId").equals(address.get("addressId")) : address.get("isDefault").getAsInt() == 1) {
                    data.add("address", address);
                    data.add("upRightCorner", store.data().get("returnAddressRule"));
                }
            }
            return data;
        });

        // sellerBrief, goodsId, toHandPrice, stockNum, addressId
        server.routeSignedIn("shop/app/goodsReleaseEdit/submit", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            if (call.param("addressId") != null) {
                goods.addProperty("addressId", store.owned("addresses", "addressId", call.param("addressId"), call.seller)
                        .get("addressId").getAsString());
            }
            if (call.param("sellerBrief") != null) {
                goods.addProperty("sellerBrief", call.param("sellerBrief"));
            }
            if (call.param("stockNum") != null) {
                goods.addProperty("stockNum", call.intParam("stockNum", 1));
            }
            if (call.param("toHandPrice") != null) {
                setPrice(store, goods, money(call.param("toHandPrice")));
            }
            return goods.deepCopy();
        });
    }

    private static void setPrice(ShopStore store, JsonObject goods, BigDecimal toHand) {
        if (toHand.compareTo(money(goods.get("toHandPrice").getAsString())) == 0) {
            return;
        }
        if (!goods.has("historyPrice")) {
            goods.add("historyPrice", new JsonArray());
        }
        JsonObject history = new JsonObject();
        history.addProperty("price", money(goods.get("toHandPrice").getAsString()).intValue());
        history.addProperty("createTime", String.format(java.util.Locale.ROOT, "%tF %<tT", System.currentTimeMillis()));
        goods.getAsJsonArray("historyPrice").add(history);
        goods.addProperty("toHandPrice", toHand.setScale(2, RoundingMode.HALF_UP).toPlainString());
        goods.addProperty("salePrice", salePrice(store, toHand).toPlainString());
    }

    /** The to-hand price plus the service rate of the seed's pricing, to the cent. */
    static BigDecimal salePrice(ShopStore store, BigDecimal toHand) {
        BigDecimal rate = store.data().getAsJsonObject("pricing").get("serviceRate").getAsBigDecimal();
        return toHand.multiply(BigDecimal.ONE.add(rate)).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Failure(1001, "价格格式错误");
        }
    }
}
