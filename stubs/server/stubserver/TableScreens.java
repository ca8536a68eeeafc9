package stubserver;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's part for the tournament tables (issue 11), called from RummyServer's "tables (issue 11)" lines:
 * a registered tournament starts (its upcomingTournament push, then tournamentStart at the start time, both as the
 * tournamentEvent the app subscribes to), a registered player is seated at the tournament's table when the table's
 * screen joins the tournament (joinTournament / userTournamentTable on the tourney socket), and the seats of a
 * tournament table are told with the tournament's own table-player payload.
 */
final class TableScreens {

    private final RummyServer s;
    /** Tournament tables: table id -> tournament id. */
    final Map<String, String> tourneyTables = new ConcurrentHashMap<>();

    TableScreens(RummyServer s) { this.s = s; }

    void socketListeners(SocketIOServer socket) {
        // The tournament table's screen joins the tournament (during its start countdown) or asks for its table.
        for (String event : new String[]{"joinTournament", "userTournamentTable"})
            socket.addEventListener(event, String.class, (client, data, ack) -> {
                JsonObject d = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data");
                RummyServer.User u = s.userOf(s.payloadToken(data));
                JsonObject t = s.tournament(RummyServer.str(d, "tournamentId"));
                JsonObject r;
                if (u == null) r = s.reply(false, "Session expired, please log in again", null);
                else if (t == null) r = s.reply(false, "Tournament not found", null);
                else if (!s.registrations.getOrDefault(RummyServer.str(t, "_id"), Set.of()).contains(u.userId))
                    r = s.reply(false, "You are not registered for this tournament", null);
                else r = s.reply(true, "", tournamentTable(t, u));
                ack.sendAckData(s.gson.toJson(r));
            });
    }

    JsonObject rest(String path, JsonObject b) {
        if (path.equals("_stub/startTournament")) {
            // The desk: the tournament starts in [inSeconds]; its registered players are told now and at the start.
            JsonObject t = s.tournament(RummyServer.str(b, "tournamentId"));
            if (t == null) return s.reply(false, "Tournament not found", null);
            long start = System.currentTimeMillis() + b.get("inSeconds").getAsLong() * 1000;
            t.addProperty("startTime", start);
            tell(t, "upcomingTournament");
            s.timer.schedule(() -> {
                t.addProperty("status", "STARTED");
                tell(t, "tournamentStart");
            }, start - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            return s.reply(true, "", null);
        }
        return null;
    }

    /** tournamentEvent {event, data: the tournament as the app's Tournament} to each registered player's app. */
    private void tell(JsonObject t, String event) {
        JsonObject data = new JsonObject(), info = new JsonObject();
        data.addProperty("tournamentId", RummyServer.str(t, "_id"));
        data.addProperty("tournamentName", RummyServer.str(t, "tournamentName"));
        data.addProperty("startTime", t.get("startTime").getAsLong());
        data.add("refundedUsers", new JsonArray());
        info.addProperty("event", event);
        info.add("data", data);
        String payload = s.gson.toJson(s.reply(true, "", info));
        for (String userId : s.registrations.getOrDefault(RummyServer.str(t, "_id"), Set.of()))
            s.users.values().stream().filter(u -> u.userId.equals(userId)).findFirst()
                    .ifPresent(u -> s.notify(u.mobile, "tournamentEvent", payload));
    }

    /** The registered player's tournament table (a seat at the tournament plan's table, taken at the first ask), as TournamentResponse's info. */
    private JsonObject tournamentTable(JsonObject t, RummyServer.User u) {
        String planId = RummyServer.str(t, "planId");
        RummyServer.Table table = s.tables.values().stream().filter(x -> x.seatOf(u.userId) != null && tourneyTables.containsKey(x.id)
                && tourneyTables.get(x.id).equals(RummyServer.str(t, "_id"))).findFirst().orElse(null);
        if (table == null) {
            table = s.seat(u, planId);
            tourneyTables.put(table.id, RummyServer.str(t, "_id"));
            // The table is among the player's active games (tournaments/getActiveGames) until the player leaves it.
            JsonObject join = new JsonObject(), tableRef = new JsonObject(), game = new JsonObject();
            join.addProperty("_id", table.id);
            join.addProperty("joinId", table.seatOf(u.userId).joinId);
            join.add("tournamentDetails", t);
            tableRef.addProperty("_id", table.id);
            join.add("tableDetails", tableRef);
            game.addProperty("format", "RUMMY_TOURNAMENTS");
            game.add("joinDetails", join);
            u.activeGames.add(game);
        }
        JsonObject details = new JsonObject(), config = new JsonObject(), plan = t.getAsJsonObject("configDetails");
        details.addProperty("_id", RummyServer.str(t, "_id"));
        details.addProperty("tournamentUID", RummyServer.str(t, "tournamentUID"));
        details.addProperty("tournamentName", RummyServer.str(t, "tournamentName"));
        details.addProperty("planId", planId);
        details.addProperty("startTime", t.get("startTime").getAsLong());
        details.addProperty("status", RummyServer.str(t, "status"));
        details.addProperty("groupId", "");
        details.addProperty("user_in_tournament", true);
        config.addProperty("format", RummyServer.str(plan, "format"));
        config.addProperty("configName", RummyServer.str(plan, "configName"));
        config.addProperty("planId", planId);
        config.addProperty("joinId", table.seatOf(u.userId).joinId);
        config.addProperty("firstDropValue", 20);
        config.addProperty("middleDropValue", 40);
        config.addProperty("poolValue", RummyServer.str(plan, "poolValue"));
        config.addProperty("pointsValue", 0);
        config.addProperty("conversionPointValue", 0);
        JsonObject info = new JsonObject();
        info.add("tournamentDetails", details);
        info.add("configDetails", config);
        info.add("tournamentUserDetails", s.player(table, table.seatOf(u.userId)));
        info.add("tableDetails", s.tableDetails(table));
        return info;
    }
}
