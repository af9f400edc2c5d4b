// Stand-in for the app's back end (see StubServer): the endpoints the app calls, by job. Paths are
// matched on their end, after the base URL's path (e.g. "auth/access_code" under api.appservice.example).
package stubserver;

import static stubserver.StubServer.empty;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoints {
    private Endpoints() {}

    static void register(StubServer s) {
        // Log in (UberProCard, RalvaTorApi at partner-auth): phone number -> SMS code -> session token.
        s.route("POST", "registration/login/get-code", false, c -> {
            String phone = c.str("phone_number");
            if (phone == null || phone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            if (s.user(phone) == null) return error(404, "user_not_found", "There is no account with this phone number.");
            s.sendCode(phone);
            return empty();
        });
        s.route("POST", "registration/login", false, c -> {
            String phone = c.str("phone_number");
            StubServer.User user = s.user(phone);
            if (user == null) return error(404, "user_not_found", "There is no account with this phone number.");
            if (!s.checkCode(phone, c.str("verification_code"))) return error(400, "invalid_code", "That code is not right.");
            return ok(Map.of("token", s.newSession(user)));
        });
        // Log in (UnauthenticatedV2Api): the code goes to the phone; a good code answers the user's id and
        // carries the session token in the Authorization header.
        s.route("POST", "v2/login/get-code", false, c -> {
            String phone = c.str("phone");
            if (phone == null || phone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            if (s.user(phone) == null) return error(404, "user_not_found", "There is no account with this phone number.");
            s.sendCode(phone);
            return empty();
        });
        s.route("POST", "v2/login/validate-code", false, c -> {
            String phone = c.str("phone");
            StubServer.User user = s.user(phone);
            if (user == null) return error(404, "user_not_found", "There is no account with this phone number.");
            if (!s.checkCode(phone, c.str("code"))) return error(400, "invalid_code", "That code is not right.");
            return ok(Map.of("user_id", user.id)).header("Authorization", "Bearer " + s.newSession(user));
        });
        // The token to end comes in the Authorization header as the app formats it.
        s.route("POST", "v2/login/logout", false, c -> {
            if (c.user == null) return error(401, "unauthorized", "Sign in again.");
            s.endSession(c.token);
            return empty();
        });

        // Sign up (UnauthenticatedV2Api): a code to the phone, then the account with that code.
        s.route("POST", "v2/signup/get-code", false, c -> {
            String phone = c.str("phone_number");
            if (phone == null || phone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            if (s.user(phone) != null) return error(409, "user_exists", "An account with this phone number already exists.");
            s.sendCode(phone);
            return empty();
        });
        s.route("POST", "v2/signup", false, c -> {
            String phone = c.str("phone");
            if (phone == null || phone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            if (s.user(phone) != null) return error(409, "user_exists", "An account with this phone number already exists.");
            if (!s.checkCode(phone, c.str("phone_validation_code"))) return error(400, "invalid_code", "That code is not right.");
            StubServer.User user = s.addUser(phone, c.str("first_name"), c.str("last_name"), c.str("email"));
            for (String key : new String[] {"organization_id", "employee_id", "locations", "terms"})
                if (c.body.get(key) != null) user.fields.put(key, c.body.get(key));
            // The employer locations chosen at sign-up become the user's workplaces.
            if (c.body.get("locations") instanceof List<?> ids)
                for (Object id : ids) s.joinLocation(user, String.valueOf(id));
            return ok(Map.of("user_id", user.id)).header("Authorization", "Bearer " + s.newSession(user));
        });

        // Passcode and e-mail of the signed-in user (AuthService at api.appservice.example/auth/).
        s.route("GET", "auth/access_code", true, c ->
                ok(Map.of("has_access_code", String.valueOf(c.user.passcode != null))));
        s.route("POST", "auth/access_code", true, c -> {
            String passcode = c.str("new_access_code");
            if (passcode == null || passcode.isBlank()) return error(400, "invalid_access_code", "Enter a passcode.");
            c.user.passcode = passcode;
            return empty();
        });
        s.route("POST", "auth/access_code/token", true, c -> {
            if (c.user.passcode == null) return error(400, "no_access_code", "Set a passcode first.");
            if (!c.user.passcode.equals(c.str("access_code"))) return error(400, "invalid_access_code", "That passcode is not right.");
            String token = s.newSession(c.user);
            return ok(Map.of("token", token)).header("Authorization", "Bearer " + token);
        });
        s.route("POST", "auth/access_code/reset", true, c -> {
            String code = s.sendResetCode(c.user);
            s.sendEmail(c.user, "your passcode reset code is " + code);
            return empty();
        });
        s.route("POST", "auth/access_code/reset_confirm", true, c -> {
            if (!s.checkResetCode(c.user, c.str("reset_code"))) return error(400, "invalid_code", "That code is not right.");
            String passcode = c.str("new_access_code");
            if (passcode == null || passcode.isBlank()) return error(400, "invalid_access_code", "Enter a passcode.");
            c.user.passcode = passcode;
            return empty();
        });
        s.route("GET", "auth/email-verified", true, c ->
                ok(Map.of("user_id", c.user.id, "verified", String.valueOf(c.user.emailVerified))));
        s.route("POST", "auth/email-verification", true, c -> {
            s.sendEmail(c.user, "verify your e-mail address");
            return ok(Map.of("user_id", c.user.id));
        });

        // New phone number for an account whose old number is lost (UnauthenticatedAuthService at
        // api.appservice.example/auth/): passcode check, SMS code to the new number, then a token e-mailed to
        // the account's address moves the account to the new number and signs it in.
        s.route("POST", "auth/verify-phone-number-passcode-match", false, c -> {
            StubServer.User user = s.user(c.str("old_phone_number"));
            if (user == null || user.passcode == null || !user.passcode.equals(c.str("access_code")))
                return error(400, "phone_passcode_mismatch", "That phone number and passcode don't match an account.");
            return empty();
        });
        s.route("POST", "auth/send-new-phone-number-code", false, c -> {
            StubServer.User user = s.user(c.str("old_phone_number"));
            String newPhone = c.str("new_phone_number");
            if (user == null || user.passcode == null || !user.passcode.equals(c.str("access_code")))
                return error(400, "phone_passcode_mismatch", "That phone number and passcode don't match an account.");
            if (newPhone == null || newPhone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            if (s.user(newPhone) != null) return error(409, "user_exists", "An account with this phone number already exists.");
            s.sendCode(newPhone);
            return empty();
        });
        s.route("POST", "auth/verify-new-phone-number-code", false, c -> {
            StubServer.User user = s.user(c.str("old_phone_number"));
            String newPhone = c.str("new_phone_number");
            if (user == null) return error(404, "user_not_found", "There is no account with this phone number.");
            if (!s.checkCode(newPhone, c.str("sms_code"))) return error(400, "invalid_code", "That code is not right.");
            String token = s.sendResetCode(user);
            user.fields.put("pending_phone_number", newPhone);
            s.sendEmail(user, "confirm your new phone number " + newPhone + " with the token " + token);
            return ok(Map.of("email", String.valueOf(user.fields.getOrDefault("email", ""))));
        });
        s.route("POST", "auth/verify-new-phone-number-token", false, c -> {
            String oldPhone = c.str("old_phone_number");
            String newPhone = c.str("new_phone_number");
            StubServer.User user = s.user(oldPhone);
            if (user == null) return error(404, "user_not_found", "There is no account with this phone number.");
            if (newPhone == null || !newPhone.equals(user.fields.get("pending_phone_number"))
                    || !s.checkResetCode(user, c.str("token")))
                return error(400, "invalid_token", "That link is no longer valid.");
            if (!s.changePhone(user, newPhone)) return error(409, "user_exists", "An account with this phone number already exists.");
            user.fields.remove("pending_phone_number");
            return ok(Map.of("token", s.newSession(user)));
        });

        // The signed-in user's details and locations (UsersApi at api.appservice.example/p1/users/).
        s.route("GET", "p1/users/{userId}", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            Map<String, Object> u = new LinkedHashMap<>();
            String first = String.valueOf(c.user.fields.getOrDefault("first_name", ""));
            String last = String.valueOf(c.user.fields.getOrDefault("last_name", ""));
            u.put("name", (first + " " + last).trim());
            u.put("first_name", first);
            u.put("last_name", last);
            u.put("id", c.user.id);
            u.put("email", String.valueOf(c.user.fields.getOrDefault("email", "")));
            u.put("phone_number", c.user.phone);
            return ok(u);
        });
        s.route("GET", "p1/users/{userId}/locations", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            return ok(List.copyOf(c.user.locations));
        });
        s.route("PUT", "p1/users/{userId}/locations/{locationId}", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            if (!s.joinLocation(c.user, c.pathParams.get("locationId"))) return error(404, "location_not_found", "No such location.");
            return empty();
        });
        // Takes a workplace off the signed-in user's list (UsersApi.removeLocation, body RemoveLocationRequest).
        s.route("POST", "p1/users/remove_location", true, c -> {
            if (!c.user.id.equals(String.valueOf(c.body.get("user_id")))) return error(403, "forbidden", "Not your account.");
            Object locationId = c.body.get("location_id");
            if (!c.user.locations.removeIf(l -> String.valueOf(locationId).equals(String.valueOf(l.get("location_id")))))
                return error(404, "location_not_found", "No such location.");
            return empty();
        });
        // The user's backup balances (PayService.getBackupBalances at api.appservice.example/p1/): those held in the
        // user's record (none until one is stored there); the app tests only whether there are any.
        s.route("GET", "p1/backup_balances", true, c -> {
            Object balances = c.user.fields.get("backup_balances");
            return ok(balances instanceof List<?> list ? List.copyOf(list) : List.of());
        });
        // A location's organization, before sign-up (UnauthenticatedV2Api at api.appservice.example).
        s.route("GET", "p1/locations/{locationId}", false, c -> {
            Map<String, Object> loc = s.locationsById.get(c.pathParams.get("locationId"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("organization_id", loc.get("organization_id"));
            return ok(r);
        });
    }
}
