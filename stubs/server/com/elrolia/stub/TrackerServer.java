/*
 * Stand-in for the servers the app calls, written for this project, for the tests and the launcher
 * only (compiled with them, never into the app). Plain JDK. It listens on 127.0.0.1:80 (HTTP) and
 * 127.0.0.1:443 (HTTPS, key from the PKCS12 store named by javax.net.ssl.trustStore and
 * javax.net.ssl.trustStorePassword); the JVM's jdk.net.hosts.file maps the app's host names here.
 * Every answer is worked out from in-memory state: accounts, activation and invite codes, who
 * follows whom, location fixes, recorded e-mail pings; addresses and map images are computed
 * from the coordinates asked for.
 *
 * The state lives in one object kept in the system properties, so start() runs once per JVM and
 * the static methods below reach the same state from any class loader (each Robolectric sandbox
 * has its own); they hand over JDK types only.
 */
package com.elrolia.stub;

import com.sun.net.httpserver.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TrackerServer implements HttpHandler, Function<Object[], Object> {
    private static final String KEY = "com.elrolia.stub.TrackerServer";
    private static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";
    private static final String REVIEW_LINK = "https://market.android.com/details?id=com.elrolia";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a MM/dd/yyyy", Locale.US);


    /** Starts the servers once per JVM; later calls do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(KEY) != null) return;
            try {
                System.getProperties().put(KEY, new TrackerServer().listen());
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in did not start: " + e, e);
            }
        }
    }

    /** Forgets every account, follow relation, invite, fix and ping. */
    public static void reset() { call("reset"); }
    /** An activated account (as if created and confirmed); returns its id. */
    public static String addUser(String fullName, String email) { return (String) call("addUser", fullName, email); }
    /** The activation code sent to this e-mail address (stands for the e-mail), or null. */
    public static String activationCode(String email) { return (String) call("activationCode", email); }
    /** The code of an invite from senderId to email (as the invite endpoint gives it). */
    public static String invite(String senderId, String email) { return (String) call("invite", senderId, email); }
    /** followerId now follows followedId. */
    public static void follow(String followerId, String followedId) { call("follow", followerId, followedId); }
    public static boolean follows(String followerId, String followedId) { return (Boolean) call("follows", followerId, followedId); }
    /** Stores a fix of userId taken at epochSeconds (the stand-in's clock is the real one). */
    public static void addFix(String userId, double lat, double lon, long epochSeconds) {
        call("addFix", userId, lat, lon, epochSeconds);
    }
    /** {lat, lon, epochSeconds} of userId's newest fix, or null. */
    public static double[] lastFix(String userId) { return (double[]) call("lastFix", userId); }
    /** The e-mail pings received, oldest first, each as "host email&vVERSION&EDITION&COUNTRY". */
    @SuppressWarnings("unchecked")
    public static List<String> pings() { return (List<String>) call("pings"); }
    /** Requests to host + path beginning with this prefix get a 500 until reset(), as a server that is down. */
    public static void failing(String hostAndPathPrefix) { call("failing", hostAndPathPrefix); }
    /** The localized text served for a name (e.g. "splash", "email") and language, or null. */
    public static String text(String name, String language) { return (String) call("text", name, language); }

    @SuppressWarnings("unchecked")
    private static Object call(Object... args) {
        start();
        return ((Function<Object[], Object>) System.getProperties().get(KEY)).apply(args);
    }

    private static final class User {
        String id, email, name, code;
        boolean active;
        final List<double[]> fixes = new ArrayList<>(); // {lat, lon, speed, course, epochSeconds}
    }

    private static final class Invite {
        String sender, email;
        boolean both, used; // both: the sender follows back
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Invite> invites = new LinkedHashMap<>();
    private final Set<String> follows = new LinkedHashSet<>(); // "follower>followed"
    private final List<String> pings = new ArrayList<>();
    private final Set<String> failing = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public synchronized Object apply(Object[] a) {
        switch ((String) a[0]) {
            case "reset":
                users.clear(); invites.clear(); follows.clear(); pings.clear(); failing.clear();
                return null;
            case "addUser": {
                User u = newUser((String) a[2], (String) a[1]);
                u.active = true;
                return u.id;
            }
            case "activationCode": {
                User u = byEmail((String) a[1]);
                return u == null ? null : u.code;
            }
            case "invite": return newInvite((String) a[1], (String) a[2], false);
            case "follow": follows.add(a[1] + ">" + a[2]); return null;
            case "follows": return follows.contains(a[1] + ">" + a[2]);
            case "addFix":
                addFix(users.get(a[1]), (Double) a[2], (Double) a[3], 0, 0, (Long) a[4]);
                return null;
            case "lastFix": {
                double[] f = newest(users.get(a[1]));
                return f == null ? null : new double[] {f[0], f[1], f[4]};
            }
            case "pings": return new ArrayList<>(pings);
            case "failing": failing.add((String) a[1]); return null;
            case "text": return Texts.get((String) a[1], (String) a[2]);
            default: throw new IllegalArgumentException((String) a[0]);
        }
    }

    private User newUser(String email, String name) {
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.email = email.trim(); u.name = name.trim(); u.code = newCode();
        users.put(u.id, u);
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private String newCode() {
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < 6; k++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            String c = b.toString();
            boolean taken = invites.containsKey(c);
            for (User u : users.values()) taken |= c.equals(u.code);
            if (!taken) return c;
        }
    }

    /** The code of an unused invite from sender to email, made if there is none; "" for an unknown sender. */
    private String newInvite(String sender, String email, boolean both) {
        if (!users.containsKey(sender) || email == null || !email.contains("@")) return "";
        for (Map.Entry<String, Invite> e : invites.entrySet()) {
            Invite i = e.getValue();
            if (!i.used && i.sender.equals(sender) && i.email.equalsIgnoreCase(email.trim())) {
                i.both |= both;
                return e.getKey();
            }
        }
        Invite i = new Invite();
        i.sender = sender; i.email = email.trim(); i.both = both;
        String code = newCode();
        invites.put(code, i);
        return code;
    }

    private static void addFix(User u, double lat, double lon, double speed, double course, long secs) {
        if (u == null) throw new IllegalArgumentException("unknown user");
        u.fixes.add(new double[] {lat, lon, speed, course, secs});
        u.fixes.sort((x, y) -> Double.compare(y[4], x[4])); // newest first
    }

    private static double[] newest(User u) {
        return u == null || u.fixes.isEmpty() ? null : u.fixes.get(0);
    }


    private TrackerServer listen() throws Exception {
        System.setProperty("java.awt.headless", "true");
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store == null) throw new IllegalStateException("javax.net.ssl.trustStore is not set");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer s : new HttpServer[] {https, http}) {
            s.createContext("/", this);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "server-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = decode(ex.getRequestBody().readAllBytes());
            Object r;
            synchronized (this) {
                if (failing.stream().anyMatch((host + path)::startsWith)) throw new IllegalStateException("Service Unavailable");
                r = route(host, path, query == null ? "" : query, body, ex instanceof HttpsExchange);
            }
            if (r == null) throw new NoSuchElementException("Not Found");
            if (r instanceof byte[]) {
                type = "image/png";
                out = (byte[]) r;
            } else {
                String s = (String) r;
                if (!s.startsWith("{")) type = s.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
                out = s.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) { // IllegalArgumentException: a malformed request
            status = e instanceof IllegalArgumentException ? 400 : e instanceof NoSuchElementException ? 404 : 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** UTF-8 when the bytes are UTF-8, otherwise ISO-8859-1 (what the app's StringEntity sends). */
    private static String decode(byte[] b) {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, StandardCharsets.ISO_8859_1);
        }
    }

    /** The answer: a String (JSON or text), a byte[] (PNG), or null for "not found". */
    private Object route(String host, String path, String query, String body, boolean secure) throws IOException {
        // e-mail addresses are taken over HTTPS only
        boolean ping = secure && path.equals("/googleplay.nsf/email") && query.startsWith("openagent");
        if (ping && (host.equals("help.locator.example") || host.equals("help.tracker-service.example"))) {
            return ping(host, query);
        }
        if (host.equals("api.tracker.example") || host.matches("[a-z]{2}\\.tracker-service\\.example")) {
            return api(path, Json.object(body));
        }
        switch (host) {
            case "help.app-site.example": {
                String name = path.replaceFirst("^/(googleplay\\.nsf/)?", "").replaceFirst("-lite$", "");
                int dash = name.lastIndexOf('-');
                return dash < 0 ? null : Texts.get(name.substring(0, dash), name.substring(dash + 1));
            }
            case "help.app-host.example":
                return path.equals("/googleplay.nsf/reviewurl") ? REVIEW_LINK : null;
            case "maps.googleapis.com":
                return path.equals("/maps/api/geocode/json") ? Places.geocode(param(query, "latlng")) : null;
            case "maps.google.com":
                return path.equals("/maps/api/staticmap")
                        ? Places.map(param(query, "center"), param(query, "zoom"), param(query, "size")) : null;
            default:
                return null;
        }
    }

    private static String param(String query, String name) {
        for (String p : query.split("&")) {
            if (p.startsWith(name + "=")) return URLDecoder.decode(p.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        throw new IllegalArgumentException("missing " + name);
    }

    /** e-mail ping: ?openagent&EMAIL&vVERSION&EDITION&COUNTRY, recorded. */
    private String ping(String host, String query) {
        List<String> parts = new ArrayList<>();
        for (String p : query.split("&")) parts.add(URLDecoder.decode(p, StandardCharsets.UTF_8));
        parts.remove(0);
        if (parts.size() < 4 || !parts.get(0).contains("@") || !parts.get(1).startsWith("v")) {
            throw new IllegalArgumentException("expected ?openagent&email&vVERSION&EDITION&COUNTRY");
        }
        pings.add(host + " " + String.join("&", parts));
        return "OK";
    }

    private String api(String path, Map<String, Object> in) {
        String me = String.valueOf(Json.str(in, "userid"));
        int tz = (int) Json.num(in, "timezone", 0);
        switch (path) {
            case "/accounts": {
                String email = Json.str(in, "email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Json.obj("status", "Invalid");
                User u = byEmail(email);
                if (u != null) return Json.obj("status", u.active ? "Exists" : "Resend");
                String first = Json.str(in, "first_name", "firstname", "firstName");
                String last = Json.str(in, "last_name", "lastname", "lastName");
                String full = Json.str(in, "full_name", "fullname", "fullName", "name");
                if (full == null) full = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
                newUser(email, full);
                return Json.obj("status", "Created");
            }
            case "/accounts/confirmation": {
                String code = String.valueOf(Json.str(in, "code")).trim();
                for (User u : users.values()) {
                    if (u.code.equalsIgnoreCase(code)) {
                        u.active = true;
                        return Json.obj("id", u.id, "full_name", u.name);
                    }
                }
                return Json.obj("id", ZERO_ID, "full_name", "");
            }
            case "/accounts/invite":
                return Json.obj("d", newInvite(me, Json.str(in, "email"), "1".equals(Json.str(in, "bidirectional_follow"))));
            case "/accounts/invite_confirmation": {
                Invite i = invites.get(String.valueOf(Json.str(in, "code")).trim().toUpperCase());
                if (i == null || i.used || !users.containsKey(me) || i.sender.equals(me)) return Json.obj("d", "");
                i.used = true;
                follows.add(me + ">" + i.sender);
                if (i.both) follows.add(i.sender + ">" + me);
                return Json.obj("d", users.get(i.sender).name);
            }
            case "/remove_follower": {
                String other = Json.str(in, "followerid");
                boolean removed = follows.remove(other + ">" + me);
                if ("1".equals(Json.str(in, "bidirectional_follow"))) removed |= follows.remove(me + ">" + other);
                return Json.obj("d", removed);
            }
            case "/people_i_follow":
            case "/people_following_me": {
                boolean mine = path.equals("/people_i_follow");
                List<String> list = new ArrayList<>();
                for (String f : follows) {
                    String[] ab = f.split(">");
                    User u = users.get(mine ? ab[1] : ab[0]);
                    if (u == null || !me.equals(mine ? ab[0] : ab[1])) continue;
                    if (!mine) {
                        list.add(Json.obj("full_name", u.name, "id", u.id, "active", 1));
                        continue;
                    }
                    double[] x = newest(u);
                    if (x == null) x = new double[] {0, 0, -1, -1, 0};
                    list.add(Json.obj("full_name", u.name, "id", u.id, "active", 1,
                            "lat", Double.toString(x[0]), "lon", Double.toString(x[1]),
                            "last_updated_at_in_seconds", Long.toString((long) x[4]),
                            "last_updated_at", x[4] == 0 ? "" : time((long) x[4], tz),
                            "speed", Double.toString(x[2]), "course", Double.toString(x[3])));
                }
                return Json.obj("d", list);
            }
            case "/gps/gps_locations": {
                User u = users.get(Json.str(in, "id"));
                if (u == null) return Json.obj("d", false);
                double lat = Json.num(in, "lat", Double.NaN), lon = Json.num(in, "lon", Double.NaN);
                if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) throw new IllegalArgumentException("lat and lon are needed");
                addFix(u, lat, lon, Json.num(in, "speed", 0), Json.num(in, "course", 0),
                        (long) Json.num(in, "time_since_epoch", Instant.now().getEpochSecond()));
                return Json.obj("d", true);
            }
            case "/gps/gps_locations_fetch": {
                double hours = Json.num(in, "range", 0);
                long since = Instant.now().getEpochSecond() - (long) (hours * 3600);
                List<String> list = new ArrayList<>();
                Object ids = in.get("userids");
                for (Object id : ids instanceof List ? (List<?>) ids : List.of()) {
                    User u = users.get(String.valueOf(id));
                    if (u == null) continue;
                    for (double[] x : u.fixes) {
                        if (hours > 0 ? x[4] < since : x != u.fixes.get(0)) continue; // 0 hours: the newest only
                        list.add(Json.obj("latitude", Double.toString(x[0]), "longitude", Double.toString(x[1]),
                                "time_in_seconds", Long.toString((long) x[4]), "time", time((long) x[4], tz),
                                "speed", Double.toString(x[2]), "course", Double.toString(x[3])));
                    }
                }
                return Json.obj("d", list);
            }
            case "/push": // push registration: known users only
                return Json.obj("d", users.containsKey(me));
            default:
                return null;
        }
    }

    /** The time text of a fix, in the asking device's offset (seconds east of UTC). */
    private static String time(long epochSeconds, int offsetSeconds) {
        int off = Math.max(-18 * 3600, Math.min(18 * 3600, offsetSeconds));
        return TIME.format(Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.ofTotalSeconds(off)));
    }


    private static final class Places {
        private static double[] latLng(String v) {
            String[] p = v.split(",");
            if (p.length != 2) throw new IllegalArgumentException("expected LAT,LNG");
            double lat = Double.parseDouble(p[0].trim()), lon = Double.parseDouble(p[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new IllegalArgumentException("out of range");
            return new double[] {lat, lon};
        }

        /** An address worked out from the coordinates: house number, street, sector (a grid of whole degrees, none past 85°). */
        static String geocode(String latlng) {
            double[] p;
            try {
                p = latLng(latlng);
            } catch (IllegalArgumentException e) {
                return Json.obj("results", List.of(), "status", "INVALID_REQUEST");
            }
            if (p[0] == 0 && p[1] == 0) return Json.obj("results", List.of(), "status", "ZERO_RESULTS");
            int number = 1 + (int) (Math.abs(p[0]) * 10000) % 999;
            int n = 1 + (int) (Math.abs(p[1]) * 100) % 99;
            String suffix = n % 100 / 10 == 1 ? "th" : new String[] {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"}[n % 10];
            String street = n + suffix + " Street";
            String area = Math.abs(p[0]) >= 85 ? "Earth" : String.format(Locale.US, "Sector %d%s %d%s, Earth",
                    (int) Math.abs(p[0]), p[0] < 0 ? "S" : "N", (int) Math.abs(p[1]), p[1] < 0 ? "W" : "E");
            return Json.obj("results", List.of(
                    Json.obj("types", List.of(Json.q("street_address")), "formatted_address", number + " " + street + ", " + area),
                    Json.obj("types", List.of(Json.q("route")), "formatted_address", street + ", " + area)),
                    "status", "OK");
        }

        /** A PNG of the asked size: a street grid whose spacing follows the zoom, the centre marked. */
        static byte[] map(String center, String zoom, String size) throws IOException {
            double[] c = latLng(center);
            int z = Integer.parseInt(zoom.trim());
            String[] wh = size.split("x");
            int w = Integer.parseInt(wh[0].trim()), h = Integer.parseInt(wh[1].trim());
            if (w < 1 || h < 1 || w > 2048 || h > 2048 || z < 0 || z > 21) throw new IllegalArgumentException("bad size or zoom");
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(225, 230 - (int) Math.abs(c[0]) / 3, 215));
            g.fillRect(0, 0, w, h);
            g.setColor(Color.WHITE);
            int step = Math.max(8, 4 << Math.min(z, 20) / 3);
            int dx = (int) Math.floorMod((long) (c[1] * 1e4), (long) step), dy = (int) Math.floorMod((long) (c[0] * 1e4), (long) step);
            for (int x = -dx; x < w; x += step) g.fillRect(x, 0, 2, h);
            for (int y = dy; y < h; y += step) g.fillRect(0, y, w, 2);
            g.setColor(Color.RED);
            g.fillOval(w / 2 - 3, h / 2 - 3, 7, 7);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
    }

    /** The localized texts, by name and language (English and Spanish are kept). */
    private static final class Texts {
        private static final Set<String> ENGLISH = Set.of("en", "us", "gb", "au", "ca", "ie", "nz");
        private static final Set<String> SPANISH = Set.of("es", "mx", "ar", "co", "cl");
        private static final Map<String, String[]> TEXTS = new LinkedHashMap<>(); // name → {English, Spanish}

        static {
            put("splash", "<p>Finding your family and friends...</p>", "<p>Buscando a tu familia y amigos...</p>");
            put("welcome", "Welcome! Invite people to follow, and see where they are.",
                    "¡Bienvenido! Invita a personas a seguir y mira dónde están.");
            put("registration", "Create an account with your e-mail address. We send you a code to activate it.",
                    "Crea una cuenta con tu correo. Te enviamos un código para activarla.");
            put("following-me", "These people can see where you are.", "Estas personas pueden ver dónde estás.");
            put("im-following", "You can see where these people are.", "Puedes ver dónde están estas personas.");
            put("email", "%%NAME would like to share locations with you. Get the app at %%URL and add the code %%CODE.",
                    "%%NAME quiere compartir ubicaciones contigo. Descarga la aplicación en %%URL y añade el código %%CODE.");
            put("review", "Enjoying the app? Please leave a review.", "¿Te gusta la aplicación? Déjanos tu opinión.");
            put("upgrade", "Upgrade for longer location history and faster updates.",
                    "Mejora para más historial de ubicaciones y actualizaciones más rápidas.");
            put("help", "Tap a person to see their map. Press reload to refresh.",
                    "Toca a una persona para ver su mapa. Pulsa recargar para actualizar.");
        }

        private static void put(String name, String english, String spanish) {
            TEXTS.put(name, new String[] {english, spanish});
        }

        static String get(String name, String language) {
            String[] t = TEXTS.get(name);
            String lang = language.toLowerCase();
            return t == null ? null : ENGLISH.contains(lang) ? t[0] : SPANISH.contains(lang) ? t[1] : null;
        }
    }
}
