package stubserver;

/**
 * The records that the back-end stand-in holds when the README's start command starts it (StartApp; each test
 * seeds its own): what employers, the card issuer and payroll have already put on the back end, so that the jobs
 * can be run from the start with steps. The README's "Jobs from the start" names the accounts and what each is for.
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
    }

    /** A worker at Harbor Depot whose passcode is 1357. */
    static StubServer.User worker(StubServer s, String phone, String firstName, String lastName, String email) {
        StubServer.User user = s.addUser(phone, firstName, lastName, email);
        s.joinLocation(user, "101");
        user.passcode = "1357";
        return user;
    }
}
