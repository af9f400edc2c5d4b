// Stand-in for the app's back end (see StubServer): the endpoints the app calls, by job.
package stubserver;

import static stubserver.StubServer.empty;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

import java.util.Map;

final class Endpoints {
    private Endpoints() {}

    static void register(StubServer s) {
        // Log in (UberProCard): phone number -> SMS code -> session token.
        s.route("POST", "registration/login/get-code", false, c -> {
            String phone = c.str("phone_number");
            if (phone == null || phone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            s.sendCode(phone);
            return empty();
        });
        s.route("POST", "registration/login", false, c -> {
            String phone = c.str("phone_number");
            if (!s.checkCode(phone, c.str("verification_code"))) return error(400, "invalid_code", "That code is not right.");
            return ok(Map.of("token", s.newSession(s.userFor(phone))));
        });
        // Log in (UnauthenticatedV2Api): the code goes to the phone; a good code answers the user's id and
        // carries the session token in the Authorization header.
        s.route("POST", "v2/login/get-code", false, c -> {
            String phone = c.str("phone");
            if (phone == null || phone.isBlank()) return error(400, "invalid_phone_number", "Enter your phone number.");
            s.sendCode(phone);
            return empty();
        });
        s.route("POST", "v2/login/validate-code", false, c -> {
            String phone = c.str("phone");
            if (!s.checkCode(phone, c.str("code"))) return error(400, "invalid_code", "That code is not right.");
            StubServer.User user = s.userFor(phone);
            return ok(Map.of("user_id", user.id)).header("Authorization", "Bearer " + s.newSession(user));
        });
    }
}
