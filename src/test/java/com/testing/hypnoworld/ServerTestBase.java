package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend replacement, started once in-process on a free
 * port; the app reaches it through the hypnoworld.baseUrl setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static StubServer server;
    private static int phones = (int) (System.nanoTime() % 10000);

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("hypnoworld.baseUrl", server.baseUrl());
    }

    @Before
    public void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper, advancing its clock, until the condition holds (replies come from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Replies still on their way would land in the next test: waits, the looper running, for no loader and a quiet server log. */
    @After
    public void repliesArrived() {
        waitFor(() -> !loaderShowing());
        long[] quiet = {-1, 0};
        waitFor(() -> {
            int size = server.log().size();
            if (size != quiet[0]) {
                quiet[0] = size;
                quiet[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[1] >= 100;
        });
    }

    protected static boolean loaderShowing() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomLoader && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Installs a billing stand-in's Gateway (Checkout, PaytmPGService), as only tests may; null answers unpaid again. */
    protected static void setPaid(Class<?> standIn, Object gateway) {
        try {
            java.lang.reflect.Field field = standIn.getDeclaredField("gateway");
            field.setAccessible(true);
            field.set(null, gateway);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lowercase hex HMAC-SHA256, as the payment gateways sign. */
    protected static String hmac(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String newPhone() {
        return "+91987" + String.format("%07d", ++phones + 1000000);
    }

    /** The last word of the server's last log line that starts with the prefix. */
    protected static String lastLog(String prefix) {
        String found = null;
        for (String line : new ArrayList<>(server.log())) {
            if (line.startsWith(prefix)) {
                found = line;
            }
        }
        if (found == null) {
            fail("no log line " + prefix);
        }
        String[] words = found.trim().split(" ");
        return words[words.length - 1];
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static StoreUserData store() {
        return new StoreUserData(context());
    }

    /** Posts one call straight to the server (as the app's Retrofit client does) and returns its JSON. */
    protected static JSONObject call(retrofit2.Call<okhttp3.ResponseBody> call) throws Exception {
        return new JSONObject(call.execute().body().string());
    }

    /** A signed-in phone user: the OTP from the server's log, the session stored as the app stores it. */
    protected static String signIn(String phone) throws Exception {
        assertEquals("1", call(RetrofitUtils.callAPI().mobill_login(phone, "phone", null, "test")).getString("status"));
        JSONObject data = call(RetrofitUtils.callAPI().verify_otp(phone, lastLog("OTP login " + phone), "test"))
                .getJSONObject("data");
        StoreUserData store = store();
        store.setString("token", data.getString("token"));
        store.setString("user_id", data.getString("user_id"));
        store.setString("first_name", data.getString("first_name"));
        store.setString("last_name", data.getString("last_name"));
        store.setString("email", data.getString("email"));
        store.setString("PHONE_NUMBER", phone);
        return data.getString("token");
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
