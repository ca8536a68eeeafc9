/*
 * Keeps one Account per user, keyed by mobile number and created on first use by account(). Each
 * handler reads and changes that Account together with the RummyServer.Wallet it is passed, and
 * answers with the success, errorCode, description and info shape that reply() builds. Money
 * movements go through entry(), which puts a ledger row first with the closing balance of
 * deposits, winnings and bonus, so history() and monthlyDeposits() read the newest rows first.
 * walletInfo() and bonusDetails() call release() before reading, so pending bonus earned by
 * wagering has moved to usable bonus before any balance is shown. Orders live in a map that the
 * caller owns: createOrder() adds an order as ACTIVE, and gatewayPaid() or paymentStatus() closes
 * it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in (RummyServer): the wallet's services for the app's wallet, add-cash, withdraw, bank
 * account, KYC and offers screens. It keeps, per user, the ledger of wallet transactions, the bonuses
 * given and released, tickets and free entries, scratch cards, the KYC checks passed, the e-mail and its pending
 * OTP and the TDS withheld, and answers each request from that state. RummyServer's Wallet holds the balances, fund
 * accounts and pending withdrawals; AccountDesk the monthly deposit limit (RummyServer refuses an order past it).
 * Rules: a deposit is credited (less the GST it includes) only once the payment gateway has paid the order
 * (_stub/gatewayPaid, what the gateway's notice to the servers would say); a promo code adds its instant bonus and
 * its pending bonus, which is released at ₹1 for every ₹20 wagered; a first deposit gives a closed scratch card of
 * 1 to 10 % of it, which opening credits as bonus; TDS is 30 % of the net winnings withdrawn (withdrawals less
 * deposits) not taxed before; a PAN is checked by its form and the holder's age, an Aadhaar number by its Verhoeff
 * check digit, an IFSC by its form and its bank code.
 */
final class WalletDesk {

    /** What the servers keep for one user beyond RummyServer.Wallet. */
    static final class Account {
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> bonuses = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
        final List<JsonObject> eventTickets = new ArrayList<>();
        final List<JsonObject> scratchCards = new ArrayList<>();
        final Map<String, Integer> codeUses = new ConcurrentHashMap<>();
        final Map<Integer, Double> tdsByQuarter = new ConcurrentHashMap<>();
        String pan = "", panStatus = "REQUIRED", addressStatus = "REQUIRED", fullName = "", dob = "";
        String email = "", emailStatus = "NOT_VERIFIED", emailOtp = "", emailPending = "";
        double taxedWinnings, released;
        boolean gatewayPays;
        String paymentMethod = "PG";
        boolean phonePe;
    }

    static final double MIN_WITHDRAWAL = 200, MIN_DEPOSIT = 25, TDS_RATE = 0.30;

    private final RummyServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Mailbox of the stand-in's mail: address -> the last OTP sent to it. */
    private final Map<String, String> mails = new ConcurrentHashMap<>();
    /** The operator's offers: bonus code -> its configuration (BonusCodes). */
    private final Map<String, JsonObject> offers = new java.util.LinkedHashMap<>();

    WalletDesk(RummyServer server) {
        this.server = server;
        offers.put("WELCOME50", offer("WELCOME50", "50% instant bonus on your first deposit", List.of("C1"), 100, 5000, 50, 500, 0, 0, 0, 1));
        offers.put("DEPOSIT10", offer("DEPOSIT10", "10% instant and 20% pending bonus with 2 tickets", List.of("C1", "C2"), 200, 10000, 10, 200, 20, 1000, 2, 5));
    }

    Account account(RummyServer.User u) { return accounts.computeIfAbsent(u.mobile, m -> new Account()); }

    // ------------------------------------------------------------------ replies and dates

    private static JsonObject reply(boolean success, String description, JsonElement info) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("errorCode", success ? 0 : 1);
        r.addProperty("description", description);
        if (info != null) r.add("info", info);
        return r;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        try { return s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return -1; }
    }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private static String iso(LocalDateTime t) { return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")); }

    /** Quarter of India's financial year (April–June is 1) of a date. */
    private static int quarter(LocalDate d) { return ((d.getMonthValue() + 8) % 12) / 3 + 1; }

    // ------------------------------------------------------------------ ledger and balances

    /** Adds a wallet transaction (walletService/getWalletHistory row) of category transactionHistory, bonusHistory or gameHistory. */
    void entry(RummyServer.User u, RummyServer.Wallet w, String category, String type, boolean credit, double amount, double gst, String description) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject e = new JsonObject();
        e.addProperty("user_txn_id", UUID.randomUUID().toString());
        e.addProperty("txn_mode", credit ? "Credit" : "Debit");
        e.addProperty("txn_type", type);
        e.addProperty("sub_txn_type", category);
        e.addProperty("ref_txn_id", UUID.randomUUID().toString());
        e.addProperty("amount", round2(amount));
        e.addProperty("gst", round2(gst));
        e.addProperty("description", description);
        e.addProperty("closing_balance", round2(w.deposits + w.winnings + w.bonus));
        e.addProperty("txn_image", "");
        e.addProperty("status", "SUCCESS");
        e.addProperty("creationDate", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        e.addProperty("creationTime", now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        e.addProperty("day", now.toLocalDate().toString());
        synchronized (account(u).ledger) { account(u).ledger.add(0, e); }
    }

    /** Moves pending bonus to usable bonus at ₹1 for every ₹20 wagered since the last release. */
    private void release(RummyServer.User u, RummyServer.Wallet w) {
        Account a = account(u);
        double due = Math.floor(w.wagered / 20) - a.released;
        double amount = Math.min(due, w.pendingBonus);
        if (amount <= 0) return;
        a.released += amount;
        w.pendingBonus -= amount;
        w.bonus += amount;
        for (JsonObject b : a.bonuses) {
            double pending = b.get("bonus_pending_amount").getAsDouble(), part = Math.min(pending, amount);
            if (part <= 0) continue;
            b.addProperty("bonus_pending_amount", round2(pending - part));
            b.addProperty("wagered", round2(b.get("wagered").getAsDouble() + part));
            amount -= part;
        }
        entry(u, w, "bonusHistory", "BonusReleased", true, a.released, 0, "Bonus released for games played");
    }

    JsonObject walletInfo(RummyServer.User u, RummyServer.Wallet w) {
        release(u, w);
        Account a = account(u);
        JsonObject info = new JsonObject();
        info.addProperty("deposits", round2(w.deposits));
        info.addProperty("winnings", round2(w.winnings));
        info.addProperty("bonus", round2(w.bonus));
        info.addProperty("tickets", a.tickets.stream().mapToInt(t -> t.get("tickets_remaining").getAsInt()).sum());
        info.addProperty("tokens", 0);
        info.addProperty("eventTickets", (int) a.eventTickets.stream().filter(t -> !t.get("is_ticket_utilized").getAsBoolean()).count());
        info.addProperty("totalPendingBonus", round2(w.pendingBonus));
        info.addProperty("totalIssuedBonus", round2(a.bonuses.stream().mapToDouble(b -> b.get("issued").getAsDouble()).sum()));
        info.addProperty("monthlyDepositedAmount", round2(monthlyDeposits(a)));
        info.addProperty("minDepositAmount", MIN_DEPOSIT);
        info.addProperty("minWithdrawalAmount", MIN_WITHDRAWAL);
        info.addProperty("totalWithdrawal", round2(w.totalWithdrawal - w.pending.stream().mapToDouble(p -> p.get("amount").getAsDouble()).sum()));
        info.addProperty("totalDeposit", round2(w.totalDeposit));
        info.addProperty("usableToBuyPackage", round2(w.deposits + w.winnings)); // cash a package may be bought with
        return info;
    }

    private double monthlyDeposits(Account a) {
        String month = LocalDate.now().toString().substring(0, 7);
        synchronized (a.ledger) {
            return a.ledger.stream().filter(e -> "Deposit".equals(str(e, "txn_type")) && str(e, "day").startsWith(month))
                    .mapToDouble(e -> e.get("amount").getAsDouble() + e.get("gst").getAsDouble()).sum();
        }
    }

    /** walletService/getWalletHistory: the ledger of a category (All for every row) between two dates (yyyy-MM-dd). */
    JsonObject history(RummyServer.User u, JsonObject b) {
        String category = str(b, "transactionCategory"), from = str(b, "purchase_date"), to = str(b, "expiry_date");
        JsonArray rows = new JsonArray();
        Account a = account(u);
        synchronized (a.ledger) {
            for (JsonObject e : a.ledger) {
                String day = str(e, "day");
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                if (category.isEmpty() || "All".equals(category) || category.equals(str(e, "sub_txn_type"))) rows.add(e);
            }
        }
        JsonObject info = new JsonObject();
        info.add("walletHistory", rows);
        info.addProperty("transactionCategory", category);
        info.addProperty("count", rows.size());
        info.addProperty("totalCount", rows.size());
        info.addProperty("page", "1");
        info.addProperty("totalPages", 1);
        return reply(true, "", info);
    }

    // ------------------------------------------------------------------ add cash

    /** The operator's setting of how the gateway answers this user (_stub/gateway): payment method, PhonePe or not. */
    JsonObject gateway(RummyServer.User u, JsonObject b) {
        Account a = account(u);
        if (b.has("method")) a.paymentMethod = str(b, "method");
        if (b.has("phonepe")) a.phonePe = b.get("phonepe").getAsBoolean();
        return reply(true, "", null);
    }

    /** paymentService/createOrder: the order, unless the amount is under the minimum. */
    JsonObject createOrder(RummyServer.User u, RummyServer.Wallet w, JsonObject b, Map<String, JsonObject> orders) {
        Account a = account(u);
        double amount = num(b, "amount");
        String mode = str(b, "payment_mode");
        if (amount < MIN_DEPOSIT) return reply(false, "Minimum deposit is \u20B9" + (int) MIN_DEPOSIT, null);
        if ("UPI_COLLECT".equals(mode) && !str(b, "upi_id").matches("[\\w.\\-]{2,}@[A-Za-z]{2,}"))
            return reply(false, "Please enter a valid UPI ID", null);
        String code = str(b, "promocode");
        JsonObject offer = code.isEmpty() ? null : offerById(code);
        if (!code.isEmpty() && (offer == null || !offerUsable(u, w, offer)))
            return reply(false, "This promo code cannot be applied", null);
        String orderId = "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JsonObject order = new JsonObject();
        order.addProperty("mobile", u.mobile);
        order.addProperty("amount", amount);
        order.addProperty("status", "ACTIVE");
        order.addProperty("mode", mode);
        order.addProperty("promocode", offer == null ? "" : str(offer, "bonus_code"));
        for (String k : new String[]{"deposit_type", "package_id"}) order.addProperty(k, str(b, k)); // a package's order
        orders.put(orderId, order);
        JsonObject info = new JsonObject();
        info.addProperty("username", u.username);
        info.addProperty("mobile", u.mobile);
        info.addProperty("email", a.email);
        info.addProperty("currency", "INR");
        info.addProperty("notifyUrl", "");
        info.addProperty("orderId", orderId);
        info.addProperty("amount", String.valueOf(amount));
        info.addProperty("appId", "");
        info.addProperty("paymentSessionID", "session_" + UUID.randomUUID().toString().replace("-", ""));
        String pay = "upi://pay?pa=rummy@bank&pn=Rummy&am=" + amount + "&tr=" + orderId + "&cu=INR";
        JsonObject psp = new JsonObject();
        for (String app : new String[]{"phonepe", "gpay", "paytm", "cred", "bhim"}) psp.addProperty(app + "Uri", pay);
        info.add("pspUri", "UPI".equals(mode) ? psp : new JsonObject());
        info.addProperty("generatedLink", "UPI".equals(mode) ? pay : "");
        info.addProperty("is_phonepe", a.phonePe);
        String request = a.phonePe ? Base64.getEncoder().encodeToString(("{\"merchantTransactionId\":\"" + orderId + "\",\"amount\":"
                + Math.round(amount * 100) + "}").getBytes(StandardCharsets.UTF_8)) : "";
        info.addProperty("request", request);
        // PhonePe computes its checksum as SHA-256 over the base64 request, the endpoint path and
        // the merchant's salt key, followed by "###" and that key's index; this stub leaves the
        // salt key out of the hash, so the checksum is not one PhonePe would accept.
        info.addProperty("checksum", a.phonePe ? sha256(request + "/pg/v1/pay") + "###1" : "");
        return reply(true, "Order created", info);
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** _stub/gatewayPaid: the gateway's notice that it was paid for the order; the deposit is credited. */
    JsonObject gatewayPaid(RummyServer.User u, RummyServer.Wallet w, JsonObject order) {
        if (order == null || !u.mobile.equals(str(order, "mobile"))) return reply(false, "No such order", null);
        if (!"ACTIVE".equals(str(order, "status")) && !"PENDING".equals(str(order, "status"))) return reply(false, "The order is closed", null);
        order.addProperty("status", "SUCCESS");
        double amount = order.get("amount").getAsDouble();
        double credited = round2(amount * 100 / (100 + RummyServer.GST_PERCENT));
        boolean first = w.totalDeposit == 0;
        w.deposits += credited;
        w.totalDeposit += amount;
        entry(u, w, "transactionHistory", "Deposit", true, credited, amount - credited, "Cash added");
        JsonObject offer = offers.get(str(order, "promocode"));
        if (offer != null) grantOffer(u, w, offer, amount);
        if (first) scratchCard(u, Math.max(1, Math.round(amount * (1 + random.nextInt(10)) / 100.0)), "First deposit reward");
        return reply(true, "Paid", null);
    }

    /** paymentService/checkPaymentStatus: the order's status; one the gateway did not pay closes as cancelled or failed,
     * except a UPI collect request, which waits for the user's approval until the app gives up. */
    JsonObject paymentStatus(RummyServer.User u, JsonObject b, JsonObject order) {
        if (order == null || !u.mobile.equals(str(order, "mobile"))) return reply(false, "No such order", null);
        String told = str(b, "status");
        if ("ACTIVE".equals(str(order, "status")) || "PENDING".equals(str(order, "status"))) {
            if (told.startsWith("USER_CANCEL") || "RESULT_CANCELED".equals(told)) order.addProperty("status", "CANCELLED");
            else order.addProperty("status", "UPI_COLLECT".equals(str(order, "mode")) ? "PENDING" : "FAILED");
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderId", str(b, "orderId"));
        info.addProperty("status", str(order, "status"));
        return reply(true, "", info);
    }

    JsonObject currentPaymentMethod(RummyServer.User u) {
        JsonObject info = new JsonObject();
        info.addProperty("current_payment_method", account(u).paymentMethod);
        return reply(true, "", info);
    }

    // ------------------------------------------------------------------ offers, bonuses, tickets, scratch cards

    private static JsonObject offer(String code, String description, List<String> categories, int min, int max, double usable, double maxUsable,
                                    double issued, double maxIssued, int tickets, int perUser) {
        JsonObject d = new JsonObject();
        d.addProperty("tickets", tickets);
        d.addProperty("min_amout", min);
        d.addProperty("max_amount", max);
        d.addProperty("description", description);
        d.addProperty("max_issued_bonus", maxIssued);
        d.addProperty("max_usable_bonus", maxUsable);
        d.addProperty("issued_bonus_percentage", issued);
        d.addProperty("usable_bonus_perncetage", usable);
        JsonArray details = new JsonArray();
        details.add(d);
        JsonObject o = new JsonObject();
        o.addProperty("bonus_code", code);
        o.addProperty("bonus_config_id", "cfg_" + code.toLowerCase(Locale.ROOT));
        o.addProperty("bonus_description1", description);
        o.addProperty("bonus_description2", "");
        o.add("bonus_details", details);
        o.addProperty("bonus_start_date", iso(LocalDateTime.now().minusDays(1)));
        o.addProperty("bonus_end_date", iso(LocalDateTime.now().plusYears(1)));
        o.addProperty("bonus_expiry_duration", 30);
        o.addProperty("bonus_expiry_type", "DAYS");
        o.add("category", new Gson().toJsonTree(categories));
        o.addProperty("hin_bonus_description1", description);
        o.addProperty("is_active", true);
        o.addProperty("is_visible", true);
        o.addProperty("min_deposit_amount", min);
        o.addProperty("per_user_count", perUser);
        o.addProperty("priority", 1);
        o.addProperty("tickets", tickets);
        return o;
    }

    private JsonObject offerById(String configId) {
        return offers.values().stream().filter(o -> str(o, "bonus_config_id").equals(configId) || str(o, "bonus_code").equals(configId)).findFirst().orElse(null);
    }

    private String category(RummyServer.Wallet w) { return w.totalDeposit > 0 ? "C2" : "C1"; }

    private boolean offerUsable(RummyServer.User u, RummyServer.Wallet w, JsonObject o) {
        return o.getAsJsonArray("category").contains(new com.google.gson.JsonPrimitive(category(w)))
                && account(u).codeUses.getOrDefault(str(o, "bonus_code"), 0) < o.get("per_user_count").getAsInt();
    }

    /** The offer as this user sees it: how many uses are left. */
    private JsonObject offerFor(RummyServer.User u, JsonObject o) {
        JsonObject c = o.deepCopy();
        int left = o.get("per_user_count").getAsInt() - account(u).codeUses.getOrDefault(str(o, "bonus_code"), 0);
        c.addProperty("usagesLeft", left);
        c.addProperty("available_codes", left);
        return c;
    }

    /** bonusService/getUserOffers: the offers of the user's category with uses left. */
    JsonObject userOffers(RummyServer.User u, RummyServer.Wallet w) {
        JsonArray codes = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonObject o : offers.values()) {
            if (offerUsable(u, w, o)) codes.add(offerFor(u, o));
            else invalid.add(str(o, "bonus_code"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("default_amount", 500);
        info.add("bonusCodes", codes);
        info.add("invalidCodes", invalid);
        return reply(true, "", info);
    }

    /** bonusService/applyPromoCode {bonus_code}: the offer, when the user may use it. */
    JsonObject applyPromoCode(RummyServer.User u, RummyServer.Wallet w, JsonObject b) {
        JsonObject o = offers.get(str(b, "bonus_code").toUpperCase(Locale.ROOT));
        if (o == null) return reply(false, "Invalid promo code", null);
        if (!offerUsable(u, w, o)) return reply(false, "This promo code is not available for you", null);
        return reply(true, "Promo code applied", offerFor(u, o));
    }

    /** A paid deposit of [amount] with offer [o]: its instant bonus, its pending bonus and its tickets. */
    private void grantOffer(RummyServer.User u, RummyServer.Wallet w, JsonObject o, double amount) {
        Account a = account(u);
        JsonObject d = o.getAsJsonArray("bonus_details").get(0).getAsJsonObject();
        if (amount < d.get("min_amout").getAsDouble() || amount > d.get("max_amount").getAsDouble()) return;
        String code = str(o, "bonus_code");
        a.codeUses.merge(code, 1, Integer::sum);
        double instant = round2(Math.min(amount * d.get("usable_bonus_perncetage").getAsDouble() / 100, d.get("max_usable_bonus").getAsDouble()));
        double issued = round2(Math.min(amount * d.get("issued_bonus_percentage").getAsDouble() / 100, d.get("max_issued_bonus").getAsDouble()));
        LocalDateTime now = LocalDateTime.now();
        if (instant > 0) {
            w.bonus += instant;
            a.bonuses.add(bonus(code, "INSTANT", instant, 0, now));
            entry(u, w, "bonusHistory", "PromoCodeBonus", true, instant, 0, "Promo code " + code + " bonus");
        }
        if (issued > 0) {
            w.pendingBonus += issued;
            a.bonuses.add(bonus(code, "PENDING", 0, issued, now));
        }
        int tickets = d.get("tickets").getAsInt();
        if (tickets > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("id", UUID.randomUUID().toString());
            t.addProperty("creation_date", iso(now));
            t.addProperty("bonus_type", code);
            t.addProperty("expiry_date", iso(now.plusDays(30)));
            t.addProperty("tickets_issued", tickets);
            t.addProperty("tickets_utilised", 0);
            t.addProperty("tickets_remaining", tickets);
            t.addProperty("tickets_expired", 0);
            a.tickets.add(0, t);
        }
    }

    private static JsonObject bonus(String code, String type, double instant, double issued, LocalDateTime now) {
        JsonObject b = new JsonObject();
        b.addProperty("bonus_code", code);
        b.addProperty("bonus_value", instant + issued);
        b.addProperty("bonus_pending_amount", issued);
        b.addProperty("bonus_expired_amount", 0);
        // The bonus history reads these two with six digits of fraction (BonusDetailsAdapter).
        b.addProperty("bonus_expiry_start_date", iso(now) + ".000000");
        b.addProperty("bonus_expiry_end_date", iso(now.plusDays(30)) + ".000000");
        b.addProperty("bonus_type", type);
        b.addProperty("bonus_name", "PENDING".equals(type) ? "Pending bonus" : "Instant bonus");
        b.addProperty("issued", issued);
        b.addProperty("wagered", 0);
        return b;
    }

    /** walletService/getBonusDetails: the bonuses given, pending ones apart, and their lifetime totals. */
    JsonObject bonusDetails(RummyServer.User u, RummyServer.Wallet w) {
        release(u, w);
        Account a = account(u);
        JsonArray pending = new JsonArray(), instant = new JsonArray();
        double total = 0, wagered = 0, left = 0;
        for (JsonObject b : a.bonuses) {
            ("PENDING".equals(str(b, "bonus_type")) ? pending : instant).add(b);
            total += b.get("bonus_value").getAsDouble();
            wagered += b.get("wagered").getAsDouble();
            left += b.get("bonus_pending_amount").getAsDouble();
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("total_bonus", round2(total));
        stats.addProperty("wagered_bonus", round2(wagered));
        stats.addProperty("pending_bonus", round2(left));
        stats.addProperty("expired_bonus", 0);
        JsonObject info = new JsonObject();
        info.add("pending_bonus_list", pending);
        info.add("instant_bonus_list", instant);
        info.add("lifetime_stats", stats);
        return reply(true, "", info);
    }

    /** A closed scratch card holding [amount] of bonus. */
    void scratchCard(RummyServer.User u, double amount, String description) {
        JsonObject c = new JsonObject();
        c.addProperty("user_bonus_master_id", UUID.randomUUID().toString());
        c.addProperty("bonus_code_id", "SCRATCH");
        c.addProperty("card_type", "Closed");
        c.addProperty("amount_type", "Bonus");
        c.addProperty("tickets", 0);
        c.addProperty("issued_amount", 0);
        c.addProperty("bonus_amount", 0);
        c.addProperty("value", amount);
        c.addProperty("card_description1", description);
        c.addProperty("card_description2", "Bonus");
        c.addProperty("bonus_expiry_end", iso(LocalDateTime.now().plusDays(7)));
        c.addProperty("isExpired", false);
        account(u).scratchCards.add(0, c);
    }

    /** bonusService/getUserScratchCards: the user's cards; a closed card tells nothing of what it holds (its value). */
    JsonObject scratchCards(RummyServer.User u, RummyServer.Wallet w) {
        Account a = account(u);
        JsonArray cards = new JsonArray();
        double opened = 0;
        for (JsonObject c : a.scratchCards) {
            JsonObject shown = c.deepCopy();
            shown.remove("value");
            if (!"Closed".equals(str(c, "card_type"))) opened += c.get("value").getAsDouble();
            cards.add(shown);
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalAmount", String.valueOf(round2(opened)));
        info.addProperty("totalTickets", "0");
        info.add("totalScratchCards", cards);
        info.addProperty("userOffers", (int) offers.values().stream().filter(o -> offerUsable(u, w, o)).count());
        info.addProperty("userCards", cards.size());
        info.addProperty("is_login_bonus_eligible", false);
        return reply(true, "", info);
    }

    /** bonusService/openScratchCard {user_bonus_master_id}: opens the card and credits what it held as bonus. */
    JsonObject openScratchCard(RummyServer.User u, RummyServer.Wallet w, JsonObject b) {
        JsonObject c = account(u).scratchCards.stream().filter(x -> str(x, "user_bonus_master_id").equals(str(b, "user_bonus_master_id"))).findFirst().orElse(null);
        if (c == null) return reply(false, "No such scratch card", null);
        if (!"Closed".equals(str(c, "card_type"))) return reply(false, "This card is already scratched", null);
        double amount = c.get("value").getAsDouble();
        c.addProperty("card_type", "Opened");
        c.addProperty("card_open_at", iso(LocalDateTime.now()));
        c.addProperty("issued_amount", amount);
        c.addProperty("bonus_amount", amount);
        w.bonus += amount;
        entry(u, w, "bonusHistory", "ScratchCardBonus", true, amount, 0, "Scratch card bonus");
        JsonObject shown = c.deepCopy();
        shown.remove("value");
        JsonObject r = reply(true, "You won \u20B9" + amount, shown);
        r.addProperty("errorDesc", "");
        return r;
    }

    /** _stub/eventTicket {mobile, tourney}: the operator gives the user a free entry to a tourney, valid for a day. */
    void eventTicket(RummyServer.User u, String tourney) {
        JsonObject t = new JsonObject();
        List<JsonObject> list = account(u).eventTickets;
        t.addProperty("id", list.size() + 1);
        t.addProperty("tourney_tag", tourney);
        t.addProperty("is_ticket_expiry", false);
        t.addProperty("is_ticket_utilized", false);
        t.addProperty("exp_date", iso(LocalDateTime.now().plusDays(1)));
        t.addProperty("source", "Gift from the operator");
        list.add(0, t);
    }

    /** walletService/getEventTickets?is_active=: unused unexpired free entries, or the used and expired ones. */
    JsonObject eventTickets(RummyServer.User u, boolean active) {
        JsonArray a = new JsonArray();
        for (JsonObject t : account(u).eventTickets) {
            boolean expired = LocalDateTime.parse(str(t, "exp_date")).isBefore(LocalDateTime.now());
            t.addProperty("is_ticket_expiry", expired);
            if (active == (!expired && !t.get("is_ticket_utilized").getAsBoolean())) a.add(t);
        }
        return reply(true, "", a);
    }

    /** walletService/getActiveTickets / getTicketHistory: ticket grants with tickets left, or used up; page [page] (from 1) of 15. */
    JsonObject tickets(RummyServer.User u, boolean active, int page) {
        JsonArray a = new JsonArray();
        account(u).tickets.stream().filter(t -> active == t.get("tickets_remaining").getAsInt() > 0).skip(Math.max(0, page - 1) * 15L).limit(15).forEach(a::add);
        return reply(true, "", a);
    }

    // ------------------------------------------------------------------ withdrawals and TDS

    /** The TDS on withdrawing [amount] now: 30 % of the net winnings (withdrawals with this one, less deposits) not taxed before. */
    private double[] tds(RummyServer.User u, RummyServer.Wallet w, double amount) {
        double taxable = Math.max(0, w.totalWithdrawal + amount - w.totalDeposit - account(u).taxedWinnings);
        taxable = Math.min(taxable, amount);
        double tds = round2(taxable * TDS_RATE);
        return new double[]{taxable, tds};
    }

    /** walletService/checkTds {amount}: the breakdown of a withdrawal of amount. */
    JsonObject checkTds(RummyServer.User u, RummyServer.Wallet w, JsonObject b) {
        double amount = num(b, "amount");
        if (amount <= 0) return reply(false, "Please enter a valid amount", null);
        if (amount > w.winnings) return reply(false, "You can withdraw up to \u20B9" + round2(w.winnings), null);
        double tds = tds(u, w, amount)[1];
        JsonObject info = new JsonObject();
        info.addProperty("requestedamount", amount);
        info.addProperty("tds", tds);
        info.addProperty("actual_pay", round2(amount - tds));
        info.addProperty("tds_cashback", 0);
        return reply(true, "", info);
    }

    /** paymentService/checkUserPaymentAccount {amount}: why the amount can't be withdrawn, or nothing. */
    JsonObject checkPaymentAccount(RummyServer.Wallet w, JsonObject b) {
        double amount = num(b, "amount");
        String warning = w.accounts.isEmpty() ? "Add a fund account to withdraw"
                : amount < MIN_WITHDRAWAL ? "Minimum withdrawal is \u20B9" + (int) MIN_WITHDRAWAL
                : amount > w.winnings ? "You can withdraw up to \u20B9" + round2(w.winnings) : "";
        JsonObject info = new JsonObject();
        info.addProperty("notPermittedWithdrawWarning", warning);
        return reply(true, "", info);
    }

    /** paymentService/requestWithdrawal {amount, detailId}: to the account named, or the default one when none is. */
    JsonObject requestWithdrawal(RummyServer.User u, RummyServer.Wallet w, JsonObject b) {
        double amount = num(b, "amount");
        String detailId = str(b, "detailId");
        JsonObject to = w.accounts.stream().filter(a -> detailId.isEmpty() ? a.get("is_default").getAsBoolean() : str(a, "detailId").equals(detailId))
                .findFirst().orElse(detailId.isEmpty() && !w.accounts.isEmpty() ? w.accounts.get(0) : null);
        if (to == null || !"VERIFIED".equals(str(to, "status"))) return reply(false, "Please add a verified bank account", null);
        if (amount < MIN_WITHDRAWAL) return reply(false, "Minimum withdrawal is \u20B9" + (int) MIN_WITHDRAWAL, null);
        if (amount > w.winnings) return reply(false, "You can withdraw up to \u20B9" + round2(w.winnings), null);
        double[] tds = tds(u, w, amount);
        Account a = account(u);
        a.taxedWinnings += tds[0];
        if (tds[1] > 0) a.tdsByQuarter.merge(quarter(LocalDate.now()), tds[1], Double::sum);
        w.winnings -= amount;
        w.totalWithdrawal += amount;
        JsonObject p = new JsonObject();
        p.addProperty("amount", amount);
        p.addProperty("withdrawalId", UUID.randomUUID().toString());
        p.addProperty("date", iso(LocalDateTime.now()));
        p.addProperty("tds", tds[1]);
        p.addProperty("taxable", tds[0]);
        p.addProperty("detailId", str(to, "detailId"));
        w.pending.add(p);
        entry(u, w, "transactionHistory", "Withdrawal", false, amount, 0,
                "Withdrawal to " + str(to, "bank_name") + " " + str(to, "formattedAccNumber") + (tds[1] > 0 ? " (TDS \u20B9" + tds[1] + ")" : ""));
        return reply(true, "Withdrawal request placed successfully", null);
    }

    /** paymentService/cancelWithdrawal {withdrawalIds}: the pending withdrawals go back to winnings, their TDS with them. */
    JsonObject cancelWithdrawal(RummyServer.User u, RummyServer.Wallet w, JsonObject b) {
        List<JsonObject> cancelled = new ArrayList<>();
        for (JsonElement id : b.has("withdrawalIds") ? b.getAsJsonArray("withdrawalIds") : new JsonArray())
            w.pending.stream().filter(p -> str(p, "withdrawalId").equals(id.getAsString())).findFirst().ifPresent(cancelled::add);
        if (cancelled.isEmpty()) return reply(false, "No such pending withdrawal", null);
        Account a = account(u);
        for (JsonObject p : cancelled) {
            w.pending.remove(p);
            double amount = p.get("amount").getAsDouble();
            w.winnings += amount;
            w.totalWithdrawal -= amount;
            a.taxedWinnings -= p.get("taxable").getAsDouble();
            a.tdsByQuarter.computeIfPresent(quarter(LocalDateTime.parse(str(p, "date")).toLocalDate()), (q, t) -> t - p.get("tds").getAsDouble() > 0.001 ? t - p.get("tds").getAsDouble() : null);
            entry(u, w, "transactionHistory", "WithdrawalReversed", true, amount, 0, "Withdrawal reversed");
        }
        return reply(true, "Amount has been successfully refunded", null);
    }

    /** paymentService/tdsCertificate: a certificate (Form 16A) for each quarter of this financial year in which TDS was withheld. */
    JsonObject tdsCertificates(RummyServer.User u) {
        JsonArray a = new JsonArray();
        int year = LocalDate.now().getMonthValue() >= 4 ? LocalDate.now().getYear() : LocalDate.now().getYear() - 1;
        account(u).tdsByQuarter.forEach((q, tds) -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", q);
            c.addProperty("user_basic_id", u.userId);
            c.addProperty("user_unique_id", u.userId);
            c.addProperty("mobile", u.mobile);
            c.addProperty("certificate", server.baseUrl() + "/_stub/tds/" + u.userId + "/" + year + "Q" + q + ".pdf");
            c.addProperty("year", year);
            c.addProperty("quarter", q);
            c.addProperty("is_downloaded", false);
            c.addProperty("is_approved", true);
            c.addProperty("creation_by", "system");
            c.addProperty("updated_by", "system");
            a.add(c);
        });
        return reply(true, "", a);
    }

    // ------------------------------------------------------------------ fund accounts

    private static final Map<String, String> BANKS = Map.of("SBIN", "State Bank of India", "HDFC", "HDFC Bank", "ICIC", "ICICI Bank",
            "UTIB", "Axis Bank", "PUNB", "Punjab National Bank", "BARB", "Bank of Baroda", "KKBK", "Kotak Mahindra Bank", "CNRB", "Canara Bank");

    /** userService/getBankDetailsfromRedis?ifsc=: the bank of an IFSC. */
    JsonObject bankOfIfsc(JsonObject b) {
        String ifsc = str(b, "ifsc").toUpperCase(Locale.ROOT);
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") || !BANKS.containsKey(ifsc.substring(0, 4))) return reply(false, "Invalid IFSC code", null);
        JsonObject info = new JsonObject();
        info.addProperty("ifsc", ifsc);
        info.addProperty("bank", BANKS.get(ifsc.substring(0, 4)));
        return reply(true, "", info);
    }

    /** userService/createBankDetails {accountType BANK|UPI|PAYTM, accNumber, ifsc, upiId, isDefault}: the account, verified. */
    JsonObject createAccount(RummyServer.Wallet w, JsonObject b) {
        String type = str(b, "accountType");
        JsonObject account = new JsonObject();
        if ("BANK".equals(type)) {
            String number = str(b, "accNumber"), ifsc = str(b, "ifsc").toUpperCase(Locale.ROOT);
            if (!number.matches("[0-9]{9,18}")) return reply(false, "Please enter a valid account number", null);
            JsonObject bank = bankOfIfsc(b);
            if (!bank.get("success").getAsBoolean()) return bank;
            if (w.accounts.stream().anyMatch(a -> str(a, "accNumber").equals(number))) return reply(false, "This account is already added", null);
            account.addProperty("accNumber", number);
            account.addProperty("ifsc", ifsc);
            account.addProperty("bank_name", str(bank.getAsJsonObject("info"), "bank"));
            account.addProperty("formattedAccNumber", "XXXXXX" + number.substring(number.length() - 4));
            account.addProperty("accountNameByType", "BANK");
        } else if ("UPI".equals(type) || "PAYTM".equals(type)) {
            String vpa = str(b, "upiId");
            if (!vpa.matches("[\\w.\\-]{2,}@[A-Za-z]{2,}")) return reply(false, "Please enter a valid UPI ID", null);
            if (w.accounts.stream().anyMatch(a -> str(a, "formattedAccNumber").equals(vpa))) return reply(false, "This UPI ID is already added", null);
            account.addProperty("bank_name", vpa.substring(vpa.indexOf('@') + 1));
            account.addProperty("formattedAccNumber", vpa);
            account.addProperty("accountNameByType", type);
        } else return reply(false, "Unknown account type", null);
        account.addProperty("detailId", UUID.randomUUID().toString());
        account.addProperty("status", "VERIFIED");
        boolean makeDefault = w.accounts.isEmpty() || b.has("isDefault") && b.get("isDefault").getAsBoolean();
        if (makeDefault) w.accounts.forEach(a -> a.addProperty("is_default", false));
        account.addProperty("is_default", makeDefault);
        w.accounts.add(account);
        return reply(true, "Account added", account);
    }

    /** userService/changeDefaultBank {detailId}. */
    JsonObject changeDefault(RummyServer.Wallet w, JsonObject b) {
        if (w.accounts.stream().noneMatch(a -> str(a, "detailId").equals(str(b, "detailId")))) return reply(false, "No such account", null);
        w.accounts.forEach(a -> a.addProperty("is_default", str(a, "detailId").equals(str(b, "detailId"))));
        return reply(true, "Default account changed", new JsonObject());
    }

    /** userService/deleteBankDetails {detailId}: the default passes to the first account left. */
    JsonObject deleteAccount(RummyServer.Wallet w, JsonObject b) {
        String id = str(b, "detailId").isEmpty() ? str(b, "id") : str(b, "detailId");
        JsonObject a = w.accounts.stream().filter(x -> str(x, "detailId").equals(id)).findFirst().orElse(null);
        if (a == null) return reply(false, "No such account", null);
        if (w.pending.stream().anyMatch(p -> id.equals(str(p, "detailId")))) return reply(false, "This account has a pending withdrawal", null);
        w.accounts.remove(a);
        if (a.get("is_default").getAsBoolean() && !w.accounts.isEmpty()) w.accounts.get(0).addProperty("is_default", true);
        return reply(true, "Account deleted", null);
    }

    // ------------------------------------------------------------------ KYC and e-mail

    /** userService/getKycStatus, from the checks the user passed and the documents waiting for review. */
    JsonObject kycStatus(RummyServer.User u, RummyServer.Wallet w, Map<String, String> documents) {
        Account a = account(u);
        JsonObject info = new JsonObject();
        info.addProperty("isBankVerified", w.accounts.stream().anyMatch(x -> "VERIFIED".equals(str(x, "status"))));
        info.addProperty("isEmailVerified", a.emailStatus);
        info.addProperty("isPanVerified", "REQUIRED".equals(a.panStatus) ? documents.getOrDefault(u.mobile + "/pan", "REQUIRED") : a.panStatus);
        info.addProperty("isAddressVerified", "REQUIRED".equals(a.addressStatus) ? documents.getOrDefault(u.mobile + "/address", "REQUIRED") : a.addressStatus);
        info.addProperty("userUniqueId", u.userId);
        info.addProperty("email", a.email);
        info.addProperty("pan_num", a.pan);
        info.addProperty("fullName", a.fullName);
        info.addProperty("dob", a.dob);
        return reply(true, "", info);
    }

    /** _stub/wallet's verified KYC: PAN, address and e-mail as the KYC screens would leave them. */
    void verified(RummyServer.User u) {
        Account a = account(u);
        a.panStatus = a.addressStatus = "VERIFIED";
        a.emailStatus = "VERIFIED";
    }

    /** userService/decentroPanKyc {pan_number, dob dd-MM-yyyy}: a personal PAN (fourth letter P) of a holder of 18 or more. */
    JsonObject panKyc(RummyServer.User u, JsonObject b) {
        String pan = str(b, "pan_number").toUpperCase(Locale.ROOT);
        if (!pan.matches("[A-Z]{3}P[A-Z][0-9]{4}[A-Z]")) return reply(false, "Please enter a valid PAN number", null);
        LocalDate dob;
        try {
            dob = LocalDate.parse(str(b, "dob").replace('/', '-'), DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(java.time.format.ResolverStyle.STRICT));
        } catch (Exception e) {
            return reply(false, "Please enter your date of birth as DD/MM/YYYY", null);
        }
        if (Period.between(dob, LocalDate.now()).getYears() < 18) return reply(false, "You must be 18 or older to play cash games", null);
        Account a = account(u);
        a.pan = pan;
        a.dob = str(b, "dob");
        a.fullName = u.username;
        a.panStatus = "VERIFIED";
        return reply(true, "PAN verified successfully", null);
    }

    private static final int[][] VERHOEFF_D = {{0,1,2,3,4,5,6,7,8,9},{1,2,3,4,0,6,7,8,9,5},{2,3,4,0,1,7,8,9,5,6},{3,4,0,1,2,8,9,5,6,7},
            {4,0,1,2,3,9,5,6,7,8},{5,9,8,7,6,0,4,3,2,1},{6,5,9,8,7,1,0,4,3,2},{7,6,5,9,8,2,1,0,4,3},{8,7,6,5,9,3,2,1,0,4},{9,8,7,6,5,4,3,2,1,0}};
    private static final int[][] VERHOEFF_P = {{0,1,2,3,4,5,6,7,8,9},{1,5,7,6,2,8,3,0,9,4},{5,8,0,3,7,9,6,1,4,2},{8,9,1,6,0,4,3,5,2,7},
            {9,4,5,3,1,2,6,8,7,0},{4,2,8,6,5,7,3,9,0,1},{2,7,9,3,8,0,6,4,1,5},{7,0,4,6,9,1,3,2,5,8}};

    /** An Aadhaar number's form: 12 digits, the first 2–9, the last the Verhoeff check digit of the rest. */
    static boolean validAadhaar(String n) {
        if (!n.matches("[2-9][0-9]{11}")) return false;
        int c = 0;
        for (int i = 0; i < n.length(); i++) c = VERHOEFF_D[c][VERHOEFF_P[i % 8][n.charAt(n.length() - 1 - i) - '0']];
        return c == 0;
    }

    /** userService/decentroAadhaarKyc {aadhaar_number}: the address is verified for a valid number. */
    JsonObject aadhaarKyc(RummyServer.User u, JsonObject b) {
        if (!validAadhaar(str(b, "aadhaar_number"))) return reply(false, "Please enter a valid Aadhaar number", null);
        account(u).addressStatus = "VERIFIED";
        return reply(true, "Aadhaar verified successfully", null);
    }

    /** userService/updateEmail {email}: a 6-digit OTP is mailed to the address (the stand-in's mailbox, _stub/mail). */
    JsonObject updateEmail(RummyServer.User u, JsonObject b, JsonObject profile) {
        String email = str(b, "email").trim();
        if (!email.matches("[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+")) return reply(false, "Please enter a valid email address", null);
        Account a = account(u);
        a.emailPending = email;
        a.emailOtp = String.format("%06d", random.nextInt(1_000_000));
        mails.put(email, a.emailOtp);
        profile.addProperty("email", a.email);
        JsonObject r = reply(true, "OTP sent to " + email, profile);
        r.addProperty("errorDesc", "OTP sent to " + email);
        return r;
    }

    /** userService/verifyEmail {email, otp}: the OTP last mailed to that address verifies it. */
    JsonObject verifyEmail(RummyServer.User u, JsonObject b, JsonObject profile) {
        Account a = account(u);
        String email = str(b, "email").trim();
        if (a.emailOtp.isEmpty() || !email.equals(a.emailPending) || !a.emailOtp.equals(str(b, "otp").trim()))
            return reply(false, "Invalid OTP, please try again", null);
        a.email = email;
        a.emailStatus = "VERIFIED";
        a.emailOtp = "";
        mails.remove(email);
        profile.addProperty("email", email);
        return reply(true, "Email verified", profile);
    }

    /** _stub/mail {email}: the OTP the stand-in's mail last carried to that address. */
    JsonObject mail(JsonObject b) {
        String otp = mails.get(str(b, "email"));
        JsonObject info = new JsonObject();
        info.addProperty("otp", otp);
        return reply(otp != null, "", info);
    }

    String email(RummyServer.User u) { return account(u).email; }
}
