package stubserver;

/**
 * The records that the back-end stand-in holds when the README's start command starts it (StartApp; each test
 * seeds its own): what employers, the card issuer, payroll and the programmes have already put on the back end, so
 * that the jobs can be run from the start with steps. The README's "Jobs from the start" names the accounts (each
 * worker's passcode is 1357) and the jobs each is for.
 */
public final class StartData {
    private StartData() {}

    public static void seed(StubServer s) {
        // An employer with two work locations (sign-up's organisation, city and location search).
        s.addOrganization("7", "Harbor Freight Co");
        s.addLocation("101", "Harbor Depot", "1 Harbor Way, Springfield", 7L, "NONE", false);
        s.addLocation("102", "Harbor Yard", "9 Dock Road, Shelbyville", 7L, "NONE", false);
        // Ada works at Harbor Depot, has a passcode and an open card account.
        StubServer.User ada = worker(s, "+15555550100", "Ada", "Lovelace", "ada@example.com");
        s.openCardAccount(ada, "123456789012", "4242", 12345);
        s.postCardTransaction(ada, "Harbor Freight Co payroll", "Direct deposit", -20000, false);
        s.postCardTransaction(ada, "Corner Market", "Purchase", 1299, true);
        cardIssuerRecords(s);
        mailedCardWorker(s);
        closedAccountWorker(s);
        adaAtmLimits(s, ada);
        adaActivityCard(s, ada);
        moveMoneyWorker(s);
        cashDepositStores(s);
        beaconWorkplaceWithSupportAndTabs(s);
        workerAtUnlistedEmployer(s);
        launchLockWorker(s);
        ssoEmployer(s);
        passcodeLocationAndWorkerWithoutWorkplace(s);
        claimedReservation(s);
        autoJoinEmployerAndTerms(s);
        paycardWorker(s);
        payrollConnectedWorker(s);
        accountSettingsRecords(s);
        cardIssuerTransferLimits(s, ada);
        workerWithoutCardAccount(s);
        workerWithLinkedBank(s);
        payAndBenefitsWorkers(s);
        ebtAndMailedCardWorkers(s);
        workerWithBankAtPlaid(s);
        googlePayOfferWorker(s);
    }

    // Dorothy Vaughan (+15555551400, passcode 1357), a card account, no linked bank, and at Plaid's side a checking account at Bay Savings.
    static void workerWithBankAtPlaid(StubServer s) {
        StubServer.User dorothy = worker(s, "+15555551400", "Dorothy", "Vaughan", "dorothy@example.com");
        s.openCardAccount(dorothy, "140014001400", "1400", 12345);
        transferLimits(dorothy);
        s.plaidBanks.put("Bay Savings", java.util.Map.of("institution_id", "ins_3", "accounts", java.util.Map.of(dorothy.phone, java.util.List.of(java.util.Map.of(
            "account_id", "acc-1400", "name", "Everyday Checking", "type", "depository", "subtype", "checking", "mask", "4321", "available_balance", 900)))));
    }

    /**
     * The card program's issuing bank and shipping times, its BIN, and the postal records of the
     * card accounts' billing address (1 Harbor Way, Oakland) and of an address that an identity check may give.
     */
    static void cardIssuerRecords(StubServer s) {
        s.setCardIssuer("Harbor Bank", "1 Bank Plaza", "Springfield", "IL", "62701", "upc");
        s.setCardShipping(false, 5, 7);
        s.addPostalAddress("1", "Harbor", "Way", "Oakland", "CA", "94607");
        s.addPostalAddress("12", "Main", "St", "Springfield", "IL", "62701");
        s.cardProgramBins.add("423456");
    }

    /** The activity card the back end issued to Ada's wallet home (her account number, for direct deposit). */
    static void adaActivityCard(StubServer s, StubServer.User ada) {
        s.addActivityCard(ada, "view_account_number", "Your account number", "Get paid here by direct deposit",
            "view_account_number", "See account number");
    }

    /** The issuer's ATM limits for Ada ($500 a day, $2,500 a month) and 4 free in-network withdrawals a month. */
    static void adaAtmLimits(StubServer s, StubServer.User ada) {
        s.setAtmLimits(ada, 50000, 250000, 4, 250);
    }

    /**
     * Katherine Johnson (+15555550503), a card account with the back end's transfer limits (no debit card
     * connected yet), and two ATMs of the ATM network near the map's starting point (only HARBOR BANK surcharge-free).
     */
    static void moveMoneyWorker(StubServer s) {
        StubServer.User kat = worker(s, "+15555550503", "Katherine", "Johnson", "katherine@example.com");
        s.openCardAccount(kat, "500000000503", "5503", 12345);
        transferLimits(kat);
        s.atms.add(atm("HARBOR BANK", "210 Broadway St", "46.1150", "-95.7300", "ALLPOINT_PREPAID"));
        s.atms.add(atm("CORNER MART", "5 Elm St", "46.1080", "-95.7400", null));
    }

    /** An ATM of the network in Alexandria, MN, in the keys of the API's AtmResponseItem, open all day and accessible. */
    static java.util.Map<String, Object> atm(String name, String street, String lat, String lon, String network) {
        java.util.Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("locationName", name);
        a.put("addressLine1", street);
        a.put("addressLine2", "");
        a.put("city", "Alexandria");
        a.put("countrySubdivisionName", "MN");
        a.put("postalCode", "56308");
        a.put("latitude", lat);
        a.put("longitude", lon);
        a.put("locationType", "FINANCIAL_INSTITUTION");
        a.put("availability", "ALWAYS_AVAILABLE");
        a.put("handicapAccessible", "IS_HANDICAP_ACCESSIBLE");
        a.put("surchargeFreeAllianceNetwork", network);
        return a;
    }

    /** Three stores of the card issuer's cash deposit network in Alexandria, MN, near the map's starting point. */
    static void cashDepositStores(StubServer s) {
        s.cashDepositStores.add(store("Broadway Fuel", "410 Broadway St", "46.1120", "-95.7330"));
        s.cashDepositStores.add(store("Lakes Pharmacy", "300 Lake St", "46.0950", "-95.7200"));
        s.cashDepositStores.add(store("Northside Grocery", "1200 Nokomis St", "46.1300", "-95.7450"));
    }

    /** A store in Alexandria, MN, in the keys of the store locator's StoreLocationsResponse. */
    static java.util.Map<String, Object> store(String name, String street, String lat, String lon) {
        java.util.Map<String, Object> store = new java.util.LinkedHashMap<>();
        store.put("name", name);
        store.put("address", street);
        store.put("city", "Alexandria");
        store.put("state", "MN");
        store.put("postal_code", "56308");
        store.put("latitude", lat);
        store.put("longitude", lon);
        return store;
    }

    /** Grace Hopper (+15555550501) has an open card account and a new card in the mail, not yet activated (barcode BC500200300 on its carrier). */
    static void mailedCardWorker(StubServer s) {
        StubServer.User grace = worker(s, "+15555550501", "Grace", "Hopper", "grace@example.com");
        s.openCardAccount(grace, "500000000501", "5501", 4200);
        s.mailCard(grace, "7788", "BC500200300");
    }

    /** Alan Turing (+15555550502), whose card account the bank closed at his request. */
    static void closedAccountWorker(StubServer s) {
        StubServer.User alan = worker(s, "+15555550502", "Alan", "Turing", "alan@example.com");
        s.openCardAccount(alan, "500000000502", "5502", 0);
        s.closeCardAccount(alan);
    }

    // Employer 2 with support line, help centre, tabs wallet/pay/rewards at 200; Grace +15555550201.
    static void beaconWorkplaceWithSupportAndTabs(StubServer s) {
        s.addOrganization("2", "Beacon Logistics");
        s.organizationSettings.put("2", java.util.Map.of(
                "support_phone", "+1 (555) 010-4242",
                "support_hours_of_operation", String.join(";", java.util.Collections.nCopies(7, "00:00-23:59")),
                "support_help_center_url", "https://help.beacon.example/articles"));
        s.addLocation("200", "Beacon Dock", "5 Pier Street, Rivertown", 2L, "NONE", false);
        s.locationsById.get("200").put("navigation_settings", java.util.List.of("wallet", "access", "rewards"));
        StubServer.User grace = workerAt(s, "200", "+15555550201", "Grace", "Hopper", "grace@example.com");
        grace.emailVerified = true;
        s.openCardAccount(grace, "223456789012", "2020", 5000);
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        s.reportEarnedWages(grace, 25000, today.minusDays(12).toString(), today.plusDays(2).toString());
    }

    // Location 201 names employer 29, which the back end doesn't list; Alan +15555550202 works there (wallet load fails).
    static void workerAtUnlistedEmployer(StubServer s) {
        s.addLocation("201", "Beacon Annex", "7 Pier Street, Rivertown", 29L, "NONE", false);
        StubServer.User alan = workerAt(s, "201", "+15555550202", "Alan", "Turing", "alan@example.com");
        s.openCardAccount(alan, "203456789012", "2929", 12345);
    }

    /** Lin Okafor (+15555550301, passcode 1357) turned the launch lock on; an open card account. */
    static void launchLockWorker(StubServer s) {
        StubServer.User lin = worker(s, "+15555550301", "Lin", "Okafor", "lin@example.com");
        lin.fields.put("launch_lock_enabled", true);
        s.openCardAccount(lin, "123456789301", "3301", 5000);
    }

    /** Bayside Logistics (org 30, location 300 Bayside Terminal) signs its workers on through its own sign-on page, which issued a sign-up token for Grace Okoro. */
    static void ssoEmployer(StubServer s) {
        s.addOrganization("30", "Bayside Logistics");
        s.organizations.get("30").put("idp_sso_url", "https://sso.bayside.example/start");
        s.addLocation("300", "Bayside Terminal", "30 Pier Road, Springfield", 30L, "NONE", false);
        s.ssoTokens.put("bayside-token-300", new java.util.HashMap<>(java.util.Map.of(
                "first_name", "Grace", "last_name", "Okoro", "location_id", "300", "org_name", "Bayside Logistics",
                "employee_id", "B-300", "action", "SIGN_UP", "user_id", "")));
    }

    /** Lakeside Foods (org 31) asks a passcode (4680) for Lakeside Market (310); Noor Haddad (+15555550302, passcode 1357) has no workplace yet. */
    static void passcodeLocationAndWorkerWithoutWorkplace(StubServer s) {
        s.addOrganization("31", "Lakeside Foods");
        s.addLocation("310", "Lakeside Market", "31 Lake Street, Springfield", 31L, "NONE", false);
        s.locationsById.get("310").put("passcode_requirement", "SELECTED_LOCATIONS");
        s.locationsById.get("310").put("passcode", "4680");
        s.addUser("+15555550302", "Noor", "Haddad", "noor@example.com").passcode = "1357";
    }

    /** Bayside Logistics reserved a wallet account (claim token ref-303, SSN ending 6789) that Sam Rivera (+15555550303) has claimed already. */
    static void claimedReservation(StubServer s) {
        StubServer.User sam = worker(s, "+15555550303", "Sam", "Rivera", "sam@example.com");
        s.reservations.put("ref-303", new java.util.HashMap<>(java.util.Map.of(
                "organization_id", "30", "first_name", "Sam", "last_name", "Rivera", "email", "sam@example.com",
                "phone", "+15555550303", "ssn_last_four", "6789", "claimed_by", sam.id)));
    }

    /** Cedar Grove Farms (org 32) puts new workers at its default location Cedar Grove Barn (320); the Cardholder Agreement (version 3) to accept. */
    static void autoJoinEmployerAndTerms(StubServer s) {
        s.addOrganization("32", "Cedar Grove Farms");
        s.organizations.get("32").put("auto_join_default_location", true);
        s.organizations.get("32").put("default_location_id", "320");
        s.addLocation("320", "Cedar Grove Barn", "32 Orchard Lane, Springfield", 32L, "NONE", false);
        s.terms.add(java.util.Map.of("name", "cardholder_agreement", "display_name", "Cardholder Agreement",
                "url", "https://example.com/cardholder-agreement", "version", "3", "display_inline", false));
    }

    /** Ravi Shah (+15555550304, passcode 1357) holds a paycard that never went through the identity check; Persona inquiries return to the app. */
    @SuppressWarnings("unchecked")
    static void paycardWorker(StubServer s) {
        StubServer.User ravi = worker(s, "+15555550304", "Ravi", "Shah", "ravi@example.com");
        ((java.util.Map<String, Object>) s.openCardAccount(ravi, "123456789304", "3304", 10000)).put("type", "PAYCARD");
        transferLimits(ravi);
        s.personaTemplateRedirect = "https://app.example";
    }

    /** Pinecrest Builders (org 33) connected its payroll at Pinecrest Yard (330), where Mei Tanaka (+15555550305, passcode 1357) works with an open card account. */
    static void payrollConnectedWorker(StubServer s) {
        s.addOrganization("33", "Pinecrest Builders");
        s.addLocation("330", "Pinecrest Yard", "33 Timber Road, Springfield", 33L, "NONE", false);
        s.locationsById.get("330").put("payroll_features", java.util.List.of("DIRECT_DEPOSIT_UPDATE"));
        StubServer.User mei = workerAt(s, "330", "+15555550305", "Mei", "Tanaka", "mei@example.com");
        s.openCardAccount(mei, "123456789305", "3305", 12345);
    }

    /**
     * Account settings: a worker with a September statement month (+15555550401), a paycard holder
     * whose identity check passed (+15555550402), a worker with a verified e-mail (+15555550403), a worker with a bank
     * connected through Plaid (+15555550404), a postal address to find, and Ada's push-notification choices.
     */
    @SuppressWarnings("unchecked")
    static void accountSettingsRecords(StubServer s) {
        StubServer.User grace = worker(s, "+15555550401", "Grace", "Hopper", "grace@example.com");
        s.openCardAccount(grace, "401401401401", "4011", 50000);
        s.postCardTransaction(grace, "Corner Market", "Purchase", 1299, false).put("timestamp", "2026-09-15T12:00:00Z");

        StubServer.User katherine = worker(s, "+15555550402", "Katherine", "Johnson", "katherine@example.com");
        ((java.util.Map<String, Object>) s.openCardAccount(katherine, "402402402402", "4022", 10000)).put("type", "PAYCARD");
        katherine.fields.put("kyc_status", java.util.Map.of("attempted", true, "passed", true, "message", ""));
        transferLimits(katherine);

        StubServer.User alan = worker(s, "+15555550403", "Alan", "Turing", "alan@example.com");
        alan.emailVerified = true;
        s.openCardAccount(alan, "403403403403", "4033", 2500);

        StubServer.User mary = worker(s, "+15555550404", "Mary", "Jackson", "mary@example.com");
        s.openCardAccount(mary, "404404404404", "4044", 12345);
        linkedBank(mary, "acc-404", 50000);

        s.addPostalAddress("20", "Main", "St", "Springfield", "IL", "62701");
        StubServer.User ada = s.user("+15555550100");
        ada.fields.put("notification_registrations", new java.util.concurrent.ConcurrentHashMap<String, Object>(
            java.util.Map.of("payout", true, "purchase", false, "declined", true)));
    }

    // The card issuer's transfer limits for Ada's account and her teller withdrawals this week (3 allowed, 1 made).
    static void cardIssuerTransferLimits(StubServer s, StubServer.User user) {
        transferLimits(user);
        user.fields.put("otc_allowed", 3);
        user.fields.put("otc_withdrawals", java.util.List.of(java.util.Map.of("amount", 2000,
            "created_time", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString())));
    }

    // Grace Hopper (+15555550601, passcode 1357) works at Harbor Depot and has no card account yet.
    static void workerWithoutCardAccount(StubServer s) {
        worker(s, "+15555550601", "Grace", "Hopper", "grace@example.com");
    }

    // Alan Turing (+15555550602, passcode 1357), a card account and a bank linked through Plaid (Harbor Credit Union).
    static void workerWithLinkedBank(StubServer s) {
        StubServer.User alan = worker(s, "+15555550602", "Alan", "Turing", "alan@example.com");
        s.openCardAccount(alan, "555566667777", "7777", 12345);
        cardIssuerTransferLimits(s, alan);
        linkedBank(alan, "acc-1", 1200);
    }

    /** A checking account (••• 6789) at Harbor Credit Union that [user] linked through Plaid, holding [availableCents]. */
    static void linkedBank(StubServer.User user, String accountId, int availableCents) {
        java.util.Map<String, Object> account = new java.util.HashMap<>(java.util.Map.of("account_id", accountId, "type", "depository",
            "subtype", "checking", "mask", "6789", "available_balance", availableCents, "current_balance", availableCents, "ach_funding_source_id", 7));
        account.put("verification_status", null);
        java.util.Map<String, Object> bank = new java.util.HashMap<>(java.util.Map.of("id", 41, "name", "Harbor Credit Union",
            "primary_color", "#004488", "accounts", java.util.List.of(account)));
        bank.put("logo", null);
        bank.put("error_code", null);
        user.fields.put("bank_connections", java.util.List.of(bank));
    }

    // Bayview Logistics (org 70) with the Pay, Wallet, Rewards and Benefits tabs, its workers' wages, advance, rewards.
    static void payAndBenefitsWorkers(StubServer s) {
        s.addOrganization("70", "Bayview Logistics");
        s.addLocation("700", "Bayview Dock", "70 Bay Street, Springfield", 70L, "NONE", false);
        s.locationsById.get("700").put("navigation_settings", java.util.List.of("access", "wallet", "rewards", "benefits_marketplace"));
        s.addLocation("701", "Bayview Yard", "71 Bay Street, Springfield", 70L, "NONE", false);
        s.locationsById.get("701").put("navigation_settings", java.util.List.of("access", "wallet"));
        // Bayview Yard asks for the card account before pay advances.
        s.locationsById.get("701").put("ewa_setup", java.util.List.of(java.util.Map.of("name", "wallet",
                "message", "Get your Pro Card", "detailed_message", "Your pay advances go to your Pro Card. Order it to get started.")));
        s.marketplaceOfferings.put("70", java.util.List.of(java.util.Map.of("type", "PERSONAL_LOANS", "url", "https://partner.example/loans")));

        // Grace (Bayview Dock): earned wages, an advance owed, a card account with a posted purchase, a rewards membership.
        String lastPayDay = java.time.LocalDate.now().minusDays(12).toString(), nextPayDay = java.time.LocalDate.now().plusDays(2).toString();
        StubServer.User grace = workerAt(s, "700", "+15555550701", "Grace", "Hopper", "grace@example.com");
        s.reportEarnedWages(grace, 25000, lastPayDay, nextPayDay);
        s.addPayAdvance(grace, 5000, 299);
        s.openCardAccount(grace, "700000000701", "7001", 10000);
        s.postCardTransaction(grace, "Bay Hardware", "Purchase", 2500, false);
        grace.fields.put("rewards_programs", java.util.List.of("KARD"));
        String expires = java.time.LocalDate.now().plusMonths(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString();
        s.rewardsOnlineOffers.add(new java.util.LinkedHashMap<>(java.util.Map.of(
                "id", "offer-701", "type", "ONLINE", "name", "5% back at Acme Books", "discount_percent", 5.0,
                "terms", "Online purchases only.", "program_type", "KARD", "expiration_date", expires,
                "merchant", java.util.Map.of("id", "m-701", "name", "Acme Books", "website", "https://books.example", "description", "Books and more."))));
        String month = java.time.YearMonth.now().toString();
        grace.fields.put("rewards_history", java.util.List.of(java.util.Map.of(
                "year_month", month, "status", "ACCUMULATING", "total_user_commission", 250,
                "rewards", java.util.List.of(java.util.Map.of(
                        "transaction_date", java.time.LocalDate.now().toString(), "merchant_name", "Acme Books",
                        "reward_id", "r-701", "status", "PENDING", "transaction_amount", 5000, "user_commission", 250,
                        "discount_percent", 5.0)))));

        // Alan (Bayview Yard): earned wages, no card account yet.
        StubServer.User alan = workerAt(s, "701", "+15555550702", "Alan", "Turing", "alan@example.com");
        s.reportEarnedWages(alan, 25000, lastPayDay, nextPayDay);
    }

    // EBT cash on in Remote Config, a worker with a connected EBT card; a worker with a mailed card.
    static void ebtAndMailedCardWorkers(StubServer s) {
        s.remoteConfig.put("allow_ebt_cash_dev", true);
        // Dorothy connected her EBT card earlier; the card's state issued its PIN and cash balance.
        StubServer.User dorothy = worker(s, "+15555550703", "Dorothy", "Vaughan", "dorothy@example.com");
        s.openCardAccount(dorothy, "700000000703", "7003", 12345);
        dorothy.fields.put("ebt_allocation", java.util.Map.of("transfers", 2, "balance_checks", 2, "card", 4));
        java.util.Map<String, Object> ebt = new java.util.LinkedHashMap<>();
        ebt.put("id", java.util.UUID.randomUUID().toString());
        ebt.put("account_ref", java.util.UUID.randomUUID().toString());
        ebt.put("state", null);
        ebt.put("status", "ACTIVE");
        ebt.put("last4", "7890");
        ebt.put("number", "5077031234567890");
        ebt.put("pin", "2468");
        ebt.put("balance", 2550);
        dorothy.fields.put("ebt_card", ebt);
        // Katherine's new card is in the mail (its carrier's barcode BC700200300).
        StubServer.User katherine = worker(s, "+15555550704", "Katherine", "Johnson", "katherine@example.com");
        s.openCardAccount(katherine, "700000000704", "7004", 12345);
        s.mailCard(katherine, "7788", "BC700200300");
    }

    /** The card issuer's transfer limits for [user]'s account: to a bank and to a debit card. */
    static void transferLimits(StubServer.User user) {
        user.fields.put("transfer_types", java.util.Map.of(
            "disburse_bank", java.util.Map.of("limit", 250000, "limit_reason", "$2,500 a day", "speed", "1-3 business days"),
            "disburse_card", java.util.Map.of("limit", 50000, "limit_reason", "$500 a day", "speed", "Instant")));
    }

    // Mary Jackson (+15555551200, passcode 1357), an open card account; the back end offers her on wallet home to add the card to Google Pay.
    static void googlePayOfferWorker(StubServer s) {
        StubServer.User mary = worker(s, "+15555551200", "Mary", "Jackson", "mary@example.com");
        s.openCardAccount(mary, "123456781200", "1200", 8450);
        s.addActivityCard(mary, "add_card_google_pay", "Add your card to Google Pay", "Pay in stores with your phone",
            "card_change_add_card_google_pay", "Add to Google Pay");
    }

    /** A worker at Harbor Depot whose passcode is 1357. */
    static StubServer.User worker(StubServer s, String phone, String firstName, String lastName, String email) {
        return workerAt(s, "101", phone, firstName, lastName, email);
    }

    /** A worker at the location [locationId] whose passcode is 1357. */
    static StubServer.User workerAt(StubServer s, String locationId, String phone, String firstName, String lastName, String email) {
        StubServer.User user = s.addUser(phone, firstName, lastName, email);
        s.joinLocation(user, locationId);
        user.passcode = "1357";
        return user;
    }
}
