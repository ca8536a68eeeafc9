package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.RummyServer.str;

/**
 * The stand-in's part for the club's subscriptions, called from RummyServer's "lobby ..." lines:
 * the packages on sale, a package bought from the wallet or through a gateway order the gateway paid, each user's
 * subscriptions (the active one makes a club member), their history and the profile's expiry date.
 * Desk: _stub/subscription {mobile, package, daysAgo} records a package the user bought that many days ago;
 * _stub/member {mobile} answers whether a package of the user runs.
 */
final class ClubDesk {

    private final RummyServer s;
    /** Subscriptions per mobile, oldest first (ExistingSubscriberData). */
    private final Map<String, List<JsonObject>> subscriptions = new ConcurrentHashMap<>();
    private final List<JsonObject> packages = new ArrayList<>();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");

    ClubDesk(RummyServer s) {
        this.s = s;
        packages.add(pack(1, "TRIAL", 99, 99, 7, 20, 1));
        packages.add(pack(2, "PRO", 499, 399, 30, 100, 5));
        packages.add(pack(3, "GOLD", 999, 799, 30, 250, 10));
    }

    /** A package (SubscriptionPackageDetail): its price, the price after discount, its days and benefits. */
    private static JsonObject pack(int id, String name, double price, double discountPrice, int days, double specialBonus, int tickets) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("package_name", name);
        p.addProperty("sub_package_name", name);
        p.addProperty("price", price);
        p.addProperty("discount_price", discountPrice);
        p.addProperty("validity", days);
        p.addProperty("is_active", true);
        p.addProperty("is_trial", "TRIAL".equals(name));
        p.addProperty("no_commission", true);
        p.addProperty("special_bonus", specialBonus);
        p.addProperty("tds_cashback", 0);
        p.addProperty("gst_bonus", 0);
        p.addProperty("tickets", tickets);
        p.addProperty("ticket_limit", tickets);
        p.addProperty("tourney_ticket_limit", 100);
        p.addProperty("levelup_points", 0);
        p.addProperty("jax_points", 0);
        p.addProperty("levelup_stars", false);
        p.addProperty("vip_support", !"TRIAL".equals(name));
        p.addProperty("faster_payouts", "GOLD".equals(name));
        for (String comment : new String[]{"special_bonus_comment", "free_rolls_comment", "levelup_points_comment", "vip_support_comment", "faster_payouts_comment"})
            p.addProperty(comment, "");
        p.add("free_games", new JsonArray());
        return p;
    }

    JsonObject rest(String path, JsonObject b, RummyServer.User user) {
        switch (path) {
            case "walletService/JaxSubscriptionPackages": {
                JsonArray list = new JsonArray();
                packages.forEach(list::add);
                return s.reply(true, "", list);
            }
            case "walletService/subscribePackage":
            case "walletService/upgradePackage": {
                JsonObject p = pack(str(b, "package_id"));
                if (p == null) return s.reply(false, "No such package", null);
                boolean upgrade = path.endsWith("upgradePackage");
                if ((active(user) != null) != upgrade)
                    return s.reply(false, upgrade ? "You have no package to upgrade" : "You already have an active package", null);
                double price = p.get("discount_price").getAsDouble();
                RummyServer.Wallet w = s.wallet(user);
                if (price > w.deposits + w.winnings) return s.reply(false, "Insufficient balance", null);
                double fromDeposits = Math.min(price, w.deposits);
                w.deposits -= fromDeposits;
                w.winnings -= price - fromDeposits;
                subscribe(user, p, price, 0);
                return s.reply(true, "Package subscribed", null);
            }
            case "walletService/subscriptionHistory": {
                JsonArray list = new JsonArray();
                List<JsonObject> mine = subscriptions.getOrDefault(user.mobile, List.of());
                for (int i = mine.size() - 1; i >= 0; i--) list.add(view(mine.get(i)));
                return s.reply(true, "", list);
            }
            case "walletService/getSubscriptionDetails": {
                JsonObject a = active(user);
                if (a == null) return s.reply(false, "No active package", null);
                JsonObject info = new JsonObject();
                info.add("existing_package_configurations", pack(str(a, "package_id")));
                info.add("existing_subscriber_data", view(a));
                info.addProperty("no_commission", 0);
                info.addProperty("rake_percentage", 0);
                return s.reply(true, "", info);
            }
            case "_stub/subscription": {
                JsonObject p = packages.stream().filter(x -> str(x, "package_name").equals(str(b, "package"))).findFirst().orElse(null);
                if (p == null) return s.reply(false, "No such package", null);
                subscribe(s.users.computeIfAbsent(str(b, "mobile"), RummyServer.User::new), p, p.get("discount_price").getAsDouble(), b.get("daysAgo").getAsInt());
                return s.reply(true, "", null);
            }
            case "_stub/member": {
                RummyServer.User u = s.users.get(str(b, "mobile"));
                return s.reply(true, "", new com.google.gson.JsonPrimitive(u != null && active(u) != null));
            }
            default:
                return null;
        }
    }

    /** A gateway order of deposit type SUBSCRIPTION that the gateway paid: the package, the rest of its price from the wallet. */
    JsonObject orderPaid(RummyServer.User u, JsonObject order) {
        JsonObject p = pack(str(order, "package_id"));
        if (p == null || !"ACTIVE".equals(str(order, "status"))) return s.reply(false, "The order is closed", null);
        double price = p.get("discount_price").getAsDouble(), rest = Math.max(0, price - order.get("amount").getAsDouble());
        RummyServer.Wallet w = s.wallet(u);
        if (rest > w.deposits + w.winnings) return s.reply(false, "Insufficient balance", null);
        order.addProperty("status", "SUCCESS");
        double fromDeposits = Math.min(rest, w.deposits);
        w.deposits -= fromDeposits;
        w.winnings -= rest - fromDeposits;
        subscribe(u, p, price, 0);
        return s.reply(true, "Paid", null);
    }

    /** The profile's club fields: a member while a package runs; the expiry of the latest package (none if never bought). */
    void profile(RummyServer.User u, JsonObject p) {
        List<JsonObject> mine = subscriptions.getOrDefault(u.mobile, List.of());
        p.addProperty("is_jax_club_member", active(u) != null);
        if (!mine.isEmpty()) p.addProperty("subscription_expire_date", str(mine.get(mine.size() - 1), "expiry_date"));
    }

    /** How a package of this deposit type may be paid: from the wallet for a subscription or a pass. */
    static boolean walletPays(String depositType) {
        return "SUBSCRIPTION".equals(depositType) || "TOURNAMENT_PASS".equals(depositType);
    }

    private JsonObject pack(String id) {
        return packages.stream().filter(p -> str(p, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject active(RummyServer.User u) {
        String now = LocalDateTime.now().format(STAMP);
        return subscriptions.getOrDefault(u.mobile, List.of()).stream().filter(x -> str(x, "expiry_date").compareTo(now) > 0
                && !x.has("ended")).findFirst().orElse(null);
    }

    /** Records the package bought [daysAgo] days ago for [paid]; an upgrade ends the running one. */
    private void subscribe(RummyServer.User u, JsonObject p, double paid, int daysAgo) {
        JsonObject running = active(u);
        if (running != null) running.addProperty("ended", true);
        LocalDateTime start = LocalDateTime.now().minusDays(daysAgo);
        JsonObject x = new JsonObject();
        x.addProperty("subscription_id", UUID.randomUUID().toString());
        x.addProperty("package_id", p.get("id").getAsInt());
        x.addProperty("package_name", str(p, "package_name"));
        x.addProperty("amount", paid);
        x.addProperty("original_price", p.get("price").getAsDouble());
        x.addProperty("mobile", u.mobile);
        x.addProperty("user_name", u.username);
        x.addProperty("user_unique_id", u.userId);
        x.addProperty("creation_date", start.format(STAMP));
        x.addProperty("expiry_date", start.plusDays(p.get("validity").getAsInt()).format(STAMP));
        x.addProperty("eligible_special_bonus", p.get("special_bonus").getAsDouble());
        x.addProperty("eligible_ticket", p.get("tickets").getAsInt());
        x.addProperty("ticket_limit", p.get("ticket_limit").getAsInt());
        x.addProperty("tourney_ticket_limit", p.get("tourney_ticket_limit").getAsDouble());
        x.addProperty("vip_support", p.get("vip_support").getAsBoolean());
        x.addProperty("faster_payouts", p.get("faster_payouts").getAsBoolean());
        x.add("free_games", new JsonArray());
        subscriptions.computeIfAbsent(u.mobile, m -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(x);
    }

    /** A subscription as the app reads it: whether it still runs. */
    private JsonObject view(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.remove("ended");
        v.addProperty("is_active", !x.has("ended") && str(x, "expiry_date").compareTo(LocalDateTime.now().format(STAMP)) > 0);
        return v;
    }
}
