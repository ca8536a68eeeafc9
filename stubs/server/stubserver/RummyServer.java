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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's servers (REST hosts api.cardgame(s).example, api.fantasysports.example and the
 * socket.io hosts livefeed/tourneys.cardgame.example), for runs and tests on this machine only.
 * REST (JDK HttpServer) listens on 127.0.0.1:port, socket.io (netty-socketio) on 127.0.0.1:port+1; the app
 * is pointed at it by the system property rummy.server=http://127.0.0.1:port (see retrofit/ServerHost.kt).
 * It keeps users, OTPs, tokens, MPINs, devices and banned areas in memory and answers from what each
 * request carries. An OTP is "sent" by checkMobileExists/resendOTP; otpFor(mobile) is what the SMS would show.
 * Paths under /_stub/ are the stand-in's own desk (not app services), for a test running it in another JVM:
 * _stub/sms {mobile} -> the pending OTP, _stub/banArea {latMin,latMax,lngMin,lngMax}, _stub/activeGame {mobile, game},
 * _stub/notify {mobile, event, data} -> a socket event to that user's subscribed clients.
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

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> deviceSources = new ConcurrentHashMap<>();
    private final List<Area> bannedAreas = new ArrayList<>();
    private final List<String> bannedStates = new ArrayList<>();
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
        socket.start();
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
            JsonElement e = s.isBlank() ? null : JsonParser.parseString(s);
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            body = new JsonObject();
        }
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
            case "userService/getKycStatus": {
                JsonObject info = new JsonObject();
                info.addProperty("isBankVerified", false);
                info.addProperty("isEmailVerified", "NOT_VERIFIED");
                info.addProperty("isPanVerified", "REQUIRED");
                info.addProperty("isAddressVerified", "REQUIRED");
                info.addProperty("userUniqueId", user.userId);
                return reply(true, "", info);
            }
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
            case "tournaments/getActiveGames": {
                JsonArray games = new JsonArray();
                for (JsonObject g : user.activeGames) games.add(g);
                JsonArray lists = new JsonArray();
                lists.add(games);
                return reply(true, "", lists);
            }
            default:
                return null;
        }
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
        p.addProperty("user_category", "C1");
        p.addProperty("category", "C1");
        p.addProperty("isRated", false);
        p.addProperty("fraud_status", "LEVEL1");
        p.addProperty("landing_page", "LOBBY");
        p.addProperty("gamePlayed", !u.activeGames.isEmpty());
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

    /** Runs the stand-in alone: java stubserver.RummyServer [port] (default 8765). */
    public static void main(String[] args) throws Exception {
        RummyServer s = new RummyServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("rummy.server=" + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
