// Stands in for the shop's backend: the pickers of releasing goods (coupon brands and first-level
// categories, size charts, the labels of a goods' description, a consignment's categories, picture
// slots, parameters and checks), the goods detail a release reads back and the publish check.
// Seed data under "release" in seed.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.TreeMap;

final class ReleaseEndpoints {

    private ReleaseEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // answers {brandList: [{letter, subBrandList: [{brandId, name, chName}]}]}, by the name's letter
        server.routeSignedIn("shop/appOrder/bonus/brandList", call -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement e : store.list("brands")) {
                JsonObject brand = e.getAsJsonObject();
                JsonObject sub = new JsonObject();
                for (String field : new String[]{"brandId", "name", "chName"}) {
                    sub.add(field, brand.get(field));
                }
                String letter = brand.get("name").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(sub);
            }
            JsonArray groups = new JsonArray();
            byLetter.forEach((letter, subs) -> {
                JsonObject group = new JsonObject();
                group.addProperty("letter", letter);
                group.add("subBrandList", subs);
                groups.add(group);
            });
            JsonObject data = new JsonObject();
            data.add("brandList", groups);
            return data;
        });

        // answers {cateList: [{id, name}]}
        server.routeSignedIn("shop/appOrder/bonus/firstCateList", call -> {
            JsonObject data = new JsonObject();
            data.add("cateList", release(store).getAsJsonArray("cates"));
            return data;
        });

        // cateId, subCateId; answers {sizeCountry: [{countryId, countryName}], sizeChart: [{sizeHead, sizeContents}]}
        server.routeSignedIn("shop/app/cateSizeChart", call -> {
            String key = call.require("cateId") + "/" + call.param("subCateId");
            JsonObject charts = release(store).getAsJsonObject("sizeCharts");
            if (!charts.has(key)) {
                throw new ShopServer.Failure(1, "该品类暂无尺码表");
            }
            return charts.get(key);
        });

        // JSON {type ("1" attachments, "2" selling points), pageList}; answers the labels to pick from
        server.routeSignedIn("shop/app/additionalDescription", call -> {
            if (call.json == null || !call.json.has("pageList")) {
                throw new ShopServer.Failure(1001, "缺少参数pageList");
            }
            String type = call.json.has("type") ? call.json.get("type").getAsString() : "";
            JsonObject descriptions = release(store).getAsJsonObject("descriptions");
            if (!descriptions.has(type)) {
                throw new ShopServer.Failure(1001, "参数错误type");
            }
            return descriptions.get(type);
        });

        // the categories of a consignment: {goodsCates: [{searchName, cateNo, labels: [{label, value}]}]}
        server.routeSignedIn("shop/app/goods/vest/toPublish", call -> {
            JsonArray goodsCates = new JsonArray();
            for (JsonElement e : release(store).getAsJsonArray("cates")) {
                JsonObject cate = e.getAsJsonObject();
                JsonObject group = new JsonObject();
                group.add("searchName", cate.get("name"));
                group.add("cateNo", cate.get("id"));
                JsonArray labels = new JsonArray();
                for (JsonElement s : subCates(store, cate.get("id").getAsString())) {
                    JsonObject label = new JsonObject();
                    label.add("label", s.getAsJsonObject().get("name"));
                    label.add("value", s.getAsJsonObject().get("id"));
                    labels.add(label);
                }
                group.add("labels", labels);
                goodsCates.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("goodsCates", goodsCates);
            return data;
        });

        // cateId, subCateId, bizType; answers {pictures: [{position, required, picUrl}]}, the slots of the category
        server.routeSignedIn("shop/app/publish/pictureList", call -> {
            JsonObject slots = release(store).getAsJsonObject("pictureSlots");
            String cateId = call.require("cateId");
            if (!slots.has(cateId)) {
                throw new ShopServer.Failure(1004, "该品类暂不支持发布");
            }
            JsonArray pictures = slots.getAsJsonArray(cateId).deepCopy();
            for (JsonElement p : pictures) {
                p.getAsJsonObject().addProperty("picUrl", "");
                p.getAsJsonObject().addProperty("showImgUrl", "");
            }
            JsonObject data = new JsonObject();
            data.add("pictures", pictures);
            return data;
        });

        // cateId, subCateId, brandId, usageStateId, bizType; answers {code, msg}: 0 when the goods may be released
        server.routeSignedIn("shop/app/checkGoodsConform", call -> {
            String refusal = refusal(store, call);
            JsonObject data = new JsonObject();
            data.addProperty("code", refusal == null ? 0 : 1);
            data.addProperty("msg", refusal == null ? "" : refusal);
            return data;
        });

        // cateId, subCateId, brandId, bizType; which parameters the category asks for, years up to this one
        server.routeSignedIn("shop/app/getSellGoodsParms", call -> {
            JsonObject params = release(store).getAsJsonObject("goodsParams");
            String cateId = call.require("cateId");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"showSeries", "showSize", "showFurther", "furtherRequired"}) {
                data.addProperty(field, params.has(cateId) ? params.getAsJsonObject(cateId).get(field).getAsInt() : 0);
            }
            if (params.has(cateId)) {
                JsonObject year = new JsonObject();
                year.add("startYear", params.getAsJsonObject(cateId).get("startYear"));
                year.addProperty("endYear", java.time.Year.now().getValue());
                data.add("goodsYear", year);
            }
            return data;
        });

        // goodsId, goodsPubType: the seller's goods as a release form reads it back
        server.routeSignedIn("user/goods/detail", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            JsonObject data = new JsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("pid", goods.get("cateId").getAsLong());
            category.addProperty("cateId", goods.get("subCateId").getAsLong());
            for (JsonElement s : subCates(store, goods.get("cateId").getAsString())) {
                if (s.getAsJsonObject().get("id").equals(goods.get("subCateId"))) {
                    category.add("name", s.getAsJsonObject().get("name"));
                }
            }
            data.add("category", category);
            JsonObject brand = goods.has("brandId") ? brand(store, goods.get("brandId").getAsString()) : null;
            if (brand != null) {
                JsonObject b = new JsonObject();
                for (String field : new String[]{"brandId", "chName", "name"}) {
                    b.add(field, brand.get(field));
                }
                data.add("brand", b);
            }
            if (!goods.get("goodsThumb").getAsString().isEmpty()) {
                JsonObject mainPic = new JsonObject();
                mainPic.add("picUrl", goods.get("goodsThumb"));
                data.add("mainPic", mainPic);
            }
            data.add("describe", goods.get("desc"));
            for (String field : new String[]{"seriesId", "goodsYear"}) {
                data.add(field, goods.get(field));
            }
            return data;
        });

        // type (what is published): a seller not yet a merchant is asked to get certified first
        server.routeSignedIn("user/publish/check", call -> {
            call.require("type");
            JsonObject data = new JsonObject();
            if (call.seller.get("isMerchant").getAsInt() != 1) {
                data.add("contentPopInfo", release(store).get("sellerAuthPop"));
            }
            return data;
        });
    }

    /** Why goods of the call's category, brand and condition can't be released; null if they can. */
    static String refusal(ShopStore store, ShopServer.Call call) {
        String cateId = call.require("cateId");
        boolean known = false;
        for (JsonElement s : subCates(store, cateId)) {
            known |= s.getAsJsonObject().get("id").getAsString().equals(call.param("subCateId"));
        }
        if (!known) {
            return "请选择品类";
        }
        JsonObject brand = brand(store, call.require("brandId"));
        if (brand == null || !brand.getAsJsonArray("cateIds").contains(new com.google.gson.JsonPrimitive(cateId))) {
            return "该品牌暂不支持此品类发布";
        }
        return call.param("usageStateId") == null || call.param("usageStateId").isBlank() ? "请选择成色" : null;
    }

    static JsonObject brand(ShopStore store, String brandId) {
        for (JsonElement e : store.list("brands")) {
            if (e.getAsJsonObject().get("brandId").getAsString().equals(brandId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray subCates(ShopStore store, String cateId) {
        JsonObject subCates = release(store).getAsJsonObject("subCates");
        return subCates.has(cateId) ? subCates.getAsJsonArray(cateId) : new JsonArray();
    }

    private static JsonObject release(ShopStore store) {
        return store.data().getAsJsonObject("release");
    }
}
