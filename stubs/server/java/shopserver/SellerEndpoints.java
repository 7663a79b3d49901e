// Stands in for the shop's backend: the seller areas' endpoints (goods, addresses, finance,
// messages, brands, profile), over the lists of ShopStore. Every one needs a logged-in seller, but
// the AMap district service that the area picker asks.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Locale;

final class SellerEndpoints {

    /** Rows per page of every list. */
    static final int PAGE_SIZE = 10;

    /** Goods states: 30 all (consignment tab), 11 in review, 12 refused, 31 on sale, 38 off shelf, 39 sold, 40 recalled. */
    static final int ON_SALE = 31;
    static final int OFF_SHELF = 38;

    private SellerEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // ---- goods: state, pageIndex, keyword, bizType, sort (1 newest first, 2 oldest first)
        server.routeSignedIn("shop/app/user/goodsList", call -> {
            int state = call.intParam("state", 30);
            String keyword = call.params.getOrDefault("keyword", "").trim();
            String bizType = call.param("bizType");
            java.util.List<JsonObject> matching = new java.util.ArrayList<>();
            int selectable = 0;
            for (JsonElement e : store.ownedBy("goods", call.seller)) {
                JsonObject goods = e.getAsJsonObject();
                int goodsState = goods.get("state").getAsInt();
                if ((state != 30 && goodsState != state)
                        || (bizType != null && !bizType.isBlank() && !bizType.equals(goods.get("bizType").getAsString()))
                        || (!keyword.isEmpty() && !(goods.get("goodsName").getAsString() + " " + goods.get("brandName").getAsString()
                        + " " + goods.get("sellerGoodsCode").getAsString()).contains(keyword))) {
                    continue;
                }
                matching.add(goods);
                if (goodsState == ON_SALE || goodsState == OFF_SHELF) {
                    selectable++;
                }
            }
            java.util.Comparator<JsonObject> byTime = java.util.Comparator.comparing(g -> g.get("publishTime").getAsString());
            matching.sort("2".equals(call.param("sort")) ? byTime : byTime.reversed());
            JsonArray rows = new JsonArray();
            matching.forEach(g -> rows.add(release(store, g)));
            JsonObject data = paged(rows, call.intParam("pageIndex", 1));
            data.addProperty("totalCanSelectCount", String.valueOf(selectable));
            return data;
        });

        // goodsId: on sale goes off shelf and back.
        server.routeSignedIn("shop/app/goods/onOff", call -> {
            toggleShelf(store.owned("goods", "goodsId", call.require("goodsId"), call.seller));
            JsonObject data = new JsonObject();
            data.addProperty("status", 0);
            return data;
        });

        // goodsIds (comma separated), actionType 1 deletes (goods not on sale), 2 puts on shelf,
        // 3 takes off, 4 speeds up the sale (goods on sale go to the top, as the refresh button does).
        server.routeSignedIn("shop/app/goods/batch", call -> {
            String action = call.require("actionType");
            int from = "2".equals(action) ? OFF_SHELF : "3".equals(action) || "4".equals(action) ? ON_SALE : "1".equals(action) ? 0 : -1;
            if (from < 0) {
                throw new ShopServer.Failure(1001, "参数错误actionType");
            }
            int deposit = 0;
            for (String id : call.require("goodsIds").split(",")) {
                JsonObject goods = store.owned("goods", "goodsId", id.trim(), call.seller);
                if ("1".equals(action) && goods.get("state").getAsInt() != ON_SALE) {
                    store.list("goods").remove(goods);
                } else if ("4".equals(action) && goods.get("state").getAsInt() == from) {
                    GoodsEndpoints.brush(goods);
                } else if (goods.get("state").getAsInt() == from) {
                    toggleShelf(goods);
                    deposit += goods.has("deposit") ? goods.get("deposit").getAsInt() : 0;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("deposit", deposit);
            return data;
        });

        // goodsId, type: the price hint the seller acted on (1 keep, 2 change); kept on the goods.
        server.routeSignedIn("shop/app/goods/changePrice", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            goods.addProperty("priceHintAction", call.require("type"));
            return null;
        });

        // goodsId: goods on sale must come off shelf first.
        server.routeSignedIn("shop/app/goods/del", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            if (goods.get("state").getAsInt() == ON_SALE) {
                throw new ShopServer.Failure(3002, "在售商品请先下架再删除");
            }
            store.list("goods").remove(goods);
            return null;
        });

        // ---- addresses: list (addrType), add, modify (addressId, or only isDefault), del (addressId)
        server.routeSignedIn("shop/app/user/address/list", call -> {
            JsonObject data = new JsonObject();
            data.add("result", store.ownedBy("addresses", call.seller));
            return data;
        });

        server.routeSignedIn("shop/app/user/address/add", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("addressId", String.valueOf(store.nextId()));
            address.add("userId", call.seller.get("userId"));
            fillAddress(address, call, true);
            if (store.ownedBy("addresses", call.seller).size() == 0) {
                address.addProperty("isDefault", 1);
            }
            store.list("addresses").add(address);
            keepOneDefault(store, call.seller, address);
            return address;
        });

        server.routeSignedIn("shop/app/user/address/modify", call -> {
            JsonObject address = store.owned("addresses", "addressId", call.require("addressId"), call.seller);
            fillAddress(address, call, false);
            keepOneDefault(store, call.seller, address);
            return address;
        });

        server.routeSignedIn("shop/app/user/address/del", call -> {
            JsonObject address = store.owned("addresses", "addressId", call.require("addressId"), call.seller);
            store.list("addresses").remove(address);
            JsonArray left = store.ownedBy("addresses", call.seller);
            if (address.get("isDefault").getAsInt() == 1 && left.size() > 0) {
                left.get(0).getAsJsonObject().addProperty("isDefault", 1);
            }
            // {progress}: the seller's setup progress, 1 while an address is on file
            JsonObject data = new JsonObject();
            data.addProperty("progress", left.size() > 0 ? 1 : 0);
            return data;
        });

        // The AMap district service the area picker asks (AreaSearchRepository, key_amap_url); its own
        // envelope, no login. keywords: an adcode or a name ("100000" the country); subdistrict: levels below.
        server.routePlain("v3/config/district", call -> {
            // Only keywords and subdistrict are read, so a call without a key is answered with
            // status "1", unlike the AMap district service, which answers status "0" to a request
            // without a valid key.
            JsonObject area = district(store.data().getAsJsonObject("districts"), call.require("keywords"));
            JsonArray found = new JsonArray();
            if (area != null) {
                found.add(districtLevels(area, call.intParam("subdistrict", 1)));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.addProperty("info", "OK");
            answer.addProperty("infocode", "10000");
            answer.addProperty("count", String.valueOf(found.size()));
            JsonObject suggestion = new JsonObject();
            suggestion.add("keywords", new JsonArray());
            suggestion.add("cities", new JsonArray());
            answer.add("suggestion", suggestion);
            answer.add("districts", found);
            return answer;
        });

        // ---- finance
        server.routeSignedIn("shop/app/finance/getWallet", call -> wallet(store, call.seller).deepCopy());

        // pageIndex, revenueType (0 all); newest first
        server.routeSignedIn("shop/app/finance/detailListPage", call -> {
            int revenueType = call.intParam("revenueType", 0);
            JsonArray rows = new JsonArray();
            JsonArray all = store.ownedBy("financeDetails", call.seller);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (revenueType == 0 || all.get(i).getAsJsonObject().get("revenueType").getAsInt() == revenueType) {
                    rows.add(all.get(i));
                }
            }
            return paged(rows, call.intParam("pageIndex", 1));
        });

        // account, realName, verifyCode (type 5)
        server.routeSignedIn("shop/app/finance/bindingAccount", call -> {
            String account = call.require("account");
            String realName = call.require("realName");
            store.useCode(call.seller.get("mobile").getAsString(), "5", call.require("verifyCode"));
            JsonObject wallet = wallet(store, call.seller);
            wallet.addProperty("payAccount", account);
            wallet.addProperty("realName", realName);
            return null;
        });

        // money, verifyCode (type 2): moves money from the cash balance to a withdrawal.
        server.routeSignedIn("shop/app/finance/cash", call -> {
            BigDecimal money;
            try {
                money = new BigDecimal(call.require("money"));
            } catch (NumberFormatException e) {
                throw new ShopServer.Failure(1001, "参数错误money");
            }
            JsonObject wallet = wallet(store, call.seller);
            if (!wallet.has("payAccount") || wallet.get("payAccount").getAsString().isEmpty()) {
                throw new ShopServer.Failure(3003, "请先绑定提现账户");
            }
            BigDecimal balance = new BigDecimal(wallet.get("cashBalance").getAsString());
            if (money.signum() <= 0 || money.compareTo(balance) > 0) {
                throw new ShopServer.Failure(3001, "可提现余额不足");
            }
            store.useCode(call.seller.get("mobile").getAsString(), "2", call.require("verifyCode"));
            wallet.addProperty("cashBalance", balance.subtract(money).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            JsonObject row = new JsonObject();
            row.add("userId", call.seller.get("userId"));
            row.addProperty("title", "提现至" + wallet.get("payAccount").getAsString());
            row.addProperty("money", "-" + money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            row.addProperty("revenueType", 2);
            row.addProperty("createTime", String.format(Locale.ROOT, "%tF %<tT", System.currentTimeMillis()));
            store.list("financeDetails").add(row);
            JsonObject data = new JsonObject();
            data.add("cashBalance", wallet.get("cashBalance"));
            return data;
        });

        // ---- messages: type, pageIndex
        server.routeSignedIn("shop/app/message/list", call -> {
            String type = call.params.getOrDefault("type", "0");
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.ownedBy("messages", call.seller)) {
                if ("0".equals(type) || type.equals(e.getAsJsonObject().get("type").getAsString())) {
                    rows.add(e);
                }
            }
            return paged(rows, call.intParam("pageIndex", 1));
        });

        // ---- brands: cateId, subCateId, type ("en" by the brand name's letter, "ch" by the Chinese
        // name's); answers {hotBrand, brands: [{letter, subBrandList}]}.
        server.routeSignedIn("shop/app/getBrandList", call -> {
            String cateId = call.param("cateId");
            boolean chinese = "ch".equals(call.param("type"));
            JsonArray hot = new JsonArray();
            java.util.TreeMap<String, JsonArray> byLetter = new java.util.TreeMap<>();
            for (JsonElement e : store.list("brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (cateId != null && !cateId.isBlank() && brand.has("cateIds")
                        && !brand.getAsJsonArray("cateIds").contains(new com.google.gson.JsonPrimitive(cateId))) {
                    continue;
                }
                JsonObject sub = new JsonObject();
                for (String field : new String[]{"brandId", "name", "chName"}) {
                    sub.add(field, brand.get(field));
                }
                String letter = chinese ? brand.get("chLetter").getAsString()
                        : brand.get("name").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
                sub.addProperty("sortLetter", letter);
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(sub);
                if (brand.get("hot").getAsBoolean()) {
                    hot.add(sub);
                }
            }
            JsonArray brands = new JsonArray();
            byLetter.forEach((letter, subs) -> {
                JsonObject group = new JsonObject();
                group.addProperty("letter", letter);
                group.add("subBrandList", subs);
                brands.add(group);
            });
            JsonObject data = new JsonObject();
            data.add("hotBrand", hot);
            data.add("brands", brands);
            return data;
        });

        // ---- profile: JSON {nickName}; a name another seller has answers resultPopInfo and is not saved
        server.routeSignedIn("shop/app/updateProfile", call -> {
            String nickName = call.require("nickName").trim();
            if (nickName.length() > 16) {
                throw new ShopServer.Failure(1001, "昵称不能超过16个字");
            }
            JsonObject data = new JsonObject();
            for (JsonElement e : store.list("sellers")) {
                if (e != call.seller && nickName.equals(e.getAsJsonObject().get("userName").getAsString())) {
                    JsonObject pop = new JsonObject();
                    pop.addProperty("title", "昵称已被使用");
                    pop.addProperty("content", "“" + nickName + "”已被其他店铺使用，请换一个昵称");
                    pop.addProperty("buttonTitle", "我知道了");
                    data.add("resultPopInfo", pop);
                    return data;
                }
            }
            call.seller.addProperty("userName", nickName);
            data.addProperty("nickName", nickName);
            return data;
        });
    }

    /**
     * A goods row as the list shows it: {orderId, stateName, goodsInfo, button, tip, depositTip,
     * isUnmarketable, notification, toSaleAlert}. Button codes as GoodsControlAdapter and
     * ButtonOperations act on them: 3 send goods, 21 refresh, 22 edit, 23 off shelf, 24 on shelf,
     * 29 delete, 35 one-key price cut, 38 recall (consigned goods). Goods on sale or off shelf for
     * pricing.slowSaleDays days or more, whose price hint the seller has not answered
     * (shop/app/goods/changePrice), carry that hint: on sale as the notification, off shelf as the
     * alert shown on putting them on shelf (options: 1 keep the price, 3 one-key price cut).
     */
    static JsonObject release(ShopStore store, JsonObject goods) {
        JsonObject row = new JsonObject();
        row.add("orderId", goods.get("orderId"));
        int state = goods.get("state").getAsInt();
        row.addProperty("stateName", stateName(state));
        JsonObject info = goods.deepCopy();
        info.remove("userId");
        info.remove("orderId");
        row.add("goodsInfo", info);
        JsonArray buttons = new JsonArray();
        if (state == ON_SALE) {
            buttons.add(button("下架", 23));
            buttons.add(GoodsEndpoints.brushedToday(goods) ? disabled(button("刷新", 21), "今天已刷新过，明天再来吧") : button("刷新", 21));
            buttons.add(button("编辑", 22));
            buttons.add(button("一键降价", 35));
        } else if (state == OFF_SHELF) {
            buttons.add(button("上架", 24));
            buttons.add(button("编辑", 22));
        } else if (state == 11) {
            buttons.add(disabled(button("编辑", 22), "商品审核中，暂不可编辑"));
        } else if (state == 12) {
            buttons.add(button("编辑", 22));
            row.add("tip", goods.get("auditRemark"));
        } else if (state == 39 && goods.has("orderState") && goods.get("orderState").getAsInt() == 12) {
            buttons.add(button("发货", 3));
        }
        if (state != ON_SALE && state != 39) {
            buttons.add(button("删除", 29));
        }
        if (goods.get("bizType").getAsInt() == 10 && (state == ON_SALE || state == OFF_SHELF)) {
            buttons.add(button("召回", 38));
        }
        row.add("button", buttons);
        row.addProperty("depositTip", state == ON_SALE && goods.has("deposit") && goods.get("deposit").getAsInt() > 0 ? 1 : 0);
        int days = goods.has("onSaleDays") ? goods.get("onSaleDays").getAsInt() : 0;
        if ((state == ON_SALE || state == OFF_SHELF) && !goods.has("priceHintAction")
                && days >= store.data().getAsJsonObject("pricing").get("slowSaleDays").getAsInt()) {
            JsonObject hint = new JsonObject();
            hint.addProperty("title", state == ON_SALE ? "滞销提醒" : "上架提醒");
            hint.addProperty("content", "商品已在架" + days + "天仍未售出，降价可加快售出");
            JsonArray options = new JsonArray();
            for (Object[] option : new Object[][]{{"保持原价", 1}, {"一键降价", 3}}) {
                JsonObject o = new JsonObject();
                o.addProperty("title", (String) option[0]);
                o.addProperty("code", (Integer) option[1]);
                options.add(o);
            }
            hint.add("buttonList", options);
            row.add(state == ON_SALE ? "notification" : "toSaleAlert", hint);
            row.addProperty("isUnmarketable", 1);
        }
        return row;
    }

    /** An inline action button of a goods or order row (ButtonBean). */
    static JsonObject button(String name, int code) {
        JsonObject button = new JsonObject();
        button.addProperty("name", name);
        button.addProperty("code", code);
        button.addProperty("isHide", "0");
        return button;
    }

    /** The button greyed out: tapping it shows the prompt. */
    static JsonObject disabled(JsonObject button, String prompt) {
        button.addProperty("disable", 1);
        button.addProperty("prompt", prompt);
        return button;
    }

    private static String stateName(int state) {
        switch (state) {
            case ON_SALE: return "在售";
            case OFF_SHELF: return "已下架";
            case 39: return "已售出";
            case 40: return "已召回";
            case 12: return "审核不通过";
            default: return "审核中";
        }
    }

    private static void toggleShelf(JsonObject goods) {
        int state = goods.get("state").getAsInt();
        if (state != ON_SALE && state != OFF_SHELF) {
            throw new ShopServer.Failure(3002, "当前状态不可上下架");
        }
        goods.addProperty("state", state == ON_SALE ? OFF_SHELF : ON_SALE);
    }

    private static void fillAddress(JsonObject address, ShopServer.Call call, boolean all) {
        for (String field : new String[]{"contactName", "phone", "city", "address", "provinceId", "cityId", "districtId"}) {
            String value = all ? call.require(field) : call.param(field);
            if (value != null) {
                address.addProperty(field, value);
            }
        }
        if (call.param("isDefault") != null || all) {
            address.addProperty("isDefault", call.intParam("isDefault", 0));
        }
    }

    /** The seller's default address (one is, once the seller has any); null if none. */
    static JsonObject defaultAddress(ShopStore store, JsonObject seller) {
        for (JsonElement e : store.ownedBy("addresses", seller)) {
            if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An address as a pickup or return address shows it: recName, phone and the address in one line. */
    static void contact(JsonObject into, JsonObject address) {
        into.add("recName", address.get("contactName"));
        into.add("phone", address.get("phone"));
        into.addProperty("address", address.get("city").getAsString() + address.get("address").getAsString());
    }

    private static void keepOneDefault(ShopStore store, JsonObject seller, JsonObject chosen) {
        if (chosen.get("isDefault").getAsInt() != 1) {
            return;
        }
        for (JsonElement e : store.ownedBy("addresses", seller)) {
            if (e != chosen) {
                e.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
    }

    /** The area in that tree whose adcode or name is keywords, or null. */
    private static JsonObject district(JsonObject area, String keywords) {
        if (keywords.equals(area.get("adcode").getAsString()) || keywords.equals(area.get("name").getAsString())) {
            return area;
        }
        for (JsonElement e : area.getAsJsonArray("districts")) {
            JsonObject found = district(e.getAsJsonObject(), keywords);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A copy of the area down to that many levels below it. */
    private static JsonObject districtLevels(JsonObject area, int levels) {
        JsonObject copy = area.deepCopy();
        JsonArray below = new JsonArray();
        if (levels > 0) {
            for (JsonElement e : area.getAsJsonArray("districts")) {
                below.add(districtLevels(e.getAsJsonObject(), levels - 1));
            }
        }
        copy.add("districts", below);
        return copy;
    }

    private static JsonObject wallet(ShopStore store, JsonObject seller) {
        JsonArray wallets = store.ownedBy("wallets", seller);
        if (wallets.size() == 0) {
            JsonObject wallet = new JsonObject();
            wallet.add("userId", seller.get("userId"));
            wallet.addProperty("cashBalance", "0.00");
            wallet.addProperty("income", "0.00");
            store.list("wallets").add(wallet);
            return wallet;
        }
        return wallets.get(0).getAsJsonObject();
    }

    /** {result, pageIndex, totalPage} for one page of rows. */
    static JsonObject paged(JsonArray rows, int pageIndex) {
        JsonObject data = new JsonObject();
        data.add("result", ShopStore.page(rows, pageIndex, PAGE_SIZE));
        data.addProperty("pageIndex", Math.max(pageIndex, 1));
        data.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return data;
    }
}
