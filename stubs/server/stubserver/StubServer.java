// Stand-in for the app's own back end, which can't be had here: a small local HTTP server with
// in-memory state that serves only the endpoints the app calls, in the shapes of the app's own models.
// It does the real work: a code it sends is the code it checks, what is saved is what is read back.
// The app reaches it through one setting (the system property "app.api.baseUrl", read by
// app.config.ApiBaseUrl where NetworkFactory builds every Retrofit client), which the start command and
// the tests set to this server's address (start() sets it, stop() clears it). ApiBaseUrl keeps each
// original host as the first path segment, so routes are matched on the end of the path.
// Sessions are JWTs (sub = the user's id, exp = expiry in epoch seconds, HMAC-SHA256 signed with a key of
// this server), as the app's JwtDecoder reads them; signed-in calls get a fresh token back in the
// Authorization header, as the app's AuthInterceptor expects.
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final String SETTING = "app.api.baseUrl";

    /** One request: method, path (without the base URL's prefix), query, JSON body and the session's user. */
    public static final class Call {
        public final String method, path;
        public final Map<String, String> query;
        public final Map<String, Object> body;
        public final Map<String, String> pathParams = new HashMap<>();
        public final User user;
        /** The session token the call carried (null when none or not a live one). */
        public final String token;
        /** The request's headers (the notification registrations name their user in a user_id header). */
        public com.sun.net.httpserver.Headers headers;
        /** The request's body as sent (the Mastercard API's signature covers its hash). */
        public String raw;

        Call(String method, String path, Map<String, String> query, Map<String, Object> body, User user, String token) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.user = user;
            this.token = user == null ? null : token;
        }

        public String str(String key) {
            Object v = body.get(key);
            return v == null ? null : v.toString();
        }
    }

    /** A reply: status, JSON body (or null for none) and headers. */
    public static final class Reply {
        final int status; final Object body; final Map<String, String> headers = new LinkedHashMap<>();
        Reply(int status, Object body) { this.status = status; this.body = body; }
        public Reply header(String k, String v) { headers.put(k, v); return this; }
    }

    public static Reply ok(Object body) { return new Reply(200, body); }
    public static Reply empty() { return new Reply(200, null); }

    /** An error in the body shape the app reads (SpringErrorResponse: status, message, reason_code). */
    public static Reply error(int status, String code, String message) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("status", status);
        b.put("message", message);
        b.put("reason_code", code);
        return new Reply(status, b);
    }

    public interface Handler { Reply handle(Call call); }

    private static final class Route {
        final String method; final Pattern path; final List<String> names; final boolean auth; final Handler handler;
        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method; this.auth = auth; this.handler = handler;
            names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder("(?:.*/)?");
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append("/?");
            path = Pattern.compile(re.toString());
        }
    }

    /** A user of the stand-in: what sign-up and the account screens save and read back. */
    public static final class User {
        public final String id = UUID.randomUUID().toString();
        /** Saved fields under the JSON keys the app sends and reads (first_name, last_name, email, ...). */
        public final Map<String, Object> fields = new ConcurrentHashMap<>();
        /** The user's employer locations, in the shape of the app's LocationResponse. */
        public final List<Map<String, Object>> locations = new java.util.concurrent.CopyOnWriteArrayList<>();
        public volatile String phone, passcode;
        public volatile boolean emailVerified;
    }

    /** Session lifetime, in seconds. */
    public static final long SESSION_SECONDS = 3600;

    final Moshi moshi = new Moshi.Builder().build();
    final JsonAdapter<Map<String, Object>> mapAdapter =
            moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    final JsonAdapter<Object> anyAdapter = moshi.adapter(Object.class);
    final SecureRandom random = new SecureRandom();
    final List<Route> routes = new ArrayList<>();
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    /** Every live session token and its user; a token ends at its expiry or at log-out. */
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final byte[] signingKey = new byte[32];
    /** The last code sent to each phone number (the stand-in's SMS). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer() {
        random.nextBytes(signingKey);
        Endpoints.register(this);
    }

    public void route(String method, String template, boolean auth, Handler handler) {
        routes.add(new Route(method, template, auth, handler));
    }

    /** Sends a new 6-digit code to [phone]; the stand-in prints it where an SMS would arrive. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": your code is " + code);
        return code;
    }

    /** True when [code] is the last code sent to [phone]; a code is good once. */
    public boolean checkCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    /** The last code e-mailed to each user (passcode reset, new phone number), by user id. */
    public final Map<String, String> resetCodes = new ConcurrentHashMap<>();

    /** A new 6-digit e-mail code (passcode reset, new phone number) for [user]. */
    public String sendResetCode(User user) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(user.id, code);
        return code;
    }

    /** True when [code] is the last reset code sent to [user]; a code is good once. */
    public boolean checkResetCode(User user, String code) {
        return code != null && resetCodes.remove(user.id, code);
    }

    /** Prints [text] where an e-mail to [user] would arrive (e.g. a passcode reset code). */
    public void sendEmail(User user, String text) {
        System.out.println("[stub-server] e-mail to " + user.fields.get("email") + ": " + text);
    }

    /**
     * Signs [user] in: a new session token (a JWT naming the user) that later calls carry. Earlier
     * tokens stay good until they expire or are logged out, so calls already under way still pass.
     */
    public String newSession(User user) {
        long exp = System.currentTimeMillis() / 1000 + SESSION_SECONDS;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", user.id);
        claims.put("exp", exp);
        claims.put("jti", UUID.randomUUID().toString());
        String token = signedJwt(claims);
        usersByToken.put(token, user);
        return token;
    }

    /**
     * The JWT that signs [user] in to the app's Zendesk messaging (GET p1/zendesk/sdk_auth/messaging), with the
     * claims of Zendesk's messaging JWTs (scope user, external_id, name, email), signed with this server's key.
     */
    public String messagingToken(User user) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("scope", "user");
        claims.put("external_id", user.id);
        claims.put("name", (user.fields.getOrDefault("first_name", "") + " " + user.fields.getOrDefault("last_name", "")).trim());
        claims.put("email", user.fields.get("email"));
        claims.put("email_verified", user.emailVerified);
        claims.put("exp", System.currentTimeMillis() / 1000 + SESSION_SECONDS);
        return signedJwt(claims);
    }

    /** A JWT of [claims], HMAC-SHA256 signed with this server's key. */
    private String signedJwt(Map<String, Object> claims) {
        // The app decodes the payload with the basic Base64 decoder, so the parts use that alphabet.
        Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(anyAdapter.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(sign(head + "." + body));
    }

    /** The user of a live session [token]; null for an unknown, forged or expired one. */
    public User sessionUser(String token) {
        if (token == null) return null;
        User user = usersByToken.get(token);
        if (user == null) return null;
        String[] parts = token.split("\\.");
        boolean live;
        try {
            Map<String, Object> claims = mapAdapter.fromJson(
                    new String(Base64.getDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            live = java.security.MessageDigest.isEqual(Base64.getDecoder().decode(parts[2]), sign(parts[0] + "." + parts[1]))
                    && ((Number) claims.get("exp")).longValue() > System.currentTimeMillis() / 1000;
        } catch (IOException | RuntimeException e) {
            live = false;
        }
        if (!live) {
            usersByToken.remove(token);
            return null;
        }
        return user;
    }

    /** Ends the session of [token] (log-out): the token and the fresh ones handed out with it. */
    public void endSession(String token) {
        User user = usersByToken.remove(token);
        if (user != null) usersByToken.values().removeIf(u -> u == user);
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account of [phone], or null when nobody has signed up with it. */
    public User user(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** The employers' locations, by id: what a location's info and settings say (see addLocation). */
    public final Map<String, Map<String, Object>> locationsById = new ConcurrentHashMap<>();

    /** The terms users must accept (name, display_name, url, version, display_inline); tests add them. */
    public final List<Map<String, Object>> terms = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Account reservations by account reference token (organization_id, first_name, last_name, email, phone,
     *  ssn_last_four), as the employer set them up; tests add them. */
    public final Map<String, Map<String, Object>> reservations = new ConcurrentHashMap<>();

    /** Employers' single sign-on tokens (first_name, last_name, location_id, org_name, employee_id, user_id, and the
     *  action: SIGN_UP, LOGIN or ERROR), as the employer's sign-on issued them; tests add them. */
    public final Map<String, Map<String, Object>> ssoTokens = new ConcurrentHashMap<>();

    /** Unclaimed instant cards by barcode (user_token, organization_id); tests add them. */
    public final Map<String, Map<String, Object>> unclaimedCards = new ConcurrentHashMap<>();

    /** Each organization's settings, in the keys of the app's OrganizationSettingsResponse; tests set them. */
    public final Map<String, Map<String, Object>> organizationSettings = new ConcurrentHashMap<>();

    /** The app's Remote Config template (key -> value) as the Firebase console publishes it; none: in-app defaults. */
    public final Map<String, Object> remoteConfig = new ConcurrentHashMap<>();

    /** The benefits marketplace's partner offerings by organization id ("type", "url"); tests add them. */
    public final Map<String, List<Map<String, Object>>> marketplaceOfferings = new ConcurrentHashMap<>();
    /** The online offers of the KARD rewards program (OnlineOfferResponse keys: id, merchant, type, name, terms, program_type, ...). */
    public final List<Map<String, Object>> rewardsOnlineOffers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The ATM network's locations (MastercardService's AtmResponseItem keys: locationName, addressLine1, city, latitude, ...); tests add them. */
    public final List<Map<String, Object>> atms = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The stores where a cash deposit can be made, from the card issuer's store locator (StoreLocationsResponse keys: name, address, city, state, postal_code, latitude, longitude); tests add them. */
    public final List<Map<String, Object>> cashDepositStores = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The Mastercard API's registered client keys: key id -> the public key of the key pair the client signs with; tests register them. */
    public final Map<String, java.security.PublicKey> mastercardClientKeys = new ConcurrentHashMap<>();
    /** The in-store offers of the rewards programs (InStoreOfferResponse keys: id, merchant with location.coordinates, type, program_type, map_display, discount_percent, ...). */
    public final List<Map<String, Object>> rewardsInStoreOffers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The UBER_EARNER program's exclusive offers (ExclusiveOfferResponse keys: discount_percent, simple_name, description, type, ...) and the featured offers (FeaturedOfferResponse keys). */
    public final List<Map<String, Object>> rewardsExclusiveOffers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> rewardsFeaturedOffers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The RSA key pair the app encrypts debit cards with for TabaPay (GET tabapay/rsa_key), and its id. */
    public final java.security.KeyPair tabaPayKeys = newTabaPayKeys();
    public final String tabaPayKeyId = UUID.randomUUID().toString();

    private static java.security.KeyPair newTabaPayKeys() {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** The employers users can find at sign-up, by id, in the keys of the app's OrganizationResponse (see addOrganization). */
    public final Map<String, Map<String, Object>> organizations = new java.util.concurrent.ConcurrentSkipListMap<>();

    /** Lists an employer for the organization search (what the employer does on its side; tests call it). */
    public void addOrganization(String id, String name) {
        Map<String, Object> org = new LinkedHashMap<>();
        org.put("id", id);
        org.put("name", name);
        organizations.put(id, org);
    }

    /**
     * The postal records the address-verification service checks against (the zenlenix clients' lookups):
     * each a verified address in the keys the clients read (components, analysis, metadata); see addPostalAddress.
     */
    public final List<Map<String, Object>> postalAddresses = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The card program's own BINs (first six digits of its card numbers; MarqetaBinsService.fetchBins). */
    public final List<String> cardProgramBins = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The card program's shipping times (WalletAccountApi.getShippingTimeInfo: initial, reissue); see setCardShipping. */
    public volatile Map<String, Object> cardShipping;

    /**
     * Sets the card program's shipping times (what the card issuer states; tests call it): a first card and a
     * reissued one each take [start] to [end] business days, sent [expedited] or not.
     */
    public void setCardShipping(boolean expedited, int start, int end) {
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("expedited", expedited);
        one.put("shipping_time_business_day_range", Map.of("start", start, "end", end));
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("initial", one);
        all.put("reissue", one);
        cardShipping = all;
    }

    /** The card program's issuing bank (bank_info: name, address) and processor program (marqeta_config); see setCardIssuer. */
    public volatile Map<String, Object> cardIssuer;

    /** Where Persona inquiries of the app's template return once submitted (the app's redirect URL, as its maker set it up at Persona; tests set it). */
    public volatile String personaTemplateRedirect;

    /** Sets the card program's issuing bank and processor program code (what the program manager sets up; tests call it). */
    public void setCardIssuer(String bankName, String address1, String city, String state, String zip, String programShortCode) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("address_1", address1);
        address.put("address_2", null);
        address.put("city", city);
        address.put("state", state);
        address.put("zip", zip);
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("name", bankName);
        bank.put("address", address);
        Map<String, Object> issuer = new LinkedHashMap<>();
        issuer.put("bank_info", bank);
        issuer.put("marqeta_config", Map.of("program_short_code", programShortCode));
        cardIssuer = issuer;
    }

    /**
     * Adds a deliverable street address to the postal records (what the postal service knows; tests call it):
     * [number] [street] [suffix], [city] [state] [zip].
     */
    public void addPostalAddress(String number, String street, String suffix, String city, String state, String zip) {
        Map<String, Object> components = new LinkedHashMap<>();
        components.put("primary_number", number);
        components.put("street_name", street);
        components.put("street_suffix", suffix);
        components.put("city_name", city);
        components.put("state", state);
        components.put("zip_code", zip);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("components", components);
        a.put("analysis", Map.of("dpv_match_code", "Y", "vacant", "N"));
        a.put("metadata", Map.of("record_type", "S"));
        postalAddresses.add(a);
    }

    /** The status page's maintenances (id, status, scheduled_for, scheduled_until, components); tests add them. */
    public final List<Map<String, Object>> maintenances = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Announces a maintenance on the status page (what the operators do; tests call it): [status] is the
     * status page's (scheduled, in_progress, verifying, completed), [from] and [until] ISO-8601 times.
     */
    public void scheduleMaintenance(String id, String status, String from, String until) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("status", status);
        m.put("scheduled_for", from);
        m.put("scheduled_until", until);
        m.put("components", List.of());
        maintenances.add(m);
    }

    /**
     * Sets up an employer location (what the employer does on its side; tests call it): its name,
     * address, organization and pay settings, in the keys of the app's LocationInfo/SettingsResponse.
     */
    public void addLocation(String id, String name, String address, Long organizationId, String ewaType, boolean payUseTa) {
        Map<String, Object> loc = new LinkedHashMap<>();
        loc.put("location_name", name);
        loc.put("address", address);
        loc.put("organization_id", organizationId);
        loc.put("ewa_type", ewaType);
        loc.put("pay_use_time_and_attendance", payUseTa);
        locationsById.put(id, loc);
    }

    /** Adds the location [id] to [user]'s workplaces (once); false when there is no such location. */
    public boolean joinLocation(User user, String id) {
        Map<String, Object> loc = locationsById.get(id);
        if (loc == null) return false;
        for (Map<String, Object> l : user.locations) if (id.equals(l.get("location_id"))) return true;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("location_name", loc.get("location_name"));
        info.put("alternate_name", "");
        info.put("address", loc.get("address"));
        Object org = loc.get("organization_id");
        info.put("organization_id", org == null ? null : org.toString());
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("ewa_type", loc.get("ewa_type"));
        settings.put("location_id", id);
        settings.put("pay_use_time_and_attendance", loc.get("pay_use_time_and_attendance"));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("location_id", id);
        response.put("location_info", info);
        response.put("location_settings", settings);
        user.locations.add(response);
        return true;
    }

    /** Moves [user] to the number [newPhone]; false when another account has it. */
    public synchronized boolean changePhone(User user, String newPhone) {
        if (usersByPhone.putIfAbsent(newPhone, user) != null) return false;
        usersByPhone.remove(user.phone, user);
        user.phone = newPhone;
        return true;
    }

    /** The account with id [id], or null. */
    public User userById(String id) {
        for (User u : usersByPhone.values()) if (u.id.equals(id)) return u;
        return null;
    }

    /**
     * Opens an account for [phone] (what sign-up does; tests may call it to have an account to log in
     * to). Throws when the number already has one.
     */
    public User addUser(String phone, String firstName, String lastName, String email) {
        User u = new User();
        u.phone = phone;
        u.fields.put("first_name", firstName);
        u.fields.put("last_name", lastName);
        u.fields.put("email", email);
        if (usersByPhone.putIfAbsent(phone, u) != null) throw new IllegalStateException("Account exists: " + phone);
        return u;
    }

    /**
     * Wallet home: opens [user]'s card account as the card issuer leaves it once the account is open (tests call
     * it): an active standard account holding [balanceCents], with one active card ending in [lastFour] and the
     * account number [accountNumber], in the keys of the app's CardAccountResponse (GET p1/wallet/account).
     */
    public Map<String, Object> openCardAccount(User user, String accountNumber, String lastFour, int balanceCents) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("address_1", "1 Harbor Way");
        address.put("address_2", null);
        address.put("city", "Oakland");
        address.put("state", "CA");
        address.put("zip", "94607");
        String now = java.time.Instant.now().toString();
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", UUID.randomUUID().toString());
        card.put("name", (user.fields.getOrDefault("first_name", "") + " " + user.fields.getOrDefault("last_name", "")).trim());
        card.put("user_token", user.id);
        card.put("last_four", lastFour);
        card.put("pin_set", true);
        card.put("state", "ACTIVE");
        card.put("physical", true);
        card.put("fulfillment_status", "SHIPPED");
        card.put("card_product", "");
        card.put("created_time", now);
        card.put("program_type", "CONSUMER");
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("available_balance", balanceCents);
        balance.put("currency_code", "USD");
        balance.put("current_balance", balanceCents);
        Map<String, Object> account = new ConcurrentHashMap<>();
        account.put("ach", Map.of("account_number", accountNumber, "routing_number", "021000021"));
        account.put("balance", balance);
        account.put("billing_address", address);
        account.put("cards", List.of(card));
        account.put("last_modified_time", now);
        account.put("status", "ACTIVE");
        account.put("type", "STANDARD");
        account.put("bank_info", Map.of("name", "Stand-in Bank", "address", address));
        account.put("restricted", false);
        account.put("marqeta_config", Map.of("program_short_code", "upc"));
        user.fields.put("card_account", account);
        return account;
    }

    /**
     * The bank closes [user]'s card account at the user's request (openCardAccount first): in the keys of the
     * app's CardAccountResponse, wallet_state CLOSED with reason_code USER_REQUESTED; its last change is the closing.
     */
    @SuppressWarnings("unchecked")
    public void closeCardAccount(User user) {
        Map<String, Object> account = (Map<String, Object>) user.fields.get("card_account");
        account.put("wallet_state", "CLOSED");
        account.put("reason_code", "USER_REQUESTED");
        account.put("last_modified_time", java.time.Instant.now().toString());
    }

    /**
     * The card issuer's domestic ATM limits for [user], per day and per month in cents, as GET
     * atm_limits answers them (nothing withdrawn yet; the day's balance resets at the next UTC midnight), and the ATM
     * network's monthly allowance of [freeInNetwork] fee-free in-network withdrawals (none used; [feeCents] after it).
     */
    public void setAtmLimits(User user, int perDayCents, int perMonthCents, int freeInNetwork, int feeCents) {
        String reset = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString();
        List<Map<String, Object>> limits = new java.util.ArrayList<>();
        for (Object[] l : new Object[][] {{"Dom_ATM_Per_Day", perDayCents}, {"Dom_ATM_Per_Month", perMonthCents}}) {
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("control_type", l[0]);
            limit.put("limit_type", "Amount");
            limit.put("value", l[1]);
            limit.put("calculated_value", l[1]);
            limit.put("current_max", l[1]);
            limit.put("increased_max", l[1]);
            limit.put("increases_left_this_month", 0);
            limit.put("balance", 0);
            limit.put("balance_reset_time", reset);
            limits.add(limit);
        }
        user.fields.put("atm_limits", limits);
        user.fields.put("galdavo_stats", Map.of("free_in_network", freeInNetwork, "current_in_network_count", 0, "in_network_fee", feeCents));
    }

    /**
     * The issuer mails [user] a new physical card (not yet activated) with [barcode] printed on its carrier;
     * it joins the cards of the user's card account (openCardAccount first). Returns the card's record.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> mailCard(User user, String lastFour, String barcode) {
        Map<String, Object> account = (Map<String, Object>) user.fields.get("card_account");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", UUID.randomUUID().toString());
        card.put("name", (user.fields.getOrDefault("first_name", "") + " " + user.fields.getOrDefault("last_name", "")).trim());
        card.put("user_token", user.id);
        card.put("last_four", lastFour);
        card.put("pin_set", false);
        card.put("state", "UNACTIVATED");
        card.put("physical", true);
        card.put("fulfillment_status", "SHIPPED");
        card.put("card_product", "");
        card.put("created_time", java.time.Instant.now().toString());
        card.put("program_type", "CONSUMER");
        card.put("barcode", barcode);
        List<Object> cards = new java.util.ArrayList<>((List<Object>) account.get("cards"));
        cards.add(card);
        account.put("cards", cards);
        return card;
    }

    /**
     * A card transaction on [user]'s account (what the card network posts; tests call it), in the keys of the
     * app's TransactionResponse: [amountCents] leaves the account (a deposit is negative); it lowers the available
     * balance at once and the current balance when it is no longer [pending]. Newest first.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> postCardTransaction(User user, String description, String formattedType, int amountCents, boolean pending) {
        Map<String, Object> account = (Map<String, Object>) user.fields.get("card_account");
        if (account == null) throw new IllegalStateException("No card account: " + user.phone);
        Map<String, Object> balance = new LinkedHashMap<>((Map<String, Object>) account.get("balance"));
        balance.put("available_balance", ((Number) balance.get("available_balance")).intValue() - amountCents);
        if (!pending) balance.put("current_balance", ((Number) balance.get("current_balance")).intValue() - amountCents);
        account.put("balance", balance);
        Map<String, Object> tx = new LinkedHashMap<>();
        String now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString();
        tx.put("amount", amountCents);
        tx.put("description", description);
        tx.put("formatted_type", formattedType);
        tx.put("id", UUID.randomUUID().toString());
        tx.put("pending", pending);
        tx.put("timestamp", now);
        tx.put("created_time", pending ? null : now);
        tx.put("type", amountCents < 0 ? "CREDIT" : "DEBIT");
        tx.put("card_last_four", ((Map<String, Object>) ((List<Object>) account.get("cards")).get(0)).get("last_four"));
        ((List<Object>) user.fields.computeIfAbsent("card_transactions", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(0, tx);
        return tx;
    }

    /**
     * An activity card on [user]'s wallet home (what the back end's card rules issue; tests call it), in the keys
     * of the app's ActivityCardResponse (GET p1/wallet/account/activity_cards): [key], the texts, and the action
     * [actionKey] labelled [actionText] (null: none).
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> addActivityCard(User user, String key, String primaryText, String secondaryText, String actionKey, String actionText) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("key", key);
        card.put("primary_text", primaryText);
        card.put("secondary_text", secondaryText);
        card.put("action", actionKey == null ? null : Map.of("key", actionKey, "text", actionText));
        ((List<Object>) user.fields.computeIfAbsent("activity_cards", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(card);
        return card;
    }

    /**
     * Pay tab: the wages [user] has earned in the current pay period, as the employer's payroll reports them
     * (tests call it), with the period's pay days (yyyy-MM-dd). What the user can take early is what was earned less
     * what was already advanced (addPayAdvance).
     */
    public synchronized Map<String, Object> reportEarnedWages(User user, int earnedCents, String prevPayDay, String nextPayDay) {
        Map<String, Object> wages = earnedWages(user);
        wages.put("earned", earnedCents);
        wages.put("prev_pay_day", prevPayDay);
        wages.put("next_pay_day", nextPayDay);
        return wages;
    }

    /**
     * An advance on [user]'s earned wages paid out to the card (what a pay advance request leaves; tests call
     * it): [amountCents] plus [feeCents] is owed until it is paid back, at the latest on the next pay day. Newest first,
     * in the keys of the app's TransactionHistoryResponse.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addPayAdvance(User user, int amountCents, int feeCents) {
        Map<String, Object> wages = earnedWages(user);
        Map<String, Object> advance = new LinkedHashMap<>();
        advance.put("payoutDate", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString());
        advance.put("dueDate", wages.get("next_pay_day"));
        advance.put("amount", amountCents);
        advance.put("outstandingAmount", amountCents + feeCents);
        advance.put("transferId", UUID.randomUUID().toString());
        advance.put("tip", 0);
        advance.put("fee", feeCents);
        advance.put("status", null);
        advance.put("message", "Pay advance");
        advance.put("details", List.of());
        ((List<Object>) wages.get("advances")).add(0, advance);
        wages.put("advanced", ((Number) wages.get("advanced")).intValue() + amountCents);
        return advance;
    }

    /** The Plaid Link tokens issued to users (POST plaid_link/link-token), newest last: user id, link token, connection id. */
    public final List<Map<String, Object>> plaidLinkTokens = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The public tokens Plaid gave the app after a bank log in, not yet exchanged: token -> user id, institution, accounts. */
    public final Map<String, Map<String, Object>> plaidPublicTokens = new ConcurrentHashMap<>();

    /**
     * Plaid's side: in Plaid Link, opened with the link token last issued to [user], the person logged in to
     * the bank [institutionName] ([institutionId]) and shared [accounts] (each account_id, name, type, subtype, mask,
     * available_balance in dollars); Plaid gives the app a public token for them, which the back end exchanges (POST
     * plaid_link/connections). Tests call it when they answer for Plaid Link. Returns the public token.
     */
    public String linkBankAtPlaid(User user, String institutionId, String institutionName, List<Map<String, Object>> accounts) {
        Map<String, Object> link = null;
        for (Map<String, Object> t : plaidLinkTokens) if (user.id.equals(t.get("user_id"))) link = t;
        if (link == null) throw new IllegalStateException("Plaid Link was not opened for " + user.phone);
        String publicToken = "public-" + UUID.randomUUID();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_id", user.id);
        item.put("link_token", link.get("link_token"));
        item.put("institution_id", institutionId);
        item.put("institution_name", institutionName);
        item.put("accounts", List.copyOf(accounts));
        plaidPublicTokens.put(publicToken, item);
        return publicToken;
    }

    /**
     * Plaid's side: the banks that people log in to in Plaid Link, by name: institution_id, and "accounts", by
     * each person's phone the accounts they hold there (as linkBankAtPlaid shares them).
     */
    public final Map<String, Map<String, Object>> plaidBanks = new ConcurrentHashMap<>();

    /**
     * Plaid's side: in Plaid Link, opened with the link token last issued, the person picks the bank
     * [institutionName] and logs in there: the accounts they hold at it are shared (linkBankAtPlaid). Returns the public token.
     */
    @SuppressWarnings("unchecked")
    public String linkBankAtPlaid(String institutionName) {
        if (plaidLinkTokens.isEmpty()) throw new IllegalStateException("Plaid Link was not opened");
        Object userId = plaidLinkTokens.get(plaidLinkTokens.size() - 1).get("user_id");
        User user = usersByPhone.values().stream().filter(u -> u.id.equals(userId)).findFirst().orElseThrow();
        Map<String, Object> bank = plaidBanks.get(institutionName);
        Object accounts = bank == null ? null : ((Map<String, Object>) bank.get("accounts")).get(user.phone);
        if (accounts == null) throw new IllegalStateException(user.phone + " has no log-in at " + institutionName + " (Plaid's banks: " + plaidBanks.keySet() + ")");
        return linkBankAtPlaid(user, (String) bank.get("institution_id"), institutionName, (List<Map<String, Object>>) accounts);
    }

    /** The user's earned-wages record: earned, advanced, the pay days and the advances. */
    @SuppressWarnings("unchecked")
    Map<String, Object> earnedWages(User user) {
        return (Map<String, Object>) user.fields.computeIfAbsent("earned_wages", k -> {
            Map<String, Object> w = new ConcurrentHashMap<>();
            w.put("earned", 0);
            w.put("advanced", 0);
            w.put("advances", new java.util.concurrent.CopyOnWriteArrayList<>());
            return w;
        });
    }

    /**
     * Chooses the loopback address that the next server of this process serves on, and points the app at it
     * now: the app builds some of its API clients while it starts (before a test's server is up) and keeps
     * their base URL. HostApplication calls it before the app starts; start() then serves there.
     */
    public static void reserveAddress() throws IOException {
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            System.setProperty(SETTING, "http://127.0.0.1:" + probe.getLocalPort() + "/");
        }
    }

    public synchronized StubServer start() throws IOException {
        String reserved = System.getProperty(SETTING);
        int port = reserved == null ? 0 : java.net.URI.create(reserved).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Math.max(port, 0)), 0);
        } catch (java.net.BindException taken) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(SETTING, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty(SETTING);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = new LinkedHashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(java.net.URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object parsed = raw.isBlank() ? null : anyAdapter.fromJson(raw);
            @SuppressWarnings("unchecked")
            Map<String, Object> body = parsed instanceof Map<?, ?> ? (Map<String, Object>) parsed : new LinkedHashMap<>();
            // A JSON array body (e.g. the accepted terms) is offered to the handler under "items".
            if (parsed instanceof List<?>) body.put("items", parsed);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.replaceFirst("(?i)^(Bearer|JWT|Token)\\s+", "").trim();
            User user = sessionUser(token);
            Reply reply = null;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                if (r.auth && user == null) { reply = error(401, "unauthorized", "Sign in again."); break; }
                Call call = new Call(method, path, query, body, user, token);
                call.headers = ex.getRequestHeaders();
                call.raw = raw;
                for (int i = 0; i < r.names.size(); i++) call.pathParams.put(r.names.get(i), m.group(i + 1));
                reply = r.handler.handle(call);
                // A signed-in call that succeeds hands back a fresh token, which the app stores.
                if (r.auth && reply.status / 100 == 2 && !reply.headers.containsKey("Authorization"))
                    reply.header("Authorization", "Bearer " + newSession(user));
                break;
            }
            if (reply == null) reply = error(404, "not_found", "No such endpoint: " + method + " " + path);
            System.out.println("[stub-server] " + method + " " + path + " -> " + reply.status);
            // A byte[] body (a PDF) goes out as it is, under the Content-Type its reply names.
            byte[] out = reply.body == null ? new byte[0] : reply.body instanceof byte[] bytes ? bytes : anyAdapter.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            if (!reply.headers.containsKey("Content-Type")) ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }
}
