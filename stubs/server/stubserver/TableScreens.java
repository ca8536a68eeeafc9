package stubserver;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's part for the tournament tables, called from RummyServer's "tables" lines:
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
        // A player's chat or meme (sendUserMessage) goes to everyone at the table, the sender included, as userMessage.
        s.onTable("sendUserMessage", (client, t, seat, d) -> {
            if (t.gameId.isEmpty()) return s.reply(false, "Chat opens once the game starts", null);
            JsonObject data = new JsonObject(), details = new JsonObject(), info = new JsonObject();
            data.addProperty("userUniqueId", seat.user.userId);
            data.addProperty("userName", seat.user.username);
            data.addProperty("isMeme", d.has("isMeme") && d.get("isMeme").getAsBoolean());
            data.add("message", d.get("message"));
            details.add("data", data);
            info.add("messageDetails", details);
            client.getNamespace().getRoomOperations(t.id).sendEvent("userMessage", s.gson.toJson(s.reply(true, "", info)));
            return s.reply(true, "", new JsonObject());
        });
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
        if (path.endsWith("rummy/summary") || path.endsWith("rummy/game")) {
            // A played game for its replay: the summary (details, discards, score board) or its events in order.
            Played game = played.get(RummyServer.str(b, "gameId"));
            if (game == null) return s.reply(false, "Replay not available for this game", null);
            if (path.endsWith("rummy/game")) return s.reply(true, "", game.events);
            JsonObject info = new JsonObject();
            info.add("discardsData", game.discards);
            info.add("gameDetails", game.details);
            info.add("summary", game.board);
            return s.reply(true, "", info);
        }
        if (path.equals("tournaments/getPoolGames")) {
            // The games played at a table (tableId) or in a pool (poolId: the table's plan), in deal order.
            JsonArray games = new JsonArray();
            played.values().stream().filter(g -> b.has("tableId") ? g.tableId.equals(RummyServer.str(b, "tableId")) : g.planId.equals(RummyServer.str(b, "poolId")))
                    .sorted(java.util.Comparator.comparingLong(g -> g.start)).forEach(g -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("_id", g.gameId);
                        o.addProperty("gameUID", g.gameId);
                        o.addProperty("currentDeal", g.deal);
                        o.addProperty("startTime", replayDate(g.start));
                        games.add(o);
                    });
            return s.reply(true, "", games);
        }
        if (path.equals("broadcastService/getChatImages")) {
            // The table's quick chats; the category names the moments a chat is offered first (ChatMessageStatus).
            JsonArray chats = new JsonArray();
            String[][] all = {{"Good luck!", "Default"}, {"Well played!", "Winner_ScoreBoard"}, {"Hurry up!", "Before Pick"}, {"Better luck next time", "Loser_Scoreboard"}};
            for (int i = 0; i < all.length; i++) {
                JsonObject c = new JsonObject();
                JsonArray category = new JsonArray();
                category.add(all[i][1]);
                c.addProperty("id", i + 1);
                c.addProperty("img", "");
                c.addProperty("description", all[i][0]);
                c.add("category", category);
                chats.add(c);
            }
            return s.reply(true, "", chats);
        }
        if (path.equals("userService/getMemes")) {
            // The memes a player can send, by tag; none is verified by the stand-in.
            JsonObject info = new JsonObject();
            JsonArray order = new JsonArray(), memes = new JsonArray();
            String[] tags = {"Happy", "Sad"};
            for (int i = 0; i < tags.length; i++) {
                order.add(tags[i]);
                JsonObject m = new JsonObject();
                JsonArray t = new JsonArray();
                t.add(tags[i]);
                m.addProperty("id", 100 + i);
                m.addProperty("user_basic_id", "");
                m.addProperty("img", s.baseUrl() + "/_stub/meme/" + (i + 1) + ".gif");
                m.add("tags", t);
                m.addProperty("is_verified", false);
                memes.add(m);
            }
            info.add("order", order);
            info.add("memes", memes);
            return s.reply(true, "", info);
        }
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

    /** A game as its table played it (GameReplayViewModel's summary and events): details, discards, events and score board. */
    private static final class Played {
        final String gameId, tableId, planId;
        final int deal;
        final long start;
        final JsonObject details, discards = new JsonObject();
        final JsonArray events = new JsonArray();
        JsonArray board = new JsonArray();
        String showCard = "";
        Played(RummyServer.Table t, JsonObject details) {
            gameId = t.gameId;
            tableId = t.id;
            planId = t.planId;
            deal = t.deal;
            start = t.startTime;
            this.details = details;
        }
    }

    /** The games played at the stand-in's tables, by game id. */
    private final Map<String, Played> played = new ConcurrentHashMap<>();

    /**
     * Every table event (RummyServer.push) goes into the game's record: the deal (each seat's cards), turns, picks and
     * discards with the hand after them, the show, and the score board of its end.
     */
    void record(RummyServer.Table t, String event, JsonObject data, JsonObject plan) {
        if (event.equals("gameStart")) {
            JsonObject details = data.getAsJsonObject("gameDetails").deepCopy();
            details.addProperty("startTime", replayDate(t.startTime));
            details.addProperty("playerActionTimer", replayDate(t.startTime));
            details.addProperty("tossWonPlayer", t.turn);
            details.addProperty("currentDeal", t.deal);
            details.addProperty("prizePool", plan == null ? 0 : plan.get("entryFee").getAsDouble() * t.seats.size());
            if (plan != null) details.add("planDetails", plan);
            Played game = new Played(t, details);
            discard(game, t.discards.isEmpty() ? "" : t.discards.get(0), "system");
            for (RummyServer.Seat seat : t.seats) event(t, game, "getUserGameCards", new JsonObject(), seat, seat.hand);
            played.put(t.gameId, game);
            return;
        }
        Played game = played.get(t.gameId);
        if (game == null) return;
        RummyServer.Seat seat = data.has("playerTurn") ? t.seatOf(RummyServer.str(data, "playerTurn")) : null;
        JsonObject payload = new JsonObject(), action = new JsonObject();
        payload.add("data", action);
        switch (event) {
            case "playerTurn":
                action.addProperty("turnCount", data.get("turnCount").getAsInt());
                if (seat != null) event(t, game, "playerTurn", payload, seat, seat.hand);
                break;
            case "playerAction": {
                if (seat == null) break;
                String type = RummyServer.str(data, "actionType");
                if (type.equals("pickCard")) {
                    List<String> last = seat.hand.get(seat.hand.size() - 1);
                    action.addProperty("pickFrom", RummyServer.str(data, "pickFrom"));
                    action.addProperty("userPickedCard", last.get(last.size() - 1));
                    event(t, game, "pick", payload, seat, seat.hand);
                } else if (type.equals("discardCard") || type.equals("showCard")) {
                    String card = RummyServer.str(data, type.equals("showCard") ? "showCard" : "discardCard");
                    if (type.equals("showCard")) game.showCard = card;
                    action.addProperty("discardCard", card);
                    List<List<String>> before = new ArrayList<>();
                    seat.hand.forEach(g -> before.add(new ArrayList<>(g)));
                    if (before.isEmpty()) before.add(new ArrayList<>());
                    before.get(before.size() - 1).add(card);
                    event(t, game, "discard", payload, seat, before);
                    discard(game, card, seat.user.userId);
                }
                break;
            }
            case "showDeclared": {
                RummyServer.Seat by = t.seatOf(RummyServer.str(data.getAsJsonObject("userDetails"), "userUniqueId"));
                payload.addProperty("discardCard", game.showCard);
                if (by != null) event(t, game, "showDeclared", payload, by, by.hand);
                break;
            }
            case "leaderboard": case "newGame": case "endGame":
                if (data.has("leaderboardDetails")) game.board = data.getAsJsonArray("leaderboardDetails").deepCopy();
                break;
            default:
        }
    }

    private void event(RummyServer.Table t, Played game, String type, JsonObject payload, RummyServer.Seat seat, List<List<String>> melds) {
        JsonObject e = new JsonObject(), user = new JsonObject();
        user.addProperty("userUniqueId", seat.user.userId);
        user.addProperty("userName", seat.user.username);
        user.add("meldCards", s.gson.toJsonTree(melds));
        user.addProperty("seatNo", t.seats.indexOf(seat) + 1);
        e.addProperty("eventType", type);
        e.add("payload", payload);
        e.add("userDetails", user);
        game.events.add(e);
    }

    /** Each table's finished games in play order, for its score board (poolLeaderboard): the game and a row per seat. */
    private final Map<String, List<JsonObject>> finished = new ConcurrentHashMap<>();

    /** A game is over (RummyServer.finish, once scored): each seat's points and status as the server computed them. */
    void finished(RummyServer.Table t) {
        JsonObject game = new JsonObject();
        JsonArray rows = new JsonArray();
        game.addProperty("_id", t.gameId);
        game.addProperty("status", "COMPLETED");
        for (RummyServer.Seat seat : t.seats) {
            JsonObject row = s.player(t, seat);
            boolean out = "ELIMINATED".equals(seat.status); // out of the pool, the seat sat the game out (INACTIVE)
            row.addProperty("status", out ? "INACTIVE" : seat.status);
            row.addProperty("totalPoints", out ? 0 : seat.points);
            rows.add(row);
        }
        game.add("rows", rows);
        finished.computeIfAbsent(t.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(game);
    }

    /** A new pool at the table (a KO rematch): its score board starts empty. */
    void newPool(RummyServer.Table t) { finished.remove(t.id); }

    /**
     * The score board's games (poolGames) and each seat's result in them (poolUserGames), oldest first; a table that keeps
     * no pool totals ([poolTotals] false: KO, deals) totals each seat's points over those games.
     */
    void scoreBoard(RummyServer.Table t, JsonObject info, boolean poolTotals) {
        JsonArray games = new JsonArray(), userGames = new JsonArray();
        Map<String, Integer> totals = new java.util.HashMap<>();
        for (JsonObject g : finished.getOrDefault(t.id, List.of())) {
            JsonObject game = new JsonObject();
            game.add("_id", g.get("_id"));
            game.add("status", g.get("status"));
            games.add(game);
            for (var row : g.getAsJsonArray("rows")) {
                userGames.add(row);
                totals.merge(RummyServer.str(row.getAsJsonObject(), "userUniqueId"), row.getAsJsonObject().get("totalPoints").getAsInt(), Integer::sum);
            }
        }
        if (!poolTotals)
            for (var user : info.getAsJsonArray("poolUsers"))
                user.getAsJsonObject().addProperty("totalPoints", totals.getOrDefault(RummyServer.str(user.getAsJsonObject(), "userUniqueId"), 0));
        info.add("poolGames", games);
        info.add("poolUserGames", userGames);
    }

    /** A date as the replay service writes them (WebServicesReplay's Gson date format). */
    private static String replayDate(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss Z", java.util.Locale.ENGLISH)
                .format(java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneOffset.UTC));
    }

    private static void discard(Played game, String card, String by) {
        JsonObject d = new JsonObject();
        d.addProperty("card", card);
        d.addProperty("discardedBy", by);
        game.discards.add(String.valueOf(game.discards.size()), d);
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
