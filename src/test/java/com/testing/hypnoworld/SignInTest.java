/*
 * Drives the app's sign-in screens end to end under Robolectric against the server that
 * ServerTestBase connects to, by typing into fields and clicking views. Each test then checks the
 * toast, dialog, field error or next started activity, and the values left in store(). One-time
 * codes, verify and reset links and referral codes are read back from the lines in server.log().
 * The private helpers chain screens: requestOtp leads into submitOtp, openEmailScreen opens the
 * email screen, and social replays a provider's result. Asynchronous steps are awaited with
 * waitFor, while synchronous ones are asserted straight after the click.
 */
package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hbb20.CountryCodePicker;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.ForgotPasswordActivity;
import com.testing.hypnoworld.ui.activity.LandingActivity;
import com.testing.hypnoworld.ui.activity.LoginActivity;
import com.testing.hypnoworld.ui.activity.MainActivity;
import com.testing.hypnoworld.ui.activity.MobileOtpSignupActivity;
import com.testing.hypnoworld.ui.activity.ReferActivity;
import com.testing.hypnoworld.ui.activity.SignUpActivity;
import com.testing.hypnoworld.ui.activity.VerifyMobileOtpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.List;

public class SignInTest extends ServerTestBase {

    @Test
    public void launchShowsSplashThenPhoneSignIn() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Nothing has started yet because the landing screen hands over only after main-looper
        // time passes.
        assertTrue(shadowOf(landing).getNextStartedActivity() == null);
        // Advancing the main looper by 2000 ms runs the delayed handover, after which the landing
        // screen has started the phone screen and is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        startedActivity(landing, MobileOtpSignupActivity.class);
        assertTrue(landing.isFinishing());
    }

    @Test
    public void phoneSignInOpensReferForNewAccountAndMainForKnownOne() {
        String phone = newPhone();
        VerifyMobileOtpActivity verify = requestOtp(phone);
        assertEquals(phone, ((TextView) verify.findViewById(R.id.txtPhoneNumber)).getText().toString());
        // A phone number never seen before counts as a new account, so a correct code leads to
        // ReferActivity rather than MainActivity.
        submitOtp(verify, lastLog("OTP login " + phone), ReferActivity.class);
        assertEquals(phone, store().getString("PHONE_NUMBER"));
        assertEquals(40, store().getString("token").length());
        assertFalse(store().getString("user_id").isEmpty());

        // Clearing the token first means the check below only passes if the second sign-in stores
        // a fresh 40-character token.
        store().setString("token", "");
        submitOtp(requestOtp(phone), lastLog("OTP login " + phone), MainActivity.class);
        assertEquals(40, store().getString("token").length());
    }

    @Test
    public void phoneSignInRefusesEmptyNumberAndWrongOrReplacedCode() {
        MobileOtpSignupActivity signIn = Robolectric.buildActivity(MobileOtpSignupActivity.class).setup().get();
        // The empty-number check runs before any request, so the toast and the absence of a next
        // activity can be asserted without waiting.
        signIn.findViewById(R.id.nextButton).performClick();
        assertEquals("Please enter your mobile number", toast());
        assertNull(shadowOf(signIn).getNextStartedActivity());

        String phone = newPhone();
        VerifyMobileOtpActivity verify = requestOtp(phone);
        String first = lastLog("OTP login " + phone);
        // This picks a code that cannot be the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(verify, R.id.edtOtp, first.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.submit).performClick();
        waitFor(() -> toast().equals("Invalid OTP"));
        assertEquals("", store().getString("token"));
        assertFalse(verify.isFinishing());

        verify.findViewById(R.id.resendOtp).performClick();
        waitFor(() -> toast().startsWith("OTP resent"));
        String second = lastLog("OTP login " + phone);
        // Resending may keep the same code, so the old code is only checked as rejected when the
        // server issued a different one.
        if (!first.equals(second)) {
            type(verify, R.id.edtOtp, first);
            verify.findViewById(R.id.submit).performClick();
            waitFor(() -> toast().equals("Invalid OTP"));
            assertFalse(verify.isFinishing());
        }
        submitOtp(verify, second, ReferActivity.class);
    }

    @Test
    public void googleAndFacebookSignInOnPhoneAndEmailScreens() {
        // Dropping the first character of a fresh phone number gives a unique id that both the
        // provider ids and the email reuse.
        String id = newPhone().substring(1), email = "asha" + id + "@example.com";
        MobileOtpSignupActivity phoneScreen = Robolectric.buildActivity(MobileOtpSignupActivity.class).setup().get();
        social(phoneScreen, R.id.rrGoogle, account("g" + id, email));
        waitFor(phoneScreen::isFinishing);
        startedActivity(phoneScreen, MainActivity.class);
        assertEquals(email, store().getString("email"));
        assertEquals("Asha Rao", store().getString("first_name"));
        String userId = store().getString("user_id");

        phoneScreen = Robolectric.buildActivity(MobileOtpSignupActivity.class).setup().get();
        // A Facebook account with a different id but the same email ends with the same user_id and
        // goes to MainActivity as a known account.
        social(phoneScreen, R.id.rrFb, account("f" + id, email));
        waitFor(phoneScreen::isFinishing);
        startedActivity(phoneScreen, MainActivity.class);
        assertEquals(userId, store().getString("user_id"));

        LoginActivity emailScreen = openEmailScreen();
        social(emailScreen, R.id.rrGoogle, account("g" + id, email));
        waitFor(emailScreen::isFinishing);
        startedActivity(emailScreen, MainActivity.class);

        emailScreen = openEmailScreen();
        // Both the provider id and the email are new here, so this account is treated as new and
        // goes to ReferActivity.
        social(emailScreen, R.id.rrFb, account("f2" + id, "new" + email));
        waitFor(emailScreen::isFinishing);
        startedActivity(emailScreen, ReferActivity.class);
        assertEquals("new" + email, store().getString("email"));
    }

    @Test
    public void socialSignInWithoutAccountOrEmailStaysAndDismissesLoader() {
        // The same checks run once on the phone screen and once on the email screen.
        for (Activity screen : List.of(Robolectric.buildActivity(MobileOtpSignupActivity.class).setup().get(), openEmailScreen())) {
            for (int button : new int[]{R.id.rrGoogle, R.id.rrFb}) {
                // An empty result Intent carries no account, so the loader must be dismissed and
                // the screen must stay open.
                social(screen, button, new Intent());
                assertFalse(loaderShowing());
            }
            // An account with an id but no email is refused with a dialog, and no token is stored.
            social(screen, R.id.rrFb, new Intent().putExtra("id", "f" + newPhone()).putExtra("name", "No Mail"));
            assertFalse(loaderShowing());
            assertEquals("This account is not valid, Please use another Account.", dialogTexts().get(0));
            assertFalse(screen.isFinishing());
            assertEquals("", store().getString("token"));
        }
    }

    @Test
    public void emailSignUpVerifyAndSignIn() throws Exception {
        String email = "meera" + newPhone().substring(1) + "@example.com";
        LoginActivity login = openEmailScreen();
        login.findViewById(R.id.txtSignUp).performClick();
        SignUpActivity signUp = startedActivity(login, SignUpActivity.class);
        fillSignUp(signUp, email);
        waitForDialog("Account created");
        clickOk();
        // Pressing OK on the "Account created" dialog finishes the sign-up screen.
        assertTrue(signUp.isFinishing());

        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fillSignUp(again, email);
        waitFor(() -> toast().equals("Email already registered"));

        // The login screen is still open under the finished sign-up screen, and signing in before
        // the email is verified only shows a dialog.
        type(login, R.id.edtName, email);
        type(login, R.id.edtPassword, "secret12");
        login.findViewById(R.id.llLogin).performClick();
        waitForDialog("Verify your account");
        assertEquals("", store().getString("token"));
        assertFalse(login.isFinishing());

        // The loop scans every log line and keeps the last match, so a later verify link for the
        // same email wins.
        String link = null;
        for (String line : server.log()) {
            if (line.startsWith("LINK verify ") && line.endsWith(" " + email)) {
                // For a line "LINK verify <url> <email>", split(" ")[2] is the URL; if no line
                // matches, link stays null and new URL below throws, failing the test.
                link = line.split(" ")[2];
            }
        }
        // Opening the link directly over HTTP verifies the account without going through the app.
        assertTrue(new String(new URL(link).openStream().readAllBytes()).contains("is verified"));
        // The same filled-in screen is submitted again, and now the first sign-in of this account
        // goes to ReferActivity.
        login.findViewById(R.id.llLogin).performClick();
        waitFor(login::isFinishing);
        startedActivity(login, ReferActivity.class);
        assertEquals(email, store().getString("email"));
        assertEquals("Meera", store().getString("first_name"));
        assertEquals(40, store().getString("token").length());

        LoginActivity second = openEmailScreen();
        type(second, R.id.edtName, email);
        type(second, R.id.edtPassword, "secret12");
        second.findViewById(R.id.llLogin).performClick();
        waitFor(second::isFinishing);
        // A second sign-in of the same account counts as known and goes to MainActivity.
        startedActivity(second, MainActivity.class);
    }

    @Test
    public void emailScreensShowErrorsForEmptyFields() {
        LoginActivity login = openEmailScreen();
        login.findViewById(R.id.llLogin).performClick();
        // The checks below are local: the error is set on the field at once, with no server call.
        assertEquals("Please enter name", error(login, R.id.edtName));
        type(login, R.id.edtName, "someone@example.com");
        login.findViewById(R.id.llLogin).performClick();
        assertEquals("Please enter password", error(login, R.id.edtPassword));

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.signUp).performClick();
        assertEquals("Please enter your first name", error(signUp, R.id.edtFirstName));
    }

    @Test
    public void forgotPasswordMailsKnownAddressAndRefusesUnknown() throws Exception {
        String email = "ravi" + newPhone().substring(1) + "@example.com";
        // The account is created straight through the API, and status "1" is what the test treats
        // as success.
        assertEquals("1", call(RetrofitUtils.callAPI().signUp("Ravi", "Rao", email, "secret12", null, "test")).getString("status"));

        LoginActivity login = openEmailScreen();
        login.findViewById(R.id.txtForgotPassword).performClick();
        ForgotPasswordActivity forgot = startedActivity(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edtEmail, "nobody" + email);
        forgot.findViewById(R.id.resetPassword).performClick();
        // An address the server does not know gives a toast and leaves the screen open.
        waitFor(() -> toast().equals("Email not registered"));
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.edtEmail, email);
        forgot.findViewById(R.id.resetPassword).performClick();
        waitForDialog(forgot.getString(R.string.mail_sent_successfully));
        // A reset link for exactly this email must have been logged.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("LINK reset ") && l.endsWith(" " + email)));
        clickOk();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void referralCodeAcceptedRefusedOrSkipped() throws Exception {
        String owner = newPhone();
        // The owner account is created through the API calls alone, and its referral code is taken
        // from the newest "USER " log line.
        call(RetrofitUtils.callAPI().mobill_login(owner, "phone", null, "test"));
        call(RetrofitUtils.callAPI().verify_otp(owner, lastLog("OTP login " + owner), "test"));
        String code = lastLog("USER ");

        signIn(newPhone());
        ReferActivity refer = Robolectric.buildActivity(ReferActivity.class).setup().get();
        type(refer, R.id.referCode, "NOSUCH");
        refer.findViewById(R.id.submit).performClick();
        // An unknown code only gives a toast, and the screen stays open so a valid code can be
        // typed.
        waitFor(() -> toast().equals("Invalid referral code"));
        assertFalse(refer.isFinishing());
        type(refer, R.id.referCode, code);
        refer.findViewById(R.id.submit).performClick();
        waitFor(refer::isFinishing);
        startedActivity(refer, MainActivity.class);
        // The server logs a referral as "REFER <owner id> <new user id>", and userId maps the code
        // back to the owner id.
        assertTrue(server.log().contains("REFER " + userId(code) + " " + store().getString("user_id")));

        ReferActivity skip = Robolectric.buildActivity(ReferActivity.class).setup().get();
        // Skipping starts MainActivity synchronously, so no waiting is needed before the check.
        skip.findViewById(R.id.skip).performClick();
        startedActivity(skip, MainActivity.class);
        assertTrue(skip.isFinishing());
    }

    /**
     * Finds the first "USER <id> ... refer_code <code>" line and returns its second field, for
     * example "17" from "USER 17 refer_code AB12", or null when no line matches.
     */
    private static String userId(String referCode) {
        for (String line : server.log()) {
            if (line.startsWith("USER ") && line.endsWith(" refer_code " + referCode)) {
                return line.split(" ")[1];
            }
        }
        return null;
    }

    private static VerifyMobileOtpActivity requestOtp(String phone) {
        // Picking country code 91 and typing phone.substring(3) splits a number such as
        // "+919812345678" into 91 and "9812345678".
        MobileOtpSignupActivity signIn = Robolectric.buildActivity(MobileOtpSignupActivity.class).setup().get();
        ((CountryCodePicker) signIn.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(91);
        type(signIn, R.id.countryCodeEditText, phone.substring(3));
        signIn.findViewById(R.id.nextButton).performClick();
        // The phone screen finishes only after the server accepts the number, so waiting on it
        // also waits for the request.
        waitFor(signIn::isFinishing);
        return startedActivity(signIn, VerifyMobileOtpActivity.class);
    }

    /**
     * Types the code, submits it and waits until the verify screen finishes, then returns the
     * activity it started, which must be of class next.
     */
    private static <T extends Activity> T submitOtp(VerifyMobileOtpActivity verify, String otp, Class<T> next) {
        type(verify, R.id.edtOtp, otp);
        verify.findViewById(R.id.submit).performClick();
        waitFor(verify::isFinishing);
        return startedActivity(verify, next);
    }

    /**
     * The email screen is only reached through the phone screen's email link, so the helper always
     * starts from a fresh phone screen.
     */
    private static LoginActivity openEmailScreen() {
        MobileOtpSignupActivity signIn = Robolectric.buildActivity(MobileOtpSignupActivity.class).setup().get();
        signIn.findViewById(R.id.txtEmailLogin).performClick();
        return startedActivity(signIn, LoginActivity.class);
    }

    private static void fillSignUp(SignUpActivity signUp, String email) {
        type(signUp, R.id.edtFirstName, "Meera");
        type(signUp, R.id.edtLastName, "Iyer");
        type(signUp, R.id.edtEmail, email);
        type(signUp, R.id.edtPassword, "secret12");
        signUp.findViewById(R.id.signUp).performClick();
    }

    /**
     * Builds a provider result with the extras id, name and email, and the name "Asha Rao" is what
     * sets first_name to "Asha".
     */
    private static Intent account(String id, String email) {
        return new Intent().putExtra("id", id).putExtra("name", "Asha Rao").putExtra("email", email);
    }

    /** Taps the provider button and hands the sign-in screen's result back to the app. */
    private static void social(Activity screen, int button, Intent result) {
        screen.findViewById(button).performClick();
        // The loader must already be showing when the provider screen is launched, before any
        // result arrives.
        assertTrue(loaderShowing());
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // receiveResult hands the result to the screen for the Intent it started, so a button that
        // starts nothing for a result would fail here.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Idling runs the work that handling the result posted to the main looper before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void waitForDialog(String title) {
        // The latest dialog must be an AlertDialog that is showing and whose first text matches,
        // since other dialogs such as a loader may also be the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().get(0).equals(title));
    }

    private static List<String> dialogTexts() {
        // The first text in the dialog's view tree is taken as its title by the callers.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal and the button's listener run, so that finishing the screen
        // can be asserted right after.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String error(Activity screen, int field) {
        // String.valueOf turns a missing error into "null" instead of throwing.
        return String.valueOf(((EditText) screen.findViewById(field)).getError());
    }
}
