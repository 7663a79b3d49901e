// Stands in for the shop's backend: the pickers of releasing goods (coupon brands and first-level
// categories, size charts, the labels of a goods' description). Seed data under "release" in seed.json.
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
    }

    private static JsonObject release(ShopStore store) {
        return store.data().getAsJsonObject("release");
    }
}
