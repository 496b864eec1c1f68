// Backend replacement (the real HypnoWorld backend can't be had): accounts, tokens, OTPs, mail links, referrals, profile.
package stubserver;

import static stubserver.StubServer.err;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.random;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Accounts {

    static final class User {
        String id, firstName = "", lastName = "", email = "", phone = "", loginType, socialType = "", socialId = "",
                profileImg = "", referCode, referredBy = "", salt = "", hash = "";
        boolean verified, loggedIn;
    }

    private static final class Otp {
        final String phone, code, referBy;
        final long expires = System.currentTimeMillis() + 10 * 60_000L;
        int tries;

        Otp(String phone, String code, String referBy) {
            this.phone = phone;
            this.code = code;
            this.referBy = referBy;
        }
    }

    private record Link(String purpose, String userId, long expires) {
    }

    private static final String HEX = "0123456789abcdef";
    private final StubServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();

    Accounts(StubServer server) {
        this.server = server;
    }

    void routes(Map<String, StubServer.Route> r) {
        r.put("login", this::login);
        r.put("social_login", this::socialLogin);
        r.put("registration", this::registration);
        r.put("forget_password", this::forgetPassword);
        r.put("email_verification_mail", this::verificationMail);
        r.put("verify_email", this::verifyEmail);
        r.put("reset_password", this::resetPassword);
        r.put("login_with_phone", this::loginWithPhone);
        r.put("resend_otp", this::resendOtp);
        r.put("verify_otp", this::verifyOtp);
        r.put("change_phone", this::changePhone);
        r.put("verify_otp_change_number", this::verifyChangeNumber);
        r.put("profile_edit", this::profileEdit);
        r.put("post_refer_code", this::referCode);
    }

    User byToken(String token) {
        String id = token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User find(java.util.function.Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    private User byEmail(String email) {
        return email.isEmpty() ? null : find(u -> u.email.equalsIgnoreCase(email));
    }

    private User byPhone(String phone) {
        return find(u -> u.phone.equals(phone));
    }

    private User newUser(String loginType) {
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.loginType = loginType;
        do {
            u.referCode = "HW" + random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (find(x -> x.referCode.equals(u.referCode)) != null);
        users.put(u.id, u);
        server.log("USER " + u.id + " " + loginType + " refer_code " + u.referCode);
        return u;
    }

    private String newToken(User u) {
        String token = random(HEX, 40);
        tokens.put(token, u.id);
        return token;
    }

    private JsonObject userJson(User u, String token, String loginType, boolean signup) {
        return obj("user_id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "token", token, "password", "", "profile_img", u.profileImg, "login_type", loginType,
                "is_verify", u.verified ? "1" : "0", "is_signup", signup ? "1" : "0");
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Normalised phone ("+" and digits only) or null when it is not a phone number. */
    private static String phone(String raw) {
        String p = raw.replaceAll("[\\s()-]", "");
        return p.matches("\\+?\\d{7,15}") ? p : null;
    }

    private static String hash(String password, String salt) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10000, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return Base64.getEncoder().encodeToString(key);
    }

    private void setPassword(User u, String password) throws Exception {
        byte[] salt = new byte[16];
        StubServer.RANDOM.nextBytes(salt);
        u.salt = Base64.getEncoder().encodeToString(salt);
        u.hash = hash(password, u.salt);
    }

    /** Records a referral when the code is another user's and the user has none yet; anything else is ignored. */
    private boolean applyReferral(User u, String code) {
        User owner = code.isEmpty() ? null : find(x -> x.referCode.equalsIgnoreCase(code));
        if (owner == null || owner == u || !u.referredBy.isEmpty()) {
            return false;
        }
        u.referredBy = owner.id;
        server.log("REFER " + owner.id + " " + u.id);
        return true;
    }

    private void link(String purpose, User u) {
        String code = random(HEX, 32);
        long life = purpose.equals("verify") ? 24 * 3600_000L : 3600_000L;
        links.put(code, new Link(purpose, u.id, System.currentTimeMillis() + life));
        String page = purpose.equals("verify") ? "verify_email" : "reset_password";
        server.log("LINK " + purpose + " " + server.url("app/api/" + page + ".php?code=" + code) + " " + u.email);
    }

    private User useLink(String purpose, String code, boolean consume) {
        Link l = links.get(code);
        if (l == null || !l.purpose().equals(purpose) || l.expires() < System.currentTimeMillis()) {
            return null;
        }
        if (consume) {
            links.remove(code);
        }
        return users.get(l.userId());
    }

    private Object login(StubServer.Req r) throws Exception {
        User u = byEmail(r.get("email"));
        if (u == null || u.hash.isEmpty()
                || !MessageDigest.isEqual(u.hash.getBytes(), hash(r.get("password"), u.salt).getBytes())) {
            return err("Invalid email or password");
        }
        if (!u.verified) {
            return ok("Please verify your email first", userJson(u, "", "Simple", false));
        }
        boolean first = !u.loggedIn;
        u.loggedIn = true;
        return ok("Login successful", userJson(u, newToken(u), "Simple", first && u.referredBy.isEmpty()));
    }

    private Object socialLogin(StubServer.Req r) {
        String type = r.get("login_type"), id = r.get("social_id"), email = r.get("email").toLowerCase();
        if (type.isEmpty() || id.isEmpty()) {
            return err("Social login failed: provider and id are required");
        }
        User u = find(x -> x.socialType.equalsIgnoreCase(type) && x.socialId.equals(id));
        if (u == null && validEmail(email)) {
            u = byEmail(email);
        }
        boolean created = u == null;
        if (created) {
            u = newUser(type);
            u.firstName = r.get("first_name");
            u.lastName = r.get("last_name");
            u.email = validEmail(email) ? email : "";
            u.profileImg = r.get("image");
            applyReferral(u, r.get("refer_by"));
        }
        if (u.socialId.isEmpty()) {
            u.socialType = type;
            u.socialId = id;
        }
        u.verified |= validEmail(email) && u.email.equals(email);
        u.loggedIn = true;
        return ok("Login successful", userJson(u, newToken(u), type, created));
    }

    private Object registration(StubServer.Req r) throws Exception {
        String email = r.get("email").toLowerCase(), password = r.get("password");
        if (r.get("first_name").isEmpty() || !validEmail(email)) {
            return err("Please enter your name and a valid email");
        }
        if (password.length() < 6) {
            return err("Password must be at least 6 characters");
        }
        if (byEmail(email) != null) {
            return err("Email already registered");
        }
        User u = newUser("Simple");
        u.firstName = r.get("first_name");
        u.lastName = r.get("last_name");
        u.email = email;
        setPassword(u, password);
        applyReferral(u, r.get("refer_by"));
        link("verify", u);
        return ok("Registration successful. Please verify your account with the link sent to your email",
                userJson(u, "", "Simple", true));
    }

    private Object forgetPassword(StubServer.Req r) {
        User u = byEmail(r.get("email").toLowerCase());
        if (u == null || u.hash.isEmpty()) {
            return err("Email not registered");
        }
        link("reset", u);
        return ok("Password reset link sent to your email");
    }

    private Object verificationMail(StubServer.Req r) {
        User u = r.user;
        if (u.email.isEmpty()) {
            return err("Please add your email first");
        }
        if (u.verified) {
            return err("Your email is already verified");
        }
        link("verify", u);
        return ok("Verification mail sent to " + u.email);
    }

    private Object verifyEmail(StubServer.Req r) {
        User u = useLink("verify", r.get("code"), true);
        if (u == null) {
            return "<p>This link is invalid or has expired.</p>";
        }
        u.verified = true;
        return "<p>Your email " + u.email + " is verified. You can now sign in.</p>";
    }

    private Object resetPassword(StubServer.Req r) throws Exception {
        String code = r.get("code"), password = r.get("password");
        User u = useLink("reset", code, password.length() >= 6);
        if (u == null) {
            return "<p>This link is invalid or has expired.</p>";
        }
        if (password.length() < 6) {
            return "<form method=\"post\"><input type=\"hidden\" name=\"code\" value=\"" + code + "\">"
                    + "<p>New password (at least 6 characters): <input type=\"password\" name=\"password\"></p>"
                    + "<button type=\"submit\">Change password</button></form>";
        }
        setPassword(u, password);
        return "<p>Your password has been changed. You can now sign in.</p>";
    }

    private Object loginWithPhone(StubServer.Req r) {
        String phone = phone(r.get("phone"));
        if (phone == null) {
            return err("Please enter a valid phone number");
        }
        sendOtp("login", "login|" + phone, phone, r.get("refer_by"));
        return ok("OTP sent to " + phone, obj("is_signup", byPhone(phone) == null ? "1" : "0"));
    }

    private Object resendOtp(StubServer.Req r) {
        String phone = phone(r.get("phone"));
        Otp old = phone == null ? null : otps.get("login|" + phone);
        if (old == null) {
            return err("Please request an OTP first");
        }
        sendOtp("login", "login|" + phone, phone, old.referBy);
        return ok("OTP resent to " + phone);
    }

    private void sendOtp(String purpose, String key, String phone, String referBy) {
        Otp o = new Otp(phone, String.format("%06d", StubServer.RANDOM.nextInt(1_000_000)), referBy);
        otps.put(key, o);
        server.log("OTP " + purpose + " " + phone + " " + o.code);
    }

    /** Null when the code matches the pending OTP (which is then used up), else the error reply. */
    private Object checkOtp(String key, String phone, String code) {
        Otp o = otps.get(key);
        if (o == null || !o.phone.equals(phone) || o.expires < System.currentTimeMillis()) {
            return err("OTP expired or not requested, please request a new one");
        }
        if (!o.code.equals(code)) {
            if (++o.tries >= 5) {
                otps.remove(key);
            }
            return err("Invalid OTP");
        }
        otps.remove(key);
        return null;
    }

    private Object verifyOtp(StubServer.Req r) {
        String phone = phone(r.get("phone"));
        if (phone == null) {
            return err("Please enter a valid phone number");
        }
        String referBy = otps.containsKey("login|" + phone) ? otps.get("login|" + phone).referBy : "";
        Object bad = checkOtp("login|" + phone, phone, r.get("otp"));
        if (bad != null) {
            return bad;
        }
        User u = byPhone(phone);
        boolean created = u == null;
        if (created) {
            u = newUser("phone");
            u.phone = phone;
            applyReferral(u, referBy);
        }
        u.loggedIn = true;
        return ok("OTP verified", userJson(u, newToken(u), "phone", created));
    }

    private Object changePhone(StubServer.Req r) {
        String phone = phone(r.get("phone"));
        if (phone == null) {
            return err("Please enter a valid phone number");
        }
        User other = byPhone(phone);
        if (other == r.user) {
            return err("This is already your phone number");
        }
        if (other != null) {
            return err("This phone number is already registered");
        }
        sendOtp("change", "change|" + r.user.id, phone, "");
        return ok("OTP sent to " + phone);
    }

    private Object verifyChangeNumber(StubServer.Req r) {
        String phone = phone(r.get("phone"));
        Object bad = checkOtp("change|" + r.user.id, phone, r.get("otp"));
        if (bad != null) {
            return bad;
        }
        if (byPhone(phone) != null) {
            return err("This phone number is already registered");
        }
        r.user.phone = phone;
        return ok("Phone number updated", userJson(r.user, r.token, r.user.loginType, false));
    }

    private Object profileEdit(StubServer.Req r) {
        User u = r.user;
        String email = r.f.containsKey("email") ? r.get("email").toLowerCase() : u.email;
        if (!email.isEmpty() && !validEmail(email)) {
            return err("Please enter a valid email");
        }
        User other = byEmail(email);
        if (other != null && other != u) {
            return err("This email is already used by another account");
        }
        StubServer.Upload image = r.files.isEmpty() ? null : r.files.get(0);
        if (image != null && !image.type().startsWith("image/") && !image.filename().matches("(?i).+\\.(png|jpe?g|gif|webp)")) {
            return err("Please choose an image");
        }
        if (r.f.containsKey("first_name")) {
            u.firstName = r.get("first_name");
        }
        if (r.f.containsKey("last_name")) {
            u.lastName = r.get("last_name");
        }
        if (!email.equals(u.email)) {
            u.email = email;
            u.verified = false;
            if (!email.isEmpty()) {
                link("verify", u);
            }
        }
        if (image != null) {
            u.profileImg = server.media.store(image);
        }
        return ok("Profile updated", userJson(u, r.token, u.loginType, false));
    }

    private Object referCode(StubServer.Req r) {
        String code = r.get("code");
        if (!r.user.referredBy.isEmpty()) {
            return err("You have already used a referral code");
        }
        if (code.equalsIgnoreCase(r.user.referCode)) {
            return err("You cannot use your own referral code");
        }
        return applyReferral(r.user, code) ? ok("Referral code applied") : err("Invalid referral code");
    }
}
