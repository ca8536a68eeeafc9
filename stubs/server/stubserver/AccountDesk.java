package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account side of the servers' stand-in, called from RummyServer through its field account. It keeps, per user:
 * support tickets and their messages (broadcastService/getTopics, getUserChats, getChatSummary, createChat), the
 * monthly deposit limit (userService/getDepositLimit, changeDepositLimit; createOrder refuses a deposit past it), a
 * self-suspension (blockMe: the profile says BLOCKED until its end), the fraud state (level, reasons, review; pushed
 * as fraudEvent), referrals (a code applied by a new user makes a referral of its owner: levels, points, claims, the
 * period's leaderboard, closed periods and their prizes), the profile picture and its side-menu banner, MPIN changes,
 * memes, notification receipts, the device's last user (the guest lobby's welcome back), game stats from the recorded
 * games (own and an opponent's); and the newest app release, the Remote Config values, the web pages the app links to
 * and the files uploaded to it.
 * The desk (paths under /_stub/, for tests): _stub/supportReply {issueId, text, close} -> the support team answers
 * (and may close) a ticket; _stub/fraud {mobile, level, reasons[]} -> sets the fraud level and pushes fraudEvent;
 * _stub/release {version, features} -> a newer app version is out (its package among the files; no version: withdrawn); _stub/closeReferralPeriod -> the referral period ends
 * and its leaderboard becomes the previous one; _stub/received {mobile} -> the notification receipts of the user.
 * _firebase/remoteConfig stands in for the Remote Config backend (stubs/com/google/firebase/remoteconfig): web_urls and
 * every other key BaseActivity.initRemoteConfig stores, each in the form its reader parses.
 */
final class AccountDesk {

    private final RummyServer server;

    AccountDesk(RummyServer server) { this.server = server; }

    // ---------------------------------------------------------------- remote config

    /** A leaderboard's rules and the points a game earns: a drop, a middle drop, else by the hand's count. */
    private static final String POINTS = "\"points\":{\"0\":\"20\",\"1-20\":\"10\",\"21-40\":\"6\",\"41-80\":\"2\",\"Drop\":\"1\",\"Middle Drop\":\"0\"}";

    /**
     * The Remote Config values besides the pages' URLs, as strings in the forms the app parses: JSON lists, objects,
     * numbers and booleans. The lobby's formats in order (the cash tab's plans, KO after the tabs' three), the address
     * form's states, the deposit limits (a new C1 player's ₹100 minimum is the app's own), the leaderboards' and the
     * club's rules, no zero-commission tables.
     */
    private static JsonObject remoteConfig() {
        JsonObject c = new JsonObject();
        c.addProperty("data", "{\"Players\":\"1 Lakh+\",\"Teams\":\"50,000+\",\"Winnings_Given\":\"\u20b910 Lakh+\",\"features\":[\"Daily contests\",\"Instant withdrawals\"]}");
        // The club's and each tournament's rules, under the key its details read: the first word of its tag and "_POOL".
        c.addProperty("JAX_CLUB_RULES", "{\"jax_2\":[\"Two games a pass\",\"The best score counts\"],\"101_POOL\":[\"One pool a pass\",\"The lowest total wins\"],"
                + "\"Freeroll_POOL\":[\"Free to enter\",\"Tables of six play two deals\",\"The most chips after the last deal win\"],"
                + "\"Evening_POOL\":[\"Free to enter\",\"Tables of six play two deals\",\"The most chips after the last deal win\"],"
                + "\"Heads-up_POOL\":[\"Two players at one table\",\"Two deals: the most chips after the last deal win\"],"
                + "\"Weekend_POOL\":[\"Two rounds, the first free to enter\",\"Tables of six play two deals a round\"]}");
        c.addProperty("statelist", "[\"Select your STATE\",\"ANDAMAN AND NICOBAR ISLANDS\",\"BIHAR\",\"CHANDIGARH\",\"CHHATTISGARH\","
                + "\"DADRA AND NAGAR HAVELI AND DAMAN AND DIU\",\"DELHI\",\"GOA\",\"GUJARAT\",\"HARYANA\",\"HIMACHAL PRADESH\","
                + "\"JAMMU AND KASHMIR\",\"JHARKHAND\",\"KARNATAKA\",\"KERALA\",\"LADAKH\",\"LAKSHADWEEP\",\"MADHYA PRADESH\","
                + "\"MAHARASHTRA\",\"MANIPUR\",\"MIZORAM\",\"PUDUCHERRY\",\"PUNJAB\",\"RAJASTHAN\",\"TRIPURA\",\"TAMILNADU\","
                + "\"UTTAR PRADESH\",\"UTTARAKHAND\",\"WEST BENGAL\"]");
        c.addProperty("game_order", "[\"Deals\",\"Pools\",\"Points\",\"KO\"]");
        c.addProperty("minDeposit", "25");
        c.addProperty("maxDeposit", "10000");
        c.addProperty("FACEBOOK_MIN_AMOUNT", "25");
        c.addProperty("KO_JAX_LEADERBOARD_TIMER", "false");
        c.addProperty("showZeroCommission", "true");
        c.addProperty("SHOW_TDS_CERTIFICATE", "true");
        c.addProperty("SHOW_UPI_COLLECT", "true");
        c.addProperty("USE_PHONEPE_FOR_UPI", "true");
        for (String k : new String[]{"TOURNAMENT_POINTS", "POOL_TOURNAMENT_POINTS", "POOL_LEADERBOARD_POINTS", "DEAL_LEADERBOARD_POINTS"})
            c.addProperty(k, "{\"title\":\"Leaderboard points\",\"tnc\":\"Points count for cash games played in the leaderboard's hours.\","
                    + "\"how_it_works\":[\"Play the leaderboard's tables\",\"Each game earns points by its result\"]," + POINTS
                    + ",\"rules\":[\"The most points win\",\"Ties go to the earlier player\"]}");
        c.addProperty("IN_GAME_ZERO_COMMISSION", "[]");
        c.addProperty("IN_GAME_ZERO_COMMISSION_DEALS", "[]");
        c.addProperty("POOLS_GAME_COUNTER_MAX", "10");
        return c;
    }

    // ---------------------------------------------------------------- support

    /** The support topics and their sub-topics the app offers when raising a ticket. */
    private static final String[][] TOPICS = {
            {"Deposit", "Money debited but not added", "Offer not applied"},
            {"Withdrawal", "Withdrawal pending", "Bank account"},
            {"Game play", "Disconnected from a table", "Wrong result"},
            {"Account", "KYC", "Profile"},
    };

    /** A support ticket: its issue id, chat id, topic, status (Open or Closed) and messages, oldest first. */
    static final class Ticket {
        final String issueId, chatId = UUID.randomUUID().toString(), mobile, topic, subTopic;
        String status = "Open";
        final List<JsonObject> messages = new ArrayList<>();
        Ticket(String issueId, String mobile, String topic, String subTopic) {
            this.issueId = issueId; this.mobile = mobile; this.topic = topic; this.subTopic = subTopic;
        }
    }

    private final List<Ticket> tickets = Collections.synchronizedList(new ArrayList<>());

    private Ticket ticket(String key) {
        synchronized (tickets) {
            return tickets.stream().filter(t -> t.chatId.equals(key) || t.issueId.equals(key)).findFirst().orElse(null);
        }
    }

    private List<Ticket> ticketsOf(RummyServer.User u, String status) {
        synchronized (tickets) {
            List<Ticket> list = new ArrayList<>();
            for (int i = tickets.size() - 1; i >= 0; i--) {
                Ticket t = tickets.get(i);
                if (t.mobile.equals(u.mobile) && (status == null || t.status.equalsIgnoreCase(status))) list.add(t);
            }
            return list;
        }
    }

    /** A message of a ticket as the app's ChatSummary: sender USER or SYSTEM, type TEXT, IMAGES or AUDIO. */
    private JsonObject message(Ticket t, String sender, String by, String type, String text, String image, String audio) {
        String now = Instant.now().toString();
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("chat_id", t.chatId);
        m.addProperty("sender", sender);
        m.addProperty("msg_type", type);
        m.addProperty("text", text);
        m.addProperty("image", image);
        m.addProperty("audio", audio);
        m.addProperty("audio_name", "");
        m.addProperty("created_by", by);
        m.addProperty("creation_date", now);
        m.addProperty("last_updated_date", now);
        m.addProperty("last_updated_by", by);
        m.addProperty("ip_address", "127.0.0.1");
        m.addProperty("user_agent", "");
        synchronized (t.messages) { t.messages.add(m); }
        return m;
    }

    /** A ticket as the lists show it: its last message, topic, sub-topic and issue id. */
    private static JsonObject row(Ticket t) {
        JsonObject r = new JsonObject();
        synchronized (t.messages) { if (!t.messages.isEmpty()) r.add("chatSummary", t.messages.get(t.messages.size() - 1)); }
        r.addProperty("topic", t.topic);
        r.addProperty("subTopic", t.subTopic);
        r.addProperty("issueId", t.issueId);
        return r;
    }

    private JsonObject createChat(JsonObject b, RummyServer.User u) {
        String text = RummyServer.str(b, "text").trim(), type = RummyServer.str(b, "msgType");
        List<String> images = new ArrayList<>();
        if (b.has("imageFiles")) b.getAsJsonArray("imageFiles").forEach(e -> images.add(e.getAsString()));
        String audio = RummyServer.str(b, "audioFile");
        Ticket t;
        if ("true".equals(RummyServer.str(b, "isNew"))) {
            String topic = RummyServer.str(b, "topic"), subTopic = RummyServer.str(b, "subTopic");
            // Support's own form picks a listed topic and sub-topic; a report from a game (source Game, or
            // ReplaySupport: a played game's fraud report) is about that game, its mode the topic.
            boolean known = RummyServer.str(b, "source").isEmpty()
                    ? Arrays.stream(TOPICS).anyMatch(x -> x[0].equals(topic) && Arrays.asList(x).subList(1, x.length).contains(subTopic))
                    : !topic.isEmpty();
            if (!known) return server.reply(false, "Please choose a topic and a sub-topic", null);
            if (text.isEmpty() && images.isEmpty() && audio.isEmpty()) return server.reply(false, "Please describe your issue", null);
            t = new Ticket("RT" + (1001 + tickets.size()), u.mobile, topic, subTopic);
            tickets.add(t);
        } else {
            t = ticket(RummyServer.str(b, "chatId"));
            if (t == null || !t.mobile.equals(u.mobile)) return server.reply(false, "Ticket not found", null);
            if (!"Open".equals(t.status)) return server.reply(false, "This ticket is closed", null);
            if (text.isEmpty() && images.isEmpty() && audio.isEmpty()) return server.reply(false, "Empty message", null);
        }
        if (!text.isEmpty() && !"IMAGES".equals(type) && !"AUDIO".equals(type)) message(t, "USER", u.username, "TEXT", text, null, null);
        for (String image : images) message(t, "USER", u.username, "IMAGES", null, image, null);
        if (!audio.isEmpty()) message(t, "USER", u.username, "AUDIO", null, null, audio);
        JsonObject info = new JsonObject();
        info.addProperty("issueId", t.issueId);
        return server.reply(true, "true".equals(RummyServer.str(b, "isNew"))
                ? "Your ticket " + t.issueId + " is raised. Our team will get back to you soon." : "Message sent", info);
    }

    // ---------------------------------------------------------------- deposit limits, suspension, fraud, profile

    static final double MIN_LIMIT = 1000, MAX_LIMIT = 100000;

    /** A user's own account state: deposit limit, suspension end (null: none; MAX: permanent), fraud, picture. */
    static final class Account {
        double limit = 20000;
        Instant blockedUntil;
        String fraudLevel = "LEVEL1";
        List<String> fraudReasons = new ArrayList<>();
        boolean canReview = true;
        String review;
        String picture = "";
        final List<String> memes = Collections.synchronizedList(new ArrayList<>());
        final List<String> notificationsReached = Collections.synchronizedList(new ArrayList<>());
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    Account account(RummyServer.User u) { return accounts.computeIfAbsent(u.mobile, m -> new Account()); }

    /** Whether the user's suspension is running now (a permanent one never ends). */
    boolean suspended(RummyServer.User u) {
        Instant until = account(u).blockedUntil;
        return until != null && Instant.now().isBefore(until);
    }

    /** The user last signed in on each device (by the device id the sign-in carries). */
    private final Map<String, String> deviceUsers = new ConcurrentHashMap<>();

    void signedIn(String device, RummyServer.User u) { if (!device.isEmpty()) deviceUsers.put(device, u.mobile); }

    /** userService/checkDeviceUsage: who last signed in on [device], for the guest lobby's welcome back. */
    JsonObject deviceUsage(String device) {
        RummyServer.User u = device == null ? null : server.user(deviceUsers.get(device));
        if (u == null) return server.reply(false, "New device", null);
        JsonObject info = new JsonObject();
        info.addProperty("is_used_device", true);
        info.addProperty("user_name", u.username);
        info.addProperty("user_unique_id", u.userId);
        info.addProperty("mobile", u.mobile);
        info.addProperty("profile_pic", account(u).picture);
        info.addProperty("gifUrl", "");
        return server.reply(true, "", info);
    }

    /** The profile fields this desk keeps (RummyServer.profile). */
    void profile(RummyServer.User u, JsonObject p) {
        Account a = account(u);
        p.addProperty("user_status", suspended(u) ? "BLOCKED" : "ACTIVE");
        if (suspended(u)) p.addProperty("unblock_time", a.blockedUntil.equals(Instant.MAX) ? "never (permanent)"
                : DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH).withZone(java.time.ZoneOffset.UTC).format(a.blockedUntil));
        p.addProperty("fraud_status", a.fraudLevel);
        p.add("fraud_reason", fraudReasons(a));
        p.addProperty("canReview", a.canReview);
        p.addProperty("profile_pic_path", a.picture);
        p.addProperty("enable_gallery_upload", true);
        // The side menu's banner: the offers page.
        JsonObject offers = new JsonObject();
        offers.addProperty("id", 14);
        offers.addProperty("banner", "");
        offers.addProperty("type", "HAMBURGER_MENU");
        offers.addProperty("banner_destination", "WEB_REDIRECTION");
        offers.addProperty("web_url", server.baseUrl() + "/offers");
        offers.addProperty("is_active", true);
        JsonArray banners = p.has("banner") ? p.getAsJsonArray("banner") : new JsonArray();
        banners.add(offers);
        p.add("banner", banners);
    }

    private JsonObject fraudReasons(Account a) {
        JsonObject r = new JsonObject();
        r.add("english", server.gson().toJsonTree(a.fraudReasons));
        r.add("hindi", server.gson().toJsonTree(a.fraudReasons));
        return r;
    }

    /** This month's deposits against the limit: the refusal of a deposit of [amount] past it, else null (createOrder). */
    String depositRefusal(RummyServer.User u, double amount) {
        double left = account(u).limit - server.wallet(u).totalDeposit;
        return amount > left ? "This deposit exceeds your monthly cash limit. You can add up to \u20B9" + (long) Math.max(left, 0) + " more this month." : null;
    }

    private JsonObject depositLimit(RummyServer.User u) {
        JsonObject info = new JsonObject();
        info.addProperty("limit", account(u).limit);
        info.addProperty("deposits", server.wallet(u).totalDeposit);
        info.addProperty("minLimit", MIN_LIMIT);
        info.addProperty("maxLimit", MAX_LIMIT);
        info.addProperty("renewalDate", LocalDate.now().plusMonths(1).withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        return server.reply(true, "", info);
    }

    private JsonObject changeDepositLimit(RummyServer.User u, JsonObject b) {
        double amount = b.get("limit").getAsDouble();
        boolean increase = "1".equals(RummyServer.str(b, "type"));
        Account a = account(u);
        if (amount < MIN_LIMIT || amount > MAX_LIMIT) return server.reply(false, "The limit must be between \u20B9" + (long) MIN_LIMIT + " and \u20B9" + (long) MAX_LIMIT, null);
        if (increase ? amount <= a.limit : amount >= a.limit) return server.reply(false, "Please choose a limit " + (increase ? "above" : "below") + " your current limit", null);
        a.limit = amount;
        return server.reply(true, "Your monthly cash limit is now \u20B9" + (long) amount, null);
    }

    private JsonObject blockMe(RummyServer.User u, JsonObject b) {
        Instant until = "Permanent".equals(RummyServer.str(b, "type")) ? Instant.MAX
                : Instant.now().plus("WEEK".equals(RummyServer.str(b, "block_type")) ? java.time.Duration.ofDays(7) : java.time.Duration.ofDays(1));
        account(u).blockedUntil = until;
        return server.reply(true, "Your account is suspended", null);
    }

    /** Sets the user's fraud level and reasons and pushes fraudEvent to the user's app, as the fraud team's tools do. */
    private JsonObject fraud(JsonObject b) {
        RummyServer.User u = server.user(RummyServer.str(b, "mobile"));
        if (u == null) return server.reply(false, "No such user", null);
        Account a = account(u);
        a.fraudLevel = RummyServer.str(b, "level");
        a.fraudReasons = new ArrayList<>();
        if (b.has("reasons")) b.getAsJsonArray("reasons").forEach(e -> a.fraudReasons.add(e.getAsString()));
        a.canReview = a.review == null;
        JsonObject info = new JsonObject();
        info.addProperty("fraud_status", a.fraudLevel);
        info.add("fraud_reasons", fraudReasons(a));
        int sent = server.notify(u.mobile, "fraudEvent", server.gson().toJson(server.reply(true, "", info)));
        return server.reply(sent > 0, "", server.gson().toJsonTree(sent));
    }

    private JsonObject requestReview(RummyServer.User u, JsonObject b) {
        Account a = account(u);
        if (!a.canReview) return server.reply(false, "Your account is already under review", null);
        a.canReview = false;
        a.review = (b.has("agree") ? RummyServer.str(b, "agree") : "") + " " + RummyServer.str(b, "comment");
        return server.reply(true, "Your request for review is submitted", new JsonObject());
    }

    private JsonObject picture(RummyServer.User u, JsonObject b) {
        String pic = RummyServer.str(b, "profile_pic");
        if (pic.isEmpty()) return server.reply(false, "Please choose a picture", null);
        account(u).picture = pic;
        JsonObject info = new JsonObject();
        info.addProperty("token", server.tokenOf(u));
        info.addProperty("user_unique_id", u.userId);
        info.addProperty("is_above_18", u.above18);
        info.addProperty("is_allowed_user", true);
        info.addProperty("trigger_signUpEvent", false);
        info.addProperty("picPath", pic);
        return server.reply(true, "Profile picture updated", info);
    }

    private JsonObject changeMpin(RummyServer.User u, JsonObject b) {
        if (!u.mpin.isEmpty() && !u.mpin.equals(RummyServer.str(b, "oldMpin"))) return server.reply(false, "Incorrect MPIN", null);
        if (!RummyServer.str(b, "newMpin").matches("[0-9]{4}")) return server.reply(false, "MPIN must be 4 digits", null);
        u.mpin = RummyServer.str(b, "newMpin");
        return server.reply(true, "MPIN changed successfully", new JsonObject());
    }

    /** Game stats by format of the user's recorded games (gameReports/getGameStats); the same for an opponent's profile. */
    private JsonObject gameStats(RummyServer.User u) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"pointsrummy", "poolsrummy", "dealsrummy", "tournaments"}) info.add(f, new JsonObject());
        for (JsonObject g : server.playedGames(u)) {
            String mode = RummyServer.str(g, "mode");
            JsonObject s = info.getAsJsonObject(mode.equals("Points") ? "pointsrummy" : mode.startsWith("Bo") ? "dealsrummy" : "poolsrummy");
            double won = g.get("wonAmount").getAsDouble();
            s.addProperty("gamesPlayed", (s.has("gamesPlayed") ? s.get("gamesPlayed").getAsDouble() : 0) + 1);
            s.addProperty("totalWins", (s.has("totalWins") ? s.get("totalWins").getAsDouble() : 0) + (won > 0 ? 1 : 0));
            s.addProperty("winningAmount", (s.has("winningAmount") ? s.get("winningAmount").getAsDouble() : 0) + won);
            s.addProperty("maxWinningAmount", Math.max(s.has("maxWinningAmount") ? s.get("maxWinningAmount").getAsDouble() : 0, won));
            s.addProperty("amountWagered", (s.has("amountWagered") ? s.get("amountWagered").getAsDouble() : 0) + g.get("buyInAmount").getAsDouble());
            // Its hands are its rounds (one for a game with none recorded), won when they paid.
            JsonArray rounds = g.getAsJsonArray("rounds");
            int hands = Math.max(rounds.size(), 1), handsWon = rounds.isEmpty() ? (won > 0 ? 1 : 0) : 0;
            for (JsonElement r : rounds) if (r.getAsJsonObject().get("amount").getAsDouble() > 0) handsWon++;
            s.addProperty("handsPlayed", (s.has("handsPlayed") ? s.get("handsPlayed").getAsDouble() : 0) + hands);
            s.addProperty("winnerCount", (s.has("winnerCount") ? s.get("winnerCount").getAsDouble() : 0) + handsWon);
        }
        return info;
    }

    private JsonObject opponent(String userId) {
        RummyServer.User o = server.userById(userId);
        if (o == null) return server.reply(false, "Player not found", null);
        JsonObject p = new JsonObject();
        p.addProperty("username", o.username);
        p.addProperty("mobile", "");
        p.addProperty("canSendAudio", false);
        p.addProperty("isUserNameUpdated", false);
        p.addProperty("is_referred_user", false);
        p.addProperty("is_vip", false);
        p.addProperty("user_category", "C1");
        p.addProperty("category", "C1");
        p.addProperty("isRated", false);
        p.addProperty("user_status", "ACTIVE");
        p.addProperty("profile_pic_path", account(o).picture);
        return server.reply(true, "", p);
    }

    // ---------------------------------------------------------------- referrals

    /** Points a referral earns its referrer, and the levels: name, points from, points to, amount claimable there. */
    private static final int POINTS_PER_REFERRAL = 100;
    private static final Object[][] LEVELS = {{"LEVEL1", 0, 299, 50.0}, {"LEVEL2", 300, 999, 200.0}, {"LEVEL3", 1000, 1_000_000, 1000.0}};
    /** The period leaderboard's prizes by rank. */
    private static final int[][] PRIZES = {{1, 1, 1000}, {2, 2, 500}, {3, 5, 100}};

    /** A referral: who joined with whose code, when. */
    record Referral(String referrer, String mobile, String username, Instant at) {}

    private final List<Referral> referrals = Collections.synchronizedList(new ArrayList<>());
    /** Referrals of the running period counted per referrer; closed periods' leaderboards, newest first. */
    private final Map<String, Integer> periodCounts = new ConcurrentHashMap<>();
    private final List<JsonObject> closedPeriods = Collections.synchronizedList(new ArrayList<>());
    private Instant periodStart = Instant.now();
    private final Map<String, Double> claimed = new ConcurrentHashMap<>();

    private String codeOf(RummyServer.User u) {
        return server.referralCodes().computeIfAbsent(u.mobile, m -> u.username.toUpperCase(Locale.ROOT));
    }

    private RummyServer.User ownerOf(String code) {
        String c = code.trim().toUpperCase(Locale.ROOT);
        for (Map.Entry<String, String> e : server.referralCodes().entrySet()) if (e.getValue().equals(c)) return server.user(e.getKey());
        return null;
    }

    private List<Referral> referralsOf(RummyServer.User u) {
        synchronized (referrals) { return referrals.stream().filter(r -> r.referrer.equals(u.mobile)).toList(); }
    }

    private boolean referred(RummyServer.User u) {
        synchronized (referrals) { return referrals.stream().anyMatch(r -> r.mobile.equals(u.mobile)); }
    }

    private int points(RummyServer.User u) { return referralsOf(u).size() * POINTS_PER_REFERRAL; }

    private JsonObject applyCode(RummyServer.User u, JsonObject b) {
        RummyServer.User owner = ownerOf(RummyServer.str(b, "code"));
        if (owner == null) return server.reply(false, "Invalid referral code", null);
        if (owner == u) return server.reply(false, "You can't use your own referral code", null);
        if (referred(u)) return server.reply(false, "You have already used a referral code", null);
        referrals.add(new Referral(owner.mobile, u.mobile, u.username, Instant.now()));
        periodCounts.merge(owner.mobile, 1, Integer::sum);
        return server.reply(true, "Referral code applied", new JsonObject());
    }

    private JsonObject levels(RummyServer.User u) {
        int points = points(u);
        String userLevel = "LEVEL1";
        JsonArray levels = new JsonArray();
        double total = 0, unclaimed = 0;
        for (Object[] l : LEVELS) {
            int from = (int) l[1];
            boolean reached = points >= from;
            if (reached) userLevel = (String) l[0];
            double amount = (double) l[3], left = reached ? amount - claimed.getOrDefault(u.mobile + "/" + l[0], 0.0) : 0;
            if (reached) { total += amount; unclaimed += left; }
            JsonObject o = new JsonObject();
            o.addProperty("level", (String) l[0]);
            o.addProperty("min_points", from);
            o.addProperty("max_points", (int) l[2]);
            o.addProperty("min_claim_amount", 1);
            o.addProperty("max_amount", amount);
            o.addProperty("claimable_amount", left);
            o.addProperty("can_claim", left > 0);
            levels.add(o);
        }
        JsonArray details = new JsonArray();
        for (String[] d : new String[][]{{"Referrals", "Friends who joined with your code", String.valueOf(referralsOf(u).size())},
                {"Points", POINTS_PER_REFERRAL + " points a referral", String.valueOf(points)}}) {
            JsonObject o = new JsonObject();
            o.addProperty("title", d[0]);
            o.addProperty("desc", d[1]);
            o.addProperty("value", d[2]);
            details.add(o);
        }
        JsonObject info = new JsonObject();
        info.add("details", details);
        info.add("levels", levels);
        info.addProperty("user_level", userLevel);
        info.addProperty("total_points", points);
        info.addProperty("amount", total);
        info.addProperty("unclaimed_amount", unclaimed);
        info.addProperty("can_edit_referral_code", true);
        info.addProperty("referral_code", codeOf(u));
        info.addProperty("text", "Join me on the rummy app with my code " + codeOf(u));
        return server.reply(true, "", info);
    }

    private JsonObject claim(RummyServer.User u, JsonObject b) {
        String level = RummyServer.str(b, "level");
        Object[] l = Arrays.stream(LEVELS).filter(x -> x[0].equals(level)).findFirst().orElse(null);
        if (l == null || points(u) < (int) l[1]) return server.reply(false, "This level is not reached yet", null);
        double left = (double) l[3] - claimed.getOrDefault(u.mobile + "/" + level, 0.0), amount = b.get("amount").getAsDouble();
        if (amount <= 0 || amount > left) return server.reply(false, "You can claim up to \u20B9" + left + " at " + level, null);
        claimed.merge(u.mobile + "/" + level, amount, Double::sum);
        server.wallet(u).bonus += amount;
        return server.reply(true, "\u20B9" + amount + " is added to your bonus", new JsonObject());
    }

    private JsonObject updateCode(RummyServer.User u, JsonObject b) {
        String code = RummyServer.str(b, "code").trim().toUpperCase(Locale.ROOT);
        if (!code.matches("[A-Z0-9]{4,12}")) return server.reply(false, "A code has 4 to 12 letters and digits", null);
        RummyServer.User owner = ownerOf(code);
        if (owner != null && owner != u) return server.reply(false, "This code is taken", null);
        server.referralCodes().put(u.mobile, code);
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        info.addProperty("text", "Join me on the rummy app with my code " + code);
        return server.reply(true, "Referral code updated", info);
    }

    /** The running period's ranking (referrers by referrals, most first), as [mobile, count] pairs. */
    private List<Map.Entry<String, Integer>> ranking(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((x, y) -> y.getValue() - x.getValue());
        return list;
    }

    private static String prize(int rank) {
        for (int[] p : PRIZES) if (rank >= p[0] && rank <= p[1]) return "\u20B9" + p[2];
        return "";
    }

    private JsonObject leaderboardUser(String mobile, int count, int rank) {
        RummyServer.User u = server.user(mobile);
        JsonObject o = new JsonObject();
        o.addProperty("username", u == null ? mobile : u.username);
        o.addProperty("profile_path", u == null ? "" : account(u).picture);
        o.addProperty("referral_count", count);
        o.addProperty("rank", rank);
        return o;
    }

    /** A leaderboard of referral counts (the running period's, or a closed one's) with the user's own row. */
    private JsonObject leaderboard(RummyServer.User u, Map<String, Integer> counts) {
        JsonArray board = new JsonArray();
        JsonObject me = leaderboardUser(u.mobile, 0, 0);
        int rank = 0;
        for (Map.Entry<String, Integer> e : ranking(counts)) {
            JsonObject row = leaderboardUser(e.getKey(), e.getValue(), ++rank);
            board.add(row);
            if (e.getKey().equals(u.mobile)) me = row;
        }
        JsonObject info = new JsonObject();
        info.add("leaderboard", board);
        info.add("current_user", me);
        return server.reply(true, "", info);
    }

    private static Map<String, Integer> counts(JsonObject period) {
        Map<String, Integer> counts = new java.util.HashMap<>();
        period.getAsJsonObject("counts").entrySet().forEach(e -> counts.put(e.getKey(), e.getValue().getAsInt()));
        return counts;
    }

    private JsonObject history(RummyServer.User u) {
        JsonArray list = new JsonArray();
        synchronized (closedPeriods) {
            for (JsonObject p : closedPeriods) {
                int rank = 0, n = 0;
                for (Map.Entry<String, Integer> e : ranking(counts(p))) {
                    rank++;
                    if (e.getKey().equals(u.mobile)) { n = e.getValue(); break; }
                }
                if (n == 0) continue;
                JsonObject h = new JsonObject();
                h.addProperty("datetime", RummyServer.str(p, "end"));
                h.addProperty("rank", rank);
                h.addProperty("referral_count", n);
                h.addProperty("prizes", prize(rank));
                list.add(h);
            }
        }
        JsonObject info = new JsonObject();
        info.add("history", list);
        return server.reply(true, "", info);
    }

    private JsonObject closePeriod() {
        JsonObject p = new JsonObject();
        p.addProperty("id", closedPeriods.size() + 1);
        p.addProperty("start", periodStart.toString());
        p.addProperty("end", Instant.now().toString());
        p.add("counts", server.gson().toJsonTree(new java.util.HashMap<>(periodCounts)));
        closedPeriods.add(0, p);
        periodCounts.clear();
        periodStart = Instant.now();
        return server.reply(true, "", p);
    }

    /** The campaign [id]'s leaderboard as ReferralLeaderBoardInfo rows, 20 a page (0 or the newest id: the running period). */
    private JsonObject campaignBoard(int id, int page) {
        Map<String, Integer> counts = periodCounts;
        synchronized (closedPeriods) {
            for (JsonObject p : closedPeriods) if (p.get("id").getAsInt() == id) counts = counts(p);
        }
        JsonArray rows = new JsonArray();
        int rank = 0;
        for (Map.Entry<String, Integer> e : ranking(counts)) {
            rank++;
            if (rank <= (page - 1) * 20 || rank > page * 20) continue;
            RummyServer.User u = server.user(e.getKey());
            int cash = 0;
            for (int[] p : PRIZES) if (rank >= p[0] && rank <= p[1]) cash = p[2];
            JsonObject r = new JsonObject();
            r.addProperty("id", rank);
            r.addProperty("campaign_id", id);
            r.addProperty("user_name", u == null ? e.getKey() : u.username);
            r.addProperty("user_basic_id", u == null ? "" : u.userId);
            r.addProperty("referal_name", e.getValue() + " referrals");
            r.addProperty("amount", 0);
            r.addProperty("cash", cash);
            r.addProperty("bonus", 0);
            r.addProperty("tickets", 0);
            r.addProperty("rank", rank);
            rows.add(r);
        }
        return server.reply(true, "", rows);
    }

    private JsonObject prizePool(int id) {
        JsonArray list = new JsonArray();
        for (int[] p : PRIZES) {
            JsonObject o = new JsonObject();
            o.addProperty("campaign_id", id);
            o.addProperty("id", p[0]);
            o.addProperty("startRank", p[0]);
            o.addProperty("endRank", p[1]);
            o.addProperty("cash", p[2]);
            o.addProperty("tickets", 0);
            o.addProperty("usableBonus", 0);
            list.add(o);
        }
        return server.reply(true, "", list);
    }

    // ---------------------------------------------------------------- REST

    /** The answer to one of this desk's paths, or null when the path is not this desk's. */
    JsonObject answer(String path, JsonObject b, RummyServer.User user) {
        switch (path) {
            case "_stub/supportReply": {
                Ticket t = ticket(RummyServer.str(b, "issueId"));
                if (t == null) return server.reply(false, "No such ticket", null);
                if (!RummyServer.str(b, "text").isEmpty()) message(t, "SYSTEM", "Support", "TEXT", RummyServer.str(b, "text"), null, null);
                if (b.has("close") && b.get("close").getAsBoolean()) t.status = "Closed";
                return server.reply(true, "", null);
            }
            case "_stub/fraud": return fraud(b);
            case "_stub/release": {
                if (RummyServer.str(b, "version").isEmpty()) { release = null; return server.reply(true, "", null); }
                // The new version's package is published among the files, where the update offer points.
                String id = UUID.randomUUID().toString();
                files.put(id, ("rummy " + RummyServer.str(b, "version") + " package").getBytes(StandardCharsets.UTF_8));
                fileTypes.put(id, "application/vnd.android.package-archive");
                b.addProperty("url", server.baseUrl() + "/_stub/files/" + id);
                release = b;
                return server.reply(true, "", null);
            }
            case "_stub/closeReferralPeriod": return closePeriod();
            case "_firebase/remoteConfig": {
                // The Remote Config backend's values (the app's remote-config stand-in reads them): the pages' URLs and the rest.
                JsonObject urls = new JsonObject();
                for (String[] k : new String[][]{{"terms_and_conditions_url", "/terms-conditions"}, {"privacy_policy_url", "/privacy-policy"},
                        {"how_to_play_url", "/how-to-play"}, {"responsible_gaming_url", "/responsible-gaming"},
                        {"subscriber_agreement_url", "/subscriber-agreement"}, {"FAQs_url", "/faqs"}})
                    urls.addProperty(k[0], server.baseUrl() + k[1]);
                JsonObject info = remoteConfig();
                info.addProperty("web_urls", server.gson().toJson(urls));
                return server.reply(true, "", info);
            }
            case "_stub/received": {
                RummyServer.User u = server.user(RummyServer.str(b, "mobile"));
                return server.reply(u != null, "", u == null ? null : server.gson().toJsonTree(account(u).notificationsReached));
            }
            default:
        }
        if (user == null) {
            JsonObject r = server.reply(false, "Session expired, please log in again", null);
            r.addProperty("errorCode", 401);
            return path.startsWith("broadcastService/") || path.startsWith("userService/") || path.startsWith("bonusService/")
                    || path.startsWith("gameReports/") || path.startsWith("tournaments/") ? r : null;
        }
        Matcher m = Pattern.compile("broadcastService/getUserChats/(\\d+)|broadcastService/getChatSummary/(.+)"
                + "|bonusService/getReferralLeaderBoard/(\\d+)/(\\d+)|bonusService/getReferralPrizePool/(\\d+)").matcher(path);
        if (m.matches()) {
            if (m.group(1) != null) {
                int page = Integer.parseInt(m.group(1));
                JsonArray rows = new JsonArray();
                ticketsOf(user, RummyServer.str(b, "status")).stream().skip((page - 1) * 15L).limit(15).forEach(t -> rows.add(row(t)));
                return server.reply(true, "", rows);
            }
            if (m.group(2) != null) {
                Ticket t = ticket(m.group(2));
                if (t == null || !t.mobile.equals(user.mobile)) return server.reply(false, "Ticket not found", null);
                synchronized (t.messages) { return server.reply(true, "", server.gson().toJsonTree(t.messages)); }
            }
            if (m.group(3) != null) return campaignBoard(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
            return prizePool(Integer.parseInt(m.group(5)));
        }
        switch (path) {
            case "broadcastService/getTopics": {
                JsonArray categories = new JsonArray();
                for (String[] t : TOPICS) {
                    JsonObject c = new JsonObject();
                    c.addProperty("topic", t[0]);
                    c.add("subTopics", server.gson().toJsonTree(Arrays.asList(t).subList(1, t.length)));
                    categories.add(c);
                }
                JsonArray output = new JsonArray();
                ticketsOf(user, null).forEach(t -> output.add(row(t)));
                JsonObject info = new JsonObject();
                info.add("categories", categories);
                info.add("output", output);
                info.addProperty("totalChats", output.size());
                return server.reply(true, "", info);
            }
            case "broadcastService/createChat": return createChat(b, user);
            case "broadcastService/userReachedNotification":
                account(user).notificationsReached.add(RummyServer.str(b, "notification_id"));
                return server.reply(true, "", new JsonObject());
            case "userService/getDepositLimit": return depositLimit(user);
            case "userService/changeDepositLimit": return changeDepositLimit(user, b);
            case "userService/blockMe": return blockMe(user, b);
            case "userService/requestReview": return requestReview(user, b);
            case "userService/uploadProfilePic": return picture(user, b);
            case "userService/changeMPIN": return changeMpin(user, b);
            case "userService/uploadMeme": {
                if (RummyServer.str(b, "meme").isEmpty()) return server.reply(false, "Please choose an image", null);
                account(user).memes.add(RummyServer.str(b, "meme"));
                return server.reply(true, "Your meme is uploaded", new JsonObject());
            }
            case "userService/getOpponentProfile": return opponent(RummyServer.str(b, "user_id"));
            case "gameReports/getGameStats": return server.reply(true, "", gameStats(user));
            case "tournaments/getSpecialTournamentUserProfile": {
                RummyServer.User o = server.userById(RummyServer.str(b, "userUniqueId"));
                JsonObject all = new JsonObject();
                if (o != null) for (Map.Entry<String, JsonElement> e : gameStats(o).entrySet()) e.getValue().getAsJsonObject().entrySet()
                        .forEach(s -> all.addProperty(s.getKey(), (all.has(s.getKey()) ? all.get(s.getKey()).getAsDouble() : 0) + s.getValue().getAsDouble()));
                return server.reply(o != null, o != null ? "" : "Player not found", all);
            }
            case "userService/referral_history": return history(user);
            case "userService/referral_prizes": {
                JsonArray prizes = new JsonArray();
                for (int[] p : PRIZES) for (int r = p[0]; r <= p[1]; r++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("rank", r);
                    o.addProperty("prizes", "\u20B9" + p[2]);
                    prizes.add(o);
                }
                JsonObject info = new JsonObject();
                info.add("prizes", prizes);
                return server.reply(true, "", info);
            }
            case "userService/referral_leaderboard": return leaderboard(user, periodCounts);
            case "userService/referral_previous_leaderboard":
                return leaderboard(user, closedPeriods.isEmpty() ? Map.of() : counts(closedPeriods.get(0)));
            case "userService/user_referrals": {
                JsonArray list = new JsonArray();
                for (Referral r : referralsOf(user)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("user_name", r.username);
                    o.addProperty("profile_image", "");
                    o.addProperty("referral_status", "Joined");
                    o.addProperty("datetime", r.at.toString());
                    list.add(o);
                }
                JsonObject info = new JsonObject();
                info.add("referred_users", list);
                return server.reply(true, "", info);
            }
            case "bonusService/getReferralLevels": return levels(user);
            case "bonusService/checkReferralEligible":
                return referred(user) ? server.reply(false, "You have already used a referral code", null) : server.reply(true, "", new JsonObject());
            case "bonusService/checkReferralCode": {
                RummyServer.User owner = ownerOf(RummyServer.str(b, "code"));
                return owner != null && owner != user ? server.reply(true, "Valid referral code", null) : server.reply(false, "Invalid referral code", null);
            }
            case "bonusService/applyReferralCode": return applyCode(user, b);
            case "bonusService/updateReferralCode": return updateCode(user, b);
            case "bonusService/claimReferralWinnings": return claim(user, b);
            case "bonusService/getReferralCode": {
                JsonObject info = new JsonObject();
                info.addProperty("code", codeOf(user));
                info.addProperty("amt1", "\u20B9" + (double) LEVELS[0][3]);
                info.addProperty("amt2", POINTS_PER_REFERRAL + " points");
                info.addProperty("text", "Join me on the rummy app with my code " + codeOf(user));
                info.add("notes", new JsonArray());
                info.addProperty("referral_amount", String.valueOf(POINTS_PER_REFERRAL));
                return server.reply(true, "", info);
            }
            case "bonusService/getMyReferrals": {
                JsonArray list = new JsonArray();
                for (Referral r : referralsOf(user)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("username", r.username);
                    o.addProperty("mobile", r.mobile);
                    o.addProperty("points", POINTS_PER_REFERRAL);
                    list.add(o);
                }
                JsonObject info = new JsonObject();
                info.add("referrals", list);
                info.addProperty("hasOldReferrals", false);
                info.addProperty("text", "Join me on the rummy app with my code " + codeOf(user));
                return server.reply(true, "", info);
            }
            case "broadcastService/createInviteInfo":
                return RummyServer.str(b, "mobile").replaceAll("\\D", "").length() >= 10
                        ? server.reply(true, "Invite sent", new JsonObject()) : server.reply(false, "Invalid mobile number", null);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- app releases

    private JsonObject release;

    /** The update check's answer (gameService/checkUpdateAvailable): a newer release than [sent] is offered. */
    void release(JsonObject info, String sent) {
        if (release == null || compare(RummyServer.str(release, "version"), sent) <= 0) return;
        info.addProperty("recommendedUpdate", true);
        info.addProperty("newVersion", RummyServer.str(release, "version"));
        info.addProperty("productUrl", RummyServer.str(release, "url"));
        info.addProperty("features", RummyServer.str(release, "features"));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    // ---------------------------------------------------------------- uploads, web pages

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();

    /**
     * The query's parameters and the fields of a multipart/form-data body into [body]: text parts as strings, file
     * parts kept (served at /_stub/files/<id>) and added as their URLs (an array under the part's name).
     */
    void request(HttpExchange ex, byte[] raw, JsonObject body) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            String[] p = kv.split("=", 2);
            if (!body.has(p[0])) body.addProperty(java.net.URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                    p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.startsWith("multipart/")) return;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!bm.find()) return;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + bm.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || body.has(name.group(1)) && !body.get(name.group(1)).isJsonArray()) continue;
            if (headers.contains("filename=")) {
                String id = UUID.randomUUID().toString();
                files.put(id, value.getBytes(StandardCharsets.ISO_8859_1));
                Matcher type = Pattern.compile("Content-Type: *(\\S+)", Pattern.CASE_INSENSITIVE).matcher(headers);
                fileTypes.put(id, type.find() ? type.group(1) : "application/octet-stream");
                if (!body.has(name.group(1))) body.add(name.group(1), new JsonArray());
                body.getAsJsonArray(name.group(1)).add(server.baseUrl() + "/_stub/files/" + id);
            } else {
                body.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        // A single file part stands for itself (a profile picture, an audio file).
        for (String key : new ArrayList<>(body.keySet()))
            if (body.get(key).isJsonArray() && body.getAsJsonArray(key).size() == 1 && !key.equals("imageFiles"))
                body.add(key, body.getAsJsonArray(key).get(0));
    }

    /** The pages the app links to (terms, privacy, how to play, responsible gaming ...), by path, with their titles. */
    private static final String[][] PAGES = {
            {"/terms-conditions", "Terms and Conditions"}, {"/privacy-policy", "Privacy Policy"},
            {"/privacy-policy.html", "Privacy Policy"}, {"/how-to-play", "How to Play"},
            {"/responsible-gaming", "Responsible Gaming"}, {"/subscriber-agreement", "Subscriber Agreement"},
            {"/rng.html", "RNG Certificate"}, {"/faqs", "FAQs"}, {"/offers", "Offers"},
    };

    /** Serves the web pages and the uploaded files on [http]. */
    void pages(HttpServer http) {
        for (String[] page : PAGES)
            http.createContext(page[0], ex -> send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        http.createContext("/_stub/files/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/_stub/files/".length());
            byte[] f = files.get(id);
            if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, fileTypes.get(id), f);
        });
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
