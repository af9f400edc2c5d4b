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
        // Log in (t8a, session 8): the user's settings (UsersApi.getUserSettings / updateUserSettings): the launch lock
        // held in the user's record ("launch_lock_enabled"; off until one is stored).
        s.route("GET", "p1/users/{userId}/settings", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            return ok(Map.of("launch_lock_enabled", Boolean.TRUE.equals(c.user.fields.get("launch_lock_enabled"))));
        });
        s.route("PATCH", "p1/users/{userId}/settings", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            if (c.body.get("launch_lock_enabled") instanceof Boolean b) c.user.fields.put("launch_lock_enabled", b);
            return empty();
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
        // Terms (session 6): those of sign-up (UnauthenticatedV2Api.fetchTerms), those the signed-in user has not
        // accepted yet (TermsApi.fetchShowTerms, a term counts by name and version) and their acceptance.
        s.route("GET", "v2/terms", false, c -> ok(List.copyOf(s.terms)));
        s.route("GET", "terms/show", true, c -> {
            Object accepted = c.user.fields.get("accepted_terms");
            List<Map<String, Object>> show = new java.util.ArrayList<>();
            for (Map<String, Object> term : s.terms)
                if (!(accepted instanceof List<?> a && a.contains(term.get("name") + "@" + term.get("version")))) show.add(term);
            return ok(show);
        });
        s.route("POST", "terms", true, c -> {
            List<Object> accepted = new java.util.ArrayList<>();
            if (c.user.fields.get("accepted_terms") instanceof List<?> a) accepted.addAll(a);
            if (c.body.get("items") instanceof List<?> items)
                for (Object item : items)
                    if (item instanceof Map<?, ?> term) accepted.add(term.get("name") + "@" + term.get("version"));
            c.user.fields.put("accepted_terms", accepted);
            return empty();
        });
        // Card controls and ATM limits (WalletManagerApi at p1/wallet/): a control sets the value of the user's limit
        // of that control type (a new limit when the user has none of that type); the limits are those stored.
        s.route("POST", "controls", true, c -> {
            String type = c.str("control_type");
            if (type == null) return error(400, "invalid_control", "Choose a control.");
            List<Map<String, Object>> limits = new java.util.ArrayList<>();
            if (c.user.fields.get("atm_limits") instanceof List<?> list)
                for (Object l : list) if (l instanceof Map<?, ?> m) limits.add(new LinkedHashMap<>((Map<String, Object>) m));
            Map<String, Object> limit = null;
            for (Map<String, Object> l : limits) if (type.equals(l.get("control_type"))) limit = l;
            if (limit == null) {
                limit = new LinkedHashMap<>();
                limit.put("control_type", type);
                limit.put("increases_left_this_month", 0);
                limits.add(limit);
            }
            limit.put("limit_type", c.body.getOrDefault("limit_type", "Amount"));
            try {
                limit.put("value", Integer.parseInt(String.valueOf(c.body.get("value"))));
            } catch (NumberFormatException e) {
                return error(400, "invalid_value", "Enter an amount.");
            }
            c.user.fields.put("atm_limits", limits);
            return empty();
        });
        s.route("GET", "atm_limits", true, c -> {
            Object limits = c.user.fields.get("atm_limits");
            return ok(limits instanceof List<?> list ? List.copyOf(list) : List.of());
        });
        // An organization's settings (WalletManagerApi): those stored for it; none stored gives every default.
        s.route("GET", "organizations/{organization_id}/settings", true, c ->
                ok(s.organizationSettings.getOrDefault(c.pathParams.get("organization_id"), Map.of())));
        // Whether the user holds an instant card (InstantCardApi): one is recorded in the user's record.
        s.route("GET", "account/instant_card/available", true, c ->
                ok(Map.of("available", c.user.fields.get("instant_card") != null)));
        // A location's passcode setting and the check of a typed passcode, before sign-up (UnauthenticatedLocationApi):
        // the location's "passcode_requirement" and "passcode" as the employer set them.
        s.route("POST", "locations/settings", false, c -> {
            Map<String, Object> loc = s.locationsById.get(c.str("location_id"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("PASSCODE_REQD", loc.get("passcode_requirement"));
            return ok(Map.of("settings", settings));
        });
        s.route("POST", "locations/verify-passcode", false, c -> {
            Map<String, Object> loc = s.locationsById.get(c.str("location_id"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            Object passcode = loc.get("passcode");
            return ok(Map.of("is_passcode_correct", passcode != null && passcode.equals(c.str("passcode"))));
        });
        // The user's external debit card at TabaPay (TabaPayApi at p1/): the card stored in the user's record (network,
        // last4, expirationDate); none gives 404, which the app reads as no card. Disconnecting removes it.
        s.route("GET", "tabapay/account", true, c -> {
            Object card = c.user.fields.get("tabapay_card");
            return card == null ? error(404, "card_not_found", "No debit card is connected.") : ok(Map.of("card", card));
        });
        s.route("DELETE", "tabapay/account", true, c ->
                c.user.fields.remove("tabapay_card") == null ? error(404, "card_not_found", "No debit card is connected.") : empty());
        // Savings goals (SavingsApi at p2/wallet/), in the user's record: a goal (uuid, goal_date, goal_amount,
        // available_balance, auto_contribution), its automatic contribution and its transactions, newest first.
        s.route("GET", "savings/goals", true, c -> ok(Map.of("content", List.copyOf(savingsGoals(c.user).values()))));
        s.route("POST", "savings/goals", true, c -> {
            Map<String, Object> goal = new LinkedHashMap<>();
            goal.put("uuid", java.util.UUID.randomUUID().toString());
            goal.put("goal_date", c.body.get("goal_date"));
            goal.put("goal_amount", c.body.get("goal_amount"));
            goal.put("available_balance", 0);
            goal.put("auto_contribution", null);
            savingsGoals(c.user).put((String) goal.get("uuid"), goal);
            return ok(goal);
        });
        s.route("GET", "savings/goals/{goal_id}", true, c -> {
            Map<String, Object> goal = savingsGoals(c.user).get(c.pathParams.get("goal_id"));
            return goal == null ? error(404, "goal_not_found", "No such savings goal.") : ok(goal);
        });
        s.route("PUT", "savings/goals/{goal_id}", true, c -> {
            Map<String, Object> goal = savingsGoals(c.user).get(c.pathParams.get("goal_id"));
            if (goal == null) return error(404, "goal_not_found", "No such savings goal.");
            goal.put("goal_date", c.body.get("goal_date"));
            goal.put("goal_amount", c.body.get("goal_amount"));
            return ok(goal);
        });
        for (String method : new String[] {"POST", "PUT"})
            s.route(method, "savings/goals/{goal_id}/auto_contribution", true, c -> {
                Map<String, Object> goal = savingsGoals(c.user).get(c.pathParams.get("goal_id"));
                if (goal == null) return error(404, "goal_not_found", "No such savings goal.");
                Map<String, Object> auto = new LinkedHashMap<>();
                auto.put("next_contribution_timestamp", c.str("next_contribution_date") + "T00:00:00Z");
                auto.put("amount", c.body.get("amount"));
                auto.put("pattern_type", c.body.get("pattern_type"));
                auto.put("day_of_week", c.body.get("day_of_week"));
                auto.put("day_of_month", c.body.get("day_of_month"));
                auto.put("every_x_weeks", c.body.get("every_x_weeks"));
                goal.put("auto_contribution", auto);
                return ok(auto);
            });
        s.route("DELETE", "savings/goals/{goal_id}/auto_contribution", true, c -> {
            Map<String, Object> goal = savingsGoals(c.user).get(c.pathParams.get("goal_id"));
            if (goal == null) return error(404, "goal_not_found", "No such savings goal.");
            goal.put("auto_contribution", null);
            return empty();
        });
        s.route("GET", "savings/goals/{goal_id}/transactions", true, c -> {
            List<Object> all = savingsTransactions(c.user, c.pathParams.get("goal_id"));
            int offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", String.valueOf(all.size())));
            return ok(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        });
        for (String kind : new String[] {"contribute", "cash_out"})
            s.route("POST", "savings/goals/{goal_id}/" + kind, true, c -> {
                Map<String, Object> goal = savingsGoals(c.user).get(c.pathParams.get("goal_id"));
                if (goal == null) return error(404, "goal_not_found", "No such savings goal.");
                int amount = ((Number) c.body.getOrDefault("amount", 0)).intValue();
                if (amount <= 0) return error(400, "invalid_amount", "Enter an amount.");
                int balance = ((Number) goal.get("available_balance")).intValue();
                boolean in = kind.equals("contribute");
                if (!in && amount > balance) return error(400, "insufficient_funds", "The goal holds less than that.");
                goal.put("available_balance", in ? balance + amount : balance - amount);
                Map<String, Object> tx = new LinkedHashMap<>();
                tx.put("token", java.util.UUID.randomUUID().toString());
                tx.put("type", in ? "CONTRIBUTION" : "WITHDRAWAL");
                tx.put("description", in ? "Transfer to savings" : "Transfer from savings");
                tx.put("formatted_type", in ? "Contribution" : "Withdrawal");
                tx.put("created_time", java.time.Instant.now().toString());
                tx.put("currency_code", c.body.getOrDefault("currency_code", "USD"));
                tx.put("amount", amount);
                savingsTransactions(c.user, (String) goal.get("uuid")).add(0, tx);
                return ok(goal);
            });
        // Before sign-in (UnauthenticatedWalletApi at p1/wallet/): an account reservation, checked with the SSN's last
        // four digits, and the unclaimed user an instant card's barcode belongs to.
        s.route("POST", "account/reservation", false, c -> {
            Map<String, Object> r = s.reservations.get(c.str("account_reference_token"));
            if (r == null || !String.valueOf(r.get("ssn_last_four")).equals(c.str("ssn_last_four")))
                return error(404, "reservation_not_found", "We couldn't find your account.");
            if (r.containsKey("claimed_by")) return error(409, "account_already_active", "This account is already active.");
            Map<String, Object> out = new LinkedHashMap<>(r);
            out.remove("ssn_last_four");
            return ok(out);
        });
        // Before the barcode route (routes match in order): the manual-entry form of the lookup below: the name on the card (any case) and its last four digits.
        s.route("GET", "unclaimed_users/find", false, c -> {
            for (Map<String, Object> u : s.unclaimedCards.values()) {
                if (String.valueOf(u.get("name_on_card")).equalsIgnoreCase(c.query.getOrDefault("name_on_card", ""))
                        && String.valueOf(u.get("card_last_four")).equals(c.query.get("card_last_four"))) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("user_token", u.get("user_token"));
                    out.put("organization_id", u.get("organization_id"));
                    return ok(out);
                }
            }
            return error(404, "card_not_found", "We couldn't find this card.");
        });
        s.route("GET", "unclaimed_users/{barcode}", false, c -> {
            Map<String, Object> u = s.unclaimedCards.get(c.pathParams.get("barcode"));
            return u == null ? error(404, "card_not_found", "We couldn't find this card.") : ok(u);
        });
        // Job 9, claiming a reserved account (WeltaFen, WalletAccountApi at p1/wallet/): the signed-in user claims the
        // reservation of the claim link (V2 by its account reference token, V3 by its KYC reference id) with the SSN's
        // last four digits; a claimed reservation is an active account, which the lookup above answers with 409.
        for (String[] claim : new String[][] {{"account/reservation/kyc", "account_reference_token"}, {"account/reservation/link_kyc", "kyc_reference_id"}}) {
            s.route("POST", claim[0], true, c -> {
                Map<String, Object> r = s.reservations.get(c.str(claim[1]));
                if (r == null || !String.valueOf(r.get("ssn_last_four")).equals(c.str("ssn_last_four")))
                    return error(404, "reservation_not_found", "We couldn't find your account.");
                if (r.containsKey("claimed_by")) return error(409, "account_already_active", "This account is already active.");
                r.put("claimed_by", c.user.id);
                return empty();
            });
        }
        // Log in, last step (job 4): after the passcode the app looks the user's card account up (WalletAccountApi
        // at p1/wallet/), and without one (404) the identity check's status (CydeVelService): the account and the
        // status held in the user's record; a user who never went through the check has not attempted it.
        s.route("GET", "p1/wallet/account", true, c -> {
            Object account = c.user.fields.get("card_account");
            return account == null ? error(404, "account_not_found", "There is no card account yet.") : ok(account);
        });
        s.route("GET", "p1/wallet/kyc/account_upgrade/status", true, c -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("attempted", false);
            status.put("passed", false);
            status.put("message", "");
            status.put("minor_accounts_allowed", false);
            if (c.user.fields.get("kyc_status") instanceof Map<?, ?> stored)
                for (Map.Entry<?, ?> e : stored.entrySet()) status.put(String.valueOf(e.getKey()), e.getValue());
            return ok(status);
        });
        // The user's disputed total in cents (DisputeBalanceApi at p2/, read with the card account): the sum of the
        // amounts of the disputes in the user's record (none: 0).
        s.route("GET", "p2/dispute_balance", true, c -> {
            int total = 0;
            if (c.user.fields.get("disputes") instanceof List<?> disputes)
                for (Object d : disputes) if (d instanceof Map<?, ?> m && m.get("amount") instanceof Number n) total += n.intValue();
            return ok(Map.of("total_amount", total));
        });
        // Job 7, employer single sign-on: what the employer's sign-on issued a token for (StubServer.ssoTokens), read
        // when the app opens the SSO link (SsoApi at sso.walletauth.example/validate); a LOGIN token gives the session
        // of its user (UnauthenticatedV2Api).
        s.route("GET", "validate", false, c -> {
            Map<String, Object> v = s.ssoTokens.get(c.query.get("t"));
            return v == null ? error(404, "sso_token_not_found", "This sign-in link is not valid.") : ok(Map.of("data", v));
        });
        s.route("POST", "v2/login/validate-sso", false, c -> {
            Map<String, Object> v = s.ssoTokens.get(c.str("code"));
            StubServer.User user = v == null || !"LOGIN".equals(v.get("action")) ? null : s.userById(String.valueOf(v.get("user_id")));
            if (user == null) return error(404, "sso_token_not_found", "This sign-in link is not valid.");
            return ok(Map.of("user_id", user.id)).header("Authorization", "Bearer " + s.newSession(user));
        });
        // A location's organization, before sign-up (UnauthenticatedV2Api at api.appservice.example).
        s.route("GET", "p1/locations/{locationId}", false, c -> {
            Map<String, Object> loc = s.locationsById.get(c.pathParams.get("locationId"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("organization_id", loc.get("organization_id"));
            return ok(r);
        });

        // Jobs 3 and 8, sign-up and joining a workplace: the employer search (UnauthenticatedOrganizationsService at
        // p1/): those listed (addOrganization) whose name holds the typed name, a page of [size] when a name is given;
        // then the employer's locations (UnauthenticatedSearchLocationsService at v2/proto/locations/): those of the
        // organization (by id, else by a name that holds "name") whose address holds "near" (the city).
        s.route("GET", "p1/organizations", false, c -> {
            String name = c.query.get("name");
            List<Object> found = new java.util.ArrayList<>();
            for (Map<String, Object> org : s.organizations.values())
                if (name == null || String.valueOf(org.get("name")).toLowerCase().contains(name.toLowerCase())) found.add(org);
            if (name == null || c.query.get("size") == null) return ok(found);
            int size = Integer.parseInt(c.query.get("size"));
            int from = Math.min(found.size(), Integer.parseInt(c.query.getOrDefault("page", "0")) * size);
            return ok(found.subList(from, Math.min(found.size(), from + size)));
        });
        s.route("GET", "p1/organizations/{orgId}/info", false, c -> {
            Map<String, Object> org = s.organizations.get(c.pathParams.get("orgId"));
            return org == null ? error(404, "organization_not_found", "No such organization.") : ok(org);
        });
        // The city search (AutoCompleteService at v2/proto/autocomplete/): the cities of the listed locations (the last
        // part of each address) that hold the typed text.
        s.route("POST", "v2/proto/autocomplete/get_city_name", false, c -> {
            String input = c.str("input") == null ? "" : c.str("input").toLowerCase();
            java.util.Set<String> cities = new java.util.TreeSet<>();
            for (Map<String, Object> loc : s.locationsById.values()) {
                String address = String.valueOf(loc.get("address"));
                String city = address.substring(address.lastIndexOf(',') + 1).trim();
                if (city.toLowerCase().contains(input)) cities.add(city);
            }
            return ok(Map.of("location", List.copyOf(cities)));
        });
        s.route("POST", "v2/proto/locations/search", false, c -> {
            String name = c.str("name") == null ? "" : c.str("name").toLowerCase();
            String near = c.str("near") == null ? "" : c.str("near").toLowerCase();
            Object orgId = c.body.get("organization_id");
            List<Object> found = new java.util.ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : s.locationsById.entrySet()) {
                Map<String, Object> loc = e.getValue();
                String address = String.valueOf(loc.get("address"));
                Object locOrg = loc.get("organization_id");
                Map<String, Object> org = locOrg == null ? null : s.organizations.get(String.valueOf(locOrg));
                if (orgId != null) {
                    if (locOrg == null || ((Number) orgId).longValue() != ((Number) locOrg).longValue()) continue;
                } else if (org == null || !String.valueOf(org.get("name")).toLowerCase().contains(name)) continue;
                if (!address.toLowerCase().contains(near)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("locationID", e.getKey());
                r.put("name", loc.get("location_name"));
                r.put("address", address);
                found.add(r);
            }
            return ok(found);
        });

        // Job 61, maintenance mode: the status page's scheduled maintenances (StatusApi at
        // your-page-id.statuspage.io/api/v2/), as the operators announced them (scheduleMaintenance).
        s.route("GET", "api/v2/scheduled-maintenances.json", false, c ->
                ok(Map.of("scheduled_maintenances", List.copyOf(s.maintenances))));
    }

    /** The user's savings goals by id (kept in the user's record). */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> savingsGoals(StubServer.User user) {
        return (Map<String, Map<String, Object>>) user.fields.computeIfAbsent("savings_goals", k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    /** The transactions of the user's goal [goalId], newest first. */
    @SuppressWarnings("unchecked")
    private static List<Object> savingsTransactions(StubServer.User user, String goalId) {
        Map<String, List<Object>> all = (Map<String, List<Object>>) user.fields.computeIfAbsent("savings_transactions", k -> new java.util.concurrent.ConcurrentHashMap<>());
        return all.computeIfAbsent(goalId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }
}
