package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the app server's welfare endpoints. welfare/list: all of data.json's "welfare"
 * sections in one reply, each task marked claimed for the signed-in user, with that user's gold
 * (empty when signed out). welfare/addGold: adds a task's gold to the signed-in user's balance,
 * once per task; the user's record keeps the claimed task ids.
 */
final class WelfareRoutes {
    static void register(GameboxServer s) {
        s.route("welfare/list", call -> {
            JsonObject user;
            try {
                user = call.user();
            } catch (GameboxServer.ApiError signedOut) {
                user = null;
            }
            JsonArray claimed = user == null ? new JsonArray() : claimed(user);
            JsonArray sections = s.data.getAsJsonArray("welfare");
            JsonArray list = new JsonArray();
            for (JsonElement element : sections) {
                JsonObject section = element.getAsJsonObject().deepCopy();
                for (JsonElement task : section.getAsJsonArray("list")) {
                    task.getAsJsonObject().addProperty("claimed", claimed.contains(task.getAsJsonObject().get("id")));
                }
                list.add(section);
            }
            JsonObject data = new JsonObject();
            data.addProperty("gold", user == null ? "" : user.get("gold").getAsString());
            data.add("list", list);
            return data;
        });
        s.route("welfare/addGold", call -> {
            JsonObject user = call.user();
            JsonPrimitive id = new JsonPrimitive(String.valueOf(call.param("id")));
            for (JsonElement section : s.data.getAsJsonArray("welfare")) {
                for (JsonElement element : section.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject task = element.getAsJsonObject();
                    if (task.get("id").equals(id)) {
                        if (claimed(user).contains(id)) {
                            throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "该任务的金币已领取");
                        }
                        claimed(user).add(id);
                        int gold = task.get("gold").getAsInt();
                        user.addProperty("gold", user.get("gold").getAsInt() + gold);
                        JsonObject data = new JsonObject();
                        data.addProperty("gold", gold);
                        data.add("balance", user.get("gold"));
                        return data;
                    }
                }
            }
            throw new GameboxServer.ApiError(GameboxServer.CODE_BAD_REQUEST, "没有这个任务");
        });
    }

    private static JsonArray claimed(JsonObject user) {
        if (!user.has("welfareClaimed")) {
            user.add("welfareClaimed", new JsonArray());
        }
        return user.getAsJsonArray("welfareClaimed");
    }
}
