/*
 * Drives the membership and payment screens end to end under Robolectric against the test server
 * from ServerTestBase. Each test signs in a fresh phone user, taps through plan lists and payment
 * buttons, and checks three things: what the screens show, what the local store and the server
 * report, and whether the premium item "Night Calm" opens the player. Payment outcomes come from
 * Gateway answers handed to the Checkout and PaytmPGService classes through setPaid. This lets one
 * test first fail or forge a payment and then pay successfully. The after-each method clears those
 * answers and restores the base URL property that two tests change.
 */
package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.ExploreDetailsActivity;
import com.testing.hypnoworld.ui.activity.FreeTrialActivity;
import com.testing.hypnoworld.ui.activity.IntroDetailActivity;
import com.testing.hypnoworld.ui.activity.MainActivity;
import com.testing.hypnoworld.ui.activity.MemberShipPlanActivity;
import com.testing.hypnoworld.ui.activity.PaymentActivity;
import com.testing.hypnoworld.ui.activity.PlayerActivity;
import com.testing.hypnoworld.ui.activity.PurchaseHistoryActivity;
import com.testing.hypnoworld.ui.fragment.FavouriteFragment;
import com.testing.hypnoworld.ui.model.AllCategoryPojo;
import com.testing.hypnoworld.ui.model.HomeProductModel;
import com.testing.hypnoworld.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TreeMap;

public class MembershipTest extends ServerTestBase {

    @After
    public void unpaid() {
        // Runs after every test. It drops the answers set by razorpayPays and the Paytm test, and
        // points the app back at the test server, because two tests move hypnoworld.baseUrl to an
        // unreachable port or to the media path.
        setPaid(Checkout.class, null);
        setPaid(PaytmPGService.class, null);
        System.setProperty("hypnoworld.baseUrl", server.baseUrl());
    }

    /** A new phone user who has opened the main screen, which fetches the settings, statuses, common data and plans. */
    private static String newUser() throws Exception {
        String token = signIn(newPhone());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until all three keys are non-empty, so later steps that read plans, common data or
        // status do not race the main screen's background requests.
        waitFor(() -> !store().getString("MEMBERSHIP_PLAN_RESPONSE").isEmpty() && !store().getString("COMMONMODELDATA").isEmpty()
                && !store().getString("MEMBERSHIP_STATUS").isEmpty());
        return token;
    }

    private static List<String> screen(Activity a) {
        // Gathers the texts that texts() finds under the window's root view, which the assertions
        // search with contains and containsAll.
        return texts(a.getWindow().getDecorView());
    }

    private static void tapRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rows are bound only once the list is measured and laid out, so a fixed 1080x1920 frame
        // is forced before looking up the holder; without it the holder lookup finds nothing to
        // click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String serverStatus(String key) throws Exception {
        // Asks the server itself, not the local store, using the token the app saved. The key
        // picks a field such as free_trial_status or membership_status, read as a string like "0"
        // or "1".
        return call(RetrofitUtils.callAPI().checkUserMembership(store().getString("token"))).getString(key);
    }

    /** Taps play on the premium item "Night Calm"; the player opens or null. */
    private static Intent playPremium(String token) throws Exception {
        // Looks the item up by name on the server and takes the first match, so the detail screen
        // gets the same model the app would pass it.
        HomeProductModel.DataBean item = new Gson().fromJson(call(RetrofitUtils.callAPI().searchProductByName(token, "Night Calm"))
                .toString(), HomeProductModel.class).getData().get(0);
        ActivityController<IntroDetailActivity> intro = Robolectric.buildActivity(IntroDetailActivity.class,
                new Intent(context(), IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", item)).setup();
        intro.get().findViewById(R.id.play).performClick();
        // Null means the play tap started no activity, which the tests read as the premium gate
        // holding.
        Intent player = shadowOf(intro.get()).getNextStartedActivity();
        // The detail screen is torn down before returning so it does not stay alive across later
        // calls.
        intro.pause().stop().destroy();
        return player;
    }

    /** The Sleep category's grid, whose second item is premium. */
    private static ExploreDetailsActivity sleepCategory(String token) throws Exception {
        AllCategoryPojo.DataBean category = new Gson().fromJson(call(RetrofitUtils.callAPI().getAllCategory(token)).toString(),
                AllCategoryPojo.class).getData().get(0);
        ExploreDetailsActivity explore = Robolectric.buildActivity(ExploreDetailsActivity.class,
                new Intent(context(), ExploreDetailsActivity.class).putExtra("EXPLORE_MODEL", category)).setup().get();
        RecyclerView grid = explore.findViewById(R.id.recyclerView);
        // More than one item is required because callers tap position 1, the premium row.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        return explore;
    }

    /** Razorpay's answer for a payment: the signature as the gateway makes it (HMAC of order|payment with the secret). */
    private static void razorpayPays(String secret) {
        // For any order the app opens, returns payment id "pay_" plus the order id and an HMAC of
        // "order|pay_order" under the given secret. For order "order_X" the payment id is
        // "pay_order_X", the prefix the history check looks for later. Only the secret decides
        // whether the server's verify step accepts it.
        setPaid(Checkout.class, (Checkout.Gateway) options -> {
            String order = options.optString("order_id");
            return new PaymentData("pay_" + order, order, hmac(secret, order + "|pay_" + order));
        });
    }

    private static PurchaseHistoryActivity history() {
        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class).setup().get();
        // Waits until the history reply has added text beyond the screen's first, either rows or
        // the "No data found" message.
        waitFor(() -> screen(history).size() > 1);
        return history;
    }

    @Test
    public void freeTrialListsPlansStartsTrialAndOpensPayment() throws Exception {
        String token = newUser();
        FreeTrialActivity trial = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();
        // Every plan with its price must be listed, together with the offer to start the trial.
        assertTrue(screen(trial).containsAll(List.of("Monthly", "199 Rs", "Quarterly", "499 Rs", "Yearly", "1499 Rs",
                "Start your free 7 days trial")));
        // Position 1 is the Quarterly row; the plan it hands to the payment screen is id 2, price
        // 499 and 90 days.
        tapRow(trial, 1);
        Bundle plan = shadowOf(trial).getNextStartedActivity().getExtras();
        assertEquals(List.of("2", "Quarterly", "499", "90"), List.of(plan.getString("MODEL_PAYMENT_ID"),
                plan.getString("MODEL_PAYMENT_TITLE"), plan.getString("MODEL_PAYMENT_AMOUNT"), plan.getString("MODEL_PAYMENT_DURATION")));
        // Before the trial starts, the premium item must not open the player.
        assertNull(playPremium(token));

        // The screen finishes only after starting the trial has gone through, so the waits below
        // see its results.
        trial.findViewById(R.id.startFreeTrialLayout).performClick();
        waitFor(trial::isFinishing);
        assertEquals("Your 7 days free trial has started", toast());
        // The local store and the server must both report the trial as taken.
        assertEquals("1", store().getString("FREE_TRIAL_STATUS"));
        assertEquals("1", serverStatus("free_trial_status"));
        FreeTrialActivity again = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();
        // A second visit hides the start button since the trial is already in use.
        assertEquals(View.GONE, again.findViewById(R.id.startFreeTrialLayout).getVisibility());
        ExploreDetailsActivity explore = sleepCategory(token);
        assertTrue(screen(explore).stream().anyMatch(t -> t.startsWith("Your free trial is active till")));
        // While the trial runs, the premium item now opens PlayerActivity.
        assertEquals(PlayerActivity.class.getName(), playPremium(token).getComponent().getClassName());
    }

    @Test
    public void trialRecheckWithoutNetworkStillLeaves() throws Exception {
        newUser();
        FreeTrialActivity trial = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();
        trial.findViewById(R.id.startFreeTrialLayout).performClick();
        // Set right after the tap to a port where nothing listens, so the status recheck that
        // follows starting the trial cannot reach the server; the screen must still finish and
        // show the trial message.
        System.setProperty("hypnoworld.baseUrl", "http://127.0.0.1:1/app/api/");
        waitFor(trial::isFinishing);
        assertEquals("Your 7 days free trial has started", toast());
    }

    @Test
    public void membershipFetchesReportDoneOnAnErrorReply() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Pointing the API at the media path gives both calls an error reply instead of the JSON
        // they expect; each callback must still run, which the two flags record for the lambdas.
        System.setProperty("hypnoworld.baseUrl", server.baseUrl().replace("app/api/", "media/"));
        boolean[] done = {false, false};
        Constant.getMemberShipSetting(host, () -> done[0] = true);
        Constant.checkUserMembership(host, () -> done[1] = true, false);
        waitFor(() -> done[0] && done[1]);
    }

    @Test
    public void razorpayUnpaidForgedThenPaidMakesMember() throws Exception {
        String token = newUser();
        // A new user has no purchases yet.
        assertTrue(screen(history()).contains("No data found"));
        MemberShipPlanActivity plans = Robolectric.buildActivity(MemberShipPlanActivity.class).setup().get();
        assertTrue(screen(plans).containsAll(List.of("Monthly", "199 Rs", "Yearly", "1499 Rs")));
        // Position 0 is the Monthly plan at 199.
        tapRow(plans, 0);
        PaymentActivity pay = startedActivity(plans, PaymentActivity.class);
        assertTrue(screen(pay).containsAll(List.of("Pay with Razorpay", "Pay with Paytm")));

        pay.findViewById(R.id.razor).performClick();
        // With no answer installed, the Razorpay checkout ends as a cancelled payment with code 0.
        waitFor(() -> toast().equals("Payment failed: 0 Payment cancelled"));
        // The server logged the new order against this user's id.
        assertTrue(lastLog("ORDER Razorpay").equals(store().getString("user_id")));
        // A signature made with the wrong secret must leave the payment screen open, the server
        // status at 0 and the premium item locked.
        razorpayPays("forged_secret");
        pay.findViewById(R.id.razor).performClick();
        waitFor(() -> toast().equals("Payment verification failed"));
        assertFalse(pay.isFinishing());
        assertEquals("0", serverStatus("membership_status"));
        assertNull(playPremium(token));

        // With the secret the server verifies against, the screen finishes and the store holds the
        // active membership and its message.
        razorpayPays("stub_razorpay_secret_0001");
        pay.findViewById(R.id.razor).performClick();
        waitFor(pay::isFinishing);
        assertEquals("1", store().getString("MEMBERSHIP_STATUS"));
        assertTrue(store().getString("MEMBERSHIP_MSG").startsWith("Your membership is active till"));
        assertEquals(PlayerActivity.class.getName(), playPremium(token).getComponent().getClassName());
        ExploreDetailsActivity explore = sleepCategory(token);
        // The second, premium item of the Sleep grid now opens a screen for the member.
        tapRow(explore, 1);
        assertNotNull(shadowOf(explore).getNextStartedActivity());
        // a premium favourite opens for the member too
        assertEquals("1", call(RetrofitUtils.callAPI().postProductFavourite(token, "2")).getString("status"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] favourites = {null};
        waitFor(() -> {
            // Fragments attach after setup, so the lookup repeats inside waitFor until the
            // FavouriteFragment's list exists and holds the one favourite.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FavouriteFragment) {
                    favourites[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return favourites[0] != null && favourites[0].getAdapter().getItemCount() == 1;
        });
        favourites[0].measure(1080, 1920);
        favourites[0].layout(0, 0, 1080, 1920);
        // Clears activities the main screen started during its own setup, so the next started
        // activity can only come from the row click.
        shadowOf(main).clearNextStartedActivities();
        favourites[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        List<String> rows = screen(history());
        // The rows are the failure message so a miss shows what the history did list.
        assertTrue(rows.toString(), rows.containsAll(List.of("Monthly", "199", "Razorpay")));
        // The payment id razorpayPays built as "pay_" plus the order id appears in the history.
        assertTrue(rows.stream().anyMatch(t -> t.startsWith("pay_order_")));
    }

    @Test
    public void paytmUnpaidThenPaidMakesMember() throws Exception {
        String token = newUser();
        FreeTrialActivity trial = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();
        // Position 2 is the Yearly plan at 1499, which the history check below expects.
        tapRow(trial, 2);
        PaymentActivity pay = startedActivity(trial, PaymentActivity.class);
        // Remembers the log length so only entries written after the tap are searched.
        int logged = server.log().size();
        pay.findViewById(R.id.paytm).performClick();
        // The loader shown by the tap closes once the checksum request has returned.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in's unpaid answer
        // The server generated a checksum even though the payment itself was not completed.
        assertTrue(server.log().subList(logged, server.log().size()).contains("API paytm_generateChecksum 1 Checksum generated"));
        // An unpaid answer leaves the payment screen open and the server status at 0.
        assertFalse(pay.isFinishing());
        assertEquals("0", serverStatus("membership_status"));

        // The answer echoes the order id, amount and merchant id from the request and signs the
        // reply the way the app's verification expects.
        setPaid(PaytmPGService.class, (PaytmPGService.Gateway) order -> {
            // A TreeMap keeps keys sorted, so the values are joined in key order: BANKNAME,
            // BANKTXNID, CURRENCY come first, giving a string that starts "Bank|B1|INR|Bank|".
            TreeMap<String, String> r = new TreeMap<>();
            String[] fields = {"STATUS", "TXN_SUCCESS", "ORDERID", order.get("ORDER_ID"), "TXNAMOUNT", order.get("TXN_AMOUNT"),
                    "MID", order.get("MID"), "TXNID", "T" + order.get("ORDER_ID"), "BANKNAME", "Bank", "TXNDATE", "2026-01-01",
                    "RESPCODE", "01", "PAYMENTMODE", "UPI", "BANKTXNID", "B1", "CURRENCY", "INR", "GATEWAYNAME", "Bank",
                    "RESPMSG", "Txn Success"};
            // The array holds alternating key and value entries.
            for (int i = 0; i < fields.length; i += 2) {
                r.put(fields[i], fields[i + 1]);
            }
            Bundle b = new Bundle();
            r.forEach(b::putString);
            // CHECKSUMHASH is added after the join, so it is not part of the signed string.
            b.putString("CHECKSUMHASH", hmac("stub_paytm_key_01", String.join("|", r.values())));
            return b;
        });
        pay.findViewById(R.id.paytm).performClick();
        waitFor(pay::isFinishing);
        assertEquals("Payment successful", toast());
        assertEquals("1", store().getString("MEMBERSHIP_STATUS"));
        assertEquals(PlayerActivity.class.getName(), playPremium(token).getComponent().getClassName());
        // The purchase history shows the Yearly plan, its price and the Paytm gateway.
        assertTrue(screen(history()).containsAll(List.of("Yearly", "1499", "Paytm")));
    }
}
