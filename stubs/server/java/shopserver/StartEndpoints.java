// Stands in for the shop's backend: sign-in, config, update, permission and upload endpoints.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // mobile, type (1 login, 2 withdraw, 3 recall payment, 5 payee binding), sendType, ticket, randstr
        server.route("shop/app/verifyCode", call -> {
            String mobile = call.require("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ShopServer.Failure(2001, "请输入正确的手机号");
            }
            String type = call.params.getOrDefault("type", "1");
            if (!type.equals("1") && (call.seller == null || !mobile.equals(call.seller.get("mobile").getAsString()))) {
                throw new ShopServer.Failure(100, "登录已失效，请重新登录");
            }
            store.issueCode(mobile, type);
            JsonObject data = new JsonObject();
            data.addProperty("expireSeconds", ShopStore.CODE_LIFETIME_MS / 1000);
            return data;
        });

        // JSON {account, password (the SMS code), loginType 1}; answers the seller the app stores.
        server.route("shop/app/login", call -> {
            if (!"1".equals(call.param("loginType"))) {
                throw new ShopServer.Failure(2004, "暂不支持该登录方式");
            }
            String mobile = call.require("account");
            JsonObject seller = store.sellerByMobile(mobile);
            if (seller == null) {
                throw new ShopServer.Failure(2001, "该手机号未开通商家账号");
            }
            store.useCode(mobile, "1", call.param("password"));
            JsonObject user = new JsonObject();
            for (String field : new String[]{"userId", "userName", "avatar", "mobile", "isMerchant", "workTime"}) {
                user.add(field, seller.get(field));
            }
            user.addProperty("token", store.openSession(seller));
            user.addProperty("traceId", UUID.randomUUID().toString());
            user.addProperty("jpushId", call.header("jpushId"));
            return user;
        });

        server.route("shop/app/logout", call -> {
            store.closeSession(call.header("token"));
            return null;
        });

        // versionCode: the client's; answers the entries changed since, with the newest version.
        server.route("shop/app/getGlobalConfig", call -> {
            int known = call.intParam("versionCode", 0);
            JsonObject config = store.data().getAsJsonObject("globalConfig");
            JsonArray changed = new JsonArray();
            int newest = known;
            for (JsonElement e : config.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                int version = item.get("version").getAsInt();
                if (version > known) {
                    JsonObject entry = new JsonObject();
                    entry.add("key", item.get("key"));
                    entry.add("value", item.get("value"));
                    changed.add(entry);
                    newest = Math.max(newest, version);
                }
            }
            JsonObject data = new JsonObject();
            data.add("configList", changed);
            data.addProperty("versionCode", newest);
            return data;
        });

        // Offers the newest release for the caller's appId (headers appId, appVersionCode);
        // prompt 1 when the caller's version is older. The file is served under files/.
        server.route("shop/app/upgrade/prompt", call -> {
            String appId = call.header("appId");
            int current = parseInt(call.header("appVersionCode"));
            JsonObject offer = null;
            for (JsonElement e : store.list("upgrades")) {
                JsonObject release = e.getAsJsonObject();
                boolean forApp = !release.has("appId") || release.get("appId").getAsString().equals(appId);
                if (forApp && (offer == null || release.get("versionCode").getAsInt() > offer.get("versionCode").getAsInt())) {
                    offer = release;
                }
            }
            JsonObject data = new JsonObject();
            if (offer == null) {
                data.addProperty("prompt", 0);
                return data;
            }
            data.addProperty("appId", offer.has("appId") ? offer.get("appId").getAsString() : appId);
            data.addProperty("prompt", current < offer.get("versionCode").getAsInt() ? 1 : 0);
            data.add("version", offer.get("version"));
            data.add("versionCode", offer.get("versionCode"));
            data.add("desc", offer.get("desc"));
            data.add("forceUpdate", offer.get("forceUpdate"));
            data.addProperty("url", server.baseUrl() + "/files/" + offer.get("file").getAsString());
            return data;
        });

        // funcCode: 0 when the seller holds it, 4032 when not.
        server.routeSignedIn("shop/app/hasFuncCode", call -> {
            String funcCode = call.require("funcCode");
            if (!call.seller.getAsJsonArray("funcCodes").contains(new JsonPrimitive(funcCode))) {
                throw new ShopServer.Failure(4032, "您暂无该功能的权限，请联系店铺管理员开通");
            }
            return new JsonPrimitive(funcCode);
        });

        // multipart "file"; the two paths answer {imgUrl} and {url}.
        server.routeSignedIn("shop/app/uploadFile", call -> upload(server, call, "imgUrl"));
        server.routeSignedIn("file/upload", call -> upload(server, call, "url"));
    }

    private static JsonElement upload(ShopServer server, ShopServer.Call call, String field) {
        // the part "file", or the one part of another name (the upload tool names it after its file)
        String part = call.files.size() == 1 ? call.files.keySet().iterator().next() : "file";
        byte[] content = call.files.get(part);
        if (content == null || content.length == 0) {
            throw new ShopServer.Failure(1001, "缺少参数file");
        }
        String original = call.fileNames.get(part);
        int dot = original.lastIndexOf('.');
        String name = "upload-" + server.store().nextId() + (dot < 0 ? "" : original.substring(dot));
        server.store().putFile(name, content);
        JsonObject data = new JsonObject();
        data.addProperty(field, server.baseUrl() + "/files/" + name);
        return data;
    }

    static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
