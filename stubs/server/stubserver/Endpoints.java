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
            // Without a chosen location, an organization that auto-joins its default location
            // (auto_join_default_location, default_location_id) puts the new user there.
            if (!(c.body.get("locations") instanceof List<?> l && !l.isEmpty()) && c.body.get("organization_id") instanceof Number orgId) {
                Map<String, Object> org = s.organizations.get(String.valueOf(orgId.longValue()));
                if (org != null && Boolean.TRUE.equals(org.get("auto_join_default_location")) && org.get("default_location_id") != null)
                    s.joinLocation(user, String.valueOf(org.get("default_location_id")));
            }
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
        // Log in: the user's settings (UsersApi.getUserSettings / updateUserSettings): the launch lock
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
        // Terms: those of sign-up (UnauthenticatedV2Api.fetchTerms), those the signed-in user has not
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
        s.route("GET", "p1/tabapay/account", true, c -> {
            Object card = c.user.fields.get("tabapay_card");
            return card == null ? error(404, "card_not_found", "No debit card is connected.") : ok(Map.of("card", card));
        });
        s.route("DELETE", "p1/tabapay/account", true, c ->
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
        // Claiming a reserved account (WeltaFen, WalletAccountApi at p1/wallet/): the signed-in user claims the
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
        // Log in, last step: after the passcode the app looks the user's card account up (WalletAccountApi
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
        // Employer single sign-on: what the employer's sign-on issued a token for (StubServer.ssoTokens), read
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

        // Sign-up and joining a workplace: the employer search (UnauthenticatedOrganizationsService at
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

        // Home shell: the bottom tabs of the user's workplace (UsersApi at p1/users/): the tab ids
        // the location's record lists under "navigation_settings" (wallet, access, rewards, benefits_marketplace); for a
        // location with none the answer is 404 and the app shows its default tabs. The location's pay settings (PayService
        // at p1/, read with them): those stored for the location's organization (none stored gives every default).
        s.route("GET", "p1/users/{userId}/locations/{locationId}/navigation_settings", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            Map<String, Object> loc = s.locationsById.get(c.pathParams.get("locationId"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            if (!(loc.get("navigation_settings") instanceof List<?> ids))
                return error(404, "navigation_settings_not_found", "This location has no navigation settings.");
            List<Object> settings = new java.util.ArrayList<>();
            for (Object id : ids) settings.add(Map.of("id", String.valueOf(id)));
            return ok(Map.of("navigation_settings", settings));
        });
        s.route("GET", "p1/organizations/settings", true, c -> {
            Map<String, Object> loc = s.locationsById.get(c.query.get("location_id"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            return ok(s.organizationSettings.getOrDefault(String.valueOf(loc.get("organization_id")), Map.of()));
        });
        // Chat (ZendeskTokenService): the signed-in user's JWT for Zendesk messaging.
        s.route("GET", "p1/zendesk/sdk_auth/messaging", true, c -> ok(Map.of("token", s.messagingToken(c.user))));
        // EBT benefits (ValsaVexApi at p1/wallet/valsavex/): the user's EBT card in the user's
        // record ("ebt_card": id, account_ref, state, status, last4, and once known "balance" in cents with
        // "balance_time"), the month's allocations of card uses, transfers and balance checks ("ebt_allocation",
        // none stored: 0 each) and the transfers made from the card ("ebt_transfers", newest first).
        s.route("GET", "valsavex/session_token", true, c -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("token", java.util.UUID.randomUUID().toString());
            t.put("expiration_date", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusSeconds(StubServer.SESSION_SECONDS).toString());
            c.user.fields.put("ebt_session_token", t.get("token"));
            return ok(t);
        });
        // No card connected: an empty answer (204), which the app reads as none.
        s.route("GET", "valsavex/card_account", true, c -> {
            Map<String, Object> card = ebtCard(c.user);
            return card == null ? new StubServer.Reply(204, null) : ok(ebtCardAccount(c.user, card));
        });
        s.route("POST", "valsavex/card_account", true, c -> {
            String number = c.str("card_number") == null ? "" : c.str("card_number").replaceAll("\\s", "");
            if (!number.matches("\\d{16,19}")) return error(400, "invalid_card_number", "Enter the number on your EBT card.");
            if (ebtCard(c.user) != null) return error(409, "card_exists", "An EBT card is already connected.");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", java.util.UUID.randomUUID().toString());
            card.put("account_ref", java.util.UUID.randomUUID().toString());
            card.put("state", null);
            card.put("status", "ACTIVE");
            card.put("last4", number.substring(number.length() - 4));
            card.put("number", number);
            c.user.fields.put("ebt_card", card);
            return ok(ebtCardAccount(c.user, card));
        });
        s.route("DELETE", "valsavex/card_account", true, c ->
                c.user.fields.remove("ebt_card") == null ? error(404, "card_not_found", "No EBT card is connected.") : empty());
        // A transfer from the card to the wallet: one per correlation id (a repeated submit gets the same transfer),
        // initiated until its payment is captured with the card's PIN.
        s.route("POST", "valsavex/transfers", true, c -> {
            Map<String, Object> card = ebtCard(c.user);
            if (card == null) return error(404, "card_not_found", "No EBT card is connected.");
            String correlationId = c.str("correlation_id");
            int amount = c.body.get("amount") instanceof Number n ? n.intValue() : 0;
            if (correlationId == null || correlationId.isBlank()) return error(400, "invalid_correlation_id", "The transfer has no correlation id.");
            if (amount <= 0) return error(400, "invalid_amount", "Enter an amount.");
            List<Map<String, Object>> transfers = ebtTransfers(c.user);
            for (Map<String, Object> t : transfers) if (correlationId.equals(t.get("correlation_id"))) return ok(t);
            if (card.get("balance") instanceof Number b && amount > b.intValue())
                return error(400, "insufficient_funds", "Your EBT cash balance is less than that.");
            Map<String, Object> transfer = new LinkedHashMap<>();
            transfer.put("id", java.util.UUID.randomUUID().toString());
            transfer.put("amount", amount);
            transfer.put("correlation_id", correlationId);
            transfer.put("payment_ref", java.util.UUID.randomUUID().toString());
            transfer.put("status", "PENDING");
            transfer.put("state", "DEPOSIT_INITIATED");
            transfers.add(0, transfer);
            return ok(transfer);
        });
        // Before the {transfer_id} route (routes match in order): the transfer still pending, none: 204.
        s.route("GET", "valsavex/transfers/pending", true, c -> {
            for (Map<String, Object> t : ebtTransfers(c.user)) if ("PENDING".equals(t.get("status"))) return ok(t);
            return new StubServer.Reply(204, null);
        });
        s.route("GET", "valsavex/transfers/{transfer_id}", true, c -> {
            for (Map<String, Object> t : ebtTransfers(c.user)) if (t.get("id").equals(c.pathParams.get("transfer_id"))) return ok(t);
            return error(404, "transfer_not_found", "No such transfer.");
        });

        // EBT PIN steps and the EBT flag. Remote Config's fetch (the SDK stand-in's
        // real-time connection): the published template, s.remoteConfig (allow_ebt_cash_dev turns EBT cash on).
        s.route("POST", "namespaces/firebase:fetch", false, c -> {
            Map<String, Object> entries = new LinkedHashMap<>();
            s.remoteConfig.forEach((k, v) -> entries.put(k, String.valueOf(v)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("entries", entries);
            out.put("state", entries.isEmpty() ? "NO_TEMPLATE" : "UPDATE");
            return ok(out);
        });
        // Forage (the EBT processor, reached by the Forage SDK stand-in with the PIN the user typed): the card's PIN
        // ("pin" in the user's "ebt_card", as the card's state issued it) unlocks a balance check of the card
        // (payment method ref = card id; counted in "balance_checks", the balance's time set) and the capture of a
        // transfer's payment (payment ref), which moves the amount from the card's balance to the wallet's
        // card account and completes the transfer. Errors in Forage's shape: {"errors": [{"code", "message"}]}.
        s.route("POST", "api/payment_methods/{ref}/balance", false, c -> {
            for (StubServer.User u : s.usersByPhone.values()) {
                Map<String, Object> card = ebtCard(u);
                if (card == null || !c.pathParams.get("ref").equals(card.get("id"))) continue;
                if (card.get("pin") == null || !card.get("pin").equals(c.str("pin"))) return forageError(400, "ebt_error_55", "Invalid PIN or PIN not selected - Invalid PIN");
                int cents = card.get("balance") instanceof Number n ? n.intValue() : 0;
                card.put("balance", cents);
                card.put("balance_time", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString());
                card.put("balance_checks", (card.get("balance_checks") instanceof Number n ? n.intValue() : 0) + 1);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("cash", String.format(java.util.Locale.US, "%d.%02d", cents / 100, cents % 100));
                out.put("snap", "0.00");
                return ok(out);
            }
            return forageError(404, "resource_not_found", "Cannot find payment method.");
        });
        s.route("POST", "api/payments/{ref}/capture", false, c -> {
            for (StubServer.User u : s.usersByPhone.values()) {
                Map<String, Object> card = ebtCard(u);
                if (card == null) continue;
                for (Map<String, Object> t : ebtTransfers(u)) {
                    if (!c.pathParams.get("ref").equals(t.get("payment_ref"))) continue;
                    if (card.get("pin") == null || !card.get("pin").equals(c.str("pin"))) return forageError(400, "ebt_error_55", "Invalid PIN or PIN not selected - Invalid PIN");
                    if (!"DEPOSIT_INITIATED".equals(t.get("state"))) return forageError(400, "payment_already_captured", "The payment was already captured.");
                    int amount = ((Number) t.get("amount")).intValue();
                    int cents = card.get("balance") instanceof Number n ? n.intValue() : 0;
                    if (amount > cents) return forageError(400, "ebt_error_51", "Insufficient funds");
                    card.put("balance", cents - amount);
                    if (u.fields.get("card_account") instanceof Map<?, ?> account && account.get("balance") instanceof Map<?, ?> b) {
                        @SuppressWarnings("unchecked") Map<String, Object> balance = (Map<String, Object>) b;
                        for (String k : new String[] {"available_balance", "current_balance"})
                            balance.put(k, (balance.get(k) instanceof Number n ? n.intValue() : 0) + amount);
                    }
                    t.put("status", "SUCCEEDED");
                    t.put("state", "DEPOSIT_COMPLETED");
                    return ok(t);
                }
            }
            return forageError(404, "resource_not_found", "Cannot find payment.");
        });

        // Wallet onboarding: from log in's account lookup to the opened card account.
        // The card program's shipping times (WalletAccountApi at p1/wallet/), as the issuer set them (setCardShipping).
        s.route("GET", "p1/wallet/account/cards/shipping_time_info", true, c -> s.cardShipping == null
                ? error(404, "shipping_info_not_found", "Shipping times are not available.") : ok(s.cardShipping));
        // The identity check (KYC) is a Persona web inquiry (WalletManagerApi at p1/wallet/persona_uris): the wallet
        // opens an inquiry for the user ("kyc_inquiry" in the user's record) and answers the pages of it, served
        // here at persona.example/verify (the server's own address). The page posts what the user entered there
        // (birthdate yyyy-MM-dd, address_1, address_2, city, state, zip); the inquiry is then decided and the
        // user's KYC status (read at p1/wallet/kyc/account_upgrade/status) holds it: passed at 18 or older, else
        // under age; the address is the verified one when the postal records hold it. The page answers where it
        // goes next: the app's redirect URL with the inquiry's id and status.
        s.route("GET", "p1/wallet/persona_uris", true, c -> {
            Map<String, Object> inquiry = new LinkedHashMap<>();
            inquiry.put("id", "inq_" + java.util.UUID.randomUUID());
            inquiry.put("redirect_url", c.query.get("redirect_url"));
            c.user.fields.put("kyc_inquiry", inquiry);
            String page = s.url() + "persona.example/verify?inquiry-id=" + inquiry.get("id");
            Map<String, Object> uris = new LinkedHashMap<>();
            uris.put("standard_uri", page);
            uris.put("additional_documentation_uri", page + "&mode=additional_documentation");
            return ok(uris);
        });
        s.route("POST", "persona.example/verify", false, c -> {
            StubServer.User user = null;
            for (StubServer.User u : s.usersByPhone.values())
                if (u.fields.get("kyc_inquiry") instanceof Map<?, ?> i && String.valueOf(i.get("id")).equals(c.query.get("inquiry-id"))) user = u;
            if (user == null) return error(404, "inquiry_not_found", "This inquiry has ended.");
            java.time.LocalDate birthdate;
            try {
                birthdate = java.time.LocalDate.parse(String.valueOf(c.str("birthdate")));
            } catch (java.time.format.DateTimeParseException e) {
                return error(400, "invalid_birthdate", "Enter your date of birth.");
            }
            if (c.str("address_1") == null || c.str("city") == null || c.str("state") == null || c.str("zip") == null)
                return error(400, "invalid_address", "Enter your home address.");
            Map<String, Object> address = new LinkedHashMap<>();
            for (String k : new String[] {"address_1", "address_2", "city", "state", "zip"}) address.put(k, c.str(k));
            boolean known = false;
            for (Map<String, Object> a : s.postalAddresses) {
                Map<?, ?> p = (Map<?, ?>) a.get("components");
                known |= norm(streetLine(p)).equals(norm(c.str("address_1"))) && norm(String.valueOf(p.get("zip_code"))).equals(norm(c.str("zip")));
            }
            boolean adult = !birthdate.plusYears(18).isAfter(java.time.LocalDate.now());
            Map<?, ?> inquiry = (Map<?, ?>) user.fields.get("kyc_inquiry");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("attempted", true);
            status.put("birthdate", birthdate.toString());
            status.put("inquiry_id", inquiry.get("id"));
            status.put("message", "");
            status.put("passed", adult);
            status.put("under_age", !adult);
            status.put("address", address);
            status.put("verified_address", known ? address : null);
            status.put("minor_accounts_allowed", false);
            // The inquiry is decided on what was entered: no further documents are asked for.
            status.put("allow_additional_documentation", false);
            user.fields.put("kyc_status", status);
            return ok(Map.of("redirect", inquiry.get("redirect_url") + "?persona-inquiry-id=" + inquiry.get("id") + "&status=completed"));
        });
        // Opening the card account (WalletAccountApi at p1/wallet/account/creation): for a user whose identity check
        // passed and who has none yet, at the billing address given, of the account type asked (else STANDARD), in
        // the card program set up (setCardIssuer); the lookup above then answers it.
        s.route("POST", "p1/wallet/account/creation", true, c -> {
            if (c.user.fields.get("card_account") != null) return error(409, "account_exists", "You already have a card account.");
            if (!(c.user.fields.get("kyc_status") instanceof Map<?, ?> kyc) || !Boolean.TRUE.equals(kyc.get("passed")))
                return error(403, "kyc_not_passed", "We couldn't verify your identity.");
            if (s.cardIssuer == null) return error(503, "card_program_unavailable", "Card accounts can't be opened right now.");
            if (!(c.body.get("address") instanceof Map<?, ?> given) || given.get("address_1") == null)
                return error(400, "invalid_address", "Enter your home address.");
            Map<String, Object> billing = new LinkedHashMap<>();
            for (String k : new String[] {"address_1", "address_2", "city", "state", "zip"}) billing.put(k, given.get(k));
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("billing_address", billing);
            account.put("cards", List.of());
            account.put("last_modified_time", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString());
            account.put("status", "ACTIVE");
            account.put("type", c.body.get("account_type") == null ? "STANDARD" : c.body.get("account_type"));
            account.put("bank_info", s.cardIssuer.get("bank_info"));
            account.put("marqeta_config", s.cardIssuer.get("marqeta_config"));
            account.put("terms", c.body.get("terms"));
            c.user.fields.put("card_account", account);
            return ok(account);
        });
        // Ordering the account's physical card (WalletAccountApi.getCards, POST p1/wallet/account/cards): one order per
        // account, shipped to its billing address (kept in the account as "card_order").
        s.route("POST", "p1/wallet/account/cards", true, c -> {
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> found)) return error(404, "account_not_found", "There is no card account yet.");
            @SuppressWarnings("unchecked") Map<String, Object> account = (Map<String, Object>) found;
            if (account.get("card_order") != null) return error(409, "card_already_ordered", "Your card is already on its way.");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("ordered_at", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString());
            order.put("ship_to", account.get("billing_address"));
            account.put("card_order", order);
            return empty();
        });
        // The address-verification service's lookups (the zenlenix clients at api.zenlenix.example): a street lookup
        // answers the postal records (StubServer.postalAddresses) whose street line, city and state are the asked ones
        // (and zip, when given), at most max_candidates; the autocomplete answers those whose street line starts with
        // the search text.
        s.route("GET", "us_street/lookup", false, c -> {
            String street = norm(c.query.get("street"));
            int max = Integer.parseInt(c.query.getOrDefault("max_candidates", "1"));
            List<Object> found = new java.util.ArrayList<>();
            for (Map<String, Object> a : s.postalAddresses) {
                Map<?, ?> p = (Map<?, ?>) a.get("components");
                if (found.size() < max && norm(streetLine(p)).equals(street)
                        && norm(String.valueOf(p.get("city_name"))).equals(norm(c.query.get("city")))
                        && norm(String.valueOf(p.get("state"))).equals(norm(c.query.get("state")))
                        && (norm(c.query.get("zip_code")).isEmpty() || norm(String.valueOf(p.get("zip_code"))).equals(norm(c.query.get("zip_code")))))
                    found.add(a);
            }
            return ok(found);
        });
        s.route("GET", "us_autocomplete_pro/lookup", false, c -> {
            String search = norm(c.query.get("search"));
            List<Object> found = new java.util.ArrayList<>();
            for (Map<String, Object> a : s.postalAddresses) {
                Map<?, ?> p = (Map<?, ?>) a.get("components");
                if (search.isEmpty() || !norm(streetLine(p)).startsWith(search)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("street_line", streetLine(p));
                r.put("city", p.get("city_name"));
                r.put("state", p.get("state"));
                r.put("zipcode", p.get("zip_code"));
                r.put("entries", 0);
                found.add(r);
            }
            return ok(found);
        });

        // Wallet home. The card account's transactions (WalletAccountApi at p1/wallet/): those
        // posted to the user's account (postCardTransaction), newest first, PENDING or settled (COMPLETION), a page of
        // [count] from [start_index]; the activity cards held in the user's record (none until one is stored there).
        s.route("GET", "account/transactions", true, c -> {
            boolean pending = "PENDING".equals(c.query.get("state"));
            List<Object> found = new java.util.ArrayList<>();
            if (c.user.fields.get("card_transactions") instanceof List<?> all)
                for (Object t : all) if (t instanceof Map<?, ?> m && Boolean.valueOf(pending).equals(m.get("pending"))) found.add(t);
            int from = Math.min(found.size(), Integer.parseInt(c.query.getOrDefault("start_index", "0")));
            int count = Integer.parseInt(c.query.getOrDefault("count", String.valueOf(found.size())));
            return ok(found.subList(from, Math.min(found.size(), from + count)));
        });
        s.route("GET", "account/activity_cards", true, c -> {
            Object cards = c.user.fields.get("activity_cards");
            return ok(cards instanceof List<?> list ? List.copyOf(list) : List.of());
        });

        // Pay tab (PayService at p1/): the user's earned wages at one of the user's workplaces
        // (StubServer.reportEarnedWages, addPayAdvance). The qualification check: the pay days and the employer's
        // requirements held in the record (none: qualified); the limits: what was earned less what was advanced; the
        // balance owed: the advances not yet paid back; the history: the advances.
        s.route("GET", "branch_verification", true, c -> {
            if (!worksAt(c.user, c.query.get("location_id"))) return error(404, "location_not_found", "No such location.");
            Map<String, Object> wages = s.earnedWages(c.user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("next_pay_day", wages.get("next_pay_day"));
            info.put("prev_pay_day", wages.get("prev_pay_day"));
            info.put("prev_payroll_deadline", null);
            info.put("next_payroll_deadline", null);
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("info", info);
            balance.put("requirements", wages.get("requirements") instanceof List<?> r ? List.copyOf(r) : List.of());
            return ok(Map.of("balance", balance, "setup", Map.of("requirements", ewaSetup(s, c.user, c.query.get("location_id")))));
        });
        s.route("GET", "payout_limits", true, c -> {
            if (!worksAt(c.user, c.query.get("location_id"))) return error(404, "location_not_found", "No such location.");
            Map<String, Object> wages = s.earnedWages(c.user);
            int left = Math.max(0, ((Number) wages.get("earned")).intValue() - ((Number) wages.get("advanced")).intValue());
            return ok(Map.of("daily_limit", left, "period_limit", left));
        });
        s.route("GET", "transaction_balance", true, c -> {
            if (!worksAt(c.user, c.query.get("locationId"))) return error(404, "location_not_found", "No such location.");
            int owed = 0;
            for (Object a : (List<?>) s.earnedWages(c.user).get("advances")) owed += ((Number) ((Map<?, ?>) a).get("outstandingAmount")).intValue();
            return ok(Map.of("amount_owed", owed, "amount_due", owed));
        });
        s.route("GET", "transaction_history", true, c ->
                ok(Map.of("transactions", List.copyOf((List<?>) s.earnedWages(c.user).get("advances")))));
        // Paying an advance back early (LorraNixRequest): from the wallet, the amount owed leaves the card account; a
        // dry run only checks that it can be paid.
        s.route("POST", "manual_payback", true, c -> {
            if (!c.user.id.equals(c.str("user_id"))) return error(403, "forbidden", "Not your account.");
            Map<String, Object> advance = null;
            for (Object a : (List<?>) s.earnedWages(c.user).get("advances"))
                if (String.valueOf(((Map<?, ?>) a).get("transferId")).equals(c.str("transaction_id"))) advance = (Map<String, Object>) a;
            if (advance == null) return error(404, "transaction_not_found", "No such advance.");
            int owed = ((Number) advance.get("outstandingAmount")).intValue();
            if (owed <= 0) return error(400, "nothing_owed", "This advance is paid back.");
            boolean fromWallet = "true".equals(c.query.get("isWalletPayback"));
            if (fromWallet) {
                Object account = c.user.fields.get("card_account");
                Object balance = account instanceof Map<?, ?> m ? m.get("balance") : null;
                if (!(balance instanceof Map<?, ?> b) || ((Number) b.get("available_balance")).intValue() < owed)
                    return error(400, "insufficient_funds", "Your wallet balance is less than what you owe.");
            }
            if ("true".equals(c.query.get("dryrun"))) return empty();
            if (fromWallet) s.postCardTransaction(c.user, "Pay advance payback", "Payback", owed, false);
            advance.put("outstandingAmount", 0);
            return empty();
        });

        // Move funds: the ways out of the card account (WalletAccountApi at p1/wallet/): the bank
        // and debit card transfer limits held in the user's record ("transfer_types": disburse_bank, disburse_card, each
        // limit, limit_reason, speed; none stored: 404), and the user's over-the-counter cash withdrawals (OtcWithdrawalService
        // at p2/): the weekly allowance in the record ("otc_allowed", none: 0) against the withdrawals made since Monday
        // ("otc_withdrawals", each with "created_time"), reset next Monday.
        s.route("GET", "account/transfers/types", true, c -> {
            Object types = c.user.fields.get("transfer_types");
            if (!(types instanceof Map<?, ?> m) || m.get("disburse_bank") == null || m.get("disburse_card") == null)
                return error(404, "transfer_types_not_found", "No transfer types for this account.");
            return ok(Map.copyOf(m));
        });
        s.route("GET", "user/otc_controls", true, c -> {
            java.time.ZonedDateTime monday = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                    .with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).atStartOfDay(java.time.ZoneOffset.UTC);
            int thisWeek = 0;
            if (c.user.fields.get("otc_withdrawals") instanceof List<?> all)
                for (Object w : all)
                    if (w instanceof Map<?, ?> m && m.get("created_time") != null
                            && !java.time.ZonedDateTime.parse(String.valueOf(m.get("created_time"))).isBefore(monday)) thisWeek++;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("num_withdrawals_allowed", c.user.fields.get("otc_allowed") instanceof Number n ? n.intValue() : 0);
            r.put("withdrawals_this_week", thisWeek);
            r.put("reset_time", monday.plusWeeks(1).toString());
            return ok(r);
        });

        // Withdraw to a bank (WalletAccountApi at p1/wallet/): the amount (cents) goes from the
        // card account to the user's bank account whose ach_funding_source_id is given (one of the accounts of the user's
        // Plaid connections, "bank_connections"), within what the bank transfer type still allows today
        // ("transfer_types" disburse_bank limit, lowered by each transfer) and the available balance; it leaves the card
        // account as a pending transaction and is kept in the user's record ("bank_transfers").
        s.route("POST", "account/transfers/bank/disburse", true, c -> {
            int amount = c.body.get("amount") instanceof Number n ? n.intValue() : 0;
            if (amount <= 0) return error(400, "invalid_amount", "Enter an amount to transfer.");
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> account)) return error(404, "account_not_found", "There is no card account yet.");
            Map<String, Object> bank = null, bankAccount = null;
            Object source = c.body.get("ach_funding_source_id");
            for (Map<String, Object> connection : bankConnections(c.user))
                if (connection.get("accounts") instanceof List<?> accounts)
                    for (Object a : accounts)
                        if (a instanceof Map<?, ?> m && m.get("ach_funding_source_id") instanceof Number id && source instanceof Number wanted
                                && id.longValue() == wanted.longValue()) { bank = connection; bankAccount = (Map<String, Object>) m; }
            if (bankAccount == null) return error(404, "funding_source_not_found", "This bank account is not linked.");
            Map<String, Object> types = c.user.fields.get("transfer_types") instanceof Map<?, ?> t ? new LinkedHashMap<>((Map<String, Object>) t) : null;
            Map<String, Object> info = types != null && types.get("disburse_bank") instanceof Map<?, ?> i ? new LinkedHashMap<>((Map<String, Object>) i) : null;
            int limit = info != null && info.get("limit") instanceof Number l ? l.intValue() : 0;
            if (amount > limit) return error(400, "limit_exceeded", info != null && info.get("limit_reason") != null ? String.valueOf(info.get("limit_reason")) : "Bank transfers are not available.");
            int available = ((Number) ((Map<?, ?>) account.get("balance")).get("available_balance")).intValue();
            if (amount > available) return error(400, "insufficient_funds", "Your balance is less than this amount.");
            info.put("limit", limit - amount);
            types.put("disburse_bank", info);
            c.user.fields.put("transfer_types", types);
            Map<String, Object> tx = s.postCardTransaction(c.user, "Transfer to " + bank.get("name") + " ••• " + bankAccount.get("mask"), "Bank transfer", amount, true);
            Map<String, Object> transfer = new LinkedHashMap<>();
            transfer.put("amount", amount);
            transfer.put("currency_code", c.str("currency_code"));
            transfer.put("ach_funding_source_id", ((Number) source).longValue());
            transfer.put("transaction_id", tx.get("id"));
            ((List<Object>) c.user.fields.computeIfAbsent("bank_transfers", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(transfer);
            return empty();
        });

        // Add card to Google Pay (WalletAccountApi at p1/wallet/): push provisioning. The issuer
        // request for a card of the user's card account on a device's wallet ("card_token", "device_id",
        // "wallet_account_id") stores a digital wallet token for the card (the user's "digital_wallet_tokens") and
        // answers the opaque payment card the device's wallet takes (here the token's own record, Base64); a card's
        // tokens are listed by card.
        s.route("POST", "account/digitalwalletprovisionrequests/googlepay", true, c -> {
            Map<String, Object> card = cardOf(c.user, c.str("card_token"));
            if (card == null) return error(404, "card_not_found", "No such card.");
            if (!"ACTIVE".equals(card.get("state"))) return error(400, "card_not_active", "This card is not active.");
            String device = c.str("device_id"), wallet = c.str("wallet_account_id");
            if (device == null || device.isEmpty() || wallet == null || wallet.isEmpty())
                return error(400, "device_required", "No device wallet named.");
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", java.util.UUID.randomUUID().toString());
            token.put("card_token", card.get("id"));
            token.put("state", "ACTIVE");
            token.put("fulfillment_status", "PROVISIONED");
            token.put("device_id", device);
            token.put("token_reference_id", "DNITHE" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase());
            token.put("wallet_account_id", wallet);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> tokens = (List<Map<String, Object>>) c.user.fields.computeIfAbsent("digital_wallet_tokens", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            tokens.add(token);
            String opc = java.util.Base64.getEncoder().encodeToString(
                    ("{\"token\":\"" + token.get("token") + "\",\"last_four\":\"" + card.get("last_four") + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return ok(Map.of("push_tokenize_request_data", Map.of("opaque_payment_card", opc)));
        });
        s.route("GET", "account/cards/{cardId}/digital_wallet_tokens", true, c -> {
            String cardId = c.pathParams.get("cardId");
            if (cardOf(c.user, cardId) == null) return error(404, "card_not_found", "No such card.");
            List<Object> out = new java.util.ArrayList<>();
            if (c.user.fields.get("digital_wallet_tokens") instanceof List<?> all)
                for (Object t : all) if (t instanceof Map<?, ?> m && cardId.equals(m.get("card_token"))) out.add(m);
            return ok(out);
        });

        // Instant transfer to the user's debit card (WalletAccountApi at p1/wallet/): the fee of
        // an amount (cents) by the instant transfer fee policy the back end holds for the user ("instant_transfer_fee":
        // percent, minimum in cents; none: free); the transfer itself goes to the debit card connected at TabaPay
        // ("tabapay_card"), within the debit card transfer type's limit for today (lowered by each transfer) and the
        // available balance; the amount leaves the card account (the card gets it less the fee) and the transfer is
        // kept in the user's record ("card_transfers").
        s.route("GET", "account/transfers/card/disburse/calculate", true, c -> {
            int amount;
            try { amount = Integer.parseInt(c.query.get("amount")); } catch (RuntimeException e) { return error(400, "invalid_amount", "No valid amount."); }
            return ok(Map.of("fee", instantTransferFee(c.user, amount)));
        });
        s.route("POST", "account/transfers/card/disburse", true, c -> {
            int amount = c.body.get("amount") instanceof Number n ? n.intValue() : 0;
            if (amount <= 0) return error(400, "invalid_amount", "Enter an amount to transfer.");
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> account)) return error(404, "account_not_found", "There is no card account yet.");
            if (!(c.user.fields.get("tabapay_card") instanceof Map<?, ?> card)) return error(404, "card_not_found", "No debit card is connected.");
            Map<String, Object> types = c.user.fields.get("transfer_types") instanceof Map<?, ?> t ? new LinkedHashMap<>((Map<String, Object>) t) : null;
            Map<String, Object> info = types != null && types.get("disburse_card") instanceof Map<?, ?> i ? new LinkedHashMap<>((Map<String, Object>) i) : null;
            int limit = info != null && info.get("limit") instanceof Number l ? l.intValue() : 0;
            if (amount > limit) return error(400, "limit_exceeded", info != null && info.get("limit_reason") != null ? String.valueOf(info.get("limit_reason")) : "Instant transfers are not available.");
            int available = ((Number) ((Map<?, ?>) account.get("balance")).get("available_balance")).intValue();
            if (amount > available) return error(400, "insufficient_funds", "Your balance is less than this amount.");
            int fee = instantTransferFee(c.user, amount);
            info.put("limit", limit - amount);
            types.put("disburse_card", info);
            c.user.fields.put("transfer_types", types);
            Map<String, Object> tx = s.postCardTransaction(c.user, "Instant transfer to " + card.get("network") + " ••• " + card.get("last4"), "Instant transfer", amount, false);
            Map<String, Object> transfer = new LinkedHashMap<>();
            transfer.put("amount", amount);
            transfer.put("fee", fee);
            transfer.put("currency_code", c.str("currency_code"));
            transfer.put("card_last4", card.get("last4"));
            transfer.put("transaction_id", tx.get("id"));
            ((List<Object>) c.user.fields.computeIfAbsent("card_transfers", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(transfer);
            return empty();
        });

        // Linking a bank with Plaid (PlaidApi at plaid_link/): a link token for Plaid Link
        // (for the user's connection connection_id when given: that one must be the user's); after the person logs in at
        // the bank in Plaid Link (StubServer.linkBankAtPlaid), the app sends the public token Plaid gave it: the back end
        // exchanges it (once, for the user it was issued to) and keeps the bank as a new connection of the user
        // ("bank_connections") with the accounts the app chose among those shared, each depository account made a
        // funding source for transfers (ach_funding_source_id).
        s.route("POST", "plaid_link/link-token", true, c -> {
            if (!(c.body.get("products") instanceof List<?> products) || products.isEmpty()) return error(400, "products_required", "No Plaid products asked for.");
            Object connectionId = c.body.get("connection_id");
            if (connectionId != null && bankConnections(c.user).stream().noneMatch(b -> String.valueOf(b.get("id")).equals(String.valueOf(((Number) connectionId).longValue()))))
                return error(404, "connection_not_found", "This account is not connected.");
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("user_id", c.user.id);
            link.put("link_token", "link-sandbox-" + java.util.UUID.randomUUID());
            link.put("connection_id", connectionId);
            s.plaidLinkTokens.add(link);
            return ok(Map.of("request_id", java.util.UUID.randomUUID().toString(), "link_token", link.get("link_token")));
        });
        s.route("POST", "plaid_link/connections", true, c -> {
            Map<String, Object> item = s.plaidPublicTokens.get(String.valueOf(c.body.get("plaid_public_token")));
            if (item == null || !c.user.id.equals(item.get("user_id"))) return error(400, "invalid_public_token", "This bank log in has expired. Try again.");
            List<Map<String, Object>> connections = bankConnections(c.user);
            java.util.Set<String> chosen = new java.util.HashSet<>();
            if (c.body.get("plaid_on_success_metadata") instanceof Map<?, ?> meta && meta.get("accounts") instanceof List<?> sent)
                for (Object a : sent) if (a instanceof Map<?, ?> m) chosen.add(String.valueOf(m.get("id")));
            long nextId = 1, nextSource = 1;
            for (Map<String, Object> b : connections) {
                nextId = Math.max(nextId, ((Number) b.get("id")).longValue() + 1);
                if (b.get("accounts") instanceof List<?> accounts)
                    for (Object a : accounts)
                        if (a instanceof Map<?, ?> m && m.get("ach_funding_source_id") instanceof Number n) nextSource = Math.max(nextSource, n.longValue() + 1);
            }
            List<Object> accounts = new java.util.ArrayList<>();
            for (Object a : (List<?>) item.get("accounts")) {
                Map<?, ?> shared = (Map<?, ?>) a;
                if (!chosen.contains(String.valueOf(shared.get("account_id")))) continue;
                Map<String, Object> account = new LinkedHashMap<>();
                for (String key : new String[] {"account_id", "type", "subtype", "mask", "available_balance"}) account.put(key, shared.get(key));
                account.put("current_balance", shared.get("available_balance"));
                account.put("verification_status", null);
                account.put("ach_funding_source_id", "depository".equals(shared.get("type")) ? nextSource++ : null);
                accounts.add(account);
            }
            if (accounts.isEmpty()) return error(400, "no_accounts", "Choose an account to connect.");
            s.plaidPublicTokens.remove(String.valueOf(c.body.get("plaid_public_token")));
            Map<String, Object> connection = new LinkedHashMap<>();
            connection.put("id", nextId);
            connection.put("name", item.get("institution_name"));
            connection.put("logo", null);
            connection.put("primary_color", null);
            connection.put("error_code", null);
            connection.put("accounts", accounts);
            connections.add(connection);
            return ok(Map.of("connection", connection));
        });

        // Dispute center (QuavoUrlApi at quavo/): the dispute portal's page for the signed-in
        // user. POST case_url opens a new dispute intake (kept in the user's record, "dispute_intakes") and answers the
        // portal page of that intake; GET case_url answers the page of the user's dispute cases.
        s.route("POST", "quavo/case_url", true, c -> {
            Map<String, Object> intake = new LinkedHashMap<>();
            intake.put("id", java.util.UUID.randomUUID().toString());
            intake.put("created_time", java.time.Instant.now().toString());
            ((List<Object>) c.user.fields.computeIfAbsent("dispute_intakes", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(intake);
            return ok(Map.of("url", s.url() + "quavo.example/intake?case=" + intake.get("id")));
        });
        s.route("GET", "quavo/case_url", true, c -> ok(Map.of("url", s.url() + "quavo.example/cases?user=" + c.user.id)));
        // The dispute portal's intake page (the case URL above), an outside server: GET is its form
        // (the user's posted card purchases by merchant, a reason, details); POST (the form's fields as JSON, as the
        // host's page step sends them) files the dispute on the newest undisputed purchase of that merchant, kept in the
        // user's record ("disputes", whose amounts the dispute balance holds) and on the transaction, and the page goes
        // on to the user's cases. The app's page has no bridge or redirect to catch: it only shows the pages.
        s.route("GET", "quavo.example/intake", false, c -> {
            StubServer.User user = intakeUser(s, c.query.get("case"));
            if (user == null) return error(404, "case_not_found", "This dispute case has ended.");
            StringBuilder options = new StringBuilder();
            for (Map<String, Object> tx : disputablePurchases(user))
                options.append("<option value=\"").append(tx.get("description")).append("\">").append(tx.get("description"))
                        .append(String.format(" $%d.%02d", ((Number) tx.get("amount")).intValue() / 100, ((Number) tx.get("amount")).intValue() % 100)).append("</option>");
            String html = "<html><body><h1>Report an issue</h1><form method=\"post\"><select name=\"transaction\">" + options
                    + "</select><select name=\"reason\"><option>Not recognized</option><option>Charged twice</option><option>Wrong amount</option>"
                    + "<option>Not received</option></select><textarea name=\"details\"></textarea><button>Submit</button></form></body></html>";
            return new StubServer.Reply(200, html.getBytes(java.nio.charset.StandardCharsets.UTF_8)).header("Content-Type", "text/html");
        });
        s.route("POST", "quavo.example/intake", false, c -> {
            StubServer.User user = intakeUser(s, c.query.get("case"));
            if (user == null) return error(404, "case_not_found", "This dispute case has ended.");
            Map<String, Object> tx = disputablePurchases(user).stream()
                    .filter(m -> String.valueOf(m.get("description")).equals(c.str("transaction"))).findFirst().orElse(null);
            if (tx == null) return error(400, "invalid_transaction", "Choose a posted purchase to dispute.");
            if (c.str("reason") == null || c.str("reason").isBlank()) return error(400, "invalid_reason", "Choose what went wrong.");
            Map<String, Object> dispute = new LinkedHashMap<>();
            dispute.put("id", java.util.UUID.randomUUID().toString());
            dispute.put("case", c.query.get("case"));
            dispute.put("transaction_id", tx.get("id"));
            dispute.put("amount", tx.get("amount"));
            dispute.put("reason", c.str("reason"));
            dispute.put("details", c.str("details"));
            dispute.put("status", "OPEN");
            dispute.put("created_time", java.time.Instant.now().toString());
            ((List<Object>) user.fields.computeIfAbsent("disputes", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(dispute);
            tx.put("dispute", dispute.get("id"));
            System.out.println("[stub-server] dispute " + dispute.get("status") + ": " + tx.get("description") + " " + tx.get("amount") + " cents, " + c.str("reason"));
            return ok(Map.of("redirect", s.url() + "quavo.example/cases?user=" + user.id));
        });

        // Pay advance (PayService at p1/): the amount asked for, with the user's consent and the
        // signature of the advance terms, at one of the user's workplaces, becomes an advance on the earned wages
        // (StubServer.addPayAdvance: owed until paid back) when it is within what was earned less what was advanced;
        // it is paid out to the user's card account when there is one.
        s.route("POST", "request_payout", true, c -> {
            if (!"true".equals(c.query.get("user_consented"))) return error(400, "consent_required", "The user did not consent.");
            if (!worksAt(c.user, c.str("location_id"))) return error(404, "location_not_found", "No such location.");
            String signature = c.str("signature");
            if (signature == null || signature.isEmpty()) return error(400, "signature_required", "The advance terms are not signed.");
            int amount;
            try { amount = Integer.parseInt(c.str("amount")); } catch (RuntimeException e) { return error(400, "invalid_amount", "No valid amount."); }
            Map<String, Object> wages = s.earnedWages(c.user);
            int left = ((Number) wages.get("earned")).intValue() - ((Number) wages.get("advanced")).intValue();
            if (amount <= 0 || amount > left) return error(400, "limit_exceeded", "The amount is more than you can take now.");
            s.addPayAdvance(c.user, amount, 0);
            if (c.user.fields.get("card_account") != null) s.postCardTransaction(c.user, "Pay advance", "Pay advance", -amount, false);
            return ok(Map.of("status", "po complete"));
        });
        // Rewards (RewardsService at rewards/): the rewards programs the user is enrolled in, as
        // listed in the user's record ("rewards_programs": program types such as KARD, INSTACART, UBER_EARNER; none: the
        // app asks the user to set up an account).
        s.route("GET", "rewards/programs/users/{userId}/detail", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            List<Object> programs = new java.util.ArrayList<>();
            if (c.user.fields.get("rewards_programs") instanceof List<?> types)
                for (Object type : types) programs.add(Map.of("program_type", String.valueOf(type)));
            return ok(Map.of("programs", programs));
        });
        // Rewards online offers (RewardsService rewards/offers/v2?limit=&page=): a page of the
        // KARD program's online offers (StubServer.rewardsOnlineOffers), [limit] per page; page 0 is the first.
        s.route("GET", "rewards/offers/v2", true, c -> {
            int limit, page;
            try {
                limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
                page = Integer.parseInt(c.query.getOrDefault("page", "0"));
            } catch (NumberFormatException e) { return error(400, "invalid_page", "Pick a page."); }
            if (limit <= 0 || page < 0) return error(400, "invalid_page", "Pick a page.");
            List<Map<String, Object>> all = List.copyOf(s.rewardsOnlineOffers);
            int from = (int) Math.min((long) page * limit, all.size());
            return ok(all.subList(from, Math.min(from + limit, all.size())));
        });
        // Rewards in-store offers (RewardsService rewards/offers/v2/locations?latitude=&longitude=&radius=
        // &name=&page=&limit=&version=): the offers of StubServer.rewardsInStoreOffers whose merchant location lies within
        // `radius` miles of the point and whose merchant name contains `name` (empty: any), nearest first, page `page` of `limit`.
        s.route("GET", "rewards/offers/v2/locations", true, c -> {
            double lat, lon, radiusKm;
            int limit, page;
            try {
                lat = Double.parseDouble(c.query.get("latitude"));
                lon = Double.parseDouble(c.query.get("longitude"));
                radiusKm = Double.parseDouble(c.query.getOrDefault("radius", "50")) * 1.609344;
                limit = Integer.parseInt(c.query.getOrDefault("limit", "50"));
                page = Integer.parseInt(c.query.getOrDefault("page", "0"));
            } catch (RuntimeException e) { return error(400, "invalid_location", "Pick a location."); }
            if (limit <= 0 || page < 0) return error(400, "invalid_page", "Pick a page.");
            String name = c.query.getOrDefault("name", "").toLowerCase(java.util.Locale.ROOT);
            List<Map<String, Object>> near = nearest(s.rewardsInStoreOffers, lat, lon, radiusKm, o -> {
                Map<?, ?> at = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) o.get("merchant")).get("location")).get("coordinates");
                return new double[] {((Number) at.get("latitude")).doubleValue(), ((Number) at.get("longitude")).doubleValue()};
            });
            near.removeIf(o -> !String.valueOf(((Map<?, ?>) o.get("merchant")).get("name")).toLowerCase(java.util.Locale.ROOT).contains(name));
            int from = (int) Math.min((long) page * limit, near.size());
            return ok(near.subList(from, Math.min(from + limit, near.size())));
        });
        // A rewards merchant (RewardsService.getRewardsMerchant, rewards/offers/v2/merchants/{id}):
        // the merchant that the listed offers (StubServer.rewardsOnlineOffers, then rewardsInStoreOffers) name by id, with
        // those of its offers that have an expiration date (RewardsMerchantResponse keys: id, name, description, website,
        // logo, category, offers; an offer's name is its kind, ONLINE or INSTORE/ATPUMP, its description the offer's name).
        s.route("GET", "rewards/offers/v2/merchants/{id}", true, c -> {
            String id = c.pathParams.get("id");
            Map<String, Object> merchant = null;
            List<Object> offers = new java.util.ArrayList<>();
            for (List<Map<String, Object>> listed : List.of(s.rewardsOnlineOffers, s.rewardsInStoreOffers))
                for (Map<String, Object> o : listed) {
                    if (!(o.get("merchant") instanceof Map<?, ?> m) || !id.equals(m.get("id"))) continue;
                    if (merchant == null) {
                        merchant = new LinkedHashMap<>();
                        merchant.put("id", id);
                        for (String key : List.of("name", "description", "website", "logo", "category")) merchant.put(key, m.get(key));
                    }
                    if (o.get("expiration_date") == null) continue;
                    Map<String, Object> offer = new LinkedHashMap<>();
                    offer.put("name", o.get("type"));
                    offer.put("type", o.get("type"));
                    offer.put("description", o.get("name"));
                    offer.put("discount_percent", o.get("discount_percent"));
                    offer.put("expiration_date", o.get("expiration_date"));
                    offers.add(offer);
                }
            if (merchant == null) return error(404, "merchant_not_found", "No such merchant.");
            merchant.put("offers", offers);
            return ok(merchant);
        });
        // Rewards exclusive and featured offers (RewardsService rewards/offers/v2/exclusive, asked for
        // members of the UBER_EARNER program, and rewards/featured_offers): the offers the programs publish
        // (StubServer.rewardsExclusiveOffers, rewardsFeaturedOffers); the exclusive ones only for a member of UBER_EARNER.
        s.route("GET", "rewards/offers/v2/exclusive", true, c ->
                c.user.fields.get("rewards_programs") instanceof List<?> programs && programs.contains("UBER_EARNER")
                        ? ok(List.copyOf(s.rewardsExclusiveOffers))
                        : error(403, "not_a_member", "This offer is for members of the program."));
        s.route("GET", "rewards/featured_offers", true, c -> ok(List.copyOf(s.rewardsFeaturedOffers)));
        // Rewards history (RewardsService rewards/rewards/{userId}?start_month=&end_month=[&include_details=true]):
        // the months (yyyy-MM) of the user's record "rewards_history" (RewardsHistoryDetailedItemResponse keys: year_month,
        // status, total_user_commission in cents, date_paid, rewards) from start_month to end_month; without
        // include_details only each month's year_month and total_user_commission.
        s.route("GET", "rewards/rewards/{userId}", true, c -> {
            if (!c.user.id.equals(c.pathParams.get("userId"))) return error(403, "forbidden", "Not your account.");
            String start = c.query.get("start_month"), end = c.query.get("end_month");
            if (start == null || end == null || start.compareTo(end) > 0) return error(400, "invalid_months", "Pick the first and last month.");
            boolean details = "true".equals(c.query.get("include_details"));
            List<Object> months = new java.util.ArrayList<>();
            if (c.user.fields.get("rewards_history") instanceof List<?> history)
                for (Object o : history) {
                    Map<?, ?> month = (Map<?, ?>) o;
                    String ym = String.valueOf(month.get("year_month"));
                    if (ym.compareTo(start) < 0 || ym.compareTo(end) > 0) continue;
                    months.add(details ? month : Map.of("year_month", ym, "total_user_commission", month.get("total_user_commission")));
                }
            return ok(months);
        });
        // Benefits marketplace (GalveMexService at p2/): the partner offerings the employer
        // (org_id) makes available (StubServer.marketplaceOfferings: "type" PERSONAL_LOANS / SAVINGS_ACCOUNTS, "url").
        s.route("GET", "p2/marketplace_offerings", true, c -> {
            String orgId = c.query.get("org_id");
            if (orgId == null || orgId.isBlank()) return error(400, "invalid_org_id", "No organization given.");
            return ok(List.copyOf(s.marketplaceOfferings.getOrDefault(orgId, List.of())));
        });

        // Statements (StatementsApi at p2/wallet/): the monthly statements of the user's card
        // account are the past months (before this one, UTC) its transactions fall in ("yyyy-MM", newest first); a
        // statement, monthly (download?month=&year=) or for any days (adhoc/generate?start_date=&end_date=, yyyy-MM-dd),
        // is an HTML page listing the account's posted and pending transactions of those days. No card account: 404.
        s.route("GET", "p2/wallet/statements", true, c -> {
            if (c.user.fields.get("card_account") == null) return error(404, "account_not_found", "There is no card account yet.");
            java.time.YearMonth current = java.time.YearMonth.now(java.time.ZoneOffset.UTC);
            java.util.TreeSet<String> months = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            for (Map<String, Object> tx : cardTransactions(c.user)) {
                java.time.YearMonth m = java.time.YearMonth.from(java.time.OffsetDateTime.parse(String.valueOf(tx.get("timestamp"))));
                if (m.isBefore(current)) months.add(m.toString());
            }
            return ok(new java.util.ArrayList<>(months));
        });
        s.route("GET", "p2/wallet/statements/download", true, c -> {
            if (c.user.fields.get("card_account") == null) return error(404, "account_not_found", "There is no card account yet.");
            java.time.YearMonth m;
            try {
                m = java.time.YearMonth.of(Integer.parseInt(c.query.get("year")), Integer.parseInt(c.query.get("month")));
            } catch (RuntimeException e) { return error(400, "invalid_month", "Pick a month."); }
            if (!m.isBefore(java.time.YearMonth.now(java.time.ZoneOffset.UTC)))
                return error(404, "statement_not_found", "This month's statement is not ready yet.");
            return ok(statementHtml(c.user, m.atDay(1), m.atEndOfMonth()));
        });
        s.route("GET", "p2/wallet/statements/adhoc/generate", true, c -> {
            if (c.user.fields.get("card_account") == null) return error(404, "account_not_found", "There is no card account yet.");
            java.time.LocalDate start, end;
            try {
                start = java.time.LocalDate.parse(c.query.get("start_date"));
                end = java.time.LocalDate.parse(c.query.get("end_date"));
            } catch (RuntimeException e) { return error(400, "invalid_dates", "Pick the first and last day."); }
            if (end.isBefore(start)) return error(400, "invalid_dates", "The last day comes before the first.");
            return ok(statementHtml(c.user, start, end));
        });

        // Connected accounts (PlaidApi at plaid_link/): the user's bank connections made through
        // Plaid, in the user's record ("bank_connections": id, name, logo, primary_color, error_code, accounts); none:
        // an empty list. Disconnecting one (DELETE connections/{id}) removes it; an id the user has not: 404.
        s.route("GET", "plaid_link/connections", true, c -> ok(List.copyOf(bankConnections(c.user))));
        s.route("DELETE", "plaid_link/connections/{id}", true, c ->
                bankConnections(c.user).removeIf(b -> String.valueOf(b.get("id")).equals(c.pathParams.get("id")))
                        ? empty() : error(404, "connection_not_found", "This account is not connected."));

        // Update e-mail (UserEmailApi at p2/user/): the user first proves the phone (POST
        // email/verify-account texts a code to it; GET email/verify-account?token= checks it), then asks for the new
        // address (POST email {"email"}: e-mails a code to it, kept in the user's record as "pending_email"), which the
        // code confirms (GET email/verify?token=): the address becomes the user's e-mail, verified.
        s.route("POST", "p2/user/email/verify-account", true, c -> {
            s.sendCode(c.user.phone);
            return empty();
        });
        s.route("GET", "p2/user/email/verify-account", true, c -> {
            if (!s.checkCode(c.user.phone, c.query.get("token"))) return error(400, "invalid_code", "That code is not right.");
            c.user.fields.put("email_change_allowed", true);
            return empty();
        });
        s.route("POST", "p2/user/email", true, c -> {
            if (!Boolean.TRUE.equals(c.user.fields.get("email_change_allowed")))
                return error(403, "verification_required", "Confirm your phone number first.");
            String email = c.str("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "invalid_email", "Enter a valid e-mail address.");
            String code = s.sendResetCode(c.user);
            c.user.fields.put("pending_email", email);
            System.out.println("[stub-server] e-mail to " + email + ": your code is " + code);
            return empty();
        });
        s.route("GET", "p2/user/email/verify", true, c -> {
            Object pending = c.user.fields.get("pending_email");
            if (pending == null) return error(404, "no_pending_email", "There is no new e-mail address to confirm.");
            if (!s.checkResetCode(c.user, c.query.get("token"))) return error(400, "invalid_code", "That code is not right.");
            c.user.fields.put("email", c.user.fields.remove("pending_email"));
            c.user.fields.remove("email_change_allowed");
            c.user.emailVerified = true;
            return empty();
        });

        // Maintenance mode: the status page's scheduled maintenances (StatusApi at
        // your-page-id.statuspage.io/api/v2/), as the operators announced them (scheduleMaintenance).
        s.route("GET", "api/v2/scheduled-maintenances.json", false, c ->
                ok(Map.of("scheduled_maintenances", List.copyOf(s.maintenances))));

        // Card activation (WalletAccountApi at p1/wallet/): the barcode on a mailed card's
        // carrier (StubServer.mailCard) activates that card of the user's card account: its state becomes ACTIVE and
        // the card is answered; a barcode of no unactivated card of the user: 404.
        s.route("POST", "p1/wallet/account/cards/activate/{barcode}", true, c -> {
            if (c.user.fields.get("card_account") instanceof Map<?, ?> account && account.get("cards") instanceof List<?> cards)
                for (Object o : cards)
                    if (o instanceof Map<?, ?> m && c.pathParams.get("barcode").equals(m.get("barcode")) && "UNACTIVATED".equals(m.get("state"))) {
                        @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) m;
                        card.put("state", "ACTIVE");
                        return ok(card);
                    }
            return error(404, "card_not_found", "No card to activate with this barcode.");
        });

        // Card replacement (WalletAccountApi at p1/wallet/): the issuer orders a new physical card
        // for a card of the user's card account. A reissue (damaged, expiring) keeps the card and its number: the new card
        // has the same last four; terminate_and_create_new (lost, stolen) ends the card (TERMINATED) and the new card has
        // a new number. The new card (UNACTIVATED, ISSUED) joins the account's cards and is answered; no such card: 404,
        // a card already terminated: 409.
        for (String kind : List.of("reissue", "terminate_and_create_new"))
            s.route("POST", "p1/wallet/account/cards/{card_id}/" + kind, true, c -> {
                if (!(c.user.fields.get("card_account") instanceof Map<?, ?> found && found.get("cards") instanceof List<?> cards))
                    return error(404, "card_not_found", "No such card.");
                @SuppressWarnings("unchecked") Map<String, Object> account = (Map<String, Object>) found;
                for (Object o : cards)
                    if (o instanceof Map<?, ?> m && c.pathParams.get("card_id").equals(m.get("id"))) {
                        @SuppressWarnings("unchecked") Map<String, Object> old = (Map<String, Object>) m;
                        if ("TERMINATED".equals(old.get("state"))) return error(409, "card_terminated", "This card has been terminated.");
                        boolean terminate = kind.equals("terminate_and_create_new");
                        if (terminate) old.put("state", "TERMINATED");
                        Map<String, Object> card = new LinkedHashMap<>(old);
                        card.put("id", java.util.UUID.randomUUID().toString());
                        card.put("last_four", terminate ? String.format("%04d", new java.util.Random().nextInt(10000)) : old.get("last_four"));
                        card.put("state", "UNACTIVATED");
                        card.put("pin_set", false);
                        card.put("physical", true);
                        card.put("fulfillment_status", "ISSUED");
                        card.put("created_time", java.time.Instant.now().toString());
                        List<Object> all = new java.util.ArrayList<>(cards);
                        all.add(card);
                        account.put("cards", all);
                        return ok(card);
                    }
                return error(404, "card_not_found", "No such card.");
            });

        // ATM limits (GaldaVoService at galdavo/): the user's in-network ATM withdrawals this
        // month against the network's free allowance, as held in the user's record (StubServer.setAtmLimits); none: 404.
        s.route("GET", "galdavo/users/stats/current_month", true, c -> c.user.fields.get("galdavo_stats") instanceof Map<?, ?> stats
                ? ok(stats) : error(404, "not_found", "No ATM network statistics for this user."));

        // Find an ATM (MastercardService at api.mastercard.com/): the ATMs within `distance`
        // miles (distanceUnit MILE, else kilometres) of the body's latitude/longitude, nearest first, a page of `limit` from
        // `offset`, from the ATM network's locations (StubServer.atms, AtmResponseItem keys). Each request must carry an
        // OAuth 1.0a RSA-SHA256 signature made with the private key of a registered key id (StubServer.mastercardClientKeys,
        // checked with its public key) and the hash of its body; otherwise 401 in the API's error list shape.
        s.route("POST", "locations/atms/searches", false, c -> {
            String refused = mastercardSignatureProblem(s, c);
            if (refused != null) return new StubServer.Reply(401, Map.of("Errors", List.of(Map.of("Error", Map.of("Description", refused)))));
            double lat, lon;
            try {
                lat = Double.parseDouble(c.str("latitude"));
                lon = Double.parseDouble(c.str("longitude"));
            } catch (RuntimeException e) {
                return new StubServer.Reply(400, Map.of("Errors", List.of(Map.of("Error", Map.of("Description", "latitude and longitude are required.")))));
            }
            int offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "25"));
            double radiusKm = Double.parseDouble(c.query.getOrDefault("distance", "5")) * ("MILE".equalsIgnoreCase(c.query.get("distanceUnit")) ? 1.609344 : 1);
            List<Map<String, Object>> near = nearest(s.atms, lat, lon, radiusKm, atm -> new double[] {
                    Double.parseDouble(String.valueOf(atm.get("latitude"))), Double.parseDouble(String.valueOf(atm.get("longitude")))});
            List<Map<String, Object>> page = near.subList(Math.min(offset, near.size()), Math.min(offset + limit, near.size()));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", page.size());
            out.put("limit", limit);
            out.put("offset", offset);
            out.put("total", near.size());
            out.put("atms", page);
            return ok(out);
        });

        // Cash deposit stores (CydeVelService at p1/wallet/, marqeta/locator/stores?latitude=&longitude=&radius=&count=):
        // the stores of StubServer.cashDepositStores within `radius` miles of the point, nearest first, at most `count`, as
        // the card issuer's locator pages them (StoreLocationsPageResponse keys: count, start_index, end_index, is_more, data).
        s.route("GET", "p1/wallet/marqeta/locator/stores", true, c -> {
            double lat, lon, radiusKm;
            int count;
            try {
                lat = Double.parseDouble(c.query.get("latitude"));
                lon = Double.parseDouble(c.query.get("longitude"));
                radiusKm = Double.parseDouble(c.query.getOrDefault("radius", "5")) * 1.609344;
                count = Integer.parseInt(c.query.getOrDefault("count", "25"));
            } catch (RuntimeException e) { return error(400, "invalid_location", "Pick a location."); }
            if (count <= 0) return error(400, "invalid_count", "Pick a count.");
            List<Map<String, Object>> near = nearest(s.cashDepositStores, lat, lon, radiusKm, store -> new double[] {
                    Double.parseDouble(String.valueOf(store.get("latitude"))), Double.parseDouble(String.valueOf(store.get("longitude")))});
            List<Map<String, Object>> page = near.subList(0, Math.min(count, near.size()));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", page.size());
            out.put("start_index", 0);
            out.put("end_index", Math.max(page.size() - 1, 0));
            out.put("is_more", near.size() > page.size());
            out.put("data", page);
            return ok(out);
        });

        // Card controls (WalletAccountApi at p1/wallet/): freeze locks an active card of the
        // user's card account (state SUSPENDED, as the app reads a locked card), unfreeze makes a locked card ACTIVE
        // again; no such card: 404, a card in neither of those states: 409.
        for (String kind : List.of("freeze", "unfreeze"))
            s.route("POST", "p1/wallet/account/cards/{card_id}/" + kind, true, c -> {
                if (c.user.fields.get("card_account") instanceof Map<?, ?> account && account.get("cards") instanceof List<?> cards)
                    for (Object o : cards)
                        if (o instanceof Map<?, ?> m && c.pathParams.get("card_id").equals(m.get("id"))) {
                            @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) m;
                            boolean freeze = kind.equals("freeze");
                            if (!(freeze ? "ACTIVE" : "SUSPENDED").equals(card.get("state")))
                                return error(409, "card_state", freeze ? "This card is not active." : "This card is not locked.");
                            card.put("state", freeze ? "SUSPENDED" : "ACTIVE");
                            return empty();
                        }
                return error(404, "card_not_found", "No such card.");
            });

        // Set card PIN: the card issuer's widget page, which the app loads at its card_widget_url
        // (https://web.ux-toolkit.marqeta.com/ and the card program's short code, here through ApiBaseUrl) and hands the
        // widget's props to (componentName, the card's cardToken, and the app's headers as authParams.apiHeadersResolver).
        // GET: the page, a plain form. POST: what the page sends once the person submits it, with those props: setPin
        // sets the PIN of that card of the user's account in that programme (4 digits, the confirmation the same, not all
        // one digit) and answers the message the widget then posts to the app through its bridge ({"type":"success"}).
        s.route("GET", "web.ux-toolkit.marqeta.com/{program}", false, c -> new StubServer.Reply(200, ("<html><body><form method=\"post\">"
                + "<input name=\"pin\" type=\"password\" inputmode=\"numeric\" maxlength=\"4\"><input name=\"confirm_pin\" type=\"password\""
                + " inputmode=\"numeric\" maxlength=\"4\"><button type=\"submit\">Set PIN</button></form></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8)).header("Content-Type", "text/html"));
        s.route("POST", "web.ux-toolkit.marqeta.com/{program}", true, c -> {
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> account && account.get("cards") instanceof List<?> cards
                    && account.get("marqeta_config") instanceof Map<?, ?> config && c.pathParams.get("program").equals(config.get("program_short_code"))))
                return error(404, "program_not_found", "No card in this programme.");
            if (!"setPin".equals(c.str("componentName"))) return error(400, "component_not_supported", "This page sets a card's PIN.");
            String pin = c.str("pin");
            if (pin == null || !pin.matches("\\d{4}")) return error(400, "invalid_pin", "Enter 4 digits.");
            if (!pin.equals(c.str("confirm_pin"))) return error(400, "pin_mismatch", "The PINs don't match.");
            if (pin.chars().distinct().count() == 1) return error(400, "weak_pin", "Choose a PIN that isn't one digit repeated.");
            for (Object o : cards)
                if (o instanceof Map<?, ?> m && String.valueOf(c.str("cardToken")).equals(m.get("id"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) m;
                    card.put("pin", pin);
                    card.put("pin_set", true);
                    System.out.println("[stub-server] PIN set for the card ending " + card.get("last_four"));
                    return ok(Map.of("postMessage", Map.of("type", "success")));
                }
            return error(404, "card_not_found", "No such card.");
        });

        // Update address (UsersApi at p1/users/): PUT update_address holds the new address for
        // the signed-in user and texts a code to the user's phone; POST update_address with that code and the same
        // address makes it the card account's billing address (what edit profile shows). Wrong code: 400.
        s.route("PUT", "p1/users/update_address", true, c -> {
            if (c.str("address_1") == null || c.str("address_1").isBlank() || c.str("city") == null)
                return error(400, "invalid_address", "Enter your home address.");
            Map<String, Object> pending = new LinkedHashMap<>();
            for (String k : new String[] {"address_1", "address_2", "city", "state", "zip"}) pending.put(k, c.body.get(k));
            c.user.fields.put("pending_address", pending);
            s.sendCode(c.user.phone);
            return empty();
        });
        s.route("POST", "p1/users/update_address", true, c -> {
            if (!(c.user.fields.get("pending_address") instanceof Map<?, ?> pending)
                    || !java.util.Objects.equals(pending.get("address_1"), c.body.get("address_1"))
                    || !java.util.Objects.equals(pending.get("zip"), c.body.get("zip")))
                return error(400, "address_not_pending", "Enter your new address again.");
            if (!s.checkCode(c.user.phone, c.str("code"))) return error(400, "invalid_code", "That code is not right.");
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> account))
                return error(404, "account_not_found", "There is no card account yet.");
            c.user.fields.remove("pending_address");
            @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) account;
            a.put("billing_address", new LinkedHashMap<>(pending));
            return empty();
        });

        // Notification controls (NotificationsService2 at usernotification/users/notification/,
        // no session token: the user is named by the user_id header): the user's push registrations, kept in the user's
        // record ("notification_registrations": key -> enabled, e.g. payout, purchase, declined; none: an empty list),
        // and PUT registration?notification=&enabled= switching one of them.
        s.route("GET", "usernotification/users/notification/registrations", false, c -> {
            StubServer.User user = s.userById(c.headers.getFirst("user_id"));
            if (user == null) return error(404, "user_not_found", "There is no such user.");
            List<Map<String, Object>> out = new java.util.ArrayList<>();
            if (user.fields.get("notification_registrations") instanceof Map<?, ?> regs)
                regs.forEach((k, v) -> out.add(Map.of("notification_key", String.valueOf(k), "enabled", Boolean.TRUE.equals(v))));
            return ok(out);
        });
        s.route("PUT", "usernotification/users/notification/registration", false, c -> {
            StubServer.User user = s.userById(c.headers.getFirst("user_id"));
            if (user == null) return error(404, "user_not_found", "There is no such user.");
            String key = c.query.get("notification");
            if (key == null || key.isBlank()) return error(400, "invalid_notification", "Pick a notification.");
            @SuppressWarnings("unchecked") Map<String, Object> regs = (Map<String, Object>) user.fields
                    .computeIfAbsent("notification_registrations", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>());
            regs.put(key, Boolean.parseBoolean(c.query.get("enabled")));
            return empty();
        });

        // External debit card (MarqetaBinsService at p1/wallet/): the card program's own BINs
        // (StubServer.cardProgramBins, as the program manager set them; none: an empty list), which the card entry
        // checks a debit card number against.
        s.route("GET", "p1/wallet/marqeta/bins", true, c -> ok(List.copyOf(s.cardProgramBins)));
        // External debit card at TabaPay (TabaPayApi at p1/tabapay/): rsa_key hands out the server's
        // RSA public key (X.509, Base64) and its id; query_card and account (POST) take the card as "number|yyyyMM|code"
        // encrypted with it (RSA/ECB/OAEP SHA-1). A card that decrypts, passes the Luhn check and has not expired can be
        // pushed to and pulled from; POST account keeps it as the user's debit card ("tabapay_card": expirationDate, last4,
        // network), which GET account returns and DELETE account removes (routes above, with the locations').
        s.route("GET", "p1/tabapay/rsa_key", true, c -> ok(Map.of("rsa_key", Map.of(
                "key", java.util.Base64.getEncoder().encodeToString(s.tabaPayKeys.getPublic().getEncoded()), "keyID", s.tabaPayKeyId))));
        s.route("POST", "p1/tabapay/query_card", true, c -> {
            String[] card = tabaPayCard(s, c.body.get("card"));
            boolean usable = card != null;
            return ok(Map.of("card", Map.of("push", Map.of("enabled", usable), "pull", Map.of("enabled", usable))));
        });
        s.route("POST", "p1/tabapay/account", true, c -> {
            String[] card = tabaPayCard(s, c.body.get("card"));
            if (card == null) return error(400, "invalid_card", "This card can't be used.");
            String number = card[0];
            String network = number.startsWith("4") ? "VISA" : number.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD"
                    : number.matches("3[47].*") ? "AMEX" : number.matches("6(011|5).*") ? "DISCOVER" : "OTHER";
            c.user.fields.put("tabapay_card", Map.of("expirationDate", card[1], "last4", number.substring(number.length() - 4), "network", network));
            return empty();
        });

        // Account type upgrade and its Persona check (CydeVelService at p1/wallet/):
        // kyc/account_upgrade/uris opens an upgrade inquiry for the user on the Persona page above (persona.example/verify
        // decides it into the user's KYC status, read at kyc/account_upgrade/status), returning to the redirect URL of
        // the server's Persona template (StubServer.personaTemplateRedirect, none: 503). account/upgrade makes a PAYCARD
        // account a STANDARD one for a user whose check passed, accepting the terms sent (as POST terms does).
        s.route("GET", "p1/wallet/kyc/account_upgrade/uris", true, c -> {
            if (s.personaTemplateRedirect == null) return error(503, "kyc_unavailable", "Identity checks can't be started right now.");
            Map<String, Object> inquiry = new LinkedHashMap<>();
            inquiry.put("id", "inq_" + java.util.UUID.randomUUID());
            inquiry.put("redirect_url", s.personaTemplateRedirect);
            c.user.fields.put("kyc_inquiry", inquiry);
            String page = s.url() + "persona.example/verify?inquiry-id=" + inquiry.get("id");
            return ok(Map.of("standard_uri", page, "additional_documentation_uri", page + "&mode=additional_documentation"));
        });
        s.route("PUT", "p1/wallet/account/upgrade", true, c -> {
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> acct)) return error(404, "account_not_found", "There is no card account yet.");
            if (!"PAYCARD".equals(acct.get("type"))) return error(409, "not_upgradable", "This account can't be upgraded.");
            if (!(c.user.fields.get("kyc_status") instanceof Map<?, ?> kyc) || !Boolean.TRUE.equals(kyc.get("passed")))
                return error(403, "kyc_not_passed", "We couldn't verify your identity.");
            List<Object> accepted = new java.util.ArrayList<>();
            if (c.user.fields.get("accepted_terms") instanceof List<?> a) accepted.addAll(a);
            if (c.body.get("terms") instanceof List<?> items)
                for (Object item : items)
                    if (item instanceof Map<?, ?> term) accepted.add(term.get("name") + "@" + term.get("version"));
            c.user.fields.put("accepted_terms", accepted);
            ((Map<String, Object>) acct).put("type", "STANDARD");
            return empty();
        });

        // Account tab: the organization group a location belongs to (PayService at p1/), as the
        // employer set it in the location's record ("group": name, settings.icon_url); a location in no group: 404.
        s.route("GET", "p1/locations/{locationId}/group", true, c -> {
            Map<String, Object> loc = s.locationsById.get(c.pathParams.get("locationId"));
            if (loc == null) return error(404, "location_not_found", "No such location.");
            if (!(loc.get("group") instanceof Map<?, ?> group)) return error(404, "group_not_found", "This location is in no group.");
            return ok(group);
        });

        // Direct deposit (PayrollService at p2/): the payroll features the employer connected
        // for one of the user's workplaces (the location record's "payroll_features", e.g. "DIRECT_DEPOSIT_UPDATE"); a
        // workplace with no payroll connection, or not the user's: 404 (the app then goes on without payroll).
        s.route("GET", "p2/payroll_settings/locations/{locationId}", true, c -> {
            String locationId = c.pathParams.get("locationId");
            Map<String, Object> loc = s.locationsById.get(locationId);
            if (loc == null || !worksAt(c.user, locationId)) return error(404, "location_not_found", "No such location.");
            if (!(loc.get("payroll_features") instanceof List<?> features)) return error(404, "payroll_not_found", "No payroll is connected for this location.");
            return ok(Map.of("features", features));
        });
        // The direct deposit form of the user's card account (WalletAccountApi at p1/wallet/), a one-page PDF
        // for the employer with the holder's name, the bank, the account and routing numbers and the part of each
        // paycheck to deposit (deposit_percent, or deposit_amount in cents; neither: 100%). No card account or no
        // account numbers yet: 404.
        s.route("GET", "p1/wallet/account/ach/form", true, c -> {
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?> account) || !(account.get("ach") instanceof Map<?, ?> ach))
                return error(404, "account_not_found", "There are no account numbers for a direct deposit form yet.");
            String amount = c.query.get("deposit_amount");
            String part = amount != null && !amount.isBlank()
                    ? String.format("$%d.%02d of each paycheck", Integer.parseInt(amount) / 100, Integer.parseInt(amount) % 100)
                    : (c.query.getOrDefault("deposit_percent", "100").isBlank() ? "100" : c.query.getOrDefault("deposit_percent", "100")) + "% of each paycheck";
            String bank = account.get("bank_info") instanceof Map<?, ?> b ? String.valueOf(b.get("name")) : "";
            String name = (c.user.fields.getOrDefault("first_name", "") + " " + c.user.fields.getOrDefault("last_name", "")).trim();
            return new StubServer.Reply(200, pdf(List.of("Direct deposit form", "Account holder: " + name, "Bank: " + bank,
                    "Account number: " + ach.get("account_number"), "Routing number: " + ach.get("routing_number"), "Deposit: " + part)))
                    .header("Content-Type", "application/pdf");
        });
        // WalletAccountApi at p1/wallet/: the direct deposit forms the user submitted, kept
        // in the user's record ("direct_deposit_forms", newest first). submit_form (submitDirectDepositForm) sends the
        // form for one of the user's workplaces (location_id) or none, for a part of pay (deposit_percent or
        // deposit_amount in cents), to the payroll e-mail given or, without one (sending again), the one the employer
        // keeps in its organization settings ("payroll_email"), else where the workplace's last form went (none: 422);
        // it answers the address it went to. form/latest (getLatestDirectDepositForm): the newest form sent for a
        // workplace; none: 404.
        s.route("POST", "p1/wallet/account/ach/submit_form", true, c -> {
            if (!(c.user.fields.get("card_account") instanceof Map<?, ?>)) return error(404, "account_not_found", "There is no card account yet.");
            String locationId = c.str("location_id");
            Map<String, Object> loc = locationId == null ? null : s.locationsById.get(locationId);
            if (locationId != null && (loc == null || !worksAt(c.user, locationId))) return error(404, "location_not_found", "No such location.");
            String email = c.str("payroll_email");
            if ((email == null || email.isBlank()) && loc != null)
                email = (String) s.organizationSettings.getOrDefault(String.valueOf(loc.get("organization_id")), Map.of()).get("payroll_email");
            if ((email == null || email.isBlank()) && c.user.fields.get("direct_deposit_forms") instanceof List<?> sent)
                for (Object f : sent)
                    if (f instanceof Map<?, ?> form && String.valueOf(locationId).equals(String.valueOf(form.get("location_id")))) { email = (String) form.get("email_sent_to"); break; }
            if (email == null || email.isBlank()) return error(422, "payroll_email_missing", "We don't have a payroll e-mail for your employer.");
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("location_id", locationId);
            form.put("email_sent_to", email);
            form.put("time_created", java.time.Instant.now().toString());
            form.put("deposit_amount", c.body.get("deposit_amount") instanceof Number n ? n.intValue() : null);
            form.put("deposit_percent", c.body.get("deposit_percent") instanceof Number n ? n.intValue() : null);
            List<Object> forms = new java.util.concurrent.CopyOnWriteArrayList<>();
            forms.add(form);
            if (c.user.fields.get("direct_deposit_forms") instanceof List<?> old) forms.addAll(old);
            c.user.fields.put("direct_deposit_forms", forms);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("payroll_email", email);
            return ok(reply);
        });
        s.route("GET", "p1/wallet/account/ach/form/latest", true, c -> {
            if (c.user.fields.get("direct_deposit_forms") instanceof List<?> forms)
                for (Object f : forms)
                    if (f instanceof Map<?, ?> form && String.valueOf(c.query.get("location_id")).equals(String.valueOf(form.get("location_id"))))
                        return ok(form);
            return error(404, "form_not_found", "No direct deposit form was sent for this workplace.");
        });
    }

    /**
     * Why a Mastercard API request's OAuth 1.0a signature does not hold (null when it does): the Authorization
     * header's consumer key must be a registered key id, oauth_body_hash the SHA-256 of the body, and oauth_signature an
     * RSA-SHA256 signature, by that key id's private key, of the request's signature base string (method, URL as the
     * client addressed it, sorted query and oauth parameters).
     */
    static String mastercardSignatureProblem(StubServer s, StubServer.Call c) {
        String auth = c.headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("OAuth ")) return "The request is not signed.";
        Map<String, String> oauth = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(auth.substring(6));
        while (m.find()) oauth.put(m.group(1), java.net.URLDecoder.decode(m.group(2), java.nio.charset.StandardCharsets.UTF_8));
        java.security.PublicKey key = oauth.get("oauth_consumer_key") == null ? null : s.mastercardClientKeys.get(oauth.get("oauth_consumer_key"));
        if (key == null) return "Unknown consumer key.";
        if (!"RSA-SHA256".equals(oauth.get("oauth_signature_method")) || oauth.get("oauth_signature") == null) return "Unsupported signature method.";
        try {
            byte[] body = c.raw == null ? new byte[0] : c.raw.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            String bodyHash = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(body));
            if (!bodyHash.equals(oauth.get("oauth_body_hash"))) return "The body hash does not match the body.";
            List<String[]> params = new java.util.ArrayList<>();
            c.query.forEach((k, v) -> params.add(new String[] {oauthEncode(k), oauthEncode(v)}));
            oauth.forEach((k, v) -> { if (!k.equals("oauth_signature")) params.add(new String[] {oauthEncode(k), oauthEncode(v)}); });
            params.sort(java.util.Comparator.<String[], String>comparing(p -> p[0]).thenComparing(p -> p[1]));
            StringBuilder paramString = new StringBuilder();
            for (String[] p : params) paramString.append(paramString.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
            String url = "http://" + c.headers.getFirst("Host").toLowerCase(java.util.Locale.ROOT) + c.path;
            String base = c.method.toUpperCase(java.util.Locale.ROOT) + "&" + oauthEncode(url) + "&" + oauthEncode(paramString.toString());
            java.security.Signature verifier = java.security.Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(base.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return verifier.verify(java.util.Base64.getDecoder().decode(oauth.get("oauth_signature"))) ? null : "The signature does not verify.";
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return "The signature does not verify.";
        }
    }

    /** OAuth 1.0a percent-encoding (RFC 3986 unreserved characters kept). */
    static String oauthEncode(String value) {
        return java.net.URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /** The great-circle distance in kilometres between two points. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The [items] within [radiusKm] of the point, nearest first; [at] gives an item's latitude and longitude. */
    static List<Map<String, Object>> nearest(List<Map<String, Object>> items, double lat, double lon, double radiusKm,
                                             java.util.function.Function<Map<String, Object>, double[]> at) {
        java.util.function.ToDoubleFunction<Map<String, Object>> distance = o -> {
            double[] p = at.apply(o);
            return distanceKm(lat, lon, p[0], p[1]);
        };
        List<Map<String, Object>> near = new java.util.ArrayList<>();
        for (Map<String, Object> o : items) if (distance.applyAsDouble(o) <= radiusKm) near.add(o);
        near.sort(java.util.Comparator.comparingDouble(distance));
        return near;
    }

    /** A one-page PDF (the direct deposit form) showing [lines] of text, top down. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 720 Td 18 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The card account's transactions, newest first; none: empty. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cardTransactions(StubServer.User user) {
        Object txs = user.fields.get("card_transactions");
        return txs instanceof List<?> l ? (List<Map<String, Object>>) l : List.of();
    }

    /** A statement: the card account's transactions from [start] to [end] (days, UTC) as an HTML page. */
    static String statementHtml(StubServer.User user, java.time.LocalDate start, java.time.LocalDate end) {
        StringBuilder rows = new StringBuilder();
        for (Map<String, Object> tx : cardTransactions(user)) {
            java.time.LocalDate day = java.time.OffsetDateTime.parse(String.valueOf(tx.get("timestamp"))).toLocalDate();
            if (day.isBefore(start) || day.isAfter(end)) continue;
            int cents = ((Number) tx.get("amount")).intValue();
            rows.append("<tr><td>").append(day).append("</td><td>").append(tx.get("description"))
                    .append(Boolean.TRUE.equals(tx.get("pending")) ? " (pending)" : "").append("</td><td>")
                    .append(cents < 0 ? "+" : "-").append(String.format("$%d.%02d", Math.abs(cents) / 100, Math.abs(cents) % 100))
                    .append("</td></tr>");
        }
        return "<html><body><h1>Statement " + start + " to " + end + "</h1><table>" + rows + "</table></body></html>";
    }

    /** The user's bank connections, kept in the user's record. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bankConnections(StubServer.User user) {
        Object found = user.fields.get("bank_connections");
        if (!(found instanceof java.util.concurrent.CopyOnWriteArrayList<?>)) {
            found = new java.util.concurrent.CopyOnWriteArrayList<>(found instanceof List<?> l ? l : List.of());
            user.fields.put("bank_connections", found);
        }
        return (List<Map<String, Object>>) found;
    }

    /** An error as Forage's API answers it: the status and one {code, message}. */
    /**
     * The card of a TabaPay request ({data, keyID}: "number|yyyyMM|code" encrypted with the server's key) as
     * {number, yyyyMM}, or null when it was encrypted with another key, does not decrypt, fails the Luhn check or has expired.
     */
    private static String[] tabaPayCard(StubServer s, Object cardObject) {
        if (!(cardObject instanceof Map<?, ?> card) || !s.tabaPayKeyId.equals(card.get("keyID"))) return null;
        String plain;
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, s.tabaPayKeys.getPrivate());
            plain = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(String.valueOf(card.get("data")))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) { return null; }
        String[] parts = plain.split("\\|");
        if (parts.length != 3 || !parts[0].matches("\\d{12,19}") || !parts[1].matches("\\d{6}") || !parts[2].matches("\\d{3,4}")) return null;
        int sum = 0;
        for (int i = 0; i < parts[0].length(); i++) {
            int d = parts[0].charAt(parts[0].length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        if (sum % 10 != 0) return null;
        java.time.YearMonth expiry;
        try { expiry = java.time.YearMonth.of(Integer.parseInt(parts[1].substring(0, 4)), Integer.parseInt(parts[1].substring(4))); }
        catch (RuntimeException e) { return null; }
        if (expiry.isBefore(java.time.YearMonth.now(java.time.ZoneOffset.UTC))) return null;
        return new String[] {parts[0], parts[1]};
    }

    private static StubServer.Reply forageError(int status, String code, String message) {
        return new StubServer.Reply(status, Map.of("errors", List.of(Map.of("code", code, "message", message))));
    }

    /** The instant transfer fee of [amountCents] for the user: "instant_transfer_fee" percent of it, at least its minimum (none: 0). */
    static int instantTransferFee(StubServer.User user, int amountCents) {
        if (!(user.fields.get("instant_transfer_fee") instanceof Map<?, ?> policy)) return 0;
        double percent = policy.get("percent") instanceof Number p ? p.doubleValue() : 0;
        int minimum = policy.get("minimum") instanceof Number m ? m.intValue() : 0;
        return Math.max(minimum, (int) Math.round(amountCents * percent / 100));
    }

    /** The user's connected EBT card, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> ebtCard(StubServer.User user) {
        return user.fields.get("ebt_card") instanceof Map<?, ?> m ? (Map<String, Object>) m : null;
    }

    /** The transfers from the user's EBT card, newest first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> ebtTransfers(StubServer.User user) {
        return (List<Map<String, Object>>) user.fields.computeIfAbsent("ebt_transfers", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /**
     * The EBT card account as the app reads it (EbtCardAccountResponse): the card, its balance when known, and this
     * month's usage against the allocations (transfers made this month, balance checks counted in the card record).
     */
    private static Map<String, Object> ebtCardAccount(StubServer.User user, Map<String, Object> card) {
        String month = java.time.YearMonth.now(java.time.ZoneOffset.UTC).toString();
        Map<?, ?> allocation = user.fields.get("ebt_allocation") instanceof Map<?, ?> a ? a : Map.of();
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> c = new LinkedHashMap<>();
        for (String k : new String[] {"id", "account_ref", "state", "status", "last4"}) c.put(k, card.get(k));
        if (card.get("balance") instanceof Number amount) {
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("amount", amount.intValue());
            balance.put("month", month);
            balance.put("time_updated", String.valueOf(card.getOrDefault("balance_time", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString())));
            c.put("balance", balance);
        } else {
            c.put("balance", null);
        }
        out.put("card", c);
        int transfers = 0;
        for (Map<String, Object> t : ebtTransfers(user)) if (!"FAILED".equals(t.get("status"))) transfers++;
        int checks = card.get("balance_checks") instanceof Number n ? n.intValue() : 0;
        int allowedChecks = allocation.get("balance_checks") instanceof Number n ? n.intValue() : 0;
        out.put("has_free_balance_check", checks < allowedChecks);
        Map<String, Object> usage = new LinkedHashMap<>();
        usage.put("month", month);
        usage.put("card", ebtUsage(transfers + checks, allocation.get("card")));
        usage.put("transfers", ebtUsage(transfers, allocation.get("transfers")));
        usage.put("balance_checks", ebtUsage(checks, allocation.get("balance_checks")));
        out.put("usage", usage);
        return out;
    }

    private static Map<String, Object> ebtUsage(int used, Object allocation) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("usage", used);
        u.put("allocation", allocation instanceof Number n ? n.intValue() : 0);
        return u;
    }

    /** A postal record's street line: its number, street and suffix. */
    private static String streetLine(Map<?, ?> components) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[] {"primary_number", "street_predirection", "street_name", "street_suffix", "street_postdirection"})
            if (components.get(k) != null) b.append(b.length() == 0 ? "" : " ").append(components.get(k));
        return b.toString();
    }

    /** [text] lower-cased with its spaces collapsed (null: empty), for comparing addresses. */
    private static String norm(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ").toLowerCase();
    }

    /** Whether [locationId] is one of [user]'s workplaces. */
    /**
     * EWA onboarding: the setup steps the employer asks of a user before pay advances at a
     * location (the location's "ewa_setup": each step's name, message and detailed_message, as the employer set them),
     * each with the one item that tells whether the user has done it: "wallet" is done once the user has a card
     * account. Steps of other names are left out (this server holds nothing that tells them).
     */
    private static List<Map<String, Object>> ewaSetup(StubServer s, StubServer.User user, String locationId) {
        List<Map<String, Object>> steps = new java.util.ArrayList<>();
        Map<String, Object> loc = s.locationsById.get(String.valueOf(locationId));
        if (loc == null || !(loc.get("ewa_setup") instanceof List<?> setup)) return steps;
        for (Object o : setup) {
            if (!(o instanceof Map<?, ?> step) || !"wallet".equals(step.get("name"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", "wallet");
            item.put("message", step.get("message"));
            item.put("detailed_message", step.get("detailed_message"));
            item.put("value", "");
            item.put("verified", user.fields.get("card_account") != null);
            steps.add(Map.of("name", "wallet", "items", List.of(item)));
        }
        return steps;
    }

    /** The card [cardId] of [user]'s card account, or null. */
    private static Map<String, Object> cardOf(StubServer.User user, String cardId) {
        if (cardId != null && user.fields.get("card_account") instanceof Map<?, ?> account && account.get("cards") instanceof List<?> cards)
            for (Object o : cards) if (o instanceof Map<?, ?> card && cardId.equals(card.get("id"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) card;
                return m;
            }
        return null;
    }

    private static boolean worksAt(StubServer.User user, String locationId) {
        for (Map<String, Object> l : user.locations) if (String.valueOf(l.get("location_id")).equals(locationId)) return true;
        return false;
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

    /** The user's posted card purchases that no dispute holds yet, in the record's order. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> disputablePurchases(StubServer.User user) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Object t : (List<Object>) user.fields.getOrDefault("card_transactions", List.of()))
            if (t instanceof Map<?, ?> tx && !Boolean.TRUE.equals(tx.get("pending")) && tx.get("dispute") == null) out.add((Map<String, Object>) tx);
        return out;
    }

    /** The user whose dispute intakes hold the case [id] (null: none). */
    private static StubServer.User intakeUser(StubServer s, String id) {
        for (StubServer.User u : s.usersByPhone.values())
            if (u.fields.get("dispute_intakes") instanceof List<?> intakes)
                for (Object i : intakes) if (i instanceof Map<?, ?> m && String.valueOf(m.get("id")).equals(id)) return u;
        return null;
    }
}
