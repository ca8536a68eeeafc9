package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's servers (REST hosts api.cardgame(s).example, api.fantasysports.example and the
 * socket.io hosts livefeed/tourneys.cardgame.example), for runs and tests on this machine only.
 * REST (JDK HttpServer) listens on 127.0.0.1:port, socket.io (netty-socketio) on 127.0.0.1:port+1; the app
 * is pointed at it by the system property rummy.server=http://127.0.0.1:port (see retrofit/ServerHost.kt).
 * It keeps users, OTPs, tokens, MPINs, devices and banned areas in memory and answers from what each
 * request carries. An OTP is "sent" by checkMobileExists/resendOTP; otpFor(mobile) is what the SMS would show.
 * Paths under /_stub/ are the stand-in's own desk (not app services), for a test running it in another JVM:
 * _stub/sms {mobile} -> the pending OTP, _stub/banArea {latMin,latMax,lngMin,lngMax}, _stub/activeGame {mobile, game},
 * _stub/notify {mobile, event, data} -> a socket event to that user's subscribed clients,
 * _stub/seat {tableId, mobile} -> seats a player who plays from no app, _stub/table {tableId} -> the table's deck size,
 * discard pile, hands and turn.
 * Points tables (two seats): pointsTableManager/joinTable seats the user; once both seats have joined over the socket
 * the table deals from two shuffled decks with two jokers, keeps each hand and the piles, and answers the table's
 * emits (joinTable, joinGame, reconnectGame/getGameState, getUserGameCards, gameAction pickCard/discardCard,
 * syncCards, leaveTable) from what they carry; no rules are judged beyond whose turn it is and which cards a hand holds.
 * Run alone: java stubserver.RummyServer [port] (0 = a free pair); it prints rummy.server=<base url>.
 */
public class RummyServer {

    static final class User {
        final String mobile;
        final String userId = UUID.randomUUID().toString();
        String username;
        String mpin = "";
        boolean above18;
        final List<JsonObject> activeGames = new ArrayList<>();
        User(String mobile) { this.mobile = mobile; this.username = "Player" + mobile.substring(Math.max(0, mobile.length() - 4)); }
    }

    /** A banned area: latitude/longitude box. */
    record Area(double latMin, double latMax, double lngMin, double lngMax) {
        boolean contains(double lat, double lng) { return lat >= latMin && lat <= latMax && lng >= lngMin && lng <= lngMax; }
    }

    /** A seat at a points table: the user, the join id the REST join gave, and whether the app has joined it. */
    static final class Seat {
        final User user;
        final String joinId = UUID.randomUUID().toString();
        boolean joined;
        List<List<String>> hand = new ArrayList<>();
        Seat(User user) { this.user = user; }
        List<String> cards() { List<String> all = new ArrayList<>(); hand.forEach(all::addAll); return all; }
    }

    /** A points table of two seats, with its running game: the closed deck, the discard pile and whose turn it is. */
    static final class Table {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        final String planId;
        final long created = System.currentTimeMillis();
        final List<Seat> seats = new ArrayList<>();
        String gameId = "", openJoker = "", turn = "";
        long startTime;
        int turnCount;
        final List<String> deck = new ArrayList<>(), discards = new ArrayList<>();
        Table(String planId) { this.planId = planId; }
        Seat seatOf(String userId) { return seats.stream().filter(s -> s.user.userId.equals(userId)).findFirst().orElse(null); }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> deviceSources = new ConcurrentHashMap<>();
    private final List<Area> bannedAreas = new ArrayList<>();
    private final List<String> bannedStates = new ArrayList<>();
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private HttpServer http;
    private SocketIOServer socket;
    private int port;

    /** Starts on port (REST) and port + 1 (socket.io); port 0 picks a free pair. */
    public RummyServer start(int port) throws IOException {
        for (int p = port == 0 ? 20000 + random.nextInt(20000) : port; ; p += 2) {
            http = null;
            socket = null;
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
                startSocket(p + 1);
                this.port = p;
                break;
            } catch (Exception e) {
                if (http != null) http.stop(0);
                if (socket != null) socket.stop();
                if (port != 0) throw new IOException("ports " + p + "/" + (p + 1) + " busy", e);
            }
        }
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    /** The value for the app's rummy.server setting. */
    public String baseUrl() { return "http://127.0.0.1:" + port; }

    /** The OTP last issued for this number, as the SMS would carry it; null when none is pending. */
    public String otpFor(String mobile) { return otps.get(mobile); }

    /** Bans the box of coordinates (the banned-state verdict of geoLocationService/checkBannedStates). */
    public void banArea(double latMin, double latMax, double lngMin, double lngMax) { bannedAreas.add(new Area(latMin, latMax, lngMin, lngMax)); }

    /** States listed as banned in the update check answer. */
    public void banState(String state) { bannedStates.add(state); }

    /** A running table the app finds through tournaments/getActiveGames for this user. */
    public void addActiveGame(String mobile, JsonObject game) { users.get(mobile).activeGames.add(game); }

    /** Sends a socket event to the user's subscribed clients, as the servers push notices; how many got it. */
    public int notify(String mobile, String event, String data) {
        User u = users.get(mobile);
        if (u == null) return 0;
        var room = socket.getRoomOperations(u.userId);
        room.sendEvent(event, data);
        return room.getClients().size();
    }

    // ---------------------------------------------------------------- socket.io

    private void startSocket(int p) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(p);
        config.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(config);
        socket.addEventListener("subscribeNotifications", String.class, (client, data, ack) -> {
            User u = userOf(payloadToken(data));
            if (u != null) client.joinRoom(u.userId);
            ack.sendAckData(gson.toJson(reply(u != null, u != null ? "subscribed" : "invalid token", new JsonObject())));
        });
        socket.addEventListener("subscribeTournaments", String.class, (client, data, ack) ->
                ack.sendAckData(gson.toJson(reply(userOf(payloadToken(data)) != null, "", new JsonArray()))));
        socket.addEventListener("unsubscribeTournament", String.class, (client, data, ack) ->
                ack.sendAckData(gson.toJson(reply(true, "", new JsonObject()))));
        socket.addEventListener("playersOnline", String.class, (client, data, ack) -> {
            String count = String.valueOf(socket.getAllClients().size());
            ack.sendAckData(gson.toJson(reply(true, "", gson.toJsonTree(count))));
            socket.getBroadcastOperations().sendEvent("online_count", count);
        });
        tableEvents();
        // The upcoming tournaments of the lobby's tourney tab (TournysViewModel.getActiveTournaments, H11).
        socket.addEventListener("getUpcomingTournaments", String.class, (client, data, ack) -> {
            User u = userOf(payloadToken(data));
            ack.sendAckData(gson.toJson(reply(u != null, u != null ? "" : "invalid token", u != null ? upcomingTournaments(u) : null)));
        });
        // H14 handlers
        // The lobby's plan list (CashGamesViewModel.getDynamicPlansNew), then each format's open tables (DynamicPlansNewCallback).
        socket.addEventListener("lobbyPlans", String.class, (client, data, ack) -> {
            User u = userOf(payloadToken(data));
            ack.sendAckData(gson.toJson(reply(u != null, u != null ? "" : "invalid token", u != null ? lobbyPlans : null)));
        });
        for (String format : new String[]{"Points", "Pools", "Deals", "KO"})
            socket.addEventListener(format.toLowerCase() + "Plans", String.class, (client, data, ack) -> {
                User u = userOf(payloadToken(data));
                ack.sendAckData(gson.toJson(reply(u != null, u != null ? "" : "invalid token", u != null ? openTables(format) : null)));
            });
        // H18 handlers
        // == tables (issue 11): socket listeners

        // == lobby, tournaments, club, subscription, leaderboards (issue 12): socket listeners

        // == wallet, payments, withdrawals, bank accounts, KYC, offers (issue 13): socket listeners

        // == account, support, fraud, referrals, notifications, web pages (issue 14): socket listeners

        socket.start();
    }

    /** Listens to a table event: the emit's user (by token) and data, answered through the ack. */
    private void onTable(String event, TableHandler handler) {
        socket.addEventListener(event, String.class, (client, data, ack) -> {
            JsonObject d = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data");
            User u = userOf(payloadToken(data));
            Table t = tables.get(str(d, "tableId"));
            JsonObject r;
            if (u == null) r = reply(false, "Session expired, please log in again", null);
            else if (t == null || t.seatOf(u.userId) == null) r = reply(false, "You are not seated at this table", null);
            else synchronized (t) { r = handler.answer(client, t, t.seatOf(u.userId), d); }
            ack.sendAckData(gson.toJson(r));
        });
    }

    interface TableHandler { JsonObject answer(com.corundumstudio.socketio.SocketIOClient client, Table t, Seat seat, JsonObject d); }

    private void tableEvents() {
        onTable("joinTable", (client, t, seat, d) -> {
            client.joinRoom(t.id);
            seat.joined = true;
            JsonObject info = new JsonObject();
            info.add("tableDetails", tableDetails(t));
            info.add("userTableDetails", player(t, seat));
            info.add("tableUsers", players(t));
            info.add("inplayAmounts", new JsonArray());
            pushTablePlayers(t);
            if (t.gameId.isEmpty() && t.seats.size() == 2 && t.seats.stream().allMatch(s -> s.joined)) trigger(t);
            return reply(true, "", info);
        });
        socket.addEventListener("joinGame", Object.class, (client, data, ack) -> ack.sendAckData(gson.toJson(reply(true, "", joinGameInfo(data)))));
        TableHandler restore = (client, t, seat, d) -> {
            client.joinRoom(t.id);
            JsonObject info = new JsonObject();
            info.add("tableDetails", tableDetails(t));
            info.add("tableUsers", players(t));
            info.add("userTableDetails", player(t, seat));
            info.add("leaderboardDetails", new JsonArray());
            if (!t.turn.isEmpty()) {
                info.add("gameDetails", gameDetails(t));
                info.add("userContestDetails", contestDetails(t, seat));
            }
            return reply(true, "", info);
        };
        onTable("reconnectGame", restore);
        onTable("getGameState", restore);
        onTable("getUserGameCards", (client, t, seat, d) -> {
            if (t.turn.isEmpty()) return reply(false, "The game has not started", null);
            JsonObject info = new JsonObject();
            info.add("userContestDetails", contestDetails(t, seat));
            return reply(true, "", info);
        });
        onTable("gameAction", (client, t, seat, d) -> {
            if (!seat.user.userId.equals(t.turn)) return reply(false, "It is not your turn", null);
            JsonObject action = new JsonObject();
            action.addProperty("playerTurn", seat.user.userId);
            action.addProperty("userName", seat.user.username);
            action.addProperty("actionType", str(d, "event"));
            action.addProperty("showCard", "");
            JsonObject info = new JsonObject();
            if ("pickCard".equals(str(d, "event"))) {
                if (seat.cards().size() != 13) return reply(false, "You have already picked a card", null);
                boolean open = "open".equals(str(d, "pickFrom"));
                if (open && t.discards.isEmpty() || !open && t.deck.isEmpty()) return reply(false, "No card to pick", null);
                String card = open ? t.discards.remove(t.discards.size() - 1) : t.deck.remove(0);
                seat.hand.get(seat.hand.size() - 1).add(card);
                info.addProperty("userPickedCard", card);
                info.add("card", cardJson(card));
                info.add("discardCards", gson.toJsonTree(t.discards));
                info.add("meldCards", gson.toJsonTree(seat.hand));
                action.addProperty("pickFrom", str(d, "pickFrom"));
                if (open) action.addProperty("userPickedCard", card);
                push(t, "playerAction", action);
                return reply(true, "", info);
            }
            if ("discardCard".equals(str(d, "event"))) {
                String card = str(d, "discardCard");
                List<List<String>> melds = gson.fromJson(d.get("meldCards"), new com.google.gson.reflect.TypeToken<List<List<String>>>() {}.getType());
                List<String> rest = seat.cards();
                if (rest.size() != 14 || !rest.remove(card) || !sameCards(rest, melds)) {
                    JsonObject r = reply(false, "Your cards do not match the table's", null);
                    r.addProperty("errorCode", 2);
                    JsonObject valid = new JsonObject();
                    valid.add("validMeldCards", gson.toJsonTree(seat.hand));
                    r.add("info", valid);
                    return r;
                }
                seat.hand = new ArrayList<>(melds);
                t.discards.add(card);
                Seat next = t.seats.get((t.seats.indexOf(seat) + 1) % t.seats.size());
                t.turn = next.user.userId;
                t.turnCount++;
                info.add("discardCards", gson.toJsonTree(t.discards));
                action.addProperty("discardCard", card);
                action.add("discardCards", gson.toJsonTree(t.discards));
                push(t, "playerAction", action);
                if (isKO(t)) koDiscarded(client, t, seat, card);
                pushTurn(t);
                return reply(true, "", info);
            }
            return reply(false, "Unknown action", null);
        });
        onTable("syncCards", (client, t, seat, d) -> {
            List<List<String>> melds = gson.fromJson(d.get("meldCards"), new com.google.gson.reflect.TypeToken<List<List<String>>>() {}.getType());
            if (!sameCards(seat.cards(), melds)) return reply(false, "Your cards do not match the table's", null);
            seat.hand = new ArrayList<>(melds);
            return reply(true, "", new JsonObject());
        });
        onTable("leaveTable", (client, t, seat, d) -> {
            client.leaveRoom(t.id);
            t.seats.remove(seat);
            seat.user.activeGames.removeIf(g -> t.id.equals(str(g.getAsJsonObject("joinDetails"), "_id")));
            pushTablePlayers(t);
            return reply(true, "You left the table", new JsonObject());
        });
    }

    /** Both seats have joined: the game is triggered now and starts (deal, first turn to the first seat) two seconds later. */
    private void trigger(Table t) {
        t.gameId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        t.startTime = System.currentTimeMillis() + 2000;
        timer.schedule(() -> {
            JsonObject game = new JsonObject();
            game.addProperty("_id", t.gameId);
            game.addProperty("gameKey", t.gameId);
            game.addProperty("gameState", "TRIGGERED");
            game.addProperty("gameUID", t.gameId);
            game.addProperty("startTime", Instant.ofEpochMilli(t.startTime).toString());
            game.addProperty("tableId", t.id);
            game.addProperty("currentDeal", 1);
            game.addProperty("deals", 1);
            JsonObject data = new JsonObject();
            data.add("gameDetails", game);
            push(t, "gameTrigger", data);
        }, 500, TimeUnit.MILLISECONDS);
        timer.schedule(() -> {
            synchronized (t) {
                for (int d = 0; d < 2; d++) {
                    for (String suit : new String[]{"S", "H", "D", "C"})
                        for (String face : new String[]{"A", "2", "3", "4", "5", "6", "7", "8", "9", "T", "J", "Q", "K"}) t.deck.add(face + suit);
                    t.deck.add("JO");
                }
                Collections.shuffle(t.deck, random);
                for (Seat s : t.seats) {
                    s.hand = new ArrayList<>(List.of(new ArrayList<>(t.deck.subList(0, 13))));
                    t.deck.subList(0, 13).clear();
                }
                t.openJoker = t.deck.remove(0);
                t.discards.add(t.deck.remove(0));
                t.turn = t.seats.get(0).user.userId;
                JsonObject data = new JsonObject();
                data.add("gameDetails", gameDetails(t));
                data.add("usersDetails", players(t));
                push(t, "gameStart", data);
                push(t, "gameCutCards", new JsonObject());
            }
        }, t.startTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    private static boolean sameCards(List<String> cards, List<List<String>> melds) {
        List<String> a = new ArrayList<>(cards), b = new ArrayList<>();
        melds.forEach(b::addAll);
        Collections.sort(a);
        Collections.sort(b);
        return a.equals(b);
    }

    /** gameEvent {success, info:{event, data}} to the table's room. */
    private void push(Table t, String event, JsonObject data) {
        JsonObject info = new JsonObject();
        info.addProperty("event", event);
        info.addProperty("channelId", t.id);
        info.add("data", data);
        socket.getRoomOperations(t.id).sendEvent("gameEvent", gson.toJson(reply(true, "", info)));
    }

    private void pushTurn(Table t) {
        Seat s = t.seatOf(t.turn);
        JsonObject data = new JsonObject();
        data.add("discardCards", gson.toJsonTree(t.discards));
        data.addProperty("openCard", t.discards.isEmpty() ? "" : t.discards.get(t.discards.size() - 1));
        data.addProperty("playerTimer", 40);
        data.addProperty("playerGraceTimer", 16);
        data.addProperty("playerTurn", t.turn);
        data.addProperty("userName", s.user.username);
        data.addProperty("turnCount", t.turnCount);
        push(t, "playerTurn", data);
    }

    private void pushTablePlayers(Table t) {
        JsonObject info = new JsonObject();
        info.add("tableUsers", players(t));
        info.add("inActiveUsers", new JsonArray());
        info.add("poolUsers", poolUsers(t));
        socket.getRoomOperations(t.id).sendEvent("tablePlayers", gson.toJson(reply(true, "", isDeals(t) ? players(t) : info)));
    }

    private JsonObject tableDetails(Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", t.id);
        o.addProperty("gameId", t.gameId);
        o.addProperty("isFilled", t.seats.size() == 2);
        o.addProperty("planId", t.planId);
        o.addProperty("poolId", t.planId);
        o.addProperty("spotsFilled", t.seats.size());
        o.addProperty("status", "0");
        o.addProperty("startTime", Instant.ofEpochMilli(t.gameId.isEmpty() ? t.created : t.startTime).toString());
        o.addProperty("gameaction", "");
        return o;
    }

    private JsonObject gameDetails(Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", t.gameId);
        o.addProperty("gameKey", t.gameId);
        o.addProperty("gameUID", t.gameId);
        o.addProperty("gameState", "STARTED");
        o.addProperty("status", "STARTED");
        o.addProperty("tableId", t.id);
        o.addProperty("playerTurn", t.turn);
        o.addProperty("turnType", "");
        o.addProperty("openJoker", t.openJoker);
        o.addProperty("openCard", t.discards.isEmpty() ? "" : t.discards.get(t.discards.size() - 1));
        o.add("discardCards", gson.toJsonTree(t.discards));
        o.addProperty("tossEnabled", false);
        o.addProperty("startTime", t.startTime);
        o.addProperty("playerActionTimer", Instant.now().toString());
        o.addProperty("dealerUser", t.seats.get(t.seats.size() - 1).user.userId);
        o.addProperty("turnCount", t.turnCount);
        return o;
    }

    private JsonObject contestDetails(Table t, Seat seat) {
        JsonObject o = new JsonObject();
        o.add("userCards", gson.toJsonTree(seat.cards()));
        o.add("meldCards", gson.toJsonTree(seat.hand));
        o.addProperty("firstTurnComplete", t.turnCount >= t.seats.size());
        o.addProperty("lastGame", false);
        o.addProperty("playerTimer", 40);
        o.addProperty("playerGraceTimer", 16);
        o.addProperty("turnCount", t.turnCount);
        o.addProperty("maxPlayerTurnTime", 40);
        o.addProperty("maxGraceTime", 16);
        return o;
    }

    private JsonArray players(Table t) {
        JsonArray a = new JsonArray();
        for (Seat s : t.seats) a.add(player(t, s));
        return a;
    }

    private JsonObject player(Table t, Seat s) {
        JsonObject p = new JsonObject();
        p.addProperty("_id", s.joinId);
        p.addProperty("joinId", s.joinId);
        p.addProperty("gameId", t.gameId);
        p.addProperty("seatNo", t.seats.indexOf(s) + 1);
        p.addProperty("tableId", t.id);
        p.addProperty("userName", s.user.username);
        p.addProperty("userProfilePic", "");
        p.addProperty("userUniqueId", s.user.userId);
        p.addProperty("tossCard", "");
        p.addProperty("status", "ACTIVE");
        p.addProperty("inWatchMode", false);
        p.addProperty("amountType", "PLAY");
        p.add("meldCards", new JsonArray());
        return p;
    }

    /** Seats [u] at the plan's table that has a free seat (or a new one). */
    private Table seat(User u, String planId) {
        synchronized (tables) {
            Table t = tables.values().stream().filter(x -> x.planId.equals(planId) && x.seats.size() < 2 && x.gameId.isEmpty())
                    .findFirst().orElseGet(() -> { Table n = new Table(planId); tables.put(n.id, n); return n; });
            synchronized (t) { if (t.seatOf(u.userId) == null) t.seats.add(new Seat(u)); }
            return t;
        }
    }

    private String payloadToken(String data) {
        try {
            JsonObject o = JsonParser.parseString(data).getAsJsonObject();
            return o.has("token") && !o.get("token").isJsonNull() ? o.get("token").getAsString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- REST

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        JsonObject body;
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement e = s.isBlank() ? null : JsonParser.parseString(payloadPart(s));
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            body = new JsonObject();
        }
        // A GET's query parameters (getEventTickets?is_active=, getActiveTickets?offset=, ...) read as its body (H13).
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) body.addProperty(java.net.URLDecoder.decode(kv.replaceAll("=.*", ""), StandardCharsets.UTF_8), java.net.URLDecoder.decode(kv.replaceAll("^[^=]*=?", ""), StandardCharsets.UTF_8));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user = userOf(auth == null ? "" : auth.replaceFirst("^Token ", ""));
        String device = ex.getRequestHeaders().getFirst("DeviceId");
        JsonObject out;
        try {
            out = answer(path, body, user, device);
        } catch (Exception e) {
            out = reply(false, "bad request: " + e.getMessage(), null);
            out.addProperty("errorCode", 400);
        }
        int code = 200;
        if (out == null) {
            code = 404;
            out = reply(false, "No such service: " + path, null);
            out.addProperty("errorCode", 404);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonObject answer(String path, JsonObject b, User user, String device) {
        switch (path) {
            // The stand-in's own desk, not an app service: the SMS outbox and the operator's settings.
            case "_stub/sms": {
                JsonObject info = new JsonObject();
                info.addProperty("otp", otpFor(str(b, "mobile")));
                return reply(otpFor(str(b, "mobile")) != null, "", info);
            }
            case "_stub/banArea":
                banArea(b.get("latMin").getAsDouble(), b.get("latMax").getAsDouble(), b.get("lngMin").getAsDouble(), b.get("lngMax").getAsDouble());
                return reply(true, "", null);
            case "_stub/activeGame":
                addActiveGame(str(b, "mobile"), b.getAsJsonObject("game"));
                return reply(true, "", null);
            case "_stub/notify": {
                int sent = notify(str(b, "mobile"), str(b, "event"), gson.toJson(b.get("data")));
                return reply(sent > 0, "", gson.toJsonTree(sent));
            }
            case "_stub/seat": {
                Table t = tables.get(str(b, "tableId"));
                User u = users.computeIfAbsent(str(b, "mobile"), User::new);
                if (t == null || t.seats.size() >= 2) return reply(false, "No free seat", null);
                synchronized (t) {
                    Seat s = new Seat(u);
                    s.joined = true;
                    t.seats.add(s);
                    pushTablePlayers(t);
                    if (t.gameId.isEmpty() && t.seats.stream().allMatch(x -> x.joined)) trigger(t);
                }
                return reply(true, "", new JsonObject());
            }
            case "_stub/table": {
                Table t = tables.get(str(b, "tableId"));
                if (t == null) return reply(false, "No such table", null);
                synchronized (t) {
                    JsonObject info = new JsonObject(), hands = new JsonObject();
                    for (Seat s : t.seats) hands.add(s.user.userId, gson.toJsonTree(s.hand));
                    info.addProperty("deck", t.deck.size());
                    info.add("discards", gson.toJsonTree(t.discards));
                    info.add("hands", hands);
                    info.addProperty("turn", t.turn);
                    return reply(true, "", info);
                }
            }
            case "gameService/checkUpdateAvailable": {
                JsonObject info = new JsonObject();
                String sent = str(b, "productVersion");
                info.addProperty("forceUpdate", false);
                info.addProperty("recommendedUpdate", false);
                info.addProperty("newVersion", sent);
                info.addProperty("productUrl", "");
                info.addProperty("playstoreDownload", "PLAYSTORE".equals(str(b, "source")));
                info.addProperty("usegeocoder", false);
                info.add("bannedstates", gson.toJsonTree(bannedStates));
                return reply(true, "", info);
            }
            case "userService/saveDevice":
                deviceSources.put(str(b, "device_id"), str(b, "source"));
                return reply(true, "Device saved", new JsonObject());
            case "userService/getUserInstallationSource": {
                String source = deviceSources.get(str(b, "deviceId"));
                JsonObject info = new JsonObject();
                info.addProperty("installationSource", source);
                return reply(source != null, source != null ? "" : "Unknown device", info);
            }
            case "broadcastService/getBranchDetails":
            case "broadcastService/saveGoogleReferralData":
            case "broadcastService/userOpenedNotification":
            case "broadcastService/updateToken":
                return reply(true, "Saved", new JsonObject());
            case "geoLocationService/checkBannedStates": {
                double lat = b.get("latitude").getAsDouble(), lng = b.get("longitude").getAsDouble();
                boolean banned = bannedAreas.stream().anyMatch(a -> a.contains(lat, lng));
                JsonObject r = reply(true, banned ? "Cash games are not allowed in your state" : "", null);
                r.addProperty("info", banned);
                return r;
            }
            case "userService/checkMobileExists":
            case "userService/resendOTP": {
                String mobile = str(b, "mobile");
                if (!mobile.matches("[6-9][0-9]{9}")) return reply(false, "Please enter a valid mobile number", null);
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(mobile, otp);
                JsonObject info = new JsonObject();
                info.addProperty("is_existing_user", users.containsKey(mobile));
                return reply(true, "OTP sent to " + mobile, info);
            }
            case "userService/checkDeviceUsage": {
                String last = users.values().stream().filter(u -> tokens.containsValue(u.mobile)).map(u -> u.mobile).findFirst().orElse(null);
                JsonObject info = new JsonObject();
                info.addProperty("mobile", last);
                return reply(last != null, last != null ? "" : "New device", info);
            }
            case "userService/verifyUserByOtp":
            case "userService/verifyOTP": {
                String mobile = str(b, "mobile");
                String issued = otps.get(mobile);
                if (issued == null || !issued.equals(str(b, "otp"))) return reply(false, "Invalid OTP, please try again", null);
                otps.remove(mobile);
                User u = users.computeIfAbsent(mobile, User::new);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, mobile);
                JsonObject info = new JsonObject();
                info.addProperty("token", token);
                info.addProperty("user_unique_id", u.userId);
                info.addProperty("is_above_18", u.above18);
                info.addProperty("is_allowed_user", true);
                info.addProperty("trigger_signUpEvent", u.mpin.isEmpty());
                info.addProperty("picPath", "");
                return reply(true, "OTP verified", info);
            }
            // The app sends createMPIN without its token (WebServicesPlatform/Wallet): the number in the body names the user.
            case "userService/createMPIN":
                if (user == null && users.containsKey(str(b, "mobile"))) return answer(path, b, users.get(str(b, "mobile")), device);
                break;
            default:
        }
        if (path.startsWith("userService/") || path.startsWith("walletService/") || path.startsWith("bonusService/")
                || path.startsWith("tournaments/") || path.startsWith("jaxClub/") || path.startsWith("pointsTableManager/")) {
            if (user == null) {
                JsonObject r = reply(false, "Session expired, please log in again", null);
                r.addProperty("errorCode", 401);
                return r;
            }
        }
        switch (path) {
            case "userService/getUserProfile": return reply(true, "", profile(user));
            case "userService/getKycStatus": return walletDesk.kycStatus(user, wallet(user), kycDocuments);
            case "userService/createMPIN":
            case "userService/resetMPIN": {
                String mpin = str(b, "mpin");
                if (!mpin.matches("[0-9]{4}")) return reply(false, "MPIN must be 4 digits", null);
                user.mpin = mpin;
                JsonObject info = new JsonObject();
                info.addProperty("user_unique_id", user.userId);
                return reply(true, "MPIN set successfully", info);
            }
            case "userService/validateMPIN":
                if (user.mpin.isEmpty()) return reply(false, "MPIN not set", null);
                return user.mpin.equals(str(b, "mpin")) ? reply(true, "MPIN verified", new JsonObject()) : reply(false, "Incorrect MPIN", null);
            case "userService/forgotMPIN": {
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(user.mobile, otp);
                return reply(true, "OTP sent to " + user.mobile, new JsonObject());
            }
            case "userService/confirmAge":
                user.above18 = true;
                return reply(true, "", new JsonObject());
            case "userService/confirmResidence":
                return reply(true, "", new JsonObject());
            case "userService/logout":
                tokens.values().removeIf(m -> m.equals(user.mobile));
                return reply(true, "Logged out", new JsonObject());
            case "pointsTableManager/joinTable": {
                Table t = seat(user, str(b, "planId"));
                JsonObject plan = new JsonObject();
                plan.addProperty("planId", t.planId);
                plan.addProperty("joinId", t.seatOf(user.userId).joinId);
                plan.addProperty("mode", "PLAY");
                plan.addProperty("minBuyIn", str(b, "amount"));
                plan.addProperty("entryFee", str(b, "amount"));
                JsonObject join = new JsonObject();
                join.addProperty("_id", t.id);
                join.add("planDetails", plan);
                join.add("configDetails", new JsonObject());
                JsonObject game = new JsonObject();
                game.addProperty("format", "POINTS_RUMMY");
                game.add("joinDetails", join);
                user.activeGames.add(game);
                JsonObject info = new JsonObject();
                info.addProperty("tableId", t.id);
                info.add("planDetails", plan);
                info.add("configDetails", new JsonObject());
                return reply(true, "Joined the table", info);
            }
            // Wallet (H10): balances, add-cash orders and withdrawals, kept per user in memory.
            case "_stub/wallet": {
                // The desk: the user's winnings, and the verified KYC and bank account the KYC and bank screens would leave.
                Wallet w = wallet(users.computeIfAbsent(str(b, "mobile"), User::new));
                w.winnings = b.get("winnings").getAsDouble();
                JsonObject account = new JsonObject();
                account.addProperty("detailId", UUID.randomUUID().toString());
                account.addProperty("is_default", w.accounts.isEmpty());
                account.addProperty("accountNameByType", "BANK");
                account.addProperty("formattedAccNumber", "XXXXXX" + str(b, "account").substring(Math.max(0, str(b, "account").length() - 4)));
                account.addProperty("bank_name", str(b, "bank"));
                account.addProperty("status", "VERIFIED");
                w.accounts.add(account);
                walletDesk.verified(users.get(str(b, "mobile")));
                account.addProperty("accNumber", str(b, "account"));
                return reply(true, "", null);
            }
            case "walletService/getWalletDetailsByToken": return reply(true, "", walletDesk.walletInfo(user, wallet(user)));
            case "paymentService/gst_info": {
                JsonObject info = new JsonObject();
                info.addProperty("gst_percentage", GST_PERCENT);
                info.addProperty("is_exclusive", false);
                info.addProperty("special_discount", 0);
                info.addProperty("enable_wallet", false);
                return reply(true, "", info);
            }
            case "walletService/getGstBreakUp": return reply(true, "", gstBreakUp(b.get("amount").getAsDouble()));
            case "paymentService/createOrder": return walletDesk.createOrder(user, wallet(user), b, orders);
            case "paymentService/checkPaymentStatus": return walletDesk.paymentStatus(user, b, orders.get(str(b, "orderId")));
            case "paymentService/getPendingWithdrawals": return reply(true, "", gson.toJsonTree(wallet(user).pending));
            case "userService/getBankDetails": return reply(true, "", gson.toJsonTree(wallet(user).accounts));
            case "paymentService/requestWithdrawal": return walletDesk.requestWithdrawal(user, wallet(user), b);
            case "tournaments/getActiveGames": {
                JsonArray games = new JsonArray();
                for (JsonObject g : user.activeGames) games.add(g);
                JsonArray lists = new JsonArray();
                lists.add(games);
                return reply(true, "", lists);
            }
            case "tournaments/activeTournaments":
                return reply(true, "", upcomingTournaments(user));
            case "tournaments/checkUserAvailableBalance": {
                JsonObject t = tournament(str(b, "tournamentId"));
                if (t == null) return reply(false, "Tournament not found", null);
                double fee = entryFee(t), cash = wallet(user).deposits + wallet(user).winnings;
                JsonObject info = new JsonObject();
                info.addProperty("availableBalance", cash);
                info.addProperty("remainingBalance", cash - fee);
                info.addProperty("totalEntryFee", fee);
                info.addProperty("title", str(t, "tournamentName"));
                info.add("planDetails", t.get("planDetails"));
                return reply(true, "", info);
            }
            case "tournaments/joinTournament": {
                JsonObject t = tournament(str(b, "tournamentId"));
                if (t == null || !str(t, "planId").equals(str(b, "planId"))) return reply(false, "Tournament not found", null);
                java.util.Set<String> joined = registrations.computeIfAbsent(str(t, "_id"), k -> ConcurrentHashMap.newKeySet());
                if (joined.contains(user.userId)) return reply(false, "You are already registered for this tournament", null);
                Wallet w = wallet(user);
                double fee = entryFee(t);
                if (!charge(w, fee)) return reply(false, "Insufficient balance", null);
                joined.add(user.userId);
                JsonObject info = new JsonObject();
                info.addProperty("_id", UUID.randomUUID().toString());
                info.addProperty("planId", str(t, "planId"));
                info.addProperty("status", "REGISTERED");
                info.addProperty("tableId", "");
                info.addProperty("timeJoined", java.time.Instant.now().toString());
                info.addProperty("tournamentId", str(t, "_id"));
                info.addProperty("userProfilePic", "");
                info.addProperty("userUniqueId", user.userId);
                info.addProperty("username", user.username);
                return reply(true, "Registered successfully", info);
            }
            // H12 cases
            case "poolsTableManager/checkUserAvailableBalance":
            case "dealsTableManager/checkUserAvailableBalance":
            case "koTableManager/checkUserAvailableBalance": {
                // The lobby's pools, deals or KO plan's entry fee against the user's cash (deposits and winnings).
                String format = Map.of("pools", "Pools", "deals", "Deals", "ko", "KO").get(path.substring(0, path.indexOf("TableManager")));
                JsonObject plan = planOf(str(b, "planId"));
                if (user == null || plan == null || !format.equals(str(plan, "format"))) return reply(false, "Plan not found", null);
                double cash = wallet(user).deposits + wallet(user).winnings, fee = plan.get("entryFee").getAsDouble();
                JsonObject info = new JsonObject();
                info.addProperty("availableBalance", cash);
                info.addProperty("remainingBalance", cash - fee);
                info.addProperty("totalEntryFee", fee);
                info.addProperty("title", format + " Rummy");
                info.add("planDetails", plan);
                return reply(true, "", info);
            }
            case "poolsTableManager/joinTable": {
                // A pools join takes the plan's entry fee and seats the user at the plan's two-seat table (the pool is the table's plan).
                JsonObject lobby = planOf(str(b, "planId"));
                if (user == null || lobby == null) return reply(false, "Plan not found", null);
                Wallet w = wallet(user);
                double fee = lobby.get("entryFee").getAsDouble();
                if (!charge(w, fee)) return reply(false, "Insufficient balance", null);
                Table t = seat(user, str(b, "planId"));
                JsonObject plan = new JsonObject();
                plan.addProperty("planId", t.planId);
                plan.addProperty("poolId", t.planId);
                plan.addProperty("poolValue", str(lobby, "poolValue"));
                plan.addProperty("joinId", t.seatOf(user.userId).joinId);
                plan.addProperty("mode", str(lobby, "mode"));
                plan.addProperty("entryFee", fee);
                plan.addProperty("totalPlayers", lobby.get("totalPlayers").getAsInt());
                JsonObject join = new JsonObject();
                join.addProperty("_id", t.id);
                join.addProperty("planId", t.planId);
                join.add("planDetails", plan);
                join.add("configDetails", new JsonObject());
                JsonObject game = new JsonObject();
                game.addProperty("format", "POOLS_RUMMY");
                game.add("joinDetails", join);
                user.activeGames.add(game);
                JsonObject info = new JsonObject();
                info.addProperty("tableId", t.id);
                info.add("planDetails", plan);
                info.add("configDetails", new JsonObject());
                return reply(true, "Joined the table", info);
            }
            case "_stub/poolScores": {
                // The desk: a game of the pool ended with these points (mobile -> points); the server adds them to the pool
                // totals and, as after each game of a pool, pushes newGame with the standings (ELIMINATED at the pool value).
                Table t = tables.get(str(b, "tableId"));
                if (t == null) return reply(false, "No such table", null);
                synchronized (t) {
                    for (Seat st : t.seats)
                        if (b.getAsJsonObject("scores").has(st.user.mobile))
                            poolPoints.merge(t.id + ":" + st.user.userId, b.getAsJsonObject("scores").get(st.user.mobile).getAsInt(), Integer::sum);
                    JsonObject data = new JsonObject();
                    JsonObject details = tableDetails(t);
                    details.addProperty("startTime", Instant.now().plusSeconds(10).toString());
                    data.add("tableDetails", details);
                    data.add("leaderboardDetails", poolUsers(t));
                    data.add("poolUsers", poolUsers(t));
                    push(t, "newGame", data);
                }
                return reply(true, "", new JsonObject());
            }
            // H13 cases
            case "dealsTableManager/joinTable": {
                // A deals join takes the entry fee and seats the user at the plan's two-seat table (the pool is the table's plan).
                JsonObject lobby = planOf(str(b, "planId"));
                if (user == null || lobby == null) return reply(false, "Plan not found", null);
                Wallet w = wallet(user);
                double fee = lobby.get("entryFee").getAsDouble();
                if (!charge(w, fee)) return reply(false, "Insufficient balance", null);
                Table t = seat(user, str(b, "planId"));
                JsonObject plan = new JsonObject();
                plan.addProperty("planId", t.planId);
                plan.addProperty("poolId", t.planId);
                plan.addProperty("dealMode", str(lobby, "dealMode"));
                plan.addProperty("joinId", t.seatOf(user.userId).joinId);
                plan.addProperty("mode", str(lobby, "mode"));
                plan.addProperty("entryFee", fee);
                plan.addProperty("totalPlayers", lobby.get("totalPlayers").getAsInt());
                plan.addProperty("refTxnId", UUID.randomUUID().toString());
                plan.addProperty("leaderboard", "");
                JsonObject join = new JsonObject();
                join.addProperty("_id", t.id);
                join.addProperty("planId", t.planId);
                join.add("planDetails", plan);
                JsonObject game = new JsonObject();
                game.addProperty("format", "DEALS_RUMMY");
                game.add("joinDetails", join);
                user.activeGames.add(game);
                JsonObject info = new JsonObject();
                info.addProperty("tableId", t.id);
                info.add("planDetails", plan);
                return reply(true, "Joined the table", info);
            }
            // H14 cases
            case "pointsTableManager/checkUserAvailableBalance": {
                // The buy-in range of the lobby's points plan against the user's cash (deposits and winnings).
                JsonObject plan = planOf(str(b, "planId"));
                if (plan == null || !"Points".equals(str(plan, "format"))) return reply(false, "Plan not found", null);
                double cash = wallet(user).deposits + wallet(user).winnings, min = plan.get("minBuyIn").getAsDouble();
                JsonObject info = new JsonObject();
                info.addProperty("availableBalance", cash);
                info.addProperty("minBuyIn", min);
                info.addProperty("maxBuyIn", plan.get("maxBuyIn").getAsDouble());
                info.addProperty("remainingBalance", cash - min);
                info.addProperty("title", "Points Rummy");
                info.add("planDetails", plan);
                return reply(true, "", info);
            }
            // H15 cases
            // Profile (H15): a name the server converted is asked again; the name check, the avatars and the rename.
            case "_stub/convertName":
                converted.add(users.computeIfAbsent(str(b, "mobile"), User::new).mobile);
                return reply(true, "", null);
            case "userService/checkUserName":
                return nameTaken(str(b, "userName"), user) ? reply(false, "Username already taken", null) : reply(true, "Username available", null);
            case "userService/getAllAvatarPics": {
                JsonArray list = new JsonArray();
                for (int i = 1; i <= 3; i++) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", String.valueOf(i));
                    a.addProperty("s3_url", baseUrl() + "/_stub/avatar/" + i + ".png");
                    list.add(a);
                }
                return reply(true, "", list);
            }
            case "userService/reUpdateUserDetails": {
                String name = str(b, "userName").trim();
                if (name.length() < 4 || nameTaken(name, user)) return reply(false, "Username already taken", null);
                user.username = name;
                converted.remove(user.mobile);
                JsonObject info = new JsonObject();
                info.addProperty("token", tokens.entrySet().stream().filter(e -> e.getValue().equals(user.mobile)).map(Map.Entry::getKey).findFirst().orElse(""));
                info.addProperty("user_unique_id", user.userId);
                info.addProperty("is_above_18", user.above18);
                info.addProperty("is_allowed_user", true);
                info.addProperty("trigger_signUpEvent", false);
                info.addProperty("picPath", str(b, "avatar_url"));
                return reply(true, "Profile updated", info);
            }
            // H16 cases
            case "koTableManager/joinTable": {
                // A KO join takes the entry fee and seats the user at the plan's two-seat table (the pool is the table's plan).
                JsonObject lobby = planOf(str(b, "planId"));
                if (user == null || lobby == null) return reply(false, "Plan not found", null);
                Wallet w = wallet(user);
                double fee = lobby.get("entryFee").getAsDouble();
                if (!charge(w, fee)) return reply(false, "Insufficient balance", null);
                Table t = seat(user, str(b, "planId"));
                JsonObject plan = new JsonObject();
                plan.addProperty("planId", t.planId);
                plan.addProperty("poolId", t.planId);
                plan.addProperty("joinId", t.seatOf(user.userId).joinId);
                plan.addProperty("mode", str(lobby, "mode"));
                plan.addProperty("entryFee", fee);
                plan.addProperty("totalPlayers", lobby.get("totalPlayers").getAsInt());
                // The KO table's drop values (its first and middle drop), as the plan's configuration carries them.
                JsonObject config = new JsonObject();
                config.addProperty("_id", t.planId + "-config");
                config.addProperty("firstDropValue", 20);
                config.addProperty("middleDropValue", 40);
                JsonObject join = new JsonObject();
                join.addProperty("_id", t.id);
                join.addProperty("planId", t.planId);
                join.add("planDetails", plan);
                join.add("configDetails", config);
                JsonObject game = new JsonObject();
                game.addProperty("format", "KO_RUMMY");
                game.add("joinDetails", join);
                user.activeGames.add(game);
                JsonObject info = new JsonObject();
                info.addProperty("tableId", t.id);
                info.add("planDetails", plan);
                info.add("configDetails", config);
                return reply(true, "Joined the table", info);
            }
            // H17 cases
            // KYC document upload (H17): an uploaded ID proof waits for review; getKycStatus answers PENDING for it.
            case "userService/decentroPanOCR":
                return kycUpload(user, "pan", "PAN card");
            case "userService/decentroAadhaarOCR":
            case "userService/decentroVoterIdOCR":
            case "userService/decentroDrivingLicenseOCR":
                return kycUpload(user, "address", "ID proof");
            // H18 cases
            // Game history (H18): the finished games the game servers recorded for the user, newest first.
            case "_stub/gamePlayed": {
                // The desk: a finished game as its game server records it: mode, buy-in, what the user earned, its rounds.
                User u = users.get(str(b, "mobile"));
                if (u == null) return reply(false, "No such user", null);
                double earned = b.get("earned").getAsDouble();
                java.time.LocalDateTime now = java.time.LocalDateTime.now();
                JsonObject game = new JsonObject();
                game.addProperty("amountType", "Cash");
                game.addProperty("mode", str(b, "mode"));
                game.addProperty("buyInAmount", b.get("buyIn").getAsDouble());
                game.addProperty("totalPlayers", 2);
                game.addProperty("creationDate", now.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                game.addProperty("creationTime", now.format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)));
                game.addProperty("earnedAmount", earned);
                game.addProperty("wonAmount", Math.max(earned, 0));
                game.addProperty("text", earned > 0 ? "Won" : "Lost");
                game.addProperty("txnId", UUID.randomUUID().toString());
                game.addProperty("refTxnId", UUID.randomUUID().toString());
                game.addProperty("playedAt", System.currentTimeMillis());
                game.add("rounds", b.has("rounds") ? b.getAsJsonArray("rounds") : new JsonArray());
                gameHistory.computeIfAbsent(u.mobile, m -> Collections.synchronizedList(new ArrayList<>())).add(0, game);
                return reply(true, "", null);
            }
            // The app asks page n+1 only after a full page (15) of page n.
            case "walletService/getPointsHistory/1": case "walletService/getPointsHistory/2": case "walletService/getPointsHistory/3":
            case "walletService/getPoolsHistory/1": case "walletService/getPoolsHistory/2": case "walletService/getPoolsHistory/3":
            case "walletService/getDealsHistory/1": case "walletService/getDealsHistory/2": case "walletService/getDealsHistory/3":
                return reply(true, "", historyPage(user, path));
            case "walletService/getPointsInPlayTransactions": {
                // The rounds of one points game: a won round is a credit, a lost one a debit.
                JsonObject g = playedGame(user, "txnId", str(b, "txnId"));
                if (g == null) return reply(false, "Game not found", null);
                JsonArray rounds = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("rounds")) {
                    JsonObject r = e.getAsJsonObject(), t = new JsonObject();
                    t.addProperty("gameId", str(r, "gameId"));
                    t.addProperty("createdAt", Instant.ofEpochMilli(g.get("playedAt").getAsLong()).toString());
                    t.addProperty("txnMode", r.get("amount").getAsDouble() > 0 ? "Credit" : "Debit");
                    t.addProperty("amount", Math.abs(r.get("amount").getAsDouble()));
                    rounds.add(t);
                }
                JsonObject info = new JsonObject();
                info.add("transactionHistory", rounds);
                return reply(true, "", info);
            }
            case "poolsrummy/userPoolGamesList": {
                // The deals of one pools / deals / knock-out game, in deal order.
                JsonObject g = playedGame(user, "refTxnId", str(b, "refTxnId"));
                if (g == null) return reply(false, "Game not found", null);
                JsonArray deals = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("rounds")) {
                    JsonObject r = e.getAsJsonObject(), d = new JsonObject();
                    d.addProperty("_id", str(r, "gameId"));
                    d.addProperty("currentDeal", deals.size() + 1);
                    d.addProperty("gameUID", str(r, "gameId"));
                    d.addProperty("startTime", g.get("playedAt").getAsString());
                    d.addProperty("rejoin", false);
                    d.addProperty("status", r.get("amount").getAsDouble() > 0 ? "WINNER" : "LOSER");
                    d.addProperty("totalPoints", String.valueOf((int) Math.abs(r.get("amount").getAsDouble())));
                    deals.add(d);
                }
                return reply(true, "", deals);
            }
            case "jaxClub/getJaxTournamentCompleted": {
                // This server runs no Jax club or Jax tournament, so none was completed.
                JsonObject info = new JsonObject();
                info.add("jaxclub", new JsonArray());
                info.add("tourney", new JsonArray());
                return reply(true, "", info);
            }
            // Refer and earn (H18): the user's referral link, made once from the name the user had when first asked.
            case "userService/referral_link": {
                JsonObject info = new JsonObject();
                info.addProperty("referral_link", "https://www.cardgame.example/refer/"
                        + referralCodes.computeIfAbsent(user.mobile, m -> user.username.toUpperCase(java.util.Locale.ROOT)));
                return reply(true, "", info);
            }
            // == tables (issue 11): REST cases

            // == lobby, tournaments, club, subscription, leaderboards (issue 12): REST cases

            // == wallet, payments, withdrawals, bank accounts, KYC, offers (issue 13): REST cases
            // The desk: the gateway's notice that it was paid for an order; how the gateway answers a user; a past
            // deposit; a free entry the operator gives; the stand-in's mail.
            case "_stub/gatewayPaid": {
                JsonObject order = orders.get(str(b, "orderId"));
                User owner = order == null ? null : users.get(str(order, "mobile"));
                return owner == null ? reply(false, "No such order", null) : walletDesk.gatewayPaid(owner, wallet(owner), order);
            }
            case "_stub/gateway": return walletDesk.gateway(users.computeIfAbsent(str(b, "mobile"), User::new), b);
            case "_stub/eventTicket":
                walletDesk.eventTicket(users.computeIfAbsent(str(b, "mobile"), User::new), str(b, "tourney"));
                return reply(true, "", null);
            case "_stub/mail": return walletDesk.mail(b);
            case "_stub/deposit": {
                // A deposit the user made before: an order the gateway paid.
                User u = users.computeIfAbsent(str(b, "mobile"), User::new);
                JsonObject order = walletDesk.createOrder(u, wallet(u), b, orders);
                if (!order.get("success").getAsBoolean()) return order;
                return walletDesk.gatewayPaid(u, wallet(u), orders.get(str(order.getAsJsonObject("info"), "orderId")));
            }
            case "walletService/getWalletHistory": return walletDesk.history(user, b);
            case "walletService/getBonusDetails": return walletDesk.bonusDetails(user, wallet(user));
            case "walletService/checkTds": return walletDesk.checkTds(user, wallet(user), b);
            case "walletService/getEventTickets": return walletDesk.eventTickets(user, "true".equals(str(b, "is_active")));
            case "walletService/getActiveTickets": return walletDesk.tickets(user, true, (int) Double.parseDouble("0" + str(b, "offset")));
            case "walletService/getTicketHistory": return walletDesk.tickets(user, false, (int) Double.parseDouble("0" + str(b, "offset")));
            case "paymentService/tdsCertificate": return walletDesk.tdsCertificates(user);
            case "paymentService/checkUserPaymentAccount": return walletDesk.checkPaymentAccount(wallet(user), b);
            case "paymentService/cancelWithdrawal": return walletDesk.cancelWithdrawal(user, wallet(user), b);
            case "paymentService/getCurrentPaymentMethod": return walletDesk.currentPaymentMethod(user);
            case "userService/getDepositLimit": return walletDesk.depositLimit(user);
            case "userService/changeDepositLimit": return walletDesk.changeDepositLimit(user, b);
            case "userService/createBankDetails": return walletDesk.createAccount(wallet(user), b);
            case "userService/changeDefaultBank": return walletDesk.changeDefault(wallet(user), b);
            case "userService/deleteBankDetails": return walletDesk.deleteAccount(wallet(user), b);
            case "userService/getBankDetailsfromRedis": return walletDesk.bankOfIfsc(b);
            case "userService/decentroPanKyc": return walletDesk.panKyc(user, b);
            case "userService/decentroAadhaarKyc": return walletDesk.aadhaarKyc(user, b);
            case "userService/updateEmail": return walletDesk.updateEmail(user, b, profile(user));
            case "userService/verifyEmail": return walletDesk.verifyEmail(user, b, profile(user));
            case "bonusService/getUserOffers": return walletDesk.userOffers(user, wallet(user));
            case "bonusService/applyPromoCode": return walletDesk.applyPromoCode(user, wallet(user), b);
            case "bonusService/getUserScratchCards": return walletDesk.scratchCards(user, wallet(user));
            case "bonusService/openScratchCard": return walletDesk.openScratchCard(user, wallet(user), b);

            // == account, support, fraud, referrals, notifications, web pages (issue 14): REST cases

            default:
                return null;
        }
    }

    /** A user's wallet as the servers keep it: balances, fund accounts and pending withdrawals (H10). */
    static final class Wallet {
        double deposits, winnings, bonus, totalDeposit, totalWithdrawal, pendingBonus, wagered;
        final List<JsonObject> accounts = new ArrayList<>();
        final List<JsonObject> pending = new ArrayList<>();
    }

    /** GST on deposits, in percent, included in the amount paid. */
    static final double GST_PERCENT = 28;
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    /** Add-cash orders of paymentService/createOrder by order id: mobile, amount, status. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    private Wallet wallet(User u) { return wallets.computeIfAbsent(u.mobile, m -> new Wallet()); }

    /** The split of a deposit of amount paid: the GST it includes and what reaches the wallet. */
    private JsonObject gstBreakUp(double amount) {
        double wallet = Math.round(amount * 100 / (100 + GST_PERCENT) * 100) / 100.0;
        JsonObject info = new JsonObject();
        info.addProperty("amount", amount);
        info.addProperty("gst", Math.round((amount - wallet) * 100) / 100.0);
        info.addProperty("gst_discount", 0);
        info.addProperty("payable_amount", amount);
        info.addProperty("wallet_amount", wallet);
        return info;
    }

    /** The servers' schedule of upcoming tournaments (H11): a free deals tourney two hours after start; registrations by tournament id. */
    private final List<JsonObject> tournaments = List.of(newTournament("Freeroll Deals", 0, System.currentTimeMillis() + 2 * 3600_000L));
    private final Map<String, java.util.Set<String>> registrations = new ConcurrentHashMap<>();

    /** An upcoming single-level deals tourney (ActiveTournamentsInfo, with its plan and config). */
    private JsonObject newTournament(String name, int entryFee, long startTime) {
        JsonObject config = new JsonObject();
        config.addProperty("_id", UUID.randomUUID().toString());
        config.addProperty("cardSubmitTime", 30);
        config.addProperty("configName", name);
        config.addProperty("createdAt", java.time.Instant.now().toString());
        config.addProperty("format", "deals");
        config.addProperty("poolValue", "");
        config.addProperty("firstDropValue", "");
        config.addProperty("middleDropValue", "");
        config.addProperty("fullCountValue", 80);
        config.addProperty("playerActionGraceTime", 15);
        config.addProperty("playerActionTime", 30);
        config.addProperty("preloadTime", 5);
        config.addProperty("totalGraceTime", 60);
        JsonObject plan = new JsonObject();
        plan.addProperty("_id", UUID.randomUUID().toString());
        plan.addProperty("entryFee", entryFee);
        plan.addProperty("bonusPercent", 0);
        plan.addProperty("canApplyBonus", false);
        plan.addProperty("canApplyPass", false);
        plan.addProperty("coinsConversionAmt", 0);
        plan.addProperty("passesApplicable", 0);
        plan.addProperty("fantasyModeId", 0);
        plan.addProperty("isActive", true);
        plan.addProperty("isConfirmWinnings", false);
        plan.addProperty("isDefault", false);
        plan.addProperty("maxFirstPrize", 500);
        plan.addProperty("maxPrizePool", 1000);
        plan.addProperty("maxTables", 10);
        plan.addProperty("minPrizePool", 1000);
        plan.addProperty("minTables", 1);
        plan.add("prizeDistributions", new JsonArray());
        plan.addProperty("rake", 0);
        plan.addProperty("rakePerJoin", 0);
        plan.addProperty("tablePlayers", 6);
        plan.addProperty("tableWinnerWinnings", 0);
        plan.addProperty("tableWinnersApplicable", false);
        plan.addProperty("totalWinners", 3);
        plan.addProperty("tableSecondWinnings", 0);
        plan.addProperty("tableThirdWinnings", 0);
        plan.addProperty("winnersPercent", 5);
        plan.add("winDistributions", new JsonArray());
        plan.addProperty("rounds", "1");
        plan.addProperty("deals", "2");
        JsonObject t = new JsonObject();
        t.addProperty("_id", UUID.randomUUID().toString());
        t.addProperty("tournamentUID", "T" + (1000 + random.nextInt(9000)));
        t.addProperty("tournamentName", name);
        t.addProperty("planId", plan.get("_id").getAsString());
        t.addProperty("status", "UPCOMING");
        t.addProperty("amountType", "Cash");
        t.addProperty("inPlayAmount", "160");
        t.addProperty("startTime", startTime);
        t.addProperty("purchase_start_time", startTime - 24 * 3600_000L);
        t.addProperty("ticketsOpenTime", 0);
        t.addProperty("ticketsCloseTime", 0);
        t.addProperty("totalPrizePool", 1000);
        t.addProperty("firstprizepool", 500);
        t.addProperty("image", "");
        t.addProperty("jax_color", "#FFFFFF");
        t.addProperty("tooltip_tag", "");
        t.add("anteList", new JsonArray());
        t.add("configDetails", config);
        t.add("planDetails", plan);
        return t;
    }

    /** The upcoming list as this user sees it: joined count and whether the user registered. */
    private JsonArray upcomingTournaments(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tournaments) {
            java.util.Set<String> joined = registrations.getOrDefault(str(t, "_id"), java.util.Set.of());
            JsonObject o = t.deepCopy();
            o.addProperty("joinedUsers", joined.size());
            o.addProperty("userJoined", joined.contains(u.userId));
            o.addProperty("userStatus", joined.contains(u.userId) ? "REGISTERED" : "");
            list.add(o);
        }
        return list;
    }

    private JsonObject tournament(String id) {
        return tournaments.stream().filter(t -> str(t, "_id").equals(id)).findFirst().orElse(null);
    }

    private static double entryFee(JsonObject t) { return t.getAsJsonObject("planDetails").get("entryFee").getAsDouble(); }

    /** The lobby's plans (H14): two points plans, a pools and a deals plan, all cash (REAL) and two seats. */
    private final JsonArray lobbyPlans = new JsonArray();
    {
        lobbyPlans.add(lobbyPlan("points-2p-low", "Points", 0.5, 40, 400, 0));
        lobbyPlans.add(lobbyPlan("points-2p-high", "Points", 5, 400, 4000, 0));
        lobbyPlans.add(lobbyPlan("pools-101", "Pools", 0, 0, 0, 50));
        lobbyPlans.add(lobbyPlan("deals-2", "Deals", 0, 0, 0, 20));
        lobbyPlans.add(lobbyPlan("ko-2", "KO", 0, 0, 0, 10)); // H16: a KO plan (the lobby lists it where game_order names KO)
    }

    private static JsonObject lobbyPlan(String id, String format, double pointsValue, int minBuyIn, int maxBuyIn, double entryFee) {
        JsonObject p = new JsonObject();
        p.addProperty("_id", id);
        p.addProperty("isActive", true);
        p.addProperty("mode", "REAL");
        p.addProperty("format", format);
        p.addProperty("totalPlayers", 2);
        p.addProperty("pointsValue", pointsValue);
        p.addProperty("minBuyIn", minBuyIn);
        p.addProperty("maxBuyIn", maxBuyIn);
        p.addProperty("entryFee", entryFee);
        if ("Pools".equals(format)) p.addProperty("poolValue", "101");
        if ("Deals".equals(format)) p.addProperty("dealMode", "2");
        if ("Points".equals(format)) {
            JsonObject config = new JsonObject();
            config.addProperty("_id", id + "-config");
            config.addProperty("firstDropValue", 20);
            config.addProperty("middleDropValue", 40);
            p.add("configDetails", config);
        }
        return p;
    }

    private JsonObject planOf(String id) {
        for (JsonElement p : lobbyPlans) if (str(p.getAsJsonObject(), "_id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    /** The open (not yet started) tables of the format's plans, as a lobby row shows them: who sits, seats filled. */
    private JsonArray openTables(String format) {
        JsonArray a = new JsonArray();
        for (Table t : tables.values()) {
            JsonObject plan = planOf(t.planId);
            if (plan == null || !format.equals(str(plan, "format"))) continue;
            synchronized (t) {
                if (!t.gameId.isEmpty() || t.seats.isEmpty()) continue;
                JsonArray users = new JsonArray();
                for (Seat s : t.seats) {
                    JsonObject user = new JsonObject();
                    user.addProperty("userName", s.user.username);
                    user.addProperty("userProfilePic", "");
                    users.add(user);
                }
                JsonObject details = new JsonObject();
                details.addProperty("status", "0");
                details.addProperty("spotsFilled", t.seats.size());
                details.addProperty("startTime", t.created);
                JsonObject o = new JsonObject();
                o.addProperty("planId", t.planId);
                o.add("tableDetails", details);
                o.add("userDetails", users.get(0));
                o.add("activeUsers", users);
                a.add(o);
            }
        }
        return a;
    }

    /** The joinGame ack (H13): the triggered game of the emit's table and the player's deposit state. */
    private JsonObject joinGameInfo(Object data) {
        JsonElement e = data instanceof String ? JsonParser.parseString((String) data) : gson.toJsonTree(data);
        JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        if (o.has("data") && o.get("data").isJsonObject()) o = o.getAsJsonObject("data");
        Table t = tables.get(str(o, "tableId"));
        JsonObject info = new JsonObject();
        if (t == null) return info;
        JsonObject game = new JsonObject(), user = new JsonObject(), players = new JsonObject();
        game.addProperty("_id", t.gameId);
        game.addProperty("poolId", t.planId);
        game.addProperty("winningsPerJoin", 0);
        info.addProperty("winningsPerJoin", 0); // the KO table reads it here (H16)
        user.addProperty("deposit_status", "");
        players.add("userDetails", user);
        info.add("gameDetails", game);
        info.add("playerDetails", players);
        return info;
    }

    /** A deals table (H13): the lobby's plan of the table is a Deals plan; its tablePlayers push carries the players as info. */
    private boolean isDeals(Table t) {
        JsonObject plan = planOf(t.planId);
        return plan != null && "Deals".equals(str(plan, "format"));
    }

    /** A card as the app's Card (faceValue a/2../10/j/q/k or joker, suite club/diamond/heart/spade) from its short form (H13). */
    private static JsonObject cardJson(String shortForm) {
        JsonObject c = new JsonObject();
        boolean joker = "JO".equals(shortForm);
        String face = shortForm.substring(0, 1);
        c.addProperty("faceValue", joker ? "joker" : "T".equals(face) ? "10" : face.toLowerCase());
        c.addProperty("suite", joker ? "" : Map.of("C", "club", "D", "diamond", "H", "heart", "S", "spade").get(shortForm.substring(1, 2)));
        return c;
    }

    /** Pool totals (H12) by "tableId:userId": the points each player gathered over the pool's games so far. */
    private final Map<String, Integer> poolPoints = new ConcurrentHashMap<>();

    /** The pool's standing of a table's seats (H12): each seat's total points so far, ELIMINATED once at the pool value. */
    private JsonArray poolUsers(Table t) {
        JsonObject plan = planOf(t.planId);
        int limit = plan == null ? 0 : Integer.parseInt("0" + str(plan, "poolValue"));
        JsonArray a = new JsonArray();
        for (Seat s : t.seats) {
            JsonObject p = player(t, s);
            int total = poolPoints.getOrDefault(t.id + ":" + s.user.userId, 0);
            p.addProperty("totalPoints", total);
            if (limit > 0 && total >= limit) p.addProperty("status", "ELIMINATED");
            a.add(p);
        }
        return a;
    }

    /** Numbers whose user name the server converted, so the app asks for a new one (H15). */
    private final java.util.Set<String> converted = ConcurrentHashMap.newKeySet();

    private boolean nameTaken(String name, User self) {
        return users.values().stream().anyMatch(u -> u != self && u.username.equalsIgnoreCase(name));
    }

    /** The JSON "payload" part of a multipart upload (userService/reUpdateUserDetails), else the text itself (H15). */
    private static String payloadPart(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"payload\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", java.util.regex.Pattern.DOTALL).matcher(s);
        return m.find() ? m.group(1) : s;
    }

    /** KYC documents per user (H17): mobile + "/pan" or "/address" -> PENDING once uploaded. */
    private final Map<String, String> kycDocuments = new ConcurrentHashMap<>();

    private JsonObject kycUpload(User user, String kind, String name) {
        kycDocuments.put(user.mobile + "/" + kind, "PENDING");
        JsonObject info = new JsonObject();
        info.addProperty("status", "PENDING");
        return reply(true, "Your " + name + " is uploaded and under verification", info);
    }

    /** Finished games per mobile, newest first (H18), and the referral codes given out. */
    private final Map<String, List<JsonObject>> gameHistory = new ConcurrentHashMap<>();
    private final Map<String, String> referralCodes = new ConcurrentHashMap<>();

    /** The games of a history page: Points games, deals (Bo2/Bo3) or the rest (pools); 15 a page (H18). */
    private JsonArray historyPage(User u, String path) {
        int page = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : gameHistory.getOrDefault(u.mobile, List.of())) {
            String mode = str(g, "mode");
            String tab = mode.equals("Points") ? "Points" : mode.startsWith("Bo") ? "Deals" : "Pools";
            if (path.contains("get" + tab + "History")) games.add(g);
        }
        JsonArray out = new JsonArray();
        games.stream().skip((page - 1) * 15L).limit(15).forEach(out::add);
        return out;
    }

    /** The user's finished game whose [key] is [value] (H18). */
    private JsonObject playedGame(User u, String key, String value) {
        if (u == null) return null;
        return gameHistory.getOrDefault(u.mobile, List.of()).stream().filter(g -> str(g, key).equals(value)).findFirst().orElse(null);
    }

    /** A KO table (H16): the lobby's plan of the table is a KO plan. */
    private boolean isKO(Table t) {
        JsonObject plan = planOf(t.planId);
        return plan != null && "KO".equals(str(plan, "format"));
    }

    /** The KO game server's serverEvent to the discarding player (H16): the game's channel, the discard and the hand it leaves. */
    private void koDiscarded(com.corundumstudio.socketio.SocketIOClient client, Table t, Seat seat, String card) {
        JsonObject data = new JsonObject();
        data.addProperty("discardCard", card);
        data.add("meldCards", gson.toJsonTree(seat.hand));
        JsonObject info = new JsonObject();
        info.addProperty("event", "discardCard");
        info.addProperty("channelId", t.gameId);
        info.add("data", data);
        client.sendEvent("serverEvent", gson.toJson(reply(true, "", info)));
    }

    /** Takes a fee from the wallet, deposits first, then winnings; false (nothing taken) when the cash doesn't cover it. */
    private static boolean charge(Wallet w, double fee) {
        if (fee > w.deposits + w.winnings) return false;
        w.wagered += fee; // releases pending bonus (H13)
        double fromDeposits = Math.min(fee, w.deposits);
        w.deposits -= fromDeposits;
        w.winnings -= fee - fromDeposits;
        return true;
    }

    private JsonObject profile(User u) {
        JsonObject p = new JsonObject();
        p.addProperty("username", u.username);
        p.addProperty("mobile", u.mobile);
        p.addProperty("canSendAudio", true);
        p.addProperty("isUserNameUpdated", false);
        p.addProperty("is_referred_user", false);
        p.addProperty("user_status", "ACTIVE");
        p.addProperty("is_vip", false);
        p.addProperty("user_category", wallet(u).totalDeposit > 0 ? "PAIDUSER" : "NEWUSER"); // H13: a paid deposit makes a paid user
        p.addProperty("category", wallet(u).totalDeposit > 0 ? "C2" : "C1");
        p.addProperty("email", walletDesk.email(u));
        p.addProperty("isRated", false);
        p.addProperty("fraud_status", "LEVEL1");
        p.addProperty("landing_page", "LOBBY");
        p.addProperty("gamePlayed", !u.activeGames.isEmpty());
        if (converted.contains(u.mobile)) p.addProperty("usernameUpdateStatus", "CONVERTED");
        return p;
    }

    private User userOf(String token) {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private JsonObject reply(boolean success, String description, JsonElement info) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("errorCode", success ? 0 : 1);
        r.addProperty("description", description);
        if (info != null) r.add("info", info);
        return r;
    }

    // == tables (issue 11): state and helpers

    // == lobby, tournaments, club, subscription, leaderboards (issue 12): state and helpers

    // == wallet, payments, withdrawals, bank accounts, KYC, offers (issue 13): state and helpers
    /** The wallet's ledger, bonuses, tickets, scratch cards, KYC checks, e-mail and limits (WalletDesk). */
    private final WalletDesk walletDesk = new WalletDesk(this);

    // == account, support, fraud, referrals, notifications, web pages (issue 14): state and helpers

    /** Runs the stand-in alone: java stubserver.RummyServer [port] (default 8765). */
    public static void main(String[] args) throws Exception {
        RummyServer s = new RummyServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("rummy.server=" + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
