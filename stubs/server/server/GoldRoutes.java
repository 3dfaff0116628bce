package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the server's gold wheel (state: data.gold). The dial and its five biggest wins;
 * "my prizes" and free draws of the signed-in user; draws: type 1 costs dial.oneGold, 2 (ten
 * prizes) dial.tenGold, 3 uses one of the user's free draws (gold.freeNum to start with). Each
 * prize is picked at random from dial.dialList, its awardGoldNum is added to the user's gold and
 * it raises the user's bless value (allNum) by one. Type 4 claims gold.box once allNum reaches
 * dial.blessNum, once.
 */
class GoldRoutes {
    static final int CODE_NOT_ENOUGH_GOLD = 2001;
    private static final Random RANDOM = new Random();

    static void register(GameboxServer s) {
        s.route("gold/dial", call -> {
            JsonObject user = null;
            try {
                user = call.user();
            } catch (GameboxServer.ApiError signedOut) {
                // the dial without the user's bless box
            }
            return dial(s.data.getAsJsonObject("gold"), user);
        });
        s.route("gold/won", call -> won(s.data.getAsJsonObject("gold"), call.user()));
        s.route("gold/raffle", call -> raffle(s.data.getAsJsonObject("gold"), call.user(), call.intParam("type")));
    }

    private static JsonObject dial(JsonObject gold, JsonObject user) {
        JsonObject dial = gold.getAsJsonObject("dial").deepCopy();
        List<JsonElement> wins = new ArrayList<>();
        gold.getAsJsonArray("won").forEach(wins::add);
        wins.sort(Comparator.comparingInt(win -> -num(win.getAsJsonObject(), "awardGoldNum", 0)));
        JsonArray maxReward = new JsonArray();
        wins.stream().limit(5).forEach(maxReward::add);
        dial.add("maxReward", maxReward);
        dial.addProperty("allNum", user == null ? 0 : num(user, "allNum", 0));
        dial.addProperty("boxStatus", user == null ? 0 : boxStatus(gold, user));
        return dial;
    }

    private static JsonObject won(JsonObject gold, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement win : gold.getAsJsonArray("won")) {
            if (win.getAsJsonObject().get("username").equals(user.get("username"))) {
                list.add(win);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("freeNum", num(user, "freeNum", gold.get("freeNum").getAsInt()));
        return reply;
    }

    private static JsonObject raffle(JsonObject gold, JsonObject user, int type) throws GameboxServer.ApiError {
        JsonObject dial = gold.getAsJsonObject("dial");
        JsonObject reply = new JsonObject();
        int free = num(user, "freeNum", gold.get("freeNum").getAsInt());
        if (type == 4) {
            if (boxStatus(gold, user) != 1) {
                throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "祝福值未满或宝箱已领取");
            }
            JsonObject box = gold.getAsJsonObject("box");
            user.addProperty("boxReceived", true);
            win(gold, user, box);
            reply.addProperty("message", "恭喜获得" + box.get("goodsName").getAsString());
            reply.add("goodsIconUrl", box.get("goodsIconUrl"));
        } else if (type >= 1 && type <= 3) {
            int cost = type == 3 ? 0 : dial.get(type == 1 ? "oneGold" : "tenGold").getAsInt();
            if (type == 3 && free == 0) {
                throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "免费次数已用完");
            }
            if (user.get("gold").getAsInt() < cost) {
                throw new GameboxServer.ApiError(CODE_NOT_ENOUGH_GOLD, "金币不足");
            }
            JsonArray prizes = dial.getAsJsonArray("dialList");
            JsonArray list = new JsonArray();
            int gain = -cost;
            for (int i = 0; i < (type == 2 ? 10 : 1); i++) {
                JsonObject prize = prizes.get(RANDOM.nextInt(prizes.size())).getAsJsonObject();
                list.add(prize);
                gain += prize.get("awardGoldNum").getAsInt();
                win(gold, user, prize);
            }
            user.addProperty("freeNum", type == 3 ? free - 1 : free);
            user.addProperty("gold", user.get("gold").getAsInt() + gain);
            user.addProperty("allNum", num(user, "allNum", 0) + list.size());
            reply.add("list", list);
        } else {
            throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "参数错误：type");
        }
        reply.addProperty("freeNum", num(user, "freeNum", free));
        reply.add("gold", user.get("gold"));
        return reply;
    }

    /**
     * 0 not reached, 1 to claim, 2 received.
     */
    private static int boxStatus(JsonObject gold, JsonObject user) {
        if (user.has("boxReceived")) {
            return 2;
        }
        return num(user, "allNum", 0) >= gold.getAsJsonObject("dial").get("blessNum").getAsInt() ? 1 : 0;
    }

    private static void win(JsonObject gold, JsonObject user, JsonObject prize) {
        JsonObject win = prize.deepCopy();
        win.add("username", user.get("username"));
        win.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        gold.getAsJsonArray("won").add(win);
    }

    private static int num(JsonObject object, String key, int fallback) {
        return object.has(key) ? object.get(key).getAsInt() : fallback;
    }
}
