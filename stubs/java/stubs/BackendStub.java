/*
 * Answers every route from in-memory lists seeded from data.json on a loopback port. Unlike the
 * real servers, anything posted is kept only until reset() or until the JVM ends. Error bodies are
 * this stub's own field-to-messages maps, and any route not listed below gets a 404.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import config.AppConstants;
import config.UserConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.ContactUsRecord;
import network.OfferingSubType;
import network.Order;
import network.Profile;
import network.Purchase;
import network.Referral;
import network.SubscriptionRequest;
import network.User;

/**
 * Stand-in for the servers of the app's maker, none of which can be had here:
 * - the shop API (https://shop.example/wp-json/wc/v2/orders, customers, purchases; basic auth with the
 *   app's consumer key and secret),
 * - the back end (https://base.backend.example/base/api/...: logins, accounts, user types, profiles,
 *   referrals, order status, offerings, contact requests, subscriptions),
 * - the public users list (wp-json/wp/v2/users, read by the Users screen through Volley),
 * - the installation API (https://api.example/api/...: installations and purchases to activate).
 * One small in-memory HTTP server on 127.0.0.1. Its state is seeded from stubs/data.json and every answer
 * comes from that state: it checks credentials and the basic-auth header, filters by customer or
 * username, and stores what is posted so that a later read returns it. start() runs it once per JVM and
 * sets the system property teldalio.server, through which server.ServerConfig points every client here.
 */
public final class BackendStub {

    /** A back end account. userType is 2 for a customer with orders, else 1. */
    public static class Account {
        public String username;
        public String password;
        public String email;
        public Integer userType;
    }

    /** A shop user; id is the customer id the orders are filed under. */
    public static class ShopUser {
        public Integer id;
        public String username;
        public String password;
        public String name;
        public String email;
    }

    /** A recorded installation. */
    public static class Installation {
        public int orderNumber;
        public String date;
    }

    /** The registration form sent to create-account. */
    static class AccountForm {
        String username;
        String password;
        String firstName;
        String lastName;
        String email;
        String phone;
        String referCode;
    }

    /** The shape of stubs/data.json. */
    static class Seed {
        List<Account> accounts;
        List<ShopUser> shopUsers;
        List<Profile> profiles;
        List<Order> orders;
        List<OfferingSubType> offerings;
        List<ContactUsRecord> contacts;
        List<Purchase> purchases;
        List<Installation> installations;
        List<SubscriptionRequest> subscriptions;
    }

    /** The Authorization header the shop API requires (what app.api.ApiFactory sends). */
    public static final String BASIC_AUTH = "Basic " + Base64.getEncoder().encodeToString(
            "YOUR_CONSUMER_KEY:YOUR_CONSUMER_SECRET".getBytes(StandardCharsets.ISO_8859_1));

    private static BackendStub instance;

    public final List<Account> accounts = new ArrayList<>();
    public final List<ShopUser> shopUsers = new ArrayList<>();
    public final List<Profile> profiles = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<OfferingSubType> offerings = new ArrayList<>();
    public final List<ContactUsRecord> contacts = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public final List<Installation> installations = new ArrayList<>();
    public final List<SubscriptionRequest> subscriptions = new ArrayList<>();
    /** Every request served, as "METHOD /path?query", oldest first. */
    public final List<String> requests = new ArrayList<>();

    public final String url;
    private final HttpServer server;
    private final Gson gson = new Gson();

    private BackendStub() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the stub once per JVM and points teldalio.server at it. */
    public static synchronized BackendStub start() {
        if (instance == null) {
            try {
                instance = new BackendStub();
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.setProperty("teldalio.server", instance.url);
        }
        return instance;
    }

    /** The running stub (started if it was not yet). */
    public static BackendStub get() {
        return start();
    }

    /** Reloads the seed data into the same lists. */
    public synchronized void reset() {
        Seed seed;
        try (InputStream in = BackendStub.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("stubs/data.json is not on the test classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = gson.fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/data.json", e);
        }
        fill(accounts, seed.accounts);
        fill(shopUsers, seed.shopUsers);
        fill(profiles, seed.profiles);
        fill(orders, seed.orders);
        fill(offerings, seed.offerings);
        fill(contacts, seed.contacts);
        fill(purchases, seed.purchases);
        fill(installations, seed.installations);
        fill(subscriptions, seed.subscriptions);
        requests.clear();
    }

    private static <T> void fill(List<T> list, List<T> seed) {
        list.clear();
        if (seed != null) {
            list.addAll(seed);
        }
    }

    // ---- lookups (tests may use them too) ----

    public synchronized Account account(String username) {
        for (Account a : accounts) {
            if (a.username.equals(username)) {
                return a;
            }
        }
        return null;
    }

    public synchronized ShopUser shopUser(String username) {
        for (ShopUser u : shopUsers) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    public synchronized Profile profile(String username) {
        for (Profile p : profiles) {
            if (p.username.equals(username)) {
                return p;
            }
        }
        return null;
    }

    public synchronized ContactUsRecord contact(Integer id) {
        for (ContactUsRecord c : contacts) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    private Purchase purchase(Integer id) {
        for (Purchase p : purchases) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private ShopUser shopUser(Integer id) {
        for (ShopUser u : shopUsers) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    // ---- HTTP ----

    private static final class Answer {
        final int code;
        final Object body;

        Answer(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+$", "");
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> params = params(query);
            String body = read(exchange.getRequestBody());
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
                answer = route(exchange.getRequestMethod() + " " + path, params, body,
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (JsonSyntaxException | NumberFormatException e) {
            answer = error(400, "detail", "Malformed request.");
        } catch (RuntimeException e) {
            answer = error(500, "detail", e.toString());
        }
        byte[] bytes = gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer route(String call, Map<String, String> q, String body, String auth) {
        switch (call) {
            // ---- shop API (basic auth) ----
            case "GET /wp-json/wc/v2/orders":
                // The WooCommerce REST API pages its order lists (ten per page by default, set
                // through page and per_page). This stub returns every matching order in one answer
                // and ignores any query parameter other than customer.
                if (!BASIC_AUTH.equals(auth)) return unauthorized();
                return ok(ordersOf(integer(q.get("customer")), false));
            case "GET /wp-json/wc/v2/purchases":
                if (!BASIC_AUTH.equals(auth)) return unauthorized();
                return ok(ordersOf(integer(q.get("customer")), true));
            case "GET /wp-json/wc/v2/customers": {
                if (!BASIC_AUTH.equals(auth)) return unauthorized();
                String search = q.get("search");
                List<User> found = new ArrayList<>();
                for (ShopUser u : shopUsers) {
                    if (search == null || contains(u.username, search) || contains(u.name, search)) {
                        User user = new User();
                        user.id = u.id;
                        user.username = u.username;
                        user.name = u.name;
                        user.email = u.email;
                        found.add(user);
                    }
                }
                return ok(found);
            }
            // ---- public users list ----
            case "GET /wp-json/wp/v2/users": {
                // The WordPress users endpoint returns more fields for each user, such as slug,
                // link and avatar URLs, and pages its results. This stub sends only id and name
                // for all shop users at once.
                List<Map<String, Object>> list = new ArrayList<>();
                for (ShopUser u : shopUsers) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", u.id);
                    m.put("name", u.name);
                    list.add(m);
                }
                return ok(list);
            }
            // ---- back end: accounts ----
            case "POST /base/api/login": {
                Account given = parse(body, Account.class);
                Account a = account(given.username);
                if (a == null || !a.password.equals(given.password)) {
                    return error(401, "detail", "Invalid username or password");
                }
                return ok(accountView(a));
            }
            case "POST /base/api/shop-login": {
                Account given = parse(body, Account.class);
                ShopUser u = shopUser(given.username);
                if (u == null || !u.password.equals(given.password)) {
                    return error(401, "detail", "Invalid username or password");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("username", u.username);
                return ok(m);
            }
            case "GET /base/api/users": {
                List<User> list = new ArrayList<>();
                for (Account a : accounts) {
                    User user = new User();
                    user.username = a.username;
                    user.email = a.email;
                    list.add(user);
                }
                return ok(list);
            }
            case "POST /base/api/create-account":
                return createAccount(parse(body, AccountForm.class));
            case "POST /base/api/update-user": {
                String username = q.get("username");
                if (username == null) return error(400, "username", "This field is required.");
                Account a = account(username);
                if (a == null) return notFound();
                if (q.get("email") != null) a.email = q.get("email");
                if (q.get("password") != null) a.password = q.get("password");
                if (q.get("user_type") != null) a.userType = integer(q.get("user_type"));
                return ok(accountView(a));
            }
            case "POST /base/api/set-user-type": {
                if (!UserConstants.apiToken.equals(q.get("token"))) return error(403, "detail", "Invalid token.");
                Account a = account(q.get("username"));
                if (a == null) return notFound();
                a.userType = integer(q.get("user_type"));
                return ok(accountView(a));
            }
            // ---- back end: profiles, referrals, orders, offerings ----
            case "GET /base/api/get-profile": {
                Profile p = profile(q.get("username"));
                return p == null ? notFound() : ok(p);
            }
            case "POST /base/api/update-profile": {
                Profile given = parse(body, Profile.class);
                Profile p = profile(given.username);
                if (p == null) return notFound();
                if (given.name != null) p.name = given.name;
                if (given.company != null) p.company = given.company;
                if (given.email != null) p.email = given.email;
                if (given.phone != null) p.phone = given.phone;
                if (given.bankUpi != null) p.bankUpi = given.bankUpi;
                if (given.country != null) p.country = given.country;
                if (given.state != null) p.state = given.state;
                if (given.city != null) p.city = given.city;
                if (given.address != null) p.address = given.address;
                return ok(p);
            }
            case "POST /base/api/add-referral": {
                Referral r = parse(body, Referral.class);
                Profile p = profile(r.username);
                if (p == null) return notFound();
                r.status = "Pending";
                r.code = (p.referralCode != null ? p.referralCode : p.username.toUpperCase()) + "-" + (p.referrals.size() + 1);
                p.referrals.add(r);
                return ok(r);
            }
            case "GET /base/api/order-status":
                return ok(ordersOf(integer(q.get("customer")), false));
            case "GET /base/api/get-offering-sub-types-by-application/4":
                return ok(offerings);
            // ---- back end: contact requests ----
            case "GET /base/api/contact-us":
                return ok(contacts);
            case "POST /base/api/contact-us": {
                ContactUsRecord r = parse(body, ContactUsRecord.class);
                int id = 0;
                for (ContactUsRecord c : contacts) {
                    id = Math.max(id, c.id);
                }
                r.id = id + 1;
                r.status = "0";
                r.history = new ArrayList<>();
                r.history.add(today() + " " + UserConstants.statusMap.get("0") + ": request received");
                contacts.add(r);
                return ok(r);
            }
            case "POST /base/api/contact-us/status": {
                ContactUsRecord given = parse(body, ContactUsRecord.class);
                ContactUsRecord r = contact(given.id);
                if (r == null) return notFound();
                r.status = given.status;
                r.statusComment = given.statusComment;
                String label = UserConstants.statusMap.containsKey(r.status) ? UserConstants.statusMap.get(r.status) : r.status;
                r.history.add(today() + " " + label + (isEmpty(r.statusComment) ? "" : ": " + r.statusComment));
                return ok(r);
            }
            case "POST /base/api/contact-us/escalate": {
                ContactUsRecord given = parse(body, ContactUsRecord.class);
                ContactUsRecord r = contact(given.id);
                if (r == null) return notFound();
                r.escalation = given.escalation;
                r.history.add(today() + " Escalated: " + r.escalation);
                return ok(r);
            }
            case "GET /base/api/contact-us/history": {
                ContactUsRecord r = contact(integer(q.get("id")));
                return r == null ? notFound() : ok(r.history);
            }
            // ---- back end: subscriptions ----
            case "POST /base/api/add-subscription": {
                SubscriptionRequest r = parse(body, SubscriptionRequest.class);
                if (!AppConstants.appKey.equals(r.appKey)) return error(400, "appKey", "Invalid app key.");
                subscriptions.add(r);
                return ok(r);
            }
            // ---- installation API ----
            case "POST /api/add-installation": {
                Installation i = parse(body, Installation.class);
                Order o = order(i.orderNumber);
                if (o == null) return error(400, "orderNumber", "No order with that number.");
                installations.add(i);
                linkPurchase(o, i);
                return ok(i);
            }
            case "GET /api/get-purchases-with-installation": {
                Integer activated = integer(q.get("activated"));
                List<Purchase> list = new ArrayList<>();
                for (Purchase p : purchases) {
                    if (activated == null || activated.equals(p.activated)) {
                        list.add(p);
                    }
                }
                return ok(list);
            }
            case "POST /api/activate-purchase": {
                Purchase posted = parse(body, Purchase.class);
                Purchase p = purchase(posted.id);
                if (p == null) return notFound();
                p.activated = 1;
                p.date = posted.date;
                return ok(p);
            }
            default:
                return notFound();
        }
    }

    /** Creates the back end account, and the shop user and an empty profile where they are missing. */
    private Answer createAccount(AccountForm f) {
        if (f.username == null) return error(400, "username", "This field is required.");
        if (account(f.username) != null) return error(400, "username", "A user with that username already exists.");
        Account a = new Account();
        a.username = f.username;
        a.password = f.password;
        a.email = f.email;
        a.userType = 1;
        accounts.add(a);
        String fullName = ((f.firstName == null ? "" : f.firstName) + " " + (f.lastName == null ? "" : f.lastName)).trim();
        ShopUser u = shopUser(f.username);
        if (u == null) {
            u = new ShopUser();
            int id = 0;
            for (ShopUser s : shopUsers) {
                id = Math.max(id, s.id);
            }
            u.id = id + 1;
            u.username = f.username;
            u.password = f.password;
            u.name = fullName.isEmpty() ? f.username : fullName;
            u.email = f.email;
            shopUsers.add(u);
        }
        if (profile(f.username) == null) {
            Profile p = new Profile();
            p.username = f.username;
            p.name = u.name;
            p.email = f.email != null ? f.email : u.email;
            p.phone = f.phone;
            p.referredBy = f.referCode;
            p.customerId = u.id;
            p.date = today();
            profiles.add(p);
        }
        return ok(accountView(a));
    }

    /** An installation puts its order on the activation list (once). */
    private void linkPurchase(Order o, Installation i) {
        for (Purchase p : purchases) {
            if (p.orderNumber != null && p.orderNumber == i.orderNumber) {
                p.date = i.date;
                return;
            }
        }
        Purchase p = new Purchase();
        int id = 0;
        for (Purchase q : purchases) {
            id = Math.max(id, q.id);
        }
        p.id = id + 1;
        p.orderNumber = i.orderNumber;
        p.date = i.date;
        p.activated = 0;
        ShopUser u = shopUser(o.customerId);
        if (u != null) {
            p.customerName = u.name;
            Profile profile = profile(u.username);
            p.phone = profile == null ? null : profile.phone;
        }
        purchases.add(p);
    }

    private List<Order> ordersOf(Integer customer, boolean completedOnly) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if ((customer == null || customer.equals(o.customerId)) && (!completedOnly || "completed".equals(o.status))) {
                list.add(o);
            }
        }
        return list;
    }

    private static Map<String, Object> accountView(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", a.username);
        m.put("email", a.email);
        m.put("user_type", a.userType);
        return m;
    }

    private <T> T parse(String body, Class<T> type) {
        T value = gson.fromJson(body, type);
        if (value == null) {
            throw new JsonSyntaxException("empty body");
        }
        return value;
    }

    private static Answer ok(Object body) {
        return new Answer(200, body);
    }

    private static Answer error(int code, String field, String message) {
        return new Answer(code, Collections.singletonMap(field, Collections.singletonList(message)));
    }

    private static Answer notFound() {
        return error(404, "detail", "Not found.");
    }

    /**
     * WooCommerce error bodies also carry a data object with the HTTP status. This one holds only
     * code and message.
     */
    private static Answer unauthorized() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "woocommerce_rest_cannot_view");
        m.put("message", "Sorry, you cannot list resources.");
        return new Answer(401, m);
    }

    private static Integer integer(String s) {
        return s == null || s.isEmpty() ? null : Integer.valueOf(s);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
