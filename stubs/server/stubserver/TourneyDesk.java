/*
 * Answers the tournament-detail request paths from the RummyServer's shared state: its tournament
 * list, registrations, tables, and the table-to-tournament map kept by its screens. Each call
 * rebuilds a tournament's standings from its registrations, ranking players by the chips at their
 * table (or the starting amount before they are seated) and then by name. _stub/completeTournament
 * freezes those rows into finals and adds each rank's prize to that winner's wallet. The special
 * leaderboard opens an hour before construction, closes a day after it, and totals each registered
 * player's earnings from qualifying games. Any path not handled here returns null.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stubserver.RummyServer.str;

/**
 * The stand-in's part for tournament details, called from RummyServer's "lobby ..." lines:
 * a series of two rounds (a group: its first round is the listed tournament, its second follows an hour later), the
 * group's info, leaderboard and round players, and each tournament's leaderboard and tables, all from the
 * registrations and the tournament tables' seats (their chips); and the special leaderboard of the day's deals and KO games:
 * its registrations (a table of an eligible plan registers its player) and standings from the games the game servers
 * recorded (_stub/gamePlayed) on its plans while it runs; a tournament that ends (_stub/completeTournament
 * {tournamentId}: its standings final, its prizes paid by rank into the winners' wallets) is listed among the player's
 * completed tourneys; the tourney passes (none on sale). Desk: _stub/registerSpecial {mobile}.
 */
final class TourneyDesk {

    private final RummyServer s;
    static final String SERIES = "series-weekend";

    /** The special leaderboard: from an hour before the stand-in started to a day after; its registered user ids. */
    private final long specialStart = System.currentTimeMillis() - 3600_000L, specialEnd = specialStart + 25 * 3600_000L;
    private final Set<String> specialJoined = java.util.concurrent.ConcurrentHashMap.newKeySet();
    static final String SPECIAL = "spl-deals";
    private static final int[] SPECIAL_PRIZES = {500, 300, 200};

    /** Ended tournaments' final standings by tournament id. */
    private final java.util.Map<String, List<JsonObject>> finals = new java.util.concurrent.ConcurrentHashMap<>();

    TourneyDesk(RummyServer s) { this.s = s; }

    /** Makes [t] the first round of the weekend series: a free roll (its 50 entry waived), open for a day before its start. */
    static JsonObject series(JsonObject t) {
        JsonObject plan = t.getAsJsonObject("planDetails");
        plan.addProperty("isDiscountApplicable", true);
        plan.addProperty("discountEntryFee", 0);
        plan.addProperty("maxPrizePool", 500);
        plan.addProperty("winnersPercent", 20);
        plan.add("winDistributions", RummyServer.winDistributions(300, 200));
        t.addProperty("ticketsOpenTime", 24 * 60);
        t.addProperty("groupId", SERIES);
        t.addProperty("levels", 2);
        t.addProperty("round", 1);
        t.add("groupDetails", groupDetails(t));
        return t;
    }

    private static JsonObject groupDetails(JsonObject first) {
        JsonObject g = new JsonObject();
        g.addProperty("dropAndGo", false);
        g.addProperty("groupConfig", "");
        g.addProperty("groupName", "Weekend Series");
        g.addProperty("groupStartTime", first.get("startTime").getAsLong());
        g.addProperty("groupUID", "G" + RummyServer.str(first, "tournamentUID").substring(1));
        g.addProperty("levels", 2);
        g.addProperty("isPaymentSettled", false);
        g.addProperty("tagName", "WEEKEND");
        return g;
    }

    JsonObject rest(String path, JsonObject b, RummyServer.User user) {
        switch (path) {
            case "tournaments/getGroupInfo": {
                JsonObject first = first(str(b, "groupId"));
                if (first == null) return s.reply(false, "Series not found", null);
                Set<String> joined = joined(first);
                JsonArray rounds = new JsonArray();
                rounds.add(round(first, 1, first.get("startTime").getAsLong(), str(first, "_id"), str(first, "status"), joined.size()));
                rounds.add(round(first, 2, first.get("startTime").getAsLong() + 3600_000L, str(first, "_id") + "-2", "UPCOMING", 0));
                JsonObject info = new JsonObject();
                info.addProperty("joinedUsers", joined.size());
                info.addProperty("eliminatedUsers", 0);
                info.add("groupDetails", groupDetails(first));
                info.add("planDetails", first.get("planDetails"));
                info.add("tournaments", rounds);
                info.add("stages", new JsonArray());
                return s.reply(true, "", info);
            }
            case "tournaments/getGroupLeaderboard": {
                // Each player of the series by the chips held at the first round's tables, most first.
                JsonObject first = first(str(b, "groupId"));
                if (first == null) return s.reply(false, "Series not found", null);
                JsonArray list = new JsonArray();
                List<JsonObject> rows = standings(first);
                if (b.has("offset") && b.get("offset").getAsInt() > 0) rows.clear();
                for (JsonObject r : rows) {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", str(first, "_id") + ":" + str(r, "userUniqueId"));
                    o.addProperty("groupId", str(b, "groupId"));
                    o.addProperty("rank", r.get("rank").getAsInt());
                    o.addProperty("round", 1);
                    o.addProperty("status", "ACTIVE");
                    o.addProperty("userUniqueId", str(r, "userUniqueId"));
                    o.addProperty("userName", str(r, "userName"));
                    o.addProperty("userProfilePic", "");
                    o.addProperty("totalPoints", Double.parseDouble(str(r, "inPlayAmount")));
                    o.addProperty("tournamentWinnings", 0);
                    list.add(o);
                }
                return s.reply(true, "", list);
            }
            case "tournaments/getRejoinedFirstEntries":
                return s.reply(true, "", new JsonArray()); // a series round here has no re-entry
            case "walletService/getTourneyPassHistory":
                return s.reply(true, "", new JsonArray()); // nor does this server sell tourney passes
            case "walletService/getTourneyPassInfo": {
                // The passes on sale and the user's own (TourneyPassResponse): none, so a tournament's Register registers directly.
                JsonObject info = new JsonObject();
                info.add("passInfo", new JsonArray());
                info.add("userPassInfo", null);
                return s.reply(true, "", info);
            }
            case "tournaments/getGroupUserDetails": {
                // A round's players: the first round's registrations; no table of it has finished, so none promoted or out yet.
                JsonObject first = first(str(b, "groupId"));
                if (first == null) return s.reply(false, "Series not found", null);
                JsonObject info = new JsonObject();
                info.addProperty("joinedCount", b.has("round") && b.get("round").getAsInt() > 1 ? 0 : joined(first).size());
                info.addProperty("eliminatedCount", 0);
                info.add("eliminatedUsers", new JsonArray());
                info.add("promotedUsers", new JsonArray());
                return s.reply(true, "", info);
            }
            case "jaxClub/getTournamentLeaderboard": {
                JsonObject t = s.tournament(str(b, "tournamentId"));
                if (t == null) return s.reply(false, "Tournament not found", null);
                JsonArray list = new JsonArray();
                if (!b.has("offset") || b.get("offset").getAsInt() == 0) finals.getOrDefault(str(t, "_id"), standings(t)).forEach(list::add);
                return s.reply(true, "", list);
            }
            case "tournaments/getTournamentTables": {
                JsonObject t = s.tournament(str(b, "tournamentId"));
                JsonArray list = new JsonArray();
                if (t != null && (!b.has("offset") || b.get("offset").getAsInt() == 0))
                    for (RummyServer.Table table : tablesOf(t)) list.add(table(t, table));
                return s.reply(true, "", list);
            }
            case "tournaments/getTournamentTableSummary": {
                RummyServer.Table table = s.tables.get(str(b, "tableId"));
                JsonObject t = table == null ? null : s.tournament(s.screens.tourneyTables.getOrDefault(table.id, ""));
                return t == null ? s.reply(false, "Table not found", null) : s.reply(true, "", table(t, table));
            }
            case "_stub/completeTournament": {
                JsonObject t = s.tournament(str(b, "tournamentId"));
                if (t == null || !"STARTED".equals(str(t, "status"))) return s.reply(false, "No such tournament in play", null);
                List<JsonObject> rows = standings(t);
                double[] prizes = prizes(t);
                for (JsonObject r : rows) {
                    int rank = r.get("rank").getAsInt();
                    double won = rank <= prizes.length ? prizes[rank - 1] : 0;
                    r.addProperty("tournamentWinnings", won);
                    r.addProperty("wonAmt", won);
                    r.addProperty("status", "COMPLETED");
                    RummyServer.User u = s.userById(str(r, "userUniqueId"));
                    if (u != null) s.wallet(u).winnings += won;
                }
                finals.put(str(t, "_id"), rows);
                t.addProperty("status", "COMPLETED");
                return s.reply(true, "", null);
            }
            case "jaxClub/getJaxTournamentCompleted": {
                // The ended tourneys the user played: the tournament, the user's final rank and prize, how many joined.
                JsonArray tourney = new JsonArray();
                for (JsonObject t : s.tournaments) {
                    List<JsonObject> rows = finals.get(str(t, "_id"));
                    JsonObject mine = rows == null ? null : rows.stream().filter(r -> str(r, "userUniqueId").equals(user.userId)).findFirst().orElse(null);
                    if (mine == null) continue;
                    JsonObject config = t.deepCopy(), rank = new JsonObject(), o = new JsonObject();
                    config.addProperty("joinedUsers", rows.size());
                    config.addProperty("userJoined", true);
                    rank.addProperty("clubConfigId", str(t, "_id"));
                    rank.addProperty("purchaseId", "");
                    rank.addProperty("rank", mine.get("rank").getAsInt());
                    rank.addProperty("totalSkillPoints", Double.parseDouble(str(mine, "inPlayAmount")));
                    rank.addProperty("wonAmt", mine.get("wonAmt").getAsDouble());
                    rank.addProperty("userName", user.username);
                    rank.addProperty("userProfilePic", "");
                    rank.addProperty("userUniqueId", user.userId);
                    rank.addProperty("firstRankSkillPoints", Double.parseDouble(str(rows.get(0), "inPlayAmount")));
                    rank.addProperty("status", "COMPLETED");
                    JsonArray ranks = new JsonArray();
                    ranks.add(rank);
                    o.add("config", config);
                    o.addProperty("jaxGamesType", "REAL");
                    o.add("purchases", new JsonArray());
                    o.add("userRanks", ranks);
                    o.addProperty("totalJoins", rows.size());
                    tourney.add(o);
                }
                JsonObject info = new JsonObject();
                info.add("jaxclub", new JsonArray()); // no club tourney has been played to its end here
                info.add("tourney", tourney);
                return s.reply(true, "", info);
            }
            case "tournaments/getSpecialTournaments": {
                JsonArray list = new JsonArray();
                long now = System.currentTimeMillis();
                if (now >= specialStart && now < specialEnd) list.add(special(user));
                return s.reply(true, "", list);
            }
            case "tournaments/getCompletedSpecialTournaments":
                return s.reply(true, "", new JsonArray()); // the day's leaderboard is the first one: none has ended
            case "tournaments/getSpecialTournamentWinners":
                return s.reply(true, "", new JsonArray()); // nor has any leaderboard had winners yet
            case "_stub/registerSpecial": return registerSpecial(s.users.computeIfAbsent(str(b, "mobile"), RummyServer.User::new), SPECIAL);
            case "tournaments/registerSpecialTournament": return registerSpecial(user, str(b, "tournamentId"));
            case "tournaments/getSpecialTournamentLeaderbaord": {
                JsonArray list = new JsonArray();
                if (SPECIAL.equals(str(b, "tournamentId")) && (!b.has("offset") || b.get("offset").getAsInt() == 0))
                    specialStandings().forEach(list::add);
                return s.reply(true, "", list);
            }
            default:
                return null;
        }
    }

    private JsonObject registerSpecial(RummyServer.User user, String id) {
        if (!SPECIAL.equals(id)) return s.reply(false, "Leaderboard not found", null);
        if (System.currentTimeMillis() >= specialEnd) return s.reply(false, "This leaderboard has ended", null);
        return specialJoined.add(user.userId) ? s.reply(true, "", new com.google.gson.JsonPrimitive("Registered"))
                : s.reply(false, "You are already registered", null);
    }

    /** The special leaderboard as the user sees it (SpecialLeaderboardItem): the user's rank once registered. */
    private JsonObject special(RummyServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", SPECIAL);
        o.addProperty("title", "Deals & KO Marathon");
        o.addProperty("description", "Win the day's \u20B920 deals and \u20B910 knock-out games");
        o.addProperty("bannerUrl", "");
        o.add("categories", s.gson.toJsonTree(List.of("C1", "C2")));
        o.addProperty("startTime", specialStart);
        o.addProperty("endTime", specialEnd);
        o.addProperty("groupUID", "S1001");
        o.addProperty("isActive", true);
        o.addProperty("isPaymentSettled", false);
        o.addProperty("status", "ACTIVE");
        o.addProperty("totalPrizePool", 1000.0);
        o.addProperty("totalWinners", (double) SPECIAL_PRIZES.length);
        o.addProperty("joinedUsers", specialJoined.size());
        o.addProperty("rules", "Each \u20B920 deals or \u20B910 knock-out game you play counts: its winnings add to your points.");
        o.add("eligibility", new JsonArray());
        o.add("eligiblePlans", s.gson.toJsonTree(List.of("deals-2", "ko-2")));
        JsonArray prizes = new JsonArray();
        for (int i = 0; i < SPECIAL_PRIZES.length; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("startRank", i + 1);
            w.addProperty("endRank", i + 1);
            w.addProperty("rankIndex", i);
            w.addProperty("rankString", String.valueOf(i + 1)); // the rank its prize row shows
            w.addProperty("prizeMoney", (double) SPECIAL_PRIZES[i]);
            prizes.add(w);
        }
        o.add("winDistribution", prizes);
        o.add("userRankDetails", com.google.gson.JsonNull.INSTANCE);
        specialStandings().stream().filter(r -> str(r, "userUniqueId").equals(u.userId)).findFirst().ifPresent(r -> {
            JsonObject rank = new JsonObject();
            rank.addProperty("_id", str(r, "_id"));
            rank.addProperty("tournamentId", SPECIAL);
            rank.addProperty("rank", r.get("rank").getAsInt());
            rank.addProperty("totalPoints", r.get("totalPoints").getAsDouble());
            rank.addProperty("status", "ACTIVE");
            rank.addProperty("userName", u.username);
            rank.addProperty("userUniqueId", u.userId);
            rank.addProperty("tournamentWinnings", r.get("tournamentWinnings").getAsDouble());
            o.add("userRankDetails", rank);
        });
        return o;
    }

    /** The registered players by what the games of its plans (₹20 deals, ₹10 KO) recorded while it runs earned them; prizes by rank. */
    private List<JsonObject> specialStandings() {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : specialJoined) {
            RummyServer.User u = s.userById(id);
            if (u == null) continue;
            double points = s.playedGames(u).stream().filter(g -> (str(g, "mode").startsWith("Bo") ? 20 : "KO".equals(str(g, "mode")) ? 10 : -1) == g.get("buyInAmount").getAsDouble()
                    && g.get("playedAt").getAsLong() >= specialStart && g.get("playedAt").getAsLong() < specialEnd)
                    .mapToDouble(g -> g.get("earnedAmount").getAsDouble()).sum();
            JsonObject r = new JsonObject();
            r.addProperty("_id", SPECIAL + ":" + id);
            r.addProperty("groupId", SPECIAL);
            r.addProperty("status", "ACTIVE");
            r.addProperty("userUniqueId", id);
            r.addProperty("userName", u.username);
            r.addProperty("userProfilePic", "");
            r.addProperty("totalPoints", points);
            rows.add(r);
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("totalPoints").getAsDouble()).thenComparing(r -> str(r, "userName")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
            rows.get(i).addProperty("tournamentWinnings", i < SPECIAL_PRIZES.length ? SPECIAL_PRIZES[i] : 0);
        }
        return rows;
    }

    /** A started tournament as the lobby's live strip reads it: the player's table once seated, and no re-entry offered. */
    void live(JsonObject t, RummyServer.User u) {
        if (!t.get("userJoined").getAsBoolean()) return;
        t.addProperty("userStatus", "ACTIVE");
        RummyServer.Table mine = tablesOf(t).stream().filter(x -> x.seatOf(u.userId) != null).findFirst().orElse(null);
        if (mine != null) t.addProperty("tableId", mine.id);
        JsonObject next = new JsonObject();
        next.addProperty("canRejoin", false);
        next.addProperty("round", t.has("groupId") && t.has("round") ? t.get("round").getAsInt() + 1 : 1); // a series' next round
        next.addProperty("startTime", t.get("startTime").getAsLong() + 3600_000L);
        t.add("nextTourney", next);
    }

    /** A tournament's prizes by rank: its plan's win distribution, else its first prize and the rest of its pool. */
    private static double[] prizes(JsonObject t) {
        JsonArray dist = t.getAsJsonObject("planDetails").getAsJsonArray("winDistributions");
        if (dist != null && !dist.isEmpty()) {
            double[] p = new double[dist.size()];
            for (int i = 0; i < p.length; i++) p[i] = dist.get(i).getAsJsonObject().get("prizeMoney").getAsDouble();
            return p;
        }
        double first = t.get("firstprizepool").getAsDouble();
        return new double[]{first, t.get("totalPrizePool").getAsDouble() - first};
    }

    private JsonObject first(String groupId) {
        return s.tournaments.stream().filter(t -> groupId.equals(str(t, "groupId"))).findFirst().orElse(null);
    }

    private Set<String> joined(JsonObject t) { return s.registrations.getOrDefault(str(t, "_id"), Set.of()); }

    private List<RummyServer.Table> tablesOf(JsonObject t) {
        List<RummyServer.Table> list = new ArrayList<>();
        s.screens.tourneyTables.forEach((table, id) -> { if (id.equals(str(t, "_id")) && s.tables.containsKey(table)) list.add(s.tables.get(table)); });
        return list;
    }

    /** The tournament's players by their chips: a seated player's chips at the table, else the chips each starts with. */
    private List<JsonObject> standings(JsonObject t) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : joined(t)) {
            RummyServer.User u = s.userById(id);
            if (u == null) continue;
            RummyServer.Table table = tablesOf(t).stream().filter(x -> x.seatOf(id) != null).findFirst().orElse(null);
            double chips = table != null && table.seatOf(id).chips > 0 ? table.seatOf(id).chips : Double.parseDouble(str(t, "inPlayAmount"));
            JsonObject r = new JsonObject();
            r.addProperty("_id", str(t, "_id") + ":" + id);
            r.addProperty("planId", str(t, "planId"));
            r.addProperty("tournamentId", str(t, "_id"));
            r.addProperty("status", "ACTIVE");
            r.addProperty("userUniqueId", id);
            r.addProperty("userName", u.username);
            r.addProperty("userProfilePic", "");
            r.addProperty("inPlayAmount", String.valueOf((int) chips));
            r.addProperty("tableId", table == null ? "" : table.id);
            rows.add(r);
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -Double.parseDouble(str(r, "inPlayAmount"))).thenComparing(r -> str(r, "userName")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    private JsonObject round(JsonObject first, int round, long start, String id, String status, int players) {
        JsonObject r = new JsonObject();
        r.addProperty("_id", id);
        r.addProperty("canRejoin", false);
        r.addProperty("groupId", str(first, "groupId"));
        r.addProperty("format", str(first.getAsJsonObject("configDetails"), "format"));
        r.addProperty("isPaymentSettled", false);
        r.addProperty("planId", str(first, "planId"));
        r.addProperty("players", players);
        r.addProperty("promotedPerTable", 2);
        r.addProperty("promotedPlayers", 0);
        r.addProperty("rejoinEntry", 0);
        r.addProperty("rejoinOpenTime", 0);
        r.addProperty("round", round);
        r.addProperty("startTime", start);
        r.addProperty("status", status);
        int perTable = first.getAsJsonObject("planDetails").get("tablePlayers").getAsInt();
        r.addProperty("tables", (players + perTable - 1) / perTable);
        r.addProperty("tournamentUID", str(first, "tournamentUID") + "-" + round);
        r.addProperty("inPlayAmount", Double.parseDouble(str(first, "inPlayAmount")));
        r.addProperty("deals", Integer.parseInt(str(first.getAsJsonObject("planDetails"), "deals")));
        return r;
    }

    /** A tournament table (TournamentTablesInfo): its seats and their chips. */
    private JsonObject table(JsonObject t, RummyServer.Table table) {
        JsonObject o = new JsonObject();
        JsonArray users = new JsonArray();
        synchronized (table) {
            for (RummyServer.Seat seat : table.seats) {
                JsonObject u = new JsonObject();
                u.addProperty("_id", table.id + ":" + seat.user.userId);
                u.addProperty("inPlayAmount", String.valueOf((int) seat.chips));
                u.addProperty("planId", table.planId);
                u.addProperty("status", seat.status);
                u.addProperty("tableWinnings", "0");
                u.addProperty("tournamentId", str(t, "_id"));
                u.addProperty("tournamentWinnings", "0");
                u.addProperty("userUniqueId", seat.user.userId);
                u.addProperty("userName", seat.user.username);
                u.addProperty("userProfilePic", "");
                u.addProperty("currentTournamentLevel", 1);
                users.add(u);
            }
            o.addProperty("_id", table.id);
            o.addProperty("gameId", table.gameId);
            o.addProperty("isFilled", table.seats.size() >= t.getAsJsonObject("planDetails").get("tablePlayers").getAsInt());
            o.addProperty("planId", table.planId);
            o.addProperty("spotsFilled", String.valueOf(table.seats.size()));
            o.addProperty("startTime", String.valueOf(table.startTime));
            o.addProperty("status", table.gameId.isEmpty() ? "WAITING" : "STARTED");
            o.addProperty("tableUID", table.id.substring(0, 6).toUpperCase());
            o.addProperty("tournamentId", str(t, "_id"));
            o.addProperty("tournamentStatus", str(t, "status"));
        }
        o.add("tableUsers", users);
        return o;
    }
}
