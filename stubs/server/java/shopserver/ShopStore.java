// Stands in for the shop's backend: the in-memory store behind ShopServer, seeded from
// shopserver/seed.json (sellers, config, updates, goods, addresses, finance, consignments, messages).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** All state of the stand-in. Callers hold its lock (ShopServer does) while reading or writing. */
public final class ShopStore {

    /** How long an issued verify code stays valid. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, JsonObject> popInfos = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId;

    public ShopStore(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    public static ShopStore fromSeed() {
        try (InputStream in = ShopStore.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("shopserver/seed.json is not on the class path");
            }
            return new ShopStore(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the seed: data, codes, sessions, pending popInfos and uploaded files. */
    public synchronized void reset() {
        data = seed.deepCopy();
        codes.clear();
        sessions.clear();
        popInfos.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        nextId = data.get("nextId").getAsInt();
    }

    /** The live data tree (the seed's shape); tests may change it to set up a case. */
    public JsonObject data() {
        return data;
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    int nextId() {
        return nextId++;
    }

    // ---- sellers and sessions

    public synchronized JsonObject sellerByMobile(String mobile) {
        for (JsonElement e : list("sellers")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized JsonObject sellerByToken(String token) {
        Integer userId = token == null ? null : sessions.get(token);
        if (userId == null) {
            return null;
        }
        for (JsonElement e : list("sellers")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs the seller in and returns the new session's token. */
    public synchronized String openSession(JsonObject seller) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, seller.get("userId").getAsInt());
        return token;
    }

    synchronized void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** Ends every session, so the next signed-in call answers code 100. */
    public synchronized void dropSessions() {
        sessions.clear();
    }

    // ---- verify codes, kept per mobile and type (1 login, 3 recall payment, 5 payee binding)

    synchronized String issueCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + ":" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        return code;
    }

    /** The code last issued to the mobile for that type, as the SMS would carry it; null if none. */
    public synchronized String issuedCode(String mobile, String type) {
        String[] entry = codes.get(mobile + ":" + type);
        return entry == null ? null : entry[0];
    }

    /** Checks and uses up a code; throws the failure the app shows. */
    synchronized void useCode(String mobile, String type, String code) {
        String[] entry = codes.get(mobile + ":" + type);
        if (entry == null || code == null || !entry[0].equals(code.trim())) {
            throw new ShopServer.Failure(2002, "验证码错误");
        }
        if (System.currentTimeMillis() > Long.parseLong(entry[1])) {
            throw new ShopServer.Failure(2003, "验证码已过期，请重新获取");
        }
        codes.remove(mobile + ":" + type);
    }

    // ---- popInfo notices and files

    /** The next answer on path carries this popInfo ({title, content, buttonTitle, buttonUrl, closable}). */
    public synchronized void queuePopInfo(String path, JsonObject popInfo) {
        popInfos.put(path.replaceFirst("^/+", ""), popInfo);
    }

    synchronized JsonObject takePopInfo(String path) {
        return popInfos.remove(path);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    // ---- helpers for the endpoints

    /** Entries of a list whose "userId" is the seller's. */
    JsonArray ownedBy(String listName, JsonObject seller) {
        JsonArray owned = new JsonArray();
        int userId = seller.get("userId").getAsInt();
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("userId") && o.get("userId").getAsInt() == userId) {
                owned.add(o);
            }
        }
        return owned;
    }

    /** The seller's entry of a list with that id field; code 1004 if there is none. */
    JsonObject owned(String listName, String idField, String id, JsonObject seller) {
        for (JsonElement e : ownedBy(listName, seller)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField) && o.get(idField).getAsString().equals(id)) {
                return o;
            }
        }
        throw new ShopServer.Failure(1004, "数据不存在");
    }

    /** One page (from 1) of a list; a page past the end is empty. */
    static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
