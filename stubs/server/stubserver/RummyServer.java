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
 * syncCards, leaveTable, dropGame, declareShow, submitCards, confirmSplit, poolLeaderboard) from what they carry: whose
 * turn it is, which cards a hand holds, what a drop costs, whether a show is valid (HandRules), each hand's count, the
 * winner, the chips and the wallets, pool totals, eliminations, rejoins and splits, and the next game or deal. Desk:
 * _stub/deal stacks a table's next deal, _stub/move plays a seat that has no app, _stub/poolScores sets pool totals,
 * _stub/joinGameDelay holds the joinGame answers (a slow server), _stub/captcha {path, mobile} has checkMobileExists or
 * resendOTP refuse that number with error code 100 (a reCAPTCHA asked for) and answers how often they refused it.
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
        // The round: status (ACTIVE, DROP, MIDDLE_DROP, VALID_SHOW, INVALID_SHOW, LOST, WINNER, ELIMINATED),
        // its points, whether it played a turn, whether an app sits here, its chips at the table and what the last
        // game moved to (+) or from (-) them.
        String status = "ACTIVE";
        int points;
        boolean played, app;
        double chips, won;
        String tossCard = ""; // the card it drew at the cut for the first turn, "" without a toss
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
        // The round: CUT (the toss cards are shown), STARTED, VERIFICATION (a valid show waits for the
        // others' cards), "" between games; the deal of a deals table; the dealer after a toss (the seat before its winner).
        String state = "", dealer = "";
        int deal;
        final List<String> deck = new ArrayList<>(), discards = new ArrayList<>();
        Table(String planId) { this.planId = planId; }
        Seat seatOf(String userId) { return seats.stream().filter(s -> s.user.userId.equals(userId)).findFirst().orElse(null); }
    }

    final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Integer> captchas = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> deviceSources = new ConcurrentHashMap<>();
    private final List<Area> bannedAreas = new ArrayList<>();
    private final List<String> bannedStates = new ArrayList<>();
    final Map<String, Table> tables = new ConcurrentHashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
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
        http.createContext("/heart_7.png", this::speedProbe); // the tables' network-speed probe
        http.createContext("/_stub/avatar/", this::avatarImage); // the avatars getAllAvatarPics lists
        account.pages(http); // the web pages the app links to, uploaded files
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
        // == tables: socket listeners
        onTable("confirmRematch", (client, t, seat, d) -> rematch(t, seat, str(d, "status"))); // KO rematch (tablescreens)
        onTable("gameCutCards", (client, t, seat, d) -> { // the toss winner taps its card: the cut ends for the table
            if (!"CUT".equals(t.state) || !seat.user.userId.equals(t.turn)) return reply(false, "It is not your cut", null);
            cut(t);
            return reply(true, "", new JsonObject());
        });
        roundEvents();
        screens.socketListeners(socket); // tournament tables (TableScreens)
        waiting.socketListeners(socket); // the waiting plans' waits (WaitingTables)

        // == lobby, tournaments, club, subscription, leaderboards: socket listeners

        // == wallet, payments, withdrawals, bank accounts, KYC, offers: socket listeners

        // == account, support, fraud, referrals, notifications, web pages: socket listeners

        socket.start();
    }

    /** Listens to a table event: the emit's user (by token) and data, answered through the ack. */
    void onTable(String event, TableHandler handler) {
        socket.addEventListener(event, String.class, (client, data, ack) -> {
            JsonObject d = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data");
            User u = userOf(payloadToken(data));
            Table t = tables.get(str(d, "tableId"));
            JsonObject r;
            if (u == null) r = reply(false, "Session expired, please log in again", null);
            else if (t != null && t.seatOf(u.userId) == null && "leaveTable".equals(event)) r = reply(true, "You left the table", new JsonObject()); // its seat went when the table was over (a cancelled points game)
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
            seat.app = true;
            JsonObject info = new JsonObject();
            info.add("tableDetails", tableDetails(t));
            info.add("userTableDetails", player(t, seat));
            info.add("tableUsers", players(t));
            info.add("inplayAmounts", new JsonArray());
            pushTablePlayers(t);
            if (t.gameId.isEmpty() && t.seats.size() == seatsOf(t) && t.seats.stream().allMatch(s -> s.joined)) trigger(t);
            return reply(true, "", info);
        });
        socket.addEventListener("joinGame", Object.class, (client, data, ack) -> {
            String answer = gson.toJson(reply(true, "", joinGameInfo(data)));
            if (joinGameDelay == 0) { ack.sendAckData(answer); return; }
            // netty-socketio answers an ack the listener left unanswered (empty) once it returns: marked sent till the answer is due.
            java.lang.reflect.Field field = com.corundumstudio.socketio.AckRequest.class.getDeclaredField("sended");
            field.setAccessible(true);
            java.util.concurrent.atomic.AtomicBoolean sent = (java.util.concurrent.atomic.AtomicBoolean) field.get(ack);
            sent.set(true);
            timer.schedule(() -> { sent.set(false); ack.sendAckData(answer); }, joinGameDelay, TimeUnit.MILLISECONDS);
        });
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
            if (!seat.user.userId.equals(t.turn) || !"STARTED".equals(t.state)) return reply(false, "It is not your turn", null);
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
                seat.played = true;
                t.turn = nextActive(t, seat).user.userId;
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
            if (!sameCards(seat.cards(), melds)) {
                // The table's own groups of the hand come back to replace the app's.
                JsonObject valid = new JsonObject();
                valid.add("validMeldCards", gson.toJsonTree(seat.hand));
                return reply(false, "Your cards do not match the table's", valid);
            }
            seat.hand = new ArrayList<>(melds);
            return reply(true, "", new JsonObject());
        });
        onTable("leaveTable", (client, t, seat, d) -> {
            // A player in a game leaves it as a middle drop would; a points seat's chips go back to the wallet.
            if ("ACTIVE".equals(seat.status) && !t.state.isEmpty()) drop(t, seat, "LEAVE_TABLE");
            if ("Points".equals(formatOf(t))) credit(t, seat.user, seat.chips);
            recordGame(t, seat, 0); // the games it played here (a pool or deals game left unfinished: the entry lost)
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
        t.deal++;
        pushPlanUpdate(t.planId);
        timer.schedule(() -> {
            JsonObject game = new JsonObject();
            game.addProperty("_id", t.gameId);
            game.addProperty("gameKey", t.gameId);
            game.addProperty("gameState", "TRIGGERED");
            game.addProperty("gameUID", t.gameId);
            game.addProperty("startTime", Instant.ofEpochMilli(t.startTime).toString());
            game.addProperty("tableId", t.id);
            game.addProperty("currentDeal", t.deal);
            game.addProperty("deals", dealsOf(t));
            game.addProperty("prizePool", entryFee(t) * t.seats.size()); // what the game's winner takes (endGame)
            game.addProperty("bonusPrizePool", 0);
            JsonObject data = new JsonObject();
            data.add("gameDetails", game);
            push(t, "gameTrigger", data);
        }, 500, TimeUnit.MILLISECONDS);
        timer.schedule(() -> {
            synchronized (t) {
                deal(t);
                JsonObject data = new JsonObject();
                data.add("gameDetails", gameDetails(t));
                data.add("usersDetails", players(t));
                data.add("inplayAmounts", inplayAmounts(t));
                push(t, "gameStart", data);
                // A toss's cards stay shown until its winner cuts or CUT_SECONDS pass; without one the cut is over at once.
                String game = t.gameId;
                if ("CUT".equals(t.state)) timer.schedule(() -> { synchronized (t) { if (game.equals(t.gameId) && "CUT".equals(t.state)) cut(t); } }, CUT_SECONDS, TimeUnit.SECONDS);
                else cut(t);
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
    void push(Table t, String event, JsonObject data) {
        screens.record(t, event, data, planOf(t.planId)); // the game's record for its replay (tablescreens)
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

    void pushTablePlayers(Table t) {
        JsonObject info = new JsonObject();
        info.add("tableUsers", players(t));
        info.add("inActiveUsers", new JsonArray());
        info.add("poolUsers", poolUsers(t));
        info.add("tablePlayers", players(t)); // the tournament table's name for the seats
        info.add("inplayAmounts", new JsonArray());
        socket.getRoomOperations(t.id).sendEvent("tablePlayers", gson.toJson(reply(true, "", isDeals(t) ? players(t) : info)));
    }

    JsonObject tableDetails(Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", t.id);
        o.addProperty("gameId", t.gameId);
        o.addProperty("isFilled", t.seats.size() == seatsOf(t));
        o.addProperty("planId", t.planId);
        o.addProperty("poolId", t.planId);
        o.addProperty("spotsFilled", t.seats.size());
        o.addProperty("status", "0");
        o.addProperty("startTime", Instant.ofEpochMilli(t.gameId.isEmpty() ? t.created : t.startTime).toString());
        o.addProperty("gameaction", "");
        return o;
    }

    JsonObject gameDetails(Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", t.gameId);
        o.addProperty("gameKey", t.gameId);
        o.addProperty("gameUID", t.gameId);
        o.addProperty("gameState", "STARTED");
        o.addProperty("status", "STARTED");
        o.addProperty("tableId", t.id);
        o.addProperty("playerTurn", t.turn);
        o.addProperty("turnType", "CUT".equals(t.state) ? "cutCards" : "");
        o.addProperty("openJoker", t.openJoker);
        o.addProperty("openCard", t.discards.isEmpty() ? "" : t.discards.get(t.discards.size() - 1));
        o.add("discardCards", gson.toJsonTree(t.discards));
        o.addProperty("tossEnabled", tossOf(t));
        o.addProperty("startTime", t.startTime);
        o.addProperty("playerActionTimer", Instant.now().toString());
        o.addProperty("dealerUser", t.dealer.isEmpty() ? t.seats.get(t.seats.size() - 1).user.userId : t.dealer);
        o.addProperty("turnCount", t.turnCount);
        o.addProperty("currentDeal", t.deal);
        o.addProperty("deals", dealsOf(t));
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

    JsonArray players(Table t) {
        JsonArray a = new JsonArray();
        for (Seat s : t.seats) a.add(player(t, s));
        return a;
    }

    JsonObject player(Table t, Seat s) {
        JsonObject p = new JsonObject();
        p.addProperty("_id", s.joinId);
        p.addProperty("joinId", s.joinId);
        p.addProperty("gameId", t.gameId);
        p.addProperty("seatNo", t.seats.indexOf(s) + 1);
        p.addProperty("tableId", t.id);
        p.addProperty("userName", s.user.username);
        p.addProperty("userProfilePic", "");
        p.addProperty("userUniqueId", s.user.userId);
        p.addProperty("tossCard", s.tossCard);
        p.addProperty("status", s.status);
        p.addProperty("inWatchMode", false);
        p.addProperty("amountType", "PLAY");
        p.add("meldCards", new JsonArray());
        // A deals seat carries its chips: the deals table's seats (gameStart, tablePlayers) show them as they parse them.
        if ("Deals".equals(formatOf(t))) p.addProperty("inPlayAmt", String.valueOf((int) s.chips));
        return p;
    }

    /** Seats [u] at the plan's table that has a free seat (or a new one). */
    Table seat(User u, String planId) {
        synchronized (tables) {
            Table t = tables.values().stream().filter(x -> x.planId.equals(planId) && x.seats.size() < seatsOf(x) && x.gameId.isEmpty())
                    .findFirst().orElseGet(() -> { Table n = new Table(planId); tables.put(n.id, n); return n; });
            synchronized (t) { if (t.seatOf(u.userId) == null) t.seats.add(new Seat(u)); }
            pushPlanUpdate(t.planId);
            return t;
        }
    }

    String payloadToken(String data) {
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
        byte[] raw = new byte[0];
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
            String s = new String(raw, StandardCharsets.UTF_8);
            JsonElement e = s.isBlank() ? null : JsonParser.parseString(payloadPart(s));
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            body = new JsonObject();
        }
        account.request(ex, raw, body); // the query's and a multipart upload's fields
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
        // the special leaderboards name an unregistered user's rank as null (the app reads its absence as registered)
        byte[] bytes = (path.equals("tournaments/getSpecialTournaments") ? new com.google.gson.GsonBuilder().serializeNulls().create() : gson).toJson(out).getBytes(StandardCharsets.UTF_8);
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
                if (t == null || t.seats.size() >= seatsOf(t)) return reply(false, "No free seat", null);
                synchronized (t) {
                    Seat s = new Seat(u);
                    s.joined = true;
                    t.seats.add(s);
                    pushTablePlayers(t);
                    if (t.gameId.isEmpty() && t.seats.size() == seatsOf(t) && t.seats.stream().allMatch(x -> x.joined)) trigger(t);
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
                    info.add("board", board(t)); // each seat's status, points, chips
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
                account.release(info, sent); // a newer release is offered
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
                if (captchas.computeIfPresent(path + " " + mobile, (k, n) -> n + 1) != null) {
                    JsonObject r = reply(false, "Please verify that you are not a robot", null);
                    r.addProperty("errorCode", 100);
                    return r;
                }
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(mobile, otp);
                JsonObject info = new JsonObject();
                info.addProperty("is_existing_user", users.containsKey(mobile));
                return reply(true, "OTP sent to " + mobile, info);
            }
            case "userService/checkDeviceUsage":
                return account.deviceUsage(str(b, "device_id")); // the user last signed in on this device
            case "userService/verifyUserByOtp":
            case "userService/verifyOTP": {
                String mobile = str(b, "mobile");
                String issued = otps.get(mobile);
                if (issued == null || !issued.equals(str(b, "otp"))) return reply(false, "Invalid OTP, please try again", null);
                otps.remove(mobile);
                User u = users.computeIfAbsent(mobile, User::new);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, mobile);
                account.signedIn(str(b, "device_id"), u);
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
                // The buy-in leaves the wallet for the seat's chips; leaving the table returns what is left.
                double buyIn = Double.parseDouble("0" + str(b, "amount"));
                JsonObject lobbyPlan = planOf(str(b, "planId"));
                if (lobbyPlan != null ? !chargeFor(user, lobbyPlan, buyIn) : !charge(wallet(user), buyIn)) return reply(false, "Insufficient balance", null);
                if (lobbyPlan != null && lobbyPlan.has("waitingPlan")) return waiting.join(user, lobbyPlan, buyIn, false);
                Table t = seat(user, str(b, "planId"));
                t.seatOf(user.userId).chips = buyIn;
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
                info.addProperty("enable_wallet", ClubDesk.walletPays(str(b, "deposit_type"))); // a package from the wallet
                return reply(true, "", info);
            }
            case "walletService/getGstBreakUp": return reply(true, "", gstBreakUp(b.get("amount").getAsDouble()));
            case "paymentService/createOrder": {
                String refusal = account.depositRefusal(user, Double.parseDouble(str(b, "amount"))); // the month's limit
                return refusal != null ? reply(false, refusal, null) : walletDesk.createOrder(user, wallet(user), b, orders);
            }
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
                String refused = registrationRefused(t, joined);
                if (refused != null) return reply(false, refused, null);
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
                double cash = balanceFor(user, plan), fee = plan.get("entryFee").getAsDouble();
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
                double fee = lobby.get("entryFee").getAsDouble();
                if (!chargeFor(user, lobby, fee, str(b, "amountType"))) return reply(false, "Insufficient balance", null);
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
                // The desk: the pool totals the table's earlier games left (mobile -> points); the next game's result adds to them.
                Table t = tables.get(str(b, "tableId"));
                if (t == null) return reply(false, "No such table", null);
                synchronized (t) {
                    for (Seat st : t.seats)
                        if (b.getAsJsonObject("scores").has(st.user.mobile))
                            poolPoints.put(t.id + ":" + st.user.userId, b.getAsJsonObject("scores").get(st.user.mobile).getAsInt());
                }
                return reply(true, "", new JsonObject());
            }
            // H13 cases
            case "dealsTableManager/joinTable": {
                // A deals join takes the entry fee and seats the user at the plan's two-seat table (the pool is the table's plan).
                JsonObject lobby = planOf(str(b, "planId"));
                if (user == null || lobby == null) return reply(false, "Plan not found", null);
                double fee = lobby.get("entryFee").getAsDouble();
                if (!chargeFor(user, lobby, fee, str(b, "amountType"))) return reply(false, "Insufficient balance", null);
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
                double cash = balanceFor(user, plan), min = plan.get("minBuyIn").getAsDouble();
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
            case "userService/checkUserName": {
                String refused = nameRefused(str(b, "userName"));
                if (refused != null) return reply(false, refused, null);
                return nameTaken(str(b, "userName"), user) ? reply(false, "Username already taken", null) : reply(true, "Username available", null);
            }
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
                String refused = nameRefused(name);
                if (refused != null) return reply(false, refused, null);
                if (nameTaken(name, user)) return reply(false, "Username already taken", null);
                user.username = name;
                converted.remove(user.mobile);
                JsonObject info = new JsonObject();
                info.addProperty("token", tokens.entrySet().stream().filter(e -> e.getValue().equals(user.mobile)).map(Map.Entry::getKey).findFirst().orElse(""));
                info.addProperty("user_unique_id", user.userId);
                info.addProperty("is_above_18", user.above18);
                info.addProperty("is_allowed_user", true);
                info.addProperty("trigger_signUpEvent", false);
                // The picture sent (a picked avatar's URL, or the uploaded picture's) becomes the profile's.
                String picture = str(b, "profile_pic").isEmpty() ? str(b, "avatar_url") : str(b, "profile_pic");
                if (!picture.isEmpty()) account.account(user).picture = picture;
                info.addProperty("picPath", picture);
                return reply(true, "Profile updated", info);
            }
            // H16 cases
            case "koTableManager/joinTable": {
                // A KO join takes the entry fee and seats the user at the plan's two-seat table (the pool is the table's plan).
                JsonObject lobby = planOf(str(b, "planId"));
                if (user == null || lobby == null) return reply(false, "Plan not found", null);
                double fee = lobby.get("entryFee").getAsDouble();
                if (!chargeFor(user, lobby, fee, str(b, "amountType"))) return reply(false, "Insufficient balance", null);
                Table t = seat(user, str(b, "planId"));
                JsonObject plan = new JsonObject();
                plan.addProperty("planId", t.planId);
                plan.addProperty("poolId", t.planId);
                plan.addProperty("joinId", t.seatOf(user.userId).joinId);
                plan.addProperty("mode", str(lobby, "mode"));
                plan.addProperty("entryFee", fee);
                plan.addProperty("totalPlayers", lobby.get("totalPlayers").getAsInt());
                plan.addProperty("refTxnId", UUID.randomUUID().toString());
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
                User u = users.computeIfAbsent(str(b, "mobile"), User::new);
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
                game.addProperty("pool_display_id", String.valueOf(gameDisplayIds.incrementAndGet()));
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
            // Refer and earn (H18): the user's referral link, made once from the name the user had when first asked.
            case "userService/referral_link": {
                JsonObject info = new JsonObject();
                info.addProperty("referral_link", "https://www.cardgame.example/refer/"
                        + referralCodes.computeIfAbsent(user.mobile, m -> user.username.toUpperCase(java.util.Locale.ROOT)));
                return reply(true, "", info);
            }
            // == tables: REST cases
            case "_stub/deal": {
                // The desk: the next deal of the table gives these cards (hands: mobile -> 13 cards, joker, open; toss: mobile -> toss card).
                stackedDeals.put(str(b, "tableId"), b);
                return reply(true, "", new JsonObject());
            }
            case "_stub/move":
                return deskMove(b);
            case "_stub/wait": // the desk: a player who plays from no app waits on the waiting plan
                return waiting.join(users.computeIfAbsent(str(b, "mobile"), User::new), planOf(str(b, "planId")), 0, true);
            case "_stub/captcha": {
                String key = str(b, "path") + " " + str(b, "mobile");
                captchas.putIfAbsent(key, 0);
                return reply(true, "", gson.toJsonTree(captchas.get(key)));
            }
            case "_stub/joinGameDelay":
                // The desk: the joinGame answers wait this long (a slow server), set only by a test.
                joinGameDelay = b.get("ms").getAsLong();
                return reply(true, "", new JsonObject());
            case "poolsTableManager/tableRejoin":
                return user == null ? reply(false, "Session expired, please log in again", null) : rejoin(user, b);
            case "_stub/startTournament": case "broadcastService/getChatImages": case "userService/getMemes": case "tournaments/getPoolGames":
            case "pointsrummy/summary": case "poolsrummy/summary": case "dealsrummy/summary": case "korummy/summary": case "rummytournamentrummy/summary":
            case "pointsrummy/game": case "poolsrummy/game": case "dealsrummy/game": case "korummy/game": case "rummytournamentrummy/game":
                return screens.rest(path, b);

            // == lobby, tournaments, club, subscription, leaderboards: REST cases
            // Practice chips (playWalletService): the balance, and a top-up of PRACTICE_TOPUP chips.
            case "playWalletService/getWalletDetailsByToken": {
                JsonObject info = new JsonObject();
                info.addProperty("walletBalance", chips(user));
                return reply(true, "", info);
            }
            // Tournaments: leaving refunds the entry fee (the details' unregister names the tournament as its configId);
            // live and completed lists (no tournament has started here yet).
            case "tournaments/leaveTournament":
            case "walletService/jaxUnregister":
            case "playWalletService/jaxUnregister": {
                JsonObject t = tournament(str(b, b.has("configId") ? "configId" : "tournamentId"));
                java.util.Set<String> joined = t == null ? null : registrations.get(str(t, "_id"));
                if (joined == null || !joined.remove(user.userId)) return reply(false, "You are not registered for this tournament", null);
                wallet(user).deposits += entryFee(t);
                return reply(true, "Unregistered", new com.google.gson.JsonPrimitive(str(t, "_id"))); // info: a string (UnRegisterTournamentResponse)
            }
            case "tournaments/liveTournaments":
            case "tournaments/completedTournaments":
                return reply(true, "", startedTournaments(user, path.endsWith("completedTournaments")));
            // The desk: registers a player who plays from no app for the tournament of that name.
            case "_stub/registerTournament": {
                JsonObject t = tournaments.stream().filter(x -> str(x, "tournamentName").equals(str(b, "name"))).findFirst().orElse(null);
                if (t == null) return reply(false, "Tournament not found", null);
                User u = users.computeIfAbsent(str(b, "mobile"), User::new);
                java.util.Set<String> joined = registrations.computeIfAbsent(str(t, "_id"), k -> ConcurrentHashMap.newKeySet());
                String refused = registrationRefused(t, joined);
                if (refused != null) return reply(false, refused, null);
                joined.add(u.userId);
                return reply(true, "", gson.toJsonTree(str(t, "_id")));
            }
            // The desk: a table of the plan filled by players who play from no app; its game starts.
            case "_stub/playTable": {
                Table t = new Table(str(b, "planId"));
                tables.put(t.id, t);
                synchronized (t) {
                    for (JsonElement m : b.getAsJsonArray("mobiles")) {
                        Seat st = new Seat(users.computeIfAbsent(m.getAsString(), User::new));
                        st.joined = true;
                        t.seats.add(st);
                    }
                    trigger(t);
                }
                return reply(true, "", gson.toJsonTree(t.id));
            }
            // The players registered for a tournament, by name, 60 a page.
            case "tournaments/getTournamentUsers": {
                JsonObject t = tournament(str(b, "tournamentId"));
                if (t == null) return reply(false, "Tournament not found", null);
                java.util.Set<String> joined = registrations.getOrDefault(str(t, "_id"), java.util.Set.of());
                JsonArray list = new JsonArray();
                users.values().stream().filter(u -> joined.contains(u.userId)).sorted(java.util.Comparator.comparing(u -> u.username))
                        .skip(60L * (b.has("offset") ? b.get("offset").getAsInt() : 0)).limit(60).forEach(u -> {
                            JsonObject o = new JsonObject();
                            o.addProperty("_id", str(t, "_id") + ":" + u.userId);
                            o.addProperty("planId", str(t, "planId"));
                            o.addProperty("status", "REGISTERED");
                            o.addProperty("tournamentId", str(t, "_id"));
                            o.addProperty("userUniqueId", u.userId);
                            o.addProperty("userName", u.username);
                            o.addProperty("userProfilePic", "");
                            list.add(o);
                        });
                return reply(true, "", list);
            }
            // The club's tourneys of the lobby's tourney tab (JaxClubConfig), as this user sees them.
            case "walletService/getJaxClubConfiguration": return reply(true, "", jaxClubs(user));
            // The club tourney's prizes by rank (JaxWinDistribution), as its details' Prize Pool tab lists them: half the
            // pool to the first, 30 % to the second, 20 % to the third.
            case "jaxClub/getNewJaxWinDistribution": {
                double pool = jaxClubs(user).get(0).getAsJsonObject().get("prizepool").getAsDouble();
                JsonObject info = new JsonObject();
                info.add("winDistribution", winDistributions(pool * 0.5, pool * 0.3, pool * 0.2));
                return reply(true, "", info);
            }
            // The user's ranks in each club's leaderboard: one per entry bought; no club game has been played here yet.
            case "jaxClub/getUserRankInJaxLB": {
                JsonArray info = new JsonArray();
                for (JsonElement id : b.has("clubConfigIds") ? b.getAsJsonArray("clubConfigIds") : new JsonArray()) {
                    JsonObject r = new JsonObject();
                    r.addProperty("clubConfigId", id.getAsString());
                    r.addProperty("totalPlayers", clubPurchases.values().stream().mapToInt(Integer::intValue).sum());
                    r.addProperty("firstRankSkillPoints", 0.0);
                    r.add("userRanks", new JsonArray());
                    info.add(r);
                }
                return reply(true, "", info);
            }
            // Entry tickets: the count, a pool's ticket entry against it; the desk hands tickets out.
            case "walletService/getTickets": {
                JsonObject info = new JsonObject();
                info.addProperty("tickets", tickets.getOrDefault(user.mobile, 0));
                return reply(true, "", info);
            }
            case "poolsTableManager/CheckUserAvailableTickets": {
                JsonObject plan = planOf(str(b, "planId"));
                if (user == null || plan == null || !plan.has("entryTickets")) return reply(false, "Plan not found", null);
                int have = tickets.getOrDefault(user.mobile, 0), need = plan.get("entryTickets").getAsInt();
                JsonObject info = new JsonObject();
                info.addProperty("availableBalance", have);
                info.addProperty("remainingBalance", have - need);
                info.addProperty("totalEntryFee", need);
                info.addProperty("title", "Pools Rummy");
                info.add("planDetails", plan);
                return reply(true, "", info);
            }
            case "_stub/tickets":
                tickets.put(users.computeIfAbsent(str(b, "mobile"), User::new).mobile, b.get("tickets").getAsInt());
                return reply(true, "", null);
            // The club tab's cash leaderboards (ClubOffersFragment): today's boards, and one board's standings.
            case "walletService/getCashLeaderboardConfiguration": return reply(true, "", cashLeaderboards());
            case "walletService/getCashLeaderboard": return reply(true, "", cashLeaderboard(str(b, "leaderboardId")));
            // Tournament details (TourneyDesk): a series' info, leaderboard and round players; a tournament's leaderboard and tables.
            case "tournaments/getGroupInfo": case "tournaments/getGroupLeaderboard": case "tournaments/getRejoinedFirstEntries":
            case "_stub/completeTournament": case "jaxClub/getJaxTournamentCompleted": case "walletService/getTourneyPassHistory":
            case "walletService/getTourneyPassInfo":
            case "tournaments/getGroupUserDetails": case "jaxClub/getTournamentLeaderboard": case "tournaments/getTournamentTables":
            case "tournaments/getTournamentTableSummary": case "tournaments/getSpecialTournaments": case "_stub/registerSpecial":
            case "tournaments/getCompletedSpecialTournaments": case "tournaments/getSpecialTournamentWinners":
            case "tournaments/registerSpecialTournament": case "tournaments/getSpecialTournamentLeaderbaord":
                return tourneys.rest(path, b, user);
            // Club subscriptions (ClubDesk): packages, buying or upgrading from the wallet, history, the active package.
            case "walletService/JaxSubscriptionPackages": case "walletService/subscribePackage": case "walletService/upgradePackage":
            case "walletService/subscriptionHistory": case "walletService/getSubscriptionDetails": case "_stub/subscription": case "_stub/member":
                return club.rest(path, b, user);
            case "playWalletService/addChips": {
                double total = chips.merge(user.mobile, PRACTICE_TOPUP, (a, c) -> chips(user) + c);
                JsonObject info = new JsonObject();
                info.addProperty("addedChips", PRACTICE_TOPUP);
                info.addProperty("totalChips", total);
                return reply(true, "Chips added", info);
            }

            // == wallet, payments, withdrawals, bank accounts, KYC, offers: REST cases
            // The desk: the gateway's notice that it was paid for an order; how the gateway answers a user; a past
            // deposit; a free entry the operator gives; the stand-in's mail.
            case "_stub/gatewayPaid": {
                JsonObject order = orders.get(str(b, "orderId"));
                User owner = order == null ? null : users.get(str(order, "mobile"));
                if (owner != null && "SUBSCRIPTION".equals(str(order, "deposit_type"))) return club.orderPaid(owner, order);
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

            // == account, support, fraud, referrals, notifications, web pages: REST cases

            default:
                return account.answer(path, b, user);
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

    Wallet wallet(User u) { return wallets.computeIfAbsent(u.mobile, m -> new Wallet()); }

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
    final List<JsonObject> tournaments = List.of(newTournament("Freeroll Deals", 0, System.currentTimeMillis() + 2 * 3600_000L),
            headsUp(newTournament("Heads-up Deals", 10, System.currentTimeMillis() + 3600_000L)),
            newTournament("Freeroll Sprint", 0, System.currentTimeMillis() + 3 * 3600_000L), // the one TourneyTableTest starts
            newTournament("Evening Freeroll", 0, System.currentTimeMillis() + 3 * 3600_000L),
            TourneyDesk.series(newTournament("Weekend Series", 50, System.currentTimeMillis() + 4 * 3600_000L)), // a series' first round
            pools(newTournament("101 Pool Cup", 0, System.currentTimeMillis() + 5 * 3600_000L)));
    final Map<String, java.util.Set<String>> registrations = new ConcurrentHashMap<>();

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
        plan.add("winDistributions", winDistributions(500, 300, 200)); // the prize pool of 1000 over its 3 winners
        plan.addProperty("rounds", "1");
        plan.addProperty("deals", "2");
        JsonObject t = new JsonObject();
        t.addProperty("_id", UUID.randomUUID().toString());
        int number = 1000 + random.nextInt(9000);
        t.addProperty("tournamentUID", "T" + number);
        t.addProperty("TourneyId", number); // the id its details show
        t.addProperty("levels", 1); // a single tourney is its own one level (a series' first round has more)
        t.addProperty("round", 1);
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

    /** Prizes by rank (a plan's WinDistributions, the club's JaxWinDistribution), as a Prize Pool tab lists them: rank i+1 wins prizes[i]. */
    static JsonArray winDistributions(double... prizes) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < prizes.length; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("startRank", i + 1);
            w.addProperty("endRank", i + 1);
            w.addProperty("rankString", String.valueOf(i + 1));
            w.addProperty("prizeMoney", prizes[i]);
            w.addProperty("totalPrize", prizes[i]);
            w.addProperty("totalUsers", 1);
            w.addProperty("bonusMoney", 0);
            w.addProperty("totalBonus", 0);
            w.addProperty("wonBonus", 0);
            rows.add(w);
        }
        return rows;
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
            if ("STARTED".equals(str(t, "status"))) o.addProperty("status", "INPLAY"); // in play, as the tourney tab's tiles read it
            list.add(o);
        }
        return list;
    }

    JsonObject tournament(String id) {
        return tournaments.stream().filter(t -> str(t, "_id").equals(id)).findFirst().orElse(null);
    }

    private static double entryFee(JsonObject t) {
        JsonObject plan = t.getAsJsonObject("planDetails"); // a waived entry (a free roll) costs its discounted fee
        return plan.has("isDiscountApplicable") && plan.get("isDiscountApplicable").getAsBoolean() ? plan.get("discountEntryFee").getAsDouble() : plan.get("entryFee").getAsDouble();
    }

    /** The lobby's plans (H14): two points plans, a pools and a deals plan, all cash (REAL) and two seats. */
    private final JsonArray lobbyPlans = new JsonArray();
    {
        lobbyPlans.add(lobbyPlan("points-2p-low", "Points", 0.5, 40, 400, 0));
        lobbyPlans.add(lobbyPlan("points-2p-high", "Points", 5, 400, 4000, 0));
        lobbyPlans.add(lobbyPlan("points-2p-waiting", "Points", 1, 80, 800, 0)); // its joins wait for a table (WaitingTables)
        lobbyPlans.get(lobbyPlans.size() - 1).getAsJsonObject().addProperty("waitingPlan", true);
        lobbyPlans.add(lobbyPlan("pools-101", "Pools", 0, 0, 0, 50));
        lobbyPlans.add(lobbyPlan("pools-101-3p", "Pools", 0, 0, 0, 50)); // a three-seat pool, where an eliminated player may rejoin
        lobbyPlans.get(lobbyPlans.size() - 1).getAsJsonObject().addProperty("totalPlayers", 3);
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
        if ("Deals".equals(format)) p.addProperty("dealMode", "Bo2"); // best of two deals, the app's "KO2"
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
        waiting.openTables(format, a); // a waiting plan's waits are its open table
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
            p.addProperty("status", limit > 0 && total >= limit || "ELIMINATED".equals(s.status) ? "ELIMINATED" : "ACTIVE");
            a.add(p);
        }
        return a;
    }

    /** Numbers whose user name the server converted, so the app asks for a new one (H15). */
    private final java.util.Set<String> converted = ConcurrentHashMap.newKeySet();

    /** Why a user name breaks the app's rule (isValidUserName: 4 to 8 letters, digits or underscores, a letter first), else null. */
    private static String nameRefused(String name) {
        return name.matches("[A-Za-z][A-Za-z0-9_]{3,7}") ? null : "Username must be 4 to 8 letters, digits or underscores, starting with a letter";
    }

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
    /** The number each finished game is shown by (its pool_display_id, the history row's "Game Id #"). */
    private final java.util.concurrent.atomic.AtomicLong gameDisplayIds = new java.util.concurrent.atomic.AtomicLong(100000);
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
        account.profile(u, p); // suspension, fraud state, picture
        club.profile(u, p); // club membership and the package's expiry
        return p;
    }

    User userOf(String token) {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    JsonObject reply(boolean success, String description, JsonElement info) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("errorCode", success ? 0 : 1);
        r.addProperty("description", description);
        if (info != null) r.add("info", info);
        return r;
    }

    // == tables: state and helpers
    /** The tables' network-speed probe (GameViewModel): an 8 KB image, timed by the app. */
    private void speedProbe(HttpExchange ex) throws IOException {
        byte[] image = new byte[8192];
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, image.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(image); }
    }

    /** An avatar of getAllAvatarPics: a 96-px PNG of one colour, a colour for each avatar. */
    private void avatarImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/_stub/avatar/".length()).replace(".png", "");
        int[] colours = {0x1E88E5, 0xE53935, 0x43A047, 0xFB8C00};
        int colour = colours[Math.floorMod(name.hashCode(), colours.length)], size = 96;
        java.io.ByteArrayOutputStream rows = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0); // no filter
            for (int x = 0; x < size; x++) { rows.write(colour >> 16); rows.write(colour >> 8 & 0xFF); rows.write(colour & 0xFF); }
        }
        java.io.ByteArrayOutputStream idat = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(idat)) { rows.writeTo(z); }
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        for (Object[] chunk : new Object[][]{{"IHDR", ihdr.array()}, {"IDAT", idat.toByteArray()}, {"IEND", new byte[0]}}) {
            byte[] type = ((String) chunk[0]).getBytes(StandardCharsets.US_ASCII), data = (byte[]) chunk[1];
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(type);
            crc.update(data);
            png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
            png.write(type);
            png.write(data);
            png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        byte[] image = png.toByteArray();
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, image.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(image); }
    }

    /** Seconds between a game's result and the next game's deal, and for a split or rejoin answer or a submit. */
    private static final int NEXT_GAME_SECONDS = 6, OFFER_SECONDS = 15, SUBMIT_SECONDS = 30;
    /** Milliseconds the joinGame answers wait (_stub/joinGameDelay); 0 answers at once. */
    private volatile long joinGameDelay;
    /** Deals the desk stacked for a table's next deal (_stub/deal): mobile -> 13 cards, joker, open card. */
    private final Map<String, JsonObject> stackedDeals = new ConcurrentHashMap<>();
    /** The answers of a split offer by table: user id -> ACCEPT or DECLINE. */
    private final Map<String, Map<String, String>> splitAnswers = new ConcurrentHashMap<>();

    private String formatOf(Table t) {
        JsonObject plan = planOf(t.planId);
        return plan == null ? "Points" : str(plan, "format");
    }

    private int seatsOf(Table t) {
        JsonObject plan = planOf(t.planId);
        return plan == null || !plan.has("totalPlayers") ? 2 : plan.get("totalPlayers").getAsInt();
    }

    private int dealsOf(Table t) { return "Deals".equals(formatOf(t)) ? Integer.parseInt(str(planOf(t.planId), "dealMode").substring(2)) : 1; }

    private int poolValue(Table t) { return "Pools".equals(formatOf(t)) ? Integer.parseInt(str(planOf(t.planId), "poolValue")) : 0; }

    private int poolTotal(Table t, Seat s) { return poolPoints.getOrDefault(t.id + ":" + s.user.userId, 0); }

    /** The first and the middle drop's points: the plan's configuration, else 20 and 40. */
    private int dropValue(Table t, boolean middle) {
        JsonObject plan = planOf(t.planId), config = plan == null ? null : plan.getAsJsonObject("configDetails");
        String key = middle ? "middleDropValue" : "firstDropValue";
        return config != null && config.has(key) ? config.get(key).getAsInt() : middle ? 40 : 20;
    }

    private List<Seat> active(Table t) { return t.seats.stream().filter(s -> "ACTIVE".equals(s.status)).toList(); }

    private Seat nextActive(Table t, Seat from) {
        for (int i = 1; i <= t.seats.size(); i++) {
            Seat s = t.seats.get((t.seats.indexOf(from) + i) % t.seats.size());
            if ("ACTIVE".equals(s.status)) return s;
        }
        return from;
    }

    private List<List<String>> groups(JsonObject d) {
        return gson.fromJson(d.get("meldCards"), new com.google.gson.reflect.TypeToken<List<List<String>>>() {}.getType());
    }

    /** A new deal: two decks and two jokers shuffled (or the desk's stacked cards); seats out of the pool sit it out. */
    private void deal(Table t) {
        t.deck.clear();
        t.discards.clear();
        for (int d = 0; d < 2; d++) {
            for (String suit : new String[]{"S", "H", "D", "C"})
                for (String face : new String[]{"A", "2", "3", "4", "5", "6", "7", "8", "9", "T", "J", "Q", "K"}) t.deck.add(face + suit);
            t.deck.add("JO");
        }
        Collections.shuffle(t.deck, random);
        JsonObject stacked = stackedDeals.remove(t.id);
        if (stacked != null && stacked.has("hands")) {
            // The stacked cards come off the top of the deck in the order they are dealt: the hands, the joker, the open card.
            List<String> order = new ArrayList<>();
            for (Seat s : t.seats)
                if (!"ELIMINATED".equals(s.status)) stacked.getAsJsonObject("hands").getAsJsonArray(s.user.mobile).forEach(c -> order.add(c.getAsString()));
            order.add(str(stacked, "joker"));
            order.add(str(stacked, "open"));
            order.forEach(t.deck::remove);
            t.deck.addAll(0, order);
        }
        for (Seat s : t.seats) {
            if ("ELIMINATED".equals(s.status)) continue;
            s.status = "ACTIVE";
            s.points = 0;
            s.won = 0;
            s.played = false;
            if ("Deals".equals(formatOf(t)) && t.deal == 1) s.chips = 80 * dealsOf(t);
            s.hand = new ArrayList<>(List.of(new ArrayList<>(t.deck.subList(0, 13))));
            t.deck.subList(0, 13).clear();
        }
        t.openJoker = t.deck.remove(0);
        t.discards.add(t.deck.remove(0));
        t.turn = active(t).get(0).user.userId;
        t.turnCount = 0;
        t.state = "STARTED";
        if (tossOf(t)) toss(t, stacked != null && stacked.has("toss") ? stacked.getAsJsonObject("toss") : new JsonObject());
    }

    /** Seconds the toss cards stay shown when the winner does not cut. */
    private static final int CUT_SECONDS = 4;

    /** Whether the table's plan cuts for the first turn: the stand-in's own plan field "tossEnabled". */
    private boolean tossOf(Table t) {
        JsonObject plan = planOf(t.planId);
        return plan != null && plan.has("tossEnabled") && plan.get("tossEnabled").getAsBoolean();
    }

    /**
     * The toss: each seat in the game draws a card from one shuffled 52-card deck (the desk's cards by mobile, if
     * stacked). The highest card wins: ranks ace high (A K Q J T 9 ... 2), equal ranks by suit (spades, hearts,
     * diamonds, clubs), so one deck never ties. The winner plays first, the turn going on in seat order; the seat
     * before the winner deals.
     */
    private void toss(Table t, JsonObject desk) {
        List<String> deck = new ArrayList<>();
        for (char suit : "SHDC".toCharArray()) for (char face : TOSS_RANKS.toCharArray()) deck.add("" + face + suit);
        Collections.shuffle(deck, random);
        Seat winner = null;
        for (Seat s : t.seats) {
            s.tossCard = "";
            if (!"ACTIVE".equals(s.status)) continue;
            s.tossCard = desk.has(s.user.mobile) ? str(desk, s.user.mobile) : deck.get(0);
            deck.remove(s.tossCard);
            if (winner == null || tossRank(s.tossCard) > tossRank(winner.tossCard)) winner = s;
        }
        t.turn = winner.user.userId;
        for (int i = 1; i <= t.seats.size(); i++) {
            Seat s = t.seats.get((t.seats.indexOf(winner) - i + t.seats.size()) % t.seats.size());
            if ("ACTIVE".equals(s.status)) { t.dealer = s.user.userId; break; }
        }
        t.state = "CUT";
    }

    private static final String TOSS_RANKS = "23456789TJQKA";

    private static int tossRank(String card) { return TOSS_RANKS.indexOf(card.charAt(0)) * 4 + "CDHS".indexOf(card.charAt(1)); }

    /** The cut is over: gameCutCards (the app hides the cut and fetches its hand), and a second later the first turn's clock. */
    private void cut(Table t) {
        t.state = "STARTED";
        push(t, "gameCutCards", new JsonObject());
        String game = t.gameId;
        timer.schedule(() -> { synchronized (t) { if (game.equals(t.gameId) && "STARTED".equals(t.state) && t.turnCount == 0) pushTurn(t); } }, 1, TimeUnit.SECONDS);
    }

    /** Each seat's chips at a deals table (its in-play amount). */
    private JsonArray inplayAmounts(Table t) {
        JsonArray a = new JsonArray();
        for (Seat s : t.seats) a.add(inPlay(t, s));
        return a;
    }

    private JsonObject inPlay(Table t, Seat s) {
        JsonObject o = new JsonObject();
        o.addProperty("inPlayAmount", String.valueOf((int) s.chips));
        o.addProperty("userUniqueId", s.user.userId);
        o.addProperty("tableRank", 1 + (int) t.seats.stream().filter(x -> x.chips > s.chips).count());
        o.addProperty("tableWinnings", 0);
        o.addProperty("rank", 1 + (int) t.seats.stream().filter(x -> x.chips > s.chips).count());
        return o;
    }

    /** A seat's row of the score board: its groups, the round's points and what it won or paid. */
    private JsonObject row(Table t, Seat s) {
        JsonObject p = player(t, s);
        p.add("meldCards", gson.toJsonTree(s.hand));
        p.addProperty("totalPoints", s.points);
        p.addProperty("openJoker", t.openJoker);
        p.addProperty("transactionType", s.won > 0 ? "credit" : "debit");
        p.addProperty("winningAmount", Math.max(s.won, 0));
        p.addProperty("wonAmt", Math.max(-s.won, 0));
        p.add("pickedCardList", new JsonArray());
        p.addProperty("winnerStatus", "");
        if ("Pools".equals(formatOf(t))) p.addProperty("poolPoints", String.valueOf(poolTotal(t, s)));
        if ("Deals".equals(formatOf(t))) p.add("inPlayAmount", inPlay(t, s));
        return p;
    }

    private JsonArray board(Table t) {
        JsonArray a = new JsonArray();
        for (Seat s : t.seats) a.add(row(t, s));
        return a;
    }

    /** The score board to the table: the points table takes the rows themselves, the others {leaderboardDetails}. */
    private void pushBoard(Table t) {
        if ("Points".equals(formatOf(t))) {
            JsonObject info = new JsonObject();
            info.addProperty("event", "leaderboard");
            info.addProperty("channelId", t.id);
            info.add("data", board(t));
            socket.getRoomOperations(t.id).sendEvent("gameEvent", gson.toJson(reply(true, "", info)));
        } else {
            JsonObject data = new JsonObject();
            data.add("leaderboardDetails", board(t));
            data.add("poolUsers", poolUsers(t));
            push(t, "leaderboard", data);
        }
    }

    /** A seat leaves the game: a drop (first or middle, by whether it played a turn), a drop-and-go, or leaving the table. */
    private void drop(Table t, Seat seat, String how) {
        seat.points = dropValue(t, seat.played);
        seat.status = how != null ? how : seat.played ? "MIDDLE_DROP" : "DROP";
        seat.hand.forEach(t.discards::addAll);
        pushTablePlayers(t);
        if (active(t).size() <= 1) finish(t);
        else if (seat.user.userId.equals(t.turn)) {
            t.turn = nextActive(t, seat).user.userId;
            pushTurn(t);
        }
    }

    /** A player's cards after a valid show: their groups count as the rules count them. */
    private void submit(Table t, Seat seat, List<List<String>> melds) {
        seat.hand = new ArrayList<>(melds);
        seat.points = HandRules.points(melds, t.openJoker);
        seat.status = "LOST";
        pushBoard(t);
        if (active(t).isEmpty()) finish(t);
    }

    /** After a valid show, a seat with no app submits its cards as they lie, an app's seat when its time is up. */
    private void awaitSubmits(Table t) {
        String game = t.gameId;
        for (Seat s : active(t))
            timer.schedule(() -> {
                synchronized (t) { if (game.equals(t.gameId) && "VERIFICATION".equals(t.state) && "ACTIVE".equals(s.status)) submit(t, s, s.hand); }
            }, s.app ? SUBMIT_SECONDS : 1, TimeUnit.SECONDS);
    }

    /**
     * The game is over: the valid show (else the last player in) wins; points tables move each loser's points times the
     * point value from its chips to the winner's, deals tables the points as chips, pools add them to the pool totals.
     */
    private void finish(Table t) {
        t.state = "";
        t.turn = "";
        Seat winner = t.seats.stream().filter(s -> "VALID_SHOW".equals(s.status)).findFirst()
                .orElseGet(() -> active(t).isEmpty() ? null : active(t).get(0));
        JsonObject plan = planOf(t.planId);
        double pointValue = plan == null ? 1 : plan.get("pointsValue").getAsDouble();
        for (Seat s : t.seats) {
            if (s == winner || s.hand.isEmpty() || "ELIMINATED".equals(s.status)) continue;
            if ("ACTIVE".equals(s.status)) {
                s.points = HandRules.points(s.hand, t.openJoker);
                s.status = "LOST";
            }
            double moved = "Points".equals(formatOf(t)) ? s.points * pointValue : "Deals".equals(formatOf(t)) ? s.points : 0;
            s.chips -= moved;
            s.won = -moved;
            if (winner != null) {
                winner.chips += moved;
                winner.won += moved;
            }
            if ("Pools".equals(formatOf(t))) poolPoints.merge(t.id + ":" + s.user.userId, s.points, Integer::sum);
        }
        if (winner != null) {
            winner.status = "WINNER";
            winner.points = 0;
        }
        screens.finished(t); // the game's result for the table's score board (scoreboard)
        // Each app seat's round for its game history: points and deals tables what it moved, else won (the others' points) or its points.
        for (Seat s : t.seats) {
            if (!s.app || "ELIMINATED".equals(s.status)) continue;
            JsonObject round = new JsonObject();
            round.addProperty("gameId", t.gameId);
            round.addProperty("amount", "Points".equals(formatOf(t)) || "Deals".equals(formatOf(t)) ? s.won : s != winner ? -s.points
                    : t.seats.stream().filter(x -> x != s && !"ELIMINATED".equals(x.status)).mapToInt(x -> x.points).sum());
            playedRounds.computeIfAbsent(t.id + ":" + s.user.userId, k -> Collections.synchronizedList(new ArrayList<>())).add(round);
        }
        if ("Pools".equals(formatOf(t)))
            for (Seat s : t.seats) if (poolTotal(t, s) >= poolValue(t)) s.status = "ELIMINATED";
        pushBoard(t);
        pushTablePlayers(t);
        List<Seat> inPool = t.seats.stream().filter(s -> !"ELIMINATED".equals(s.status)).toList();
        if ("Pools".equals(formatOf(t)) && inPool.size() == 1) endGame(t, Map.of(inPool.get(0), entryFee(t) * t.seats.size()));
        else if ("Deals".equals(formatOf(t)) && t.deal >= dealsOf(t)) {
            Seat most = t.seats.stream().max(java.util.Comparator.comparingDouble(s -> s.chips)).orElseThrow();
            endGame(t, Map.of(most, entryFee(t) * t.seats.size()));
        } else if ("Pools".equals(formatOf(t)) && inPool.stream().mapToInt(s -> poolTotal(t, s)).max().orElse(0) >= splitFrom(t)) offerSplit(t, inPool);
        // Knock-out (tablescreens): one game decides the table, its winner takes the entries and the others are out.
        else if ("KO".equals(formatOf(t)) && winner != null) endGame(t, Map.of(winner, entryFee(t) * t.seats.size()));
        else newGame(t);
    }

    private void credit(Table t, User u, double amount) { credit(planOf(t.planId), u, amount); }

    /** Money back to what the plan is paid from: practice chips for a PLAY plan, else the wallet's winnings. */
    void credit(JsonObject plan, User u, double amount) {
        if (plan != null && "PLAY".equals(str(plan, "mode"))) synchronized (chips) { chips.put(u.mobile, chips(u) + amount); }
        else wallet(u).winnings += amount;
    }

    private double entryFee(Table t) {
        JsonObject plan = planOf(t.planId);
        return plan == null ? 0 : plan.get("entryFee").getAsDouble();
    }

    /** The pool total from which the players left may split the prize (the app's own marks: 40, 80, 175 of 51, 101, 201). */
    private int splitFrom(Table t) { return Map.of(51, 40, 101, 80, 201, 175).getOrDefault(poolValue(t), poolValue(t)); }

    /**
     * The next game after a countdown: newGame carries its start time, the score board and the pool's standing. A pool's
     * eliminated players may rejoin while the others stay below the split mark.
     */
    private void newGame(Table t) {
        long start = System.currentTimeMillis() + NEXT_GAME_SECONDS * 1000L;
        JsonObject data = new JsonObject(), details = tableDetails(t);
        details.addProperty("startTime", Instant.ofEpochMilli(start).toString());
        data.add("tableDetails", details);
        data.add("leaderboardDetails", board(t));
        data.add("poolUsers", poolUsers(t));
        push(t, "newGame", data);
        List<Seat> inPool = t.seats.stream().filter(s -> !"ELIMINATED".equals(s.status)).toList();
        int top = inPool.stream().mapToInt(s -> poolTotal(t, s)).max().orElse(0);
        List<Seat> out = t.seats.stream().filter(s -> "ELIMINATED".equals(s.status)).toList();
        if ("Pools".equals(formatOf(t)) && !out.isEmpty() && inPool.size() >= 2 && top < splitFrom(t)) {
            JsonObject rejoin = new JsonObject();
            JsonArray users = new JsonArray();
            for (Seat s : out) users.add(player(t, s));
            rejoin.addProperty("playerTimer", start);
            rejoin.addProperty("playerGraceTimer", start);
            rejoin.add("rejoinUsers", users);
            rejoin.addProperty("totalPoints", top + 1);
            rejoin.addProperty("delayEvent", 0);
            rejoin.addProperty("entryFee", entryFee(t));
            rejoin.add("planDetails", planOf(t.planId));
            push(t, "rejoin", rejoin);
        }
        String game = t.gameId;
        timer.schedule(() -> {
            synchronized (t) {
                if (!game.equals(t.gameId)) return;
                if (t.seats.stream().filter(s -> !"ELIMINATED".equals(s.status)).count() >= 2) trigger(t);
                else if ("Points".equals(formatOf(t))) { // the others left: the game is cancelled, each seat's chips go back and it leaves
                    endGame(t, Map.of());
                    for (Seat s : t.seats) {
                        credit(t, s.user, s.chips);
                        s.user.activeGames.removeIf(g -> t.id.equals(str(g.getAsJsonObject("joinDetails"), "_id")));
                    }
                    t.seats.clear();
                    socket.getRoomOperations(t.id).getClients().forEach(c -> c.leaveRoom(t.id));
                } else t.gameId = "";
            }
        }, NEXT_GAME_SECONDS, TimeUnit.SECONDS);
    }

    /** The table is over: the prize goes to the winners' wallets (winnings) and endGame names them. */
    private void endGame(Table t, Map<Seat, Double> prizes) {
        JsonArray winners = new JsonArray();
        prizes.forEach((s, amount) -> {
            credit(t, s.user, amount);
            JsonObject w = player(t, s);
            w.addProperty("winningAmount", amount);
            winners.add(w);
        });
        JsonObject data = new JsonObject();
        data.addProperty("tableId", t.id);
        data.add("tableDetails", tableDetails(t));
        data.add("leaderboardDetails", board(t));
        data.add("poolUsers", poolUsers(t));
        data.add("winningUsers", winners);
        data.addProperty("rematchEligible", offerRematch(t, data));
        push(t, "endGame", data);
        for (Seat s : t.seats) if (s.app) recordGame(t, s, prizes.getOrDefault(s, 0.0));
    }

    /** The games each app seat played at a table since it sat down (or the pool began), by "tableId:userId": id and result. */
    private final Map<String, List<JsonObject>> playedRounds = new ConcurrentHashMap<>();

    /**
     * The seat's finished game into its game history, with the games it played at the table as its rounds: a points
     * seat's stay (what its chips won or lost), else the pool, deals or knock-out game (the prize less the entry).
     */
    private void recordGame(Table t, Seat s, double prize) {
        List<JsonObject> rounds = playedRounds.remove(t.id + ":" + s.user.userId);
        JsonObject plan = planOf(t.planId);
        if (rounds == null || plan == null || "PLAY".equals(str(plan, "mode"))) return;
        String format = formatOf(t);
        double earned = "Points".equals(format) ? rounds.stream().mapToDouble(r -> r.get("amount").getAsDouble()).sum() : prize - entryFee(t);
        JsonObject game = new JsonObject();
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        game.addProperty("amountType", "Cash");
        game.addProperty("mode", Map.of("Points", "Points", "Deals", "Bo" + dealsOf(t), "KO", "Knockouts").getOrDefault(format, "Pools"));
        game.addProperty("buyInAmount", "Points".equals(format) ? s.chips - earned : entryFee(t));
        game.addProperty("totalPlayers", t.seats.size());
        game.addProperty("pointValue", plan.get("pointsValue").getAsDouble());
        game.addProperty("poolValue", poolValue(t));
        game.addProperty("creationDate", now.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        game.addProperty("creationTime", now.format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)));
        game.addProperty("earnedAmount", earned);
        game.addProperty("wonAmount", Math.max(earned, 0));
        game.addProperty("text", earned > 0 ? "Won" : "Lost");
        game.addProperty("txnId", UUID.randomUUID().toString());
        game.addProperty("refTxnId", UUID.randomUUID().toString());
        game.addProperty("pool_display_id", String.valueOf(gameDisplayIds.incrementAndGet()));
        game.addProperty("playedAt", System.currentTimeMillis());
        game.add("rounds", gson.toJsonTree(rounds));
        gameHistory.computeIfAbsent(s.user.mobile, m -> Collections.synchronizedList(new ArrayList<>())).add(0, game);
    }

    /** The pool's players left share the prize by what each still had to lose: (pool value - total) of the sum of those. */
    private void offerSplit(Table t, List<Seat> inPool) {
        double prize = entryFee(t) * t.seats.size(), room = inPool.stream().mapToInt(s -> poolValue(t) - poolTotal(t, s)).sum();
        JsonArray users = new JsonArray();
        for (Seat s : inPool) {
            JsonObject u = player(t, s);
            u.addProperty("splitAmount", Math.round(prize * (poolValue(t) - poolTotal(t, s)) / room * 100) / 100.0);
            u.addProperty("totalPoints", poolTotal(t, s));
            users.add(u);
        }
        JsonObject data = new JsonObject();
        data.addProperty("playerTimer", System.currentTimeMillis() + OFFER_SECONDS * 1000L);
        data.addProperty("playerGraceTimer", System.currentTimeMillis() + OFFER_SECONDS * 1000L);
        data.addProperty("delayEvent", 0);
        data.add("splitUsers", users);
        Map<String, String> answers = new ConcurrentHashMap<>();
        for (Seat s : inPool) if (!s.app) answers.put(s.user.userId, "ACCEPT");
        splitAnswers.put(t.id, answers);
        push(t, "splitRequest", data);
        String game = t.gameId;
        timer.schedule(() -> {
            synchronized (t) { if (game.equals(t.gameId) && splitAnswers.remove(t.id) != null) newGame(t); }
        }, OFFER_SECONDS, TimeUnit.SECONDS);
    }

    /** A split answer: all ACCEPT splits the pool (split, then endGame to every share), a DECLINE plays on. */
    private void splitAnswer(Table t, Seat seat, String answer) {
        Map<String, String> answers = splitAnswers.get(t.id);
        if (answers == null) return;
        answers.put(seat.user.userId, answer);
        List<Seat> inPool = t.seats.stream().filter(s -> !"ELIMINATED".equals(s.status)).toList();
        if ("DECLINE".equals(answer)) {
            splitAnswers.remove(t.id);
            newGame(t);
        } else if (answers.size() == inPool.size()) {
            splitAnswers.remove(t.id);
            double prize = entryFee(t) * t.seats.size(), room = inPool.stream().mapToInt(s -> poolValue(t) - poolTotal(t, s)).sum();
            Map<Seat, Double> shares = new java.util.LinkedHashMap<>();
            JsonArray users = new JsonArray();
            for (Seat s : inPool) {
                shares.put(s, Math.round(prize * (poolValue(t) - poolTotal(t, s)) / room * 100) / 100.0);
                JsonObject u = player(t, s);
                u.addProperty("splitAmount", shares.get(s));
                u.addProperty("totalPoints", poolTotal(t, s));
                u.addProperty("confirmSplit", "ACCEPT");
                users.add(u);
            }
            JsonObject data = new JsonObject();
            data.addProperty("playerTimer", 0);
            data.addProperty("playerGraceTimer", 0);
            data.addProperty("delayEvent", 0);
            data.add("splitUsers", users);
            push(t, "split", data);
            endGame(t, shares);
        }
    }

    /** An eliminated player pays the entry again and comes back at one point above the highest total. */
    private JsonObject rejoin(User user, JsonObject b) {
        Table t = tables.get(str(b, "tableId"));
        Seat seat = t == null ? null : t.seatOf(user.userId);
        if (seat == null || !"ELIMINATED".equals(seat.status)) return reply(false, "You can't rejoin this pool", null);
        synchronized (t) {
            int top = t.seats.stream().filter(s -> !"ELIMINATED".equals(s.status)).mapToInt(s -> poolTotal(t, s)).max().orElse(0);
            if (top >= splitFrom(t)) return reply(false, "The rejoin time is over", null);
            if (!chargeFor(user, planOf(t.planId), entryFee(t))) return reply(false, "Insufficient balance", null);
            poolPoints.put(t.id + ":" + user.userId, top + 1);
            seat.status = "ACTIVE";
            JsonObject data = new JsonObject();
            data.add("rejoinedUsers", gson.toJsonTree(List.of(user.userId)));
            data.add("waitingUsers", new JsonArray());
            data.add("droppedUsers", new JsonArray());
            data.addProperty("totalPoints", top + 1);
            push(t, "rejoinedUsers", data);
            pushTablePlayers(t);
            return reply(true, "You rejoined the pool", new JsonObject());
        }
    }

    /** The table's moves of a round: drop, show (declare), submit after another's show, split answers, the pool's standing. */
    private void roundEvents() {
        onTable("dropGame", (client, t, seat, d) -> {
            if (!seat.user.userId.equals(t.turn) || !"STARTED".equals(t.state) || seat.cards().size() != 13)
                return reply(false, "You can drop only at your turn, before you pick", null);
            drop(t, seat, d.has("dropAndGo") && d.get("dropAndGo").getAsBoolean() ? "DROP_AND_GO" : null);
            return reply(true, "You dropped", new JsonObject());
        });
        onTable("declareShow", (client, t, seat, d) -> {
            if (!seat.user.userId.equals(t.turn) || !"STARTED".equals(t.state)) return reply(false, "It is not your turn", null);
            String card = str(d, "discardCard");
            List<List<String>> melds = groups(d);
            List<String> rest = seat.cards();
            if (rest.size() != 14 || !rest.remove(card) || !sameCards(rest, melds)) return reply(false, "Your cards do not match the table's", null);
            seat.hand = new ArrayList<>(melds);
            boolean valid = HandRules.validDeclare(melds, t.openJoker);
            JsonObject info = new JsonObject();
            info.addProperty("validShow", valid);
            info.add("meldCards", gson.toJsonTree(seat.hand));
            if (valid) {
                seat.status = "VALID_SHOW";
                t.state = "VERIFICATION";
                JsonObject action = new JsonObject(), data = new JsonObject(), user = new JsonObject();
                action.addProperty("playerTurn", seat.user.userId);
                action.addProperty("userName", seat.user.username);
                action.addProperty("actionType", "showCard");
                action.addProperty("showCard", card);
                action.add("discardCards", gson.toJsonTree(t.discards));
                push(t, "playerAction", action);
                user.addProperty("userName", seat.user.username);
                user.addProperty("userUniqueId", seat.user.userId);
                data.add("userDetails", user);
                data.addProperty("eventTimer", SUBMIT_SECONDS);
                data.add("leaderboardDetails", board(t));
                push(t, "showDeclared", data);
                pushBoard(t);
                awaitSubmits(t);
            } else {
                // A wrong show costs the full count; the card goes to the open deck and the others play on.
                seat.status = "INVALID_SHOW";
                seat.points = 80;
                t.discards.add(card);
                pushTablePlayers(t);
                if (active(t).size() <= 1) finish(t);
                else {
                    t.turn = nextActive(t, seat).user.userId;
                    pushTurn(t);
                }
            }
            return reply(true, "", info);
        });
        onTable("submitCards", (client, t, seat, d) -> {
            if (!"VERIFICATION".equals(t.state) || !"ACTIVE".equals(seat.status)) return reply(false, "There is nothing to submit", null);
            if (!sameCards(seat.cards(), groups(d))) return reply(false, "Your cards do not match the table's", null);
            submit(t, seat, groups(d));
            return reply(true, "Cards submitted", new JsonObject());
        });
        onTable("confirmSplit", (client, t, seat, d) -> {
            if (!splitAnswers.containsKey(t.id)) return reply(false, "No split is on offer", null);
            splitAnswer(t, seat, str(d, "status"));
            return reply(true, "", new JsonObject());
        });
        onTable("poolLeaderboard", (client, t, seat, d) -> {
            JsonObject info = new JsonObject();
            info.add("poolUsers", poolUsers(t));
            // Each seat's chips: a tournament table's scoreboard shows them beside the name.
            for (int i = 0; i < t.seats.size(); i++) info.getAsJsonArray("poolUsers").get(i).getAsJsonObject().addProperty("inPlayAmount", t.seats.get(i).chips);
            screens.scoreBoard(t, info, "Pools".equals(formatOf(t))); // the games played at the table (scoreboard)
            return reply(true, "", info);
        });
    }

    /** The desk: a seat with no app makes its move (pickDiscard: takes the closed deck's top card and discards it; drop). */
    private JsonObject deskMove(JsonObject b) {
        Table t = tables.get(str(b, "tableId"));
        User u = users.get(str(b, "mobile"));
        Seat seat = t == null || u == null ? null : t.seatOf(u.userId);
        if (seat == null) return reply(false, "No such seat", null);
        synchronized (t) {
            if ("leave".equals(str(b, "move"))) { // the seat leaves the table as the app's leaveTable does
                if ("ACTIVE".equals(seat.status) && !t.state.isEmpty()) drop(t, seat, "LEAVE_TABLE");
                t.seats.remove(seat);
                pushTablePlayers(t);
                return reply(true, "", new JsonObject());
            }
            if (!u.userId.equals(t.turn) || !"STARTED".equals(t.state)) return reply(false, "It is not that seat's turn", null);
            if ("drop".equals(str(b, "move"))) drop(t, seat, null);
            else {
                String card = t.deck.remove(0);
                JsonObject pick = new JsonObject(), discard = new JsonObject();
                pick.addProperty("playerTurn", u.userId);
                pick.addProperty("userName", u.username);
                pick.addProperty("actionType", "pickCard");
                pick.addProperty("pickFrom", "deck");
                pick.addProperty("showCard", "");
                push(t, "playerAction", pick);
                t.discards.add(card);
                seat.played = true;
                discard.addProperty("playerTurn", u.userId);
                discard.addProperty("userName", u.username);
                discard.addProperty("actionType", "discardCard");
                discard.addProperty("discardCard", card);
                discard.addProperty("showCard", "");
                discard.add("discardCards", gson.toJsonTree(t.discards));
                push(t, "playerAction", discard);
                t.turn = nextActive(t, seat).user.userId;
                t.turnCount++;
                pushTurn(t);
            }
            return reply(true, "", new JsonObject());
        }
    }

    /** The tournament tables, chat and replay part (TableScreens.java). */
    final TableScreens screens = new TableScreens(this);

    /** The waiting plans' waits and the tables they fill (WaitingTables). */
    final WaitingTables waiting = new WaitingTables(this);

    /** KO rematches (tablescreens) by table: user id -> ACCEPT or DECLINE, while one is open; seconds it stays open. */
    private final Map<String, Map<String, String>> rematchAnswers = new ConcurrentHashMap<>();
    private static final int REMATCH_SECONDS = 20;

    /** A KO table's players may play again until the deadline that endGame's table details carry; other tables end for good. */
    private boolean offerRematch(Table t, JsonObject endGame) {
        if (!"KO".equals(formatOf(t))) return false;
        long deadline = System.currentTimeMillis() + REMATCH_SECONDS * 1000L;
        endGame.getAsJsonObject("tableDetails").addProperty("startTime", Instant.ofEpochMilli(deadline).toString());
        rematchAnswers.put(t.id, new ConcurrentHashMap<>());
        String game = t.gameId;
        timer.schedule(() -> { synchronized (t) { if (game.equals(t.gameId)) rematchAnswers.remove(t.id); } }, REMATCH_SECONDS, TimeUnit.SECONDS);
        return true;
    }

    /**
     * A rematch answer (confirmRematch), told to the table. An app's seat pays the entry again when it accepts (back if the
     * rematch falls through); a seat with no app agrees once asked. When every seat has accepted, the pool starts anew.
     */
    private JsonObject rematch(Table t, Seat seat, String status) {
        Map<String, String> answers = rematchAnswers.get(t.id);
        if (answers == null) return reply(false, "The rematch is over", null);
        boolean accept = "ACCEPT".equals(status);
        if (accept && seat.app && !chargeFor(seat.user, planOf(t.planId), entryFee(t))) return reply(false, "Insufficient balance", null);
        answers.put(seat.user.userId, accept ? "ACCEPT" : "DECLINE");
        JsonObject user = player(t, seat), data = new JsonObject();
        user.addProperty("status", answers.get(seat.user.userId));
        data.add("userDetails", user);
        push(t, "rematchRequest", data);
        if (!accept) {
            rematchAnswers.remove(t.id);
            for (Seat s : t.seats) if (s.app && "ACCEPT".equals(answers.get(s.user.userId))) credit(t, s.user, entryFee(t));
            return reply(true, "", new JsonObject());
        }
        for (Seat s : t.seats)
            if (!s.app && !answers.containsKey(s.user.userId))
                timer.schedule(() -> { synchronized (t) { if (rematchAnswers.get(t.id) == answers) rematch(t, s, "ACCEPT"); } }, 1, TimeUnit.SECONDS);
        if (t.seats.stream().allMatch(s -> "ACCEPT".equals(answers.get(s.user.userId)))) {
            rematchAnswers.remove(t.id);
            screens.newPool(t);
            JsonArray pool = players(t);
            pool.forEach(p -> p.getAsJsonObject().addProperty("refTxnId", UUID.randomUUID().toString()));
            JsonObject newPool = new JsonObject(), info = new JsonObject();
            newPool.add("poolUsers", pool);
            newPool.add("tableDetails", tableDetails(t));
            info.addProperty("event", "newPool");
            info.addProperty("channelId", t.id);
            info.addProperty("title", "Rematch: the next game starts soon");
            info.add("data", newPool);
            socket.getRoomOperations(t.id).sendEvent("gameEvent", gson.toJson(reply(true, "", info)));
            newGame(t);
        }
        return reply(true, "", new JsonObject());
    }

    // == lobby, tournaments, club, subscription, leaderboards: state and helpers

    /** Tournament details: series, leaderboards, tables (TourneyDesk.java). */
    final TourneyDesk tourneys = new TourneyDesk(this);

    /** The club's subscriptions (ClubDesk.java). */
    final ClubDesk club = new ClubDesk(this);

    /** Practice chips per mobile: a new player starts with PRACTICE_TOPUP, and addChips adds as many. */
    private static final double PRACTICE_TOPUP = 5000;
    private final Map<String, Double> chips = new ConcurrentHashMap<>();

    private double chips(User u) { return chips.computeIfAbsent(u.mobile, m -> PRACTICE_TOPUP); }

    /** The cash leaderboard a finished game counts for: its format (history modes Points, Bo2/Bo3 deals, else pools) and entry. */
    private String leaderboardOf(JsonObject game) {
        String mode = str(game, "mode"), format = mode.equals("Points") ? "Points" : mode.startsWith("Bo") ? "Deals" : "Pools";
        double buyIn = game.get("buyInAmount").getAsDouble();
        for (JsonElement e : lobbyPlans) {
            JsonObject p = e.getAsJsonObject();
            if (!format.equals(str(p, "format")) || !"REAL".equals(str(p, "mode"))) continue;
            boolean fits = format.equals("Points") ? buyIn >= p.get("minBuyIn").getAsDouble() && buyIn <= p.get("maxBuyIn").getAsDouble()
                    : buyIn == p.get("entryFee").getAsDouble();
            if (fits) return format + "-" + leaderboardEntry(p) + "-" + HOUR.format(Instant.ofEpochMilli(game.get("playedAt").getAsLong()));
        }
        return "";
    }

    private static final java.time.format.DateTimeFormatter HOUR = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH").withZone(java.time.ZoneId.systemDefault());

    /** A plan's entry on the boards: a points plan's minimum buy-in, else its entry fee. */
    private static int leaderboardEntry(JsonObject plan) {
        return (int) plan.get("Points".equals(str(plan, "format")) ? "minBuyIn" : "entryFee").getAsDouble();
    }

    /** Today's hourly boards by format and entry: the current hour's, and each earlier hour in which such a game was played. */
    private JsonObject cashLeaderboards() {
        java.util.Set<String> ids = new java.util.TreeSet<>();
        String now = HOUR.format(Instant.now()), today = now.substring(0, 10);
        for (JsonElement e : lobbyPlans) {
            JsonObject p = e.getAsJsonObject();
            if ("REAL".equals(str(p, "mode")) && !"KO".equals(str(p, "format"))) ids.add(str(p, "format") + "-" + leaderboardEntry(p) + "-" + now);
        }
        for (List<JsonObject> games : gameHistory.values())
            synchronized (games) { for (JsonObject g : games) { String id = leaderboardOf(g); if (id.contains("-" + today)) ids.add(id); } }
        JsonObject info = new JsonObject();
        for (String f : new String[]{"Pools", "Deals", "Points"}) info.add(f, new JsonObject());
        for (String id : ids) {
            String[] parts = id.split("-", 3);
            JsonObject board = new JsonObject();
            board.addProperty("game_format", parts[0]);
            board.addProperty("leaderboard_time", parts[2] + ":00:00");
            board.addProperty("leaderboard_id", id);
            board.addProperty("entry_fee", Integer.parseInt(parts[1]));
            JsonObject byEntry = info.getAsJsonObject(parts[0]);
            if (!byEntry.has(parts[1])) byEntry.add(parts[1], new JsonArray());
            byEntry.getAsJsonArray(parts[1]).add(board);
        }
        return info;
    }

    /** A board's standings from the games played for it: what each player earned over them, best first. */
    private JsonArray cashLeaderboard(String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (User u : users.values()) {
            double points = 0, won = 0;
            int count = 0, lost = 0;
            for (JsonObject g : gameHistory.getOrDefault(u.mobile, List.of())) {
                if (!leaderboardOf(g).equals(id)) continue;
                count++;
                points += g.get("earnedAmount").getAsDouble();
                won += g.get("wonAmount").getAsDouble();
                if (g.get("earnedAmount").getAsDouble() <= 0) lost++;
            }
            if (count == 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("user_unique_id", u.userId);
            r.addProperty("user_name", u.username);
            r.addProperty("profile_path", "");
            r.addProperty("points", points);
            r.addProperty("winnings", won);
            r.addProperty("games_count", String.valueOf(count));
            r.addProperty("games_lost", String.valueOf(lost));
            rows.add(r);
        }
        rows.sort((x, y) -> Double.compare(y.get("points").getAsDouble(), x.get("points").getAsDouble()));
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size(); i++) { rows.get(i).addProperty("rank", i + 1); a.add(rows.get(i)); }
        return a;
    }

    /**
     * The lobby's live view of a plan, pushed to every app as <format>TableUpdate (DynamicPlan) when one of its tables
     * changes: its open table (who sits, seats filled), how many play it and how many of its tables are in play.
     */
    void pushPlanUpdate(String planId) {
        JsonObject plan = planOf(planId);
        if (plan == null || socket == null) return;
        JsonObject update = new JsonObject();
        update.addProperty("planId", planId);
        JsonArray open = new JsonArray();
        int players = 0, playing = 0;
        for (Table t : tables.values()) {
            if (!t.planId.equals(planId)) continue;
            synchronized (t) {
                players += t.seats.size();
                if (!t.gameId.isEmpty()) playing++;
                else if (open.isEmpty()) {
                    for (Seat st : t.seats) {
                        JsonObject user = new JsonObject();
                        user.addProperty("userName", st.user.username);
                        user.addProperty("userProfilePic", "");
                        open.add(user);
                    }
                    JsonObject details = new JsonObject();
                    details.addProperty("status", "0");
                    details.addProperty("spotsFilled", t.seats.size());
                    details.addProperty("startTime", t.created);
                    update.add("tableDetails", details);
                }
            }
        }
        if (!update.has("tableDetails")) waiting.openTable(planId, open, update); // a waiting plan's waits
        if (!update.has("tableDetails")) {
            JsonObject details = new JsonObject();
            details.addProperty("status", "0");
            details.addProperty("spotsFilled", 0);
            details.addProperty("startTime", 0);
            update.add("tableDetails", details);
        }
        update.add("userDetails", open.isEmpty() ? new JsonObject() : open.get(0));
        update.add("activeUsers", open);
        update.addProperty("activeUsersCount", players);
        update.addProperty("activeTablesCount", playing);
        socket.getBroadcastOperations().sendEvent(str(plan, "format").toLowerCase() + "TableUpdate", gson.toJson(update));
    }

    /** The club's KO tourney: bought from the wallet for its price (walletService/purchase), played at the KO plan "ko-club". */
    private final Map<String, Integer> clubPurchases = new ConcurrentHashMap<>();
    private static final java.time.format.DateTimeFormatter CLUB_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private final java.time.LocalDateTime clubStart = java.time.LocalDateTime.now().plusHours(2);

    {
        JsonObject plan = lobbyPlan("ko-club", "KO", 0, 0, 0, 25);
        plan.addProperty("jaxClub", true);
        plan.addProperty("jaxTag", "KO_CLUB");
        lobbyPlans.add(plan);
    }

    private JsonArray jaxClubs(User u) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "club-ko");
        c.addProperty("jax_type", "KO_CLUB");
        c.addProperty("jax_tag", "KO Club");
        c.addProperty("jax_status", "UPCOMING");
        c.addProperty("is_active", true);
        c.addProperty("is_eligible_to_play", true);
        c.addProperty("price", 25.0);
        c.addProperty("entry_fee", 25.0);
        c.addProperty("default_price", 25.0);
        c.addProperty("tokens", 100);
        c.addProperty("gameTokens", 50);
        c.addProperty("available_codes", 100);
        c.addProperty("per_user_count", 1);
        c.addProperty("usages", String.valueOf(clubPurchases.values().stream().mapToInt(Integer::intValue).sum()));
        c.addProperty("userUsages", clubPurchases.getOrDefault(u.mobile, 0));
        c.addProperty("canBuyAgain", clubPurchases.getOrDefault(u.mobile, 0) < 1);
        // The prize pool: the entries bought at the price, at least the guaranteed 500; half to the first.
        double pool = Math.max(500, 25.0 * clubPurchases.values().stream().mapToInt(Integer::intValue).sum());
        c.addProperty("prizepool", pool);
        c.addProperty("first_prize", pool / 2);
        c.addProperty("display_start_time", CLUB_TIME.format(clubStart.minusDays(1)));
        c.addProperty("purchase_start_time", CLUB_TIME.format(clubStart.minusDays(1)));
        c.addProperty("purchase_end_time", CLUB_TIME.format(clubStart));
        c.addProperty("game_start_time", CLUB_TIME.format(clubStart));
        c.addProperty("display_end_time", CLUB_TIME.format(clubStart.plusDays(1)));
        c.addProperty("jax_color", "#FFFFFF");
        c.addProperty("jax_tourney_id", 1001); // the id its details show
        c.addProperty("isJax", true);
        JsonArray list = new JsonArray();
        list.add(c);
        return list;
    }

    /** A 101 pool tourney. */
    private static JsonObject pools(JsonObject t) {
        t.getAsJsonObject("configDetails").addProperty("format", "pools");
        t.getAsJsonObject("configDetails").addProperty("poolValue", "101");
        return t;
    }

    /** A tourney of one two-seat table: two registrations fill it; its prize pool of 1000 goes to its two players. */
    private static JsonObject headsUp(JsonObject t) {
        t.getAsJsonObject("planDetails").addProperty("maxTables", 1);
        t.getAsJsonObject("planDetails").addProperty("tablePlayers", 2);
        t.getAsJsonObject("planDetails").addProperty("totalWinners", 2);
        t.getAsJsonObject("planDetails").addProperty("maxFirstPrize", 600);
        t.getAsJsonObject("planDetails").add("winDistributions", winDistributions(600, 400));
        t.addProperty("firstprizepool", 600);
        return t;
    }

    /** Why a registration is refused: the tournament has started (registration closed) or its tables are full; null when open. */
    private static String registrationRefused(JsonObject t, java.util.Set<String> joined) {
        if (t.get("startTime").getAsLong() <= System.currentTimeMillis()) return "Registration for this tournament is closed";
        JsonObject plan = t.getAsJsonObject("planDetails");
        if (joined.size() >= plan.get("maxTables").getAsInt() * plan.get("tablePlayers").getAsInt()) return "This tournament is full";
        return null;
    }

    /** The tournaments that have started (live) or ended (completed), as the user sees them. */
    private JsonArray startedTournaments(User u, boolean completed) {
        JsonArray list = new JsonArray();
        for (JsonElement e : upcomingTournaments(u)) {
            JsonObject t = e.getAsJsonObject();
            if ("UPCOMING".equals(str(t, "status")) || "COMPLETED".equals(str(t, "status")) != completed) continue;
            if (!completed) tourneys.live(t, u);
            list.add(t);
        }
        return list;
    }

    /** Entry tickets per mobile, and the pool that takes one in place of its cash entry. */
    private final Map<String, Integer> tickets = new ConcurrentHashMap<>();

    {
        JsonObject plan = lobbyPlan("pools-101-ticket", "Pools", 0, 0, 0, 50);
        plan.addProperty("entryTickets", 1);
        lobbyPlans.add(plan);
    }

    /** The lobby's practice plans: PLAY mode, paid in practice chips. */
    {
        for (JsonObject p : new JsonObject[]{lobbyPlan("points-fun", "Points", 1, 80, 800, 0), lobbyPlan("pools-101-fun", "Pools", 0, 0, 0, 100)}) {
            p.addProperty("mode", "PLAY");
            if ("Points".equals(str(p, "format"))) p.addProperty("tossEnabled", true); // its tables cut for the first turn
            lobbyPlans.add(p);
        }
    }

    /** What a plan is paid from: practice chips for a PLAY plan, else cash (deposits and winnings). */
    private double balanceFor(User u, JsonObject plan) {
        return "PLAY".equals(str(plan, "mode")) ? chips(u) : wallet(u).deposits + wallet(u).winnings;
    }

    private boolean chargeFor(User u, JsonObject plan, double fee) { return chargeFor(u, plan, fee, ""); }

    /** Takes a plan's entry from what it is paid with: its entry tickets, chips for a PLAY plan, else cash; false (nothing taken) when short. */
    private boolean chargeFor(User u, JsonObject plan, double fee, String amountType) {
        if ("Tickets".equals(amountType)) {
            int need = plan.has("entryTickets") ? plan.get("entryTickets").getAsInt() : 0;
            synchronized (tickets) {
                if (need <= 0 || tickets.getOrDefault(u.mobile, 0) < need) return false;
                tickets.merge(u.mobile, -need, Integer::sum);
                return true;
            }
        }
        if (!"PLAY".equals(str(plan, "mode"))) return charge(wallet(u), fee);
        synchronized (chips) {
            if (fee > chips(u)) return false;
            chips.put(u.mobile, chips(u) - fee);
            return true;
        }
    }

    // == wallet, payments, withdrawals, bank accounts, KYC, offers: state and helpers
    /** The wallet's ledger, bonuses, tickets, scratch cards, KYC checks, e-mail and limits (WalletDesk). */
    private final WalletDesk walletDesk = new WalletDesk(this);

    // == account, support, fraud, referrals, notifications, web pages: state and helpers
    /** Support tickets, deposit limits, suspension, fraud state, referrals, releases, web pages (AccountDesk.java). */
    final AccountDesk account = new AccountDesk(this);

    Gson gson() { return gson; }

    User user(String mobile) { return mobile == null ? null : users.get(mobile); }

    User userById(String id) { return users.values().stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null); }

    String tokenOf(User u) {
        return tokens.entrySet().stream().filter(e -> e.getValue().equals(u.mobile)).map(Map.Entry::getKey).findFirst().orElse("");
    }

    List<JsonObject> playedGames(User u) { return new ArrayList<>(gameHistory.getOrDefault(u.mobile, List.of())); }

    Map<String, String> referralCodes() { return referralCodes; }

    /** Runs the stand-in alone: java stubserver.RummyServer [port] (default 8765). */
    public static void main(String[] args) throws Exception {
        RummyServer s = new RummyServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("rummy.server=" + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
