// Backend replacement (the real HypnoWorld backend can't be had): free trial, membership, Razorpay and Paytm verification, history.
package stubserver;

import static stubserver.StubServer.date;
import static stubserver.StubServer.err;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.random;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Membership {

    private static final long DAY = 24 * 3600_000L;

    private static final class Order {
        String id, gateway, userId, planId, amount, status = "created";
    }

    private record Txn(String userId, String planId, String title, String amount, String type, String paymentId,
                       String orderId, long start, long end) {
    }

    private final StubServer server;
    private final JsonObject settings;
    private final Map<String, long[]> trials = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Txn> txns = new ArrayList<>();

    Membership(StubServer server) {
        this.server = server;
        this.settings = server.data.getAsJsonObject("settings");
    }

    void routes(Map<String, StubServer.Route> r) {
        r.put("get_membership_setting", q -> {
            JsonArray a = new JsonArray();
            a.add(obj("free_trial_days", set("free_trial_days"), "razorpay_key_id", set("razorpay_key_id"),
                    "razorpay_secret_key", "", "razorpay_mode", set("razorpay_mode"), "razorpay_status", set("razorpay_status"),
                    "paytm_merchant_id", set("paytm_merchant_id"), "paytm_merchant_key", "", "paytm_mode", set("paytm_mode"),
                    "paytm_status", set("paytm_status")));
            return ok("Membership settings", a);
        });
        r.put("check_user_membership", this::check);
        r.put("user_start_free_trial_days", this::startTrial);
        r.put("razorpay_pay", this::razorpayPay);
        r.put("razorpay_verify", this::razorpayVerify);
        r.put("paytm_generateChecksum", this::paytmGenerate);
        r.put("paytm_verifyChecksum", this::paytmVerify);
        r.put("get_membership_transaction_history", q -> {
            JsonArray a = new JsonArray();
            for (int i = txns.size() - 1; i >= 0; i--) {
                Txn t = txns.get(i);
                if (t.userId().equals(q.user.id)) {
                    a.add(obj("id", String.valueOf(i + 1), "plan_id", t.planId(), "title", t.title(), "amount", t.amount(),
                            "payment_type", t.type(), "payment_id", t.paymentId(), "order_id", t.orderId(),
                            "start_date", date(t.start()), "end_date", date(t.end())));
                }
            }
            return ok(a.isEmpty() ? "No transaction found" : "Transactions", a);
        });
    }

    private String set(String key) {
        return str(settings, key);
    }

    static String hmacHex(String key, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static boolean same(String expected, String given) {
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                given.toLowerCase().getBytes(StandardCharsets.UTF_8));
    }

    /** Paytm checksum: HMAC-SHA256 (merchant key) of the values sorted by field name, joined with "|". */
    private String paytmChecksum(TreeMap<String, String> fields) throws Exception {
        // The checksum here is a lowercase hex HMAC-SHA256 of the joined values, with no salt and
        // no encryption. Paytm's own checksum library works differently: it appends a random salt
        // to the joined values, hashes them with SHA-256, and AES-encrypts the result with the
        // merchant key into Base64. As a result, the stub's checksums and the library's checksums
        // never match each other.
        return hmacHex(set("paytm_merchant_key"), String.join("|", fields.values()));
    }

    private List<Txn> paid(Accounts.User u) {
        return txns.stream().filter(t -> t.userId().equals(u.id)).toList();
    }

    private Txn active(Accounts.User u, long now) {
        return paid(u).stream().filter(t -> t.start() <= now && now < t.end()).findFirst().orElse(null);
    }

    private Object check(StubServer.Req q) {
        long now = System.currentTimeMillis();
        List<Txn> mine = paid(q.user);
        Txn active = active(q.user, now);
        long lastEnd = mine.stream().mapToLong(Txn::end).max().orElse(0);
        String ms = active != null ? "1" : mine.isEmpty() ? "0" : "2";
        String mMsg = ms.equals("1") ? "Your membership is active till " + date(lastEnd)
                : ms.equals("2") ? "Your plan expired on " + date(lastEnd) + ". Please renew" : "You have no active plan";
        long[] trial = trials.get(q.user.id);
        String ts = trial == null ? "0" : now < trial[1] ? "1" : "2";
        String tMsg = ts.equals("1") ? "Your free trial is active till " + date(trial[1])
                : ts.equals("2") ? "Your free trial has expired. Please purchase a plan"
                : "Start your free " + set("free_trial_days") + " days trial";
        JsonObject o = ok("Membership status");
        for (String[] kv : new String[][]{{"membership_status", ms}, {"membership_msg", mMsg}, {"free_trial_status", ts},
                {"free_trial_msg", tMsg}, {"current_time", date(now)}}) {
            o.addProperty(kv[0], kv[1]);
        }
        return o;
    }

    private Object startTrial(StubServer.Req q) {
        long now = System.currentTimeMillis();
        if (trials.containsKey(q.user.id)) {
            return err("Your free trial has already been used");
        }
        if (active(q.user, now) != null) {
            return err("You already have an active plan");
        }
        int days = Integer.parseInt(set("free_trial_days"));
        trials.put(q.user.id, new long[]{now, now + days * DAY});
        server.catalogue.notify(q.user, "Free trial started", "Your free trial is active till " + date(now + days * DAY));
        return ok("Your " + days + " days free trial has started");
    }

    private Order newOrder(String id, String gateway, StubServer.Req q, JsonObject plan) {
        Order o = new Order();
        o.id = id;
        o.gateway = gateway;
        o.userId = q.user.id;
        o.planId = str(plan, "id");
        o.amount = str(plan, "amount");
        orders.put(id, o);
        server.log("ORDER " + gateway + " " + id + " plan " + o.planId + " amount " + o.amount + " user " + o.userId);
        return o;
    }

    /** Looks up a pending order of this user on this gateway; null when there is none. */
    private Order pending(StubServer.Req q, String id, String gateway) {
        Order o = orders.get(id);
        return o != null && o.userId.equals(q.user.id) && o.gateway.equals(gateway) && o.status.equals("created") ? o : null;
    }

    private void record(Order o, Accounts.User u, String paymentId) {
        JsonObject plan = server.catalogue.plan(o.planId);
        long now = System.currentTimeMillis();
        long start = Math.max(now, paid(u).stream().mapToLong(Txn::end).max().orElse(0));
        long end = start + Long.parseLong(str(plan, "duration")) * DAY;
        o.status = "paid";
        txns.add(new Txn(u.id, o.planId, str(plan, "title"), o.amount, o.gateway, paymentId, o.id, start, end));
        server.log("PAID " + o.gateway + " " + o.id + " " + paymentId + " user " + u.id + " till " + date(end));
        server.catalogue.notify(u, "Payment successful", "Your " + str(plan, "title") + " plan is active till " + date(end));
    }

    private Object razorpayPay(StubServer.Req q) {
        JsonObject plan = server.catalogue.plan(q.get("plan_id"));
        if (plan == null) {
            return err("Please choose a valid plan");
        }
        Order o = newOrder("order_" + random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 14),
                "Razorpay", q, plan);
        return ok("Order created", obj("orderId", o.id, "amount", o.amount, "orderCurrency", "INR"));
    }

    private Object razorpayVerify(StubServer.Req q) throws Exception {
        String paymentId = q.get("razorpay_payment_id");
        Order o = pending(q, q.get("razorpay_order_id"), "Razorpay");
        if (o == null) {
            return err("Order not found or already completed");
        }
        if (paymentId.isEmpty() || !same(hmacHex(set("razorpay_secret"), o.id + "|" + paymentId), q.get("razorpay_signature"))) {
            return err("Payment verification failed");
        }
        record(o, q.user, paymentId);
        return ok("Payment successful");
    }

    private Object paytmGenerate(StubServer.Req q) throws Exception {
        JsonObject plan = server.catalogue.plan(q.get("plan_id"));
        if (plan == null) {
            return err("Please choose a valid plan");
        }
        if (!q.get("cust_id").isEmpty() && !q.get("cust_id").equals(q.user.id)) {
            return err("Customer id does not match");
        }
        Order o = newOrder("PTM" + random("0123456789", 14), "Paytm", q, plan);
        TreeMap<String, String> p = new TreeMap<>();
        p.put("MID", set("paytm_merchant_id"));
        p.put("ORDER_ID", o.id);
        p.put("CUST_ID", q.user.id);
        p.put("INDUSTRY_TYPE_ID", set("paytm_industry_type"));
        p.put("CHANNEL_ID", set("paytm_channel"));
        p.put("TXN_AMOUNT", o.amount);
        p.put("WEBSITE", set("paytm_website"));
        p.put("CALLBACK_URL", server.baseUrl() + "paytm_verifyChecksum.php");
        String sum = paytmChecksum(p);
        JsonObject d = new JsonObject();
        for (String[] kv : new String[][]{{"MID", p.get("MID")}, {"WEBSITE", p.get("WEBSITE")}, {"ORDERID", o.id},
                {"CHANNELID", p.get("CHANNEL_ID")}, {"TXNAMOUNT", o.amount}, {"INDUSTRYTYPEID", p.get("INDUSTRY_TYPE_ID")},
                {"CALLBACKURL", p.get("CALLBACK_URL")}, {"CHECKSUMHASH", sum}}) {
            d.addProperty(kv[0], kv[1]);
        }
        return ok("Checksum generated", d);
    }

    private Object paytmVerify(StubServer.Req q) throws Exception {
        TreeMap<String, String> p = new TreeMap<>(q.f);
        String sum = p.remove("CHECKSUMHASH");
        if (sum == null || !same(paytmChecksum(p), sum)) {
            return err("Checksum mismatch");
        }
        Order o = pending(q, q.get("ORDERID"), "Paytm");
        if (o == null) {
            return err("Order not found or already completed");
        }
        if (!q.get("MID").equals(set("paytm_merchant_id"))) {
            return err("Merchant id does not match");
        }
        if (!q.get("TXNAMOUNT").matches("\\d+(\\.\\d+)?") || new BigDecimal(q.get("TXNAMOUNT")).compareTo(new BigDecimal(o.amount)) != 0) {
            return err("Amount does not match");
        }
        if (!q.get("STATUS").equals("TXN_SUCCESS")) {
            o.status = "failed";
            return err(q.get("RESPMSG").isEmpty() ? "Payment failed" : q.get("RESPMSG"));
        }
        record(o, q.user, q.get("TXNID"));
        return ok("Payment successful");
    }
}
