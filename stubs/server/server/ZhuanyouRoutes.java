package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the server's game-transfer (转游) API, on the state's "zhuanyou": the games that
 * take a transfer, each game's schemes, each user's balance of platform points and the transfer
 * records. A submit needs the applicant's area/server, role name and QQ (the role id may be empty);
 * it costs the scheme's points and adds a record in state 0 with those entries; the sum of a record
 * counts the user's records of that game in state 1 (paid out).
 */
final class ZhuanyouRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(GameboxServer s) {
        JsonObject zhuanyou = s.data.getAsJsonObject("zhuanyou");
        s.route("zhuanyou/games", call -> list(page(zhuanyou.getAsJsonArray("games"), call.intParam("page"))));
        s.route("zhuanyou/balance", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("bal", balance(zhuanyou, call));
            return reply;
        });
        s.route("zhuanyou/rule", call -> {
            JsonObject game = game(zhuanyou, call.param("gameId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("bal", balance(zhuanyou, call));
            reply.addProperty("text1", zhuanyou.get("text1").getAsString());
            reply.add("list", zhuanyou.getAsJsonObject("rules").get(call.param("gameId")));
            reply.add("beanGame", game);
            return reply;
        });
        s.route("zhuanyou/submit", call -> {
            String username = call.user().get("username").getAsString();
            game(zhuanyou, call.param("gameId"));
            JsonObject rule = rule(zhuanyou, call.param("gameId"), call.intParam("ruleId"));
            required(call, "gameArea", "请填写游戏区服");
            required(call, "gameRoleName", "请填写角色名");
            required(call, "contact", "请填写联系QQ");
            int bal = balance(zhuanyou, call);
            if (bal < rule.get("zyd").getAsInt()) {
                throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "平台点不足");
            }
            zhuanyou.getAsJsonObject("balance").addProperty(username, bal - rule.get("zyd").getAsInt());
            JsonArray records = zhuanyou.getAsJsonArray("records");
            JsonObject record = new JsonObject();
            record.addProperty("id", records.size() + 1);
            record.addProperty("username", username);
            record.addProperty("gameId", call.param("gameId"));
            record.addProperty("ruleId", call.intParam("ruleId"));
            record.addProperty("state", 0);
            for (String field : new String[]{"gameArea", "gameRoleName", "gameRoleId", "contact"}) {
                if (!isEmpty(call.param(field))) {
                    record.addProperty(field, call.param(field));
                }
            }
            records.add(record);
            return view(zhuanyou, record);
        });
        s.route("zhuanyou/records", call -> {
            String username = call.user().get("username").getAsString();
            JsonArray mine = new JsonArray();
            JsonArray records = zhuanyou.getAsJsonArray("records");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                if (record.get("username").getAsString().equals(username)) {
                    mine.add(view(zhuanyou, record));
                }
            }
            return list(page(mine, call.intParam("page")));
        });
        s.route("zhuanyou/record_sum", call -> {
            String username = call.user().get("username").getAsString();
            JsonObject record = null;
            for (JsonElement e : zhuanyou.getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").getAsString().equals(call.param("id")) && r.get("username").getAsString().equals(username)) {
                    record = r;
                }
            }
            if (record == null) {
                throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "记录不存在");
            }
            int count = 0;
            int points = 0;
            for (JsonElement e : zhuanyou.getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("username").getAsString().equals(username) && r.get("gameId").equals(record.get("gameId"))
                        && r.get("state").getAsInt() == 1) {
                    count++;
                    points += rule(zhuanyou, r.get("gameId").getAsString(), r.get("ruleId").getAsInt()).get("zyd").getAsInt();
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("sumStr", count == 0 ? "" : "该游戏已发放" + count + "次，累计消耗" + points + "平台点");
            return reply;
        });
    }

    private static void required(GameboxServer.Call call, String field, String message) throws GameboxServer.ApiError {
        if (isEmpty(call.param(field))) {
            throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, message);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int balance(JsonObject zhuanyou, GameboxServer.Call call) throws GameboxServer.ApiError {
        JsonElement bal = zhuanyou.getAsJsonObject("balance").get(call.user().get("username").getAsString());
        return bal == null ? 0 : bal.getAsInt();
    }

    private static JsonObject game(JsonObject zhuanyou, String id) throws GameboxServer.ApiError {
        for (JsonElement e : zhuanyou.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "游戏不存在");
    }

    private static JsonObject rule(JsonObject zhuanyou, String gameId, int ruleId) throws GameboxServer.ApiError {
        JsonElement rules = zhuanyou.getAsJsonObject("rules").get(gameId);
        for (JsonElement e : rules == null ? new JsonArray() : rules.getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == ruleId) {
                return e.getAsJsonObject();
            }
        }
        throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "方案不存在");
    }

    /**
     * A record as the app sees it: with its game, its scheme and its state's text and colour.
     */
    private static JsonObject view(JsonObject zhuanyou, JsonObject record) throws GameboxServer.ApiError {
        JsonObject view = record.deepCopy();
        view.add("game", game(zhuanyou, record.get("gameId").getAsString()));
        view.add("rule", rule(zhuanyou, record.get("gameId").getAsString(), record.get("ruleId").getAsInt()));
        view.add("status", zhuanyou.getAsJsonArray("statuses").get(record.get("state").getAsInt()));
        return view;
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }
}
