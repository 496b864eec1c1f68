/*
 * Robolectric tests that drive the profile tab of MainActivity and the screens it opens (edit name
 * or email, change number by OTP, language, settings) against the in-process server of
 * ServerTestBase. They check what the app stores, shows and sends. Each test first creates a user:
 * a fresh phone user through signIn, or an email account through direct API calls. It then opens
 * the tab with openProfile, which keeps the MainActivity controller in main for backToMain and
 * profileDot. Screens started by a click are built from their recorded intent with
 * startedActivity, and waitFor runs the looper until server replies appear as toasts, store values
 * or log lines.
 */
package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.EditNumberActivity;
import com.testing.hypnoworld.ui.activity.EditProfileActivity;
import com.testing.hypnoworld.ui.activity.LandingActivity;
import com.testing.hypnoworld.ui.activity.LanguageActivity;
import com.testing.hypnoworld.ui.activity.MainActivity;
import com.testing.hypnoworld.ui.activity.MobileOtpSignupActivity;
import com.testing.hypnoworld.ui.activity.SettingActivity;
import com.testing.hypnoworld.ui.activity.VerifyMobileOtpActivity;
import com.testing.hypnoworld.ui.fragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class ProfileTest extends ServerTestBase {

    /**
     * Set only by openProfile, so backToMain and profileDot must be called after it in the same
     * test.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity started with the Profile tab selected; returns the tab's view. */
    private View openProfile() {
        // Tab index 4 is the profile tab; the loop then finds the attached ProfileFragment instead
        // of relying on its position in the fragment manager.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.mainTabLayout)).getTabAt(4).select();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Back on MainActivity after another screen closed. */
    private void backToMain() {
        // Replays the lifecycle of returning from another screen. The assertions that follow it
        // expect the profile to show values written to the store while MainActivity was stopped.
        main.pause().stop().restart().start().resume();
    }

    /**
     * Reads the visibility of the errorCircle inside the profile tab's custom view. The tests
     * expect it visible until the user has an email and gone once one is stored.
     */
    private int profileDot() {
        return ((TabLayout) main.get().findViewById(R.id.mainTabLayout)).getTabAt(4).getCustomView()
                .findViewById(R.id.errorCircle).getVisibility();
    }

    private static void pressOk() {
        // The dialog shows only after a server reply, so the looper runs until the latest dialog
        // is a showing AlertDialog; only then is its positive button clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Native graphics give real pixel data, which the red checks on the written, uploaded and
     * displayed bitmaps depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShowsStoredDetailsAndUploadsPicture() throws Exception {
        String phone = newPhone();
        signIn(phone);
        store().setString("first_name", "Asha");
        store().setString("last_name", "Rao");
        store().setString("email", "asha@example.com");
        View profile = openProfile();
        // The name is shown joined as one text, "Asha Rao", and the full phone number including
        // +91 is shown as well.
        assertTrue(texts(profile).containsAll(List.of("Asha Rao", "asha@example.com", phone)));
        // The verify-email control is hidden for this phone user; the email-account test sets
        // IS_SIMPLE_TYPE and expects it visible.
        assertEquals(View.GONE, profile.findViewById(R.id.verifyEmail).getVisibility());

        // Writes a 40x40 PNG filled with red to a temp file, which serves as the picked photo.
        File png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting storage read access lets the click open the picker at once rather than a
        // permission request.
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.changePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Answers the picker with the file's Uri, as a gallery pick would.
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is done once the stored ProfileImage holds a server URL containing /uploads/.
        waitFor(() -> store().getString("ProfileImage").contains("/uploads/"));
        assertEquals("Profile updated", toast());
        // Downloads the uploaded image and checks its centre pixel (20,20), so the file's content
        // reached the server and not just a name.
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(store().getString("ProfileImage")).openStream());
        assertEquals(Color.RED, uploaded.getPixel(20, 20));
        ImageView picture = profile.findViewById(R.id.imgProfile);
        // The displayed picture loads asynchronously through Picasso, so the test waits until the
        // ImageView holds a bitmap whose pixel at (10,10) is red.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10) == Color.RED);
    }

    @Test
    public void verificationMailForEmailAccount() throws Exception {
        String email = "mail" + newPhone().substring(3) + "@example.com";
        call(RetrofitUtils.callAPI().signUp("Mira", "Sen", email, "secret1", null, "test"));
        // Verify log lines read "LINK verify <url> ... <email>", so word 2 is the link. Opening it
        // is what makes the later click report the address as already verified.
        new URL(verifyLinks(email).get(0).split(" ")[2]).openStream().close();
        String token = call(RetrofitUtils.callAPI().login(email, "secret1", "test")).getJSONObject("data").getString("token");
        store().setString("token", token);
        store().setString("email", email);
        store().setBoolean("IS_SIMPLE_TYPE", true);
        View verify = openProfile().findViewById(R.id.verifyEmail);
        assertEquals(View.VISIBLE, verify.getVisibility());
        verify.performClick();
        waitFor(() -> toast().equals("Your email is already verified"));

        // Changing the address through the API leaves the new address unverified. The click must
        // then send exactly one more verify link for it, counted against the links logged before
        // the click.
        String changed = "new" + email;
        call(RetrofitUtils.callAPI().profileEdit(token, "Mira", "Sen", changed));
        int sent = verifyLinks(changed).size();
        verify.performClick();
        waitFor(() -> toast().equals("Verification mail sent to " + changed));
        assertEquals(sent + 1, verifyLinks(changed).size());
    }

    private static List<String> verifyLinks(String email) {
        // Matches only verify-link lines for that exact address. Because the match is on the line
        // ending, the earlier address's links do not count toward "new" + email.
        return server.log().stream().filter(l -> l.startsWith("LINK verify ") && l.endsWith(" " + email)).collect(Collectors.toList());
    }

    @Test
    public void editNameAndEmailFollowOnProfileAndTabDot() throws Exception {
        signIn(newPhone());
        View profile = openProfile();
        assertEquals(View.VISIBLE, profileDot());

        // Opened from editName, the edit screen hides the email section. Opened from editEmail, it
        // hides the name section.
        profile.findViewById(R.id.editName).performClick();
        EditProfileActivity edit = startedActivity(main.get(), EditProfileActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.emailLayout).getVisibility());
        type(edit, R.id.edtFirstName, "Asha");
        type(edit, R.id.edtLastName, "Rao");
        edit.findViewById(R.id.submit).performClick();
        pressOk();
        waitFor(edit::isFinishing);
        assertEquals("Asha", store().getString("first_name"));
        backToMain();
        assertTrue(texts(profile).contains("Asha Rao"));
        // A name alone keeps the tab's error dot showing; it disappears only after the email is
        // saved.
        assertEquals(View.VISIBLE, profileDot());

        String email = "asha" + newPhone().substring(3) + "@example.com";
        profile.findViewById(R.id.editEmail).performClick();
        EditProfileActivity editEmail = startedActivity(main.get(), EditProfileActivity.class);
        assertEquals(View.GONE, editEmail.findViewById(R.id.nameLayout).getVisibility());
        type(editEmail, R.id.edtEmail, email);
        editEmail.findViewById(R.id.submit).performClick();
        pressOk();
        waitFor(editEmail::isFinishing);
        assertEquals(email, store().getString("email"));
        backToMain();
        assertTrue(texts(profile).containsAll(List.of("Asha Rao", email)));
        assertEquals(View.GONE, profileDot());
    }

    @Test
    public void editProfileEmptyFieldsAndRefusedEmail() throws Exception {
        signIn(newPhone());
        // Counts profile_edit requests already logged so the end of the test can tell which
        // submits reached the server.
        long edits = server.log().stream().filter(l -> l.startsWith("API profile_edit")).count();
        // With IS_FROM_NAME the screen validates names. Without the extra it validates the email.
        EditProfileActivity name = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context(), EditProfileActivity.class).putExtra("IS_FROM_NAME", true)).setup().get();
        name.findViewById(R.id.submit).performClick();
        assertEquals("Please enter your first name", String.valueOf(((EditText) name.findViewById(R.id.edtFirstName)).getError()));
        type(name, R.id.edtFirstName, "Asha");
        name.findViewById(R.id.submit).performClick();
        assertEquals("Please enter your last name", String.valueOf(((EditText) name.findViewById(R.id.edtLastName)).getError()));

        EditProfileActivity email = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        email.findViewById(R.id.submit).performClick();
        assertEquals("Please enter your email", String.valueOf(((EditText) email.findViewById(R.id.edtEmail)).getError()));
        type(email, R.id.edtEmail, "not-an-email");
        email.findViewById(R.id.submit).performClick();
        // Empty fields are rejected locally with a field error. The malformed email still goes out
        // as exactly one profile_edit request, and the refusal from that reply leaves the stored
        // email empty and the screen open.
        waitFor(() -> toast().equals("Please enter a valid email"));
        assertEquals(edits + 1, server.log().stream().filter(l -> l.startsWith("API profile_edit")).count());
        assertEquals("", store().getString("email"));
        assertFalse(email.isFinishing());
    }

    @Test
    public void changeNumberThroughOtp() throws Exception {
        String phone = newPhone();
        signIn(phone);
        View profile = openProfile();
        profile.findViewById(R.id.editNumber).performClick();
        EditNumberActivity edit = startedActivity(main.get(), EditNumberActivity.class);
        edit.findViewById(R.id.submit).performClick();
        assertEquals("Please enter your mobile number", toast());
        // The number field takes the digits without "+91", so substring(3) enters the signed-in
        // number itself and must be refused.
        type(edit, R.id.numberEdittext, phone.substring(3));
        edit.findViewById(R.id.submit).performClick();
        waitFor(() -> toast().equals("This is already your phone number"));

        String newPhone = newPhone();
        type(edit, R.id.numberEdittext, newPhone.substring(3));
        edit.findViewById(R.id.submit).performClick();
        // The OTP screen starts only after the server reply, so the test waits for the intent
        // before reading its From extra.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("ChangeNumber", shadowOf(edit).peekNextStartedActivity().getStringExtra("From"));
        VerifyMobileOtpActivity verify = startedActivity(edit, VerifyMobileOtpActivity.class);
        assertTrue(texts(verify.getWindow().getDecorView()).contains(newPhone));
        String otp = lastLog("OTP change " + newPhone);
        // Picks a code sure to differ from the real one. If the logged OTP is 000000, it types
        // 111111; otherwise it types 000000.
        type(verify, R.id.edtOtp, otp.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.submit).performClick();
        waitFor(() -> toast().equals("Invalid OTP"));
        // A wrong OTP must leave the stored number unchanged.
        assertEquals(phone, store().getString("PHONE_NUMBER"));
        type(verify, R.id.edtOtp, otp);
        verify.findViewById(R.id.submit).performClick();
        waitFor(verify::isFinishing);
        assertEquals(newPhone, store().getString("PHONE_NUMBER"));
        // The change-number screen is closed by hand before MainActivity resumes and shows the new
        // number.
        edit.onBackPressed();
        backToMain();
        assertTrue(texts(profile).contains(newPhone));
    }

    @Test
    public void hindiIsKeptForEveryScreenAndEnglishSwitchesBack() throws Exception {
        signIn(newPhone());
        openProfile().findViewById(R.id.language).performClick();
        LanguageActivity language = startedActivity(main.get(), LanguageActivity.class);
        language.findViewById(R.id.hindi).performClick();
        language.findViewById(R.id.continueBtn).performClick();
        Intent restart = shadowOf(language).peekNextStartedActivity();
        // Exact equality: the restart carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity hindi = startedActivity(language, MainActivity.class);
        assertTrue(texts(hindi.getWindow().getDecorView()).containsAll(List.of("प्रोफ़ाइल", "भाषा", "सेटिंग्स")));
        // A fresh EditNumberActivity built with no intent also shows Hindi text, so the choice is
        // stored app-wide and not passed along in the intent.
        assertTrue(texts(Robolectric.buildActivity(EditNumberActivity.class).setup().get().getWindow().getDecorView())
                .contains("मोबाइल नंबर बदलें"));
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // The landing screen starts sign-in only after time passes, so the main looper's clock is
        // advanced 2000 ms before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        MobileOtpSignupActivity signIn = startedActivity(landing, MobileOtpSignupActivity.class);
        assertTrue(texts(signIn.getWindow().getDecorView()).contains("साइन इन"));

        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Reopening the language screen shows Hindi still checked, read back from what was saved.
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.hindi)).isChecked());
        again.findViewById(R.id.english).performClick();
        again.findViewById(R.id.continueBtn).performClick();
        MainActivity english = startedActivity(again, MainActivity.class);
        assertTrue(texts(english.getWindow().getDecorView()).containsAll(List.of("Profile", "Language", "Settings")));
    }

    @Test
    public void settingsOpensPagesShowsVersionAndLogsOut() throws Exception {
        signIn(newPhone());
        View profile = openProfile();
        // Opening the profile fills RETURN_REFUND in the store. Waiting for it to be non-empty
        // ensures the settings rows have their links before they are clicked.
        waitFor(() -> !store().getString("RETURN_REFUND").isEmpty());
        profile.findViewById(R.id.setting).performClick();
        SettingActivity settings = startedActivity(main.get(), SettingActivity.class);
        assertTrue(texts(settings.getWindow().getDecorView()).contains("1.6"));
        int[] rows = {R.id.privacyPolicy, R.id.helpOrContact, R.id.termsAndCondition, R.id.AboutUs, R.id.returnRefund};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent browser = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // Rows map in array order to pages 1 to 5. For example, privacy policy (i = 0) opens
            // the base URL with "app/api/" replaced by "pages/1.html".
            assertEquals(server.baseUrl().replace("app/api/", "pages/" + (i + 1) + ".html"), browser.getDataString());
        }

        settings.findViewById(R.id.imgLogout).performClick();
        // Logout clears the token and phone number to empty strings before the sign-in screen
        // opens.
        assertEquals("", store().getString("token"));
        assertEquals("", store().getString("PHONE_NUMBER"));
        Intent signIn = shadowOf(settings).getNextStartedActivity();
        assertEquals(MobileOtpSignupActivity.class.getName(), signIn.getComponent().getClassName());
        // Masked compare: only these two flags must be set, so other flags on the intent are
        // allowed, unlike the exact check in the language test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                signIn.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(settings.isFinishing());
        // Logout starts exactly one activity.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
