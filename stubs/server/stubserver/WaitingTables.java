package stubserver;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's part for the points plans marked waitingPlan, called from RummyServer's "tables"
 * lines and its points join: a paid join that doesn't fill a table waits (POINTS_RUMMY_WAITING in the active games,
 * answered with planId, joinId and inPlayAmount); the waiting screen registers its socket with joinWaitingTable; once
 * as many players wait as the plan seats, they are seated at a new table and each waiting screen is told newTable;
 * cancelWaitingTable ends a wait and returns its buy-in.
 */
final class WaitingTables {

    /** A player waiting on a plan: the buy-in paid, the active-games entry, the table once seated. */
    private static final class Wait {
        final RummyServer.User user;
        final JsonObject plan, game = new JsonObject();
        final String joinId = java.util.UUID.randomUUID().toString();
        final double buyIn;
        final boolean desk;
        final long created = System.currentTimeMillis();
        RummyServer.Table table;
        RummyServer.Seat seat;
        Wait(RummyServer.User user, JsonObject plan, double buyIn, boolean desk) { this.user = user; this.plan = plan; this.buyIn = buyIn; this.desk = desk; }
    }

    private final RummyServer s;
    private SocketIOServer socket;
    /** Waits by join id, kept once seated so that a waiting screen that connects late still learns its table. */
    private final Map<String, Wait> waits = new ConcurrentHashMap<>();

    WaitingTables(RummyServer s) { this.s = s; }

    void socketListeners(SocketIOServer socket) {
        this.socket = socket;
        // The waiting screen (WaitingGameViewModel) registers for its wait; a wait already seated is told its table at once.
        socket.addEventListener("joinWaitingTable", String.class, (client, data, ack) -> {
            Wait w = waitOf(data);
            if (w == null) { ack.sendAckData(s.gson.toJson(s.reply(false, "You are not waiting for a table", null))); return; }
            client.joinRoom(room(w));
            ack.sendAckData(s.gson.toJson(s.reply(true, "", waitingInfo(w))));
            if (w.table != null) client.sendEvent("newTable", s.gson.toJson(newTable(w)));
        });
        // The waiting screen's exit: the wait ends and its buy-in goes back; the wait's other screens are told waitingCancelled.
        socket.addEventListener("cancelWaitingTable", String.class, (client, data, ack) -> {
            Wait w = waitOf(data);
            JsonObject r;
            synchronized (this) {
                if (w == null) r = s.reply(false, "You are not waiting for a table", null);
                else if (w.table != null) r = s.reply(false, "Your table is ready", null);
                else {
                    waits.remove(w.joinId);
                    w.user.activeGames.remove(w.game);
                    s.credit(w.plan, w.user, w.buyIn);
                    s.pushPlanUpdate(RummyServer.str(w.plan, "_id"));
                    r = s.reply(true, "Your wait is cancelled and the buy-in returned", new JsonObject());
                    JsonObject info = new JsonObject(), cancelled = new JsonObject();
                    cancelled.addProperty("title", "Waiting cancelled");
                    cancelled.addProperty("description", RummyServer.str(r, "description"));
                    info.add("data", cancelled);
                    socket.getRoomOperations(room(w)).sendEvent("waitingCancelled", client, s.gson.toJson(s.reply(true, "", info)));
                }
            }
            ack.sendAckData(s.gson.toJson(r));
        });
    }

    /**
     * A join of a waiting plan whose buy-in is paid: it waits, and when as many wait as the plan seats, they sit at a new
     * table. Answers with the table when this join filled one, else with the wait. [desk]: a player who plays from no app.
     */
    JsonObject join(RummyServer.User u, JsonObject plan, double buyIn, boolean desk) {
        Wait w = new Wait(u, plan, buyIn, desk);
        List<Wait> seated = new ArrayList<>();
        synchronized (this) {
            w.game.addProperty("format", "POINTS_RUMMY_WAITING");
            w.game.add("joinDetails", waitingInfo(w));
            w.game.getAsJsonObject("joinDetails").addProperty("_id", w.joinId);
            u.activeGames.add(w.game);
            waits.put(w.joinId, w);
            String planId = RummyServer.str(plan, "_id");
            List<Wait> waiting = waits.values().stream().filter(x -> x.table == null && RummyServer.str(x.plan, "_id").equals(planId)).toList();
            if (waiting.size() >= plan.get("totalPlayers").getAsInt()) {
                RummyServer.Table t = new RummyServer.Table(planId);
                for (Wait x : waiting) {
                    x.table = t;
                    x.seat = new RummyServer.Seat(x.user);
                    x.seat.chips = x.buyIn;
                    x.seat.joined = x.desk;
                    t.seats.add(x.seat);
                    x.user.activeGames.remove(x.game);
                    JsonObject game = new JsonObject(), join = new JsonObject();
                    join.addProperty("_id", t.id);
                    join.add("planDetails", planDetails(x));
                    join.add("configDetails", plan.get("configDetails"));
                    game.addProperty("format", "POINTS_RUMMY");
                    game.add("joinDetails", join);
                    x.user.activeGames.add(game);
                    seated.add(x);
                }
                s.tables.put(t.id, t);
            }
        }
        s.pushPlanUpdate(RummyServer.str(plan, "_id"));
        for (Wait x : seated) if (x != w) socket.getRoomOperations(room(x)).sendEvent("newTable", s.gson.toJson(newTable(x)));
        if (w.table != null) return s.reply(true, "Joined the table", newTable(w).getAsJsonObject("info").getAsJsonObject("data"));
        return s.reply(true, "Waiting for players", waitingInfo(w));
    }

    /** The lobby's plan tables (RummyServer.openTables): each waiting plan of [format] that has waits, as its open table. */
    void openTables(String format, JsonArray tables) {
        waits.values().stream().map(w -> w.plan).filter(p -> format.equals(RummyServer.str(p, "format"))).distinct().forEach(p -> {
            JsonObject o = new JsonObject();
            JsonArray users = new JsonArray();
            openTable(RummyServer.str(p, "_id"), users, o);
            if (!o.has("tableDetails")) return;
            o.addProperty("planId", RummyServer.str(p, "_id"));
            o.add("userDetails", users.get(0));
            o.add("activeUsers", users);
            tables.add(o);
        });
    }

    /** A waiting plan's open table in its lobby update (RummyServer.pushPlanUpdate): who waits, and how many seats that fills. */
    void openTable(String planId, JsonArray users, JsonObject update) {
        List<Wait> waiting = waits.values().stream().filter(w -> w.table == null && RummyServer.str(w.plan, "_id").equals(planId))
                .sorted(java.util.Comparator.comparingLong(w -> w.created)).toList();
        if (waiting.isEmpty()) return;
        for (Wait w : waiting) {
            JsonObject user = new JsonObject();
            user.addProperty("userName", w.user.username);
            user.addProperty("userProfilePic", "");
            users.add(user);
        }
        JsonObject details = new JsonObject();
        details.addProperty("status", "0");
        details.addProperty("spotsFilled", waiting.size());
        details.addProperty("startTime", waiting.get(0).created);
        update.add("tableDetails", details);
    }

    private Wait waitOf(String data) {
        JsonObject d = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data");
        Wait w = waits.get(RummyServer.str(d, "joinId"));
        RummyServer.User u = s.userOf(s.payloadToken(data));
        return w != null && w.user == u ? w : null;
    }

    private static String room(Wait w) { return "waiting:" + w.joinId; }

    private static JsonObject waitingInfo(Wait w) {
        JsonObject o = new JsonObject();
        o.addProperty("planId", RummyServer.str(w.plan, "_id"));
        o.addProperty("joinId", w.joinId);
        o.addProperty("inPlayAmount", w.buyIn);
        return o;
    }

    /** The seat's plan details as the table's screen reads them: plan, the seat's join id, mode, buy-in and point value. */
    private static JsonObject planDetails(Wait w) {
        JsonObject p = new JsonObject();
        p.addProperty("planId", RummyServer.str(w.plan, "_id"));
        p.addProperty("joinId", w.seat.joinId);
        p.addProperty("mode", RummyServer.str(w.plan, "mode"));
        p.addProperty("minBuyIn", w.buyIn);
        p.addProperty("entryFee", w.buyIn);
        p.addProperty("pointValue", RummyServer.str(w.plan, "pointsValue"));
        return p;
    }

    /** newTable {success, info:{event, data:{tableId, planDetails, configDetails}}} for a seated wait. */
    private JsonObject newTable(Wait w) {
        JsonObject data = new JsonObject(), info = new JsonObject();
        data.addProperty("tableId", w.table.id);
        data.add("planDetails", planDetails(w));
        data.add("configDetails", w.plan.get("configDetails"));
        info.addProperty("event", "newTable");
        info.add("data", data);
        return s.reply(true, "", info);
    }
}
