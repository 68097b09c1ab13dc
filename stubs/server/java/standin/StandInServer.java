/*
 * STAND-IN SERVER (not product code). One program that answers, on 127.0.0.1:443 over TLS, every
 * host the app names; stubs/server/hosts points those names here and stubs/server/truststore.p12
 * trusts its self-signed certificate (server.p12, SAN for every host).
 * - App backend (api.example, tools.example): guest/phone/third-party sign-in, user info, logout,
 *   sms code (printed here), product ids, orders, feedback, ad config. Nobody is ever VIP here:
 *   vip_close_time is set only by a verified purchase, which nothing here makes; only a test's own
 *   call to setVip sets it.
 * - Translation API (aip.baidubce.com): a PLAIN STAND-IN, no real translation exists here. It
 *   issues tokens and refuses calls without one; text comes back tagged with the target language,
 *   speech is described from the audio it got, documents are tagged line by line, photos are split
 *   into blocks that are described and painted over the image.
 * - Object storage (translator-files.bj.bcebos.com): stores, serves and deletes files.
 * - Document conversion (docmind-api.cn-hangzhou.aliyuncs.com, the docmind SDK's RPC calls, and
 *   wps.example): jobs done for real with POI and PDFBox; a job type it cannot do fails.
 * Start by hand: see README. Tests call ensureStarted().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

/**
 * Every request goes to handle, which picks a service by the Host header without its port; the
 * services read and write the static maps below, shared by all handler threads and, through
 * delegate, by every class loader's copy. Jobs do all their work when submitted and store their
 * output; queries then show processing once and the final outcome after. Nothing is persisted
 * beyond the process.
 */
public final class StandInServer {
    public static final String STORAGE = "translator-files.bj.bcebos.com";
    public static final List<String> PRODUCT_IDS = List.of("aiviphuiyuan", "198zhongshen");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final AtomicInteger SEQ = new AtomicInteger(1000);
    private static HttpsServer server;

    // state
    private static final Map<Integer, Map<String, Object>> users = new ConcurrentHashMap<>();
    private static final Map<String, Integer> userByKey = new ConcurrentHashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> orders = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> feedback = new ArrayList<>();
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, Job> jobs = new ConcurrentHashMap<>();

    /** A document translation or conversion job: its outcome is computed at once and shown after a poll. */
    private static final class Job {
        int polls;
        String error;
        final List<String[]> results = new ArrayList<>(); // {type, url}
        Map<String, Object> doc; // document translation data
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stand-in server on " + server.getAddress() + ", TLS (Ctrl+C ends it)");
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM. Under Robolectric a test class is loaded by the sandbox's
     * class loader: the call is handed to the system class loader's copy, so that every sandbox
     * shares one server and one state.
     */
    public static synchronized void ensureStarted() throws Exception {
        if (delegate("ensureStarted") != LOCAL) return;
        if (server != null) return;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(dir().resolve("server.p12").toFile())) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Loads the JDK's TLS classes now: once Robolectric has put Conscrypt first, their first
        // load fails on Conscrypt's EC parameters.
        ssl.createSSLEngine();
        HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", StandInServer::handle);
        s.start();
        server = s;
    }

    /** Sets a user's vip_close_time ("yyyy-MM-dd HH:mm:ss"), as a verified purchase would. Tests only. */
    public static void setVip(int userId, String closeTime) throws Exception {
        if (delegate("setVip", userId, closeTime) != LOCAL) return;
        Map<String, Object> user = users.get(userId);
        if (user != null) user.put("vip_close_time", closeTime);
    }

    private static volatile boolean refuseTokens;

    /** While on, the token endpoint refuses the client (401). Tests only. */
    public static void refuseTokens(boolean on) throws Exception {
        if (delegate("refuseTokens", on) != LOCAL) return;
        refuseTokens = on;
    }

    /** The last sms code issued for a number (the server prints it too). */
    public static String smsCode(String mobile) throws Exception {
        Object r = delegate("smsCode", mobile);
        if (r != LOCAL) return (String) r;
        return smsCodes.get(mobile);
    }

    /** The feedback messages received, each {user_id, contact, content}. */
    public static List<Map<String, String>> feedback() throws Exception {
        Object r = delegate("feedback");
        if (r != LOCAL) return (List<Map<String, String>>) r;
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    private static final Object LOCAL = new Object();

    /** Calls the system class loader's copy of a method; LOCAL when this copy is that one. */
    private static Object delegate(String name, Object... args) throws Exception {
        ClassLoader sys = ClassLoader.getSystemClassLoader();
        if (StandInServer.class.getClassLoader() == sys) return LOCAL;
        Class<?> c;
        try {
            c = sys.loadClass(StandInServer.class.getName());
        } catch (ClassNotFoundException e) {
            return LOCAL;
        }
        for (var m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(null, args);
        }
        return LOCAL;
    }

    private static Path dir() {
        for (Path p : new Path[]{Path.of("stubs/server"), Path.of(System.getProperty("standin.dir", "."))}) {
            if (Files.exists(p.resolve("server.p12"))) return p;
        }
        throw new IllegalStateException("server.p12 not found: run from the project folder");
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            switch (host) {
                case "api.example", "tools.example" -> backend(ex, body);
                case "aip.baidubce.com" -> baidu(ex, body);
                case STORAGE -> storage(ex, body);
                case "docmind-api.cn-hangzhou.aliyuncs.com" -> docmind(ex);
                case "wps.example" -> wps(ex, body);
                default -> send(ex, 404, "text/plain", ("unknown host " + host).getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }

    private static void json(HttpExchange ex, int code, Object value) throws IOException {
        send(ex, code, "application/json;charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- app backend

    private static void backend(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> p = form(new String(body, StandardCharsets.UTF_8));
        // Query parameters are read last, so a name sent in both the query and the body takes the
        // query's value.
        p.putAll(form(ex.getRequestURI().getRawQuery()));
        String path = ex.getRequestURI().getPath().replaceFirst("^/translate/AItransla/", "");
        Map<String, Object> user = p.get("user_id") == null ? null : users.get(toInt(p.get("user_id")));
        switch (path) {
            // Without user_unique or user_openid a fresh user is made on every call and no key is
            // recorded; with one, the same value returns the same user until logout.
            case "touristLogin" -> reply(ex, 200, "ok", userFor("unique:" + p.get("user_unique"), p.get("user_unique") == null, null));
            case "loginTencet" -> reply(ex, 200, "ok", userFor("openid:" + p.get("user_openid"), p.get("user_openid") == null, null));
            case "sendCode" -> {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("\\+?\\d{5,15}")) {
                    reply(ex, 400, "invalid mobile", null);
                    return;
                }
                String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
                smsCodes.put(mobile, code);
                System.out.println("[stand-in server] sms code for " + mobile + ": " + code);
                reply(ex, 200, "ok", null);
            }
            case "smsLogin" -> {
                String mobile = p.get("mobile");
                // A code serves one login: it is removed on success, while a wrong code leaves it
                // in place for another try.
                if (mobile == null || p.get("code_key") == null || !p.get("code_key").equals(smsCodes.get(mobile))) {
                    reply(ex, 400, "wrong verification code", null);
                    return;
                }
                smsCodes.remove(mobile);
                reply(ex, 200, "ok", userFor("mobile:" + mobile, false, mobile));
            }
            case "refreshInfo" -> reply(ex, user == null ? 404 : 200, user == null ? "user not found" : "ok", user);
            case "logout" -> {
                if (user == null) {
                    reply(ex, 404, "user not found", null);
                    return;
                }
                users.remove(user.get("user_id"));
                // Dropping the key mappings too means a later sign-in with the same unique id,
                // openid or mobile creates a new user with a new id.
                userByKey.values().removeIf(id -> id.equals(user.get("user_id")));
                reply(ex, 200, "ok", null);
            }
            case "vipList" -> reply(ex, 200, "ok", PRODUCT_IDS.stream().map(id -> map("caseid", id)).toList());
            case "PlaceOrder" -> {
                if (user == null || !PRODUCT_IDS.contains(p.get("order_id"))) {
                    reply(ex, 400, user == null ? "user not found" : "unknown product", null);
                    return;
                }
                String number = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + SEQ.incrementAndGet();
                orders.put(number, user.get("user_id") + ":" + p.get("order_id"));
                reply(ex, 200, "ok", map("buy_order_number", number));
            }
            case "feedback" -> {
                if (isBlank(p.get("content")) || isBlank(p.get("contact"))) {
                    reply(ex, 400, "content and contact required", null);
                    return;
                }
                synchronized (feedback) {
                    feedback.add(Map.of("user_id", String.valueOf(p.get("user_id")), "contact", p.get("contact"), "content", p.get("content")));
                }
                reply(ex, 200, "ok", null);
            }
            case "adsConfig" -> reply(ex, 200, "ok", adsConfig());
            default -> reply(ex, 404, "no such api: " + path, null);
        }
    }

    private static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        // Backend replies are always HTTP 200; the outcome, such as 400 or 404, travels in the
        // body's code field.
        json(ex, 200, map("code", code, "msg", msg, "data", data));
    }

    private static synchronized Map<String, Object> userFor(String key, boolean alwaysNew, String mobile) {
        Integer id = alwaysNew ? null : userByKey.get(key);
        if (id != null && users.containsKey(id)) return users.get(id);
        int newId = SEQ.incrementAndGet();
        Map<String, Object> user = java.util.Collections.synchronizedMap(map("user_id", newId, "user_mobile", mobile == null ? "" : mobile,
                "user_name", "", "user_vip", "", "vip_close_time", null, "points", "0"));
        users.put(newId, user);
        if (!alwaysNew) userByKey.put(key, newId);
        return user;
    }

    private static Map<String, Object> adsConfig() {
        Map<String, Object> page = new LinkedHashMap<>();
        for (String kind : List.of("spread_screen", "native_screen", "banner_screen", "insert_screen", "incentive_video_screen")) {
            page.put(kind, map("status", true, "times", 0, "change_times", 0, "ad_origin", "topon", "ad_percent", "100"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> keys = new LinkedHashMap<>();
        for (String k : List.of("kTopOnAppKey", "kTopOnKaiPing", "kTopOnOutOfAppKaiPing", "kTopOnChaPingKey", "kTopOnSeniorKey",
                "kTopOnSeniorSmallSizeKey", "kTopOnJiLiKey", "kTopOnBannerKey")) {
            keys.put(k, "standin_" + k);
        }
        data.put("Advertisement", keys);
        for (String name : List.of("start_page", "home_page", "translation_page", "exit_page", "mine_page", "about_page", "feedback_page")) {
            data.put(name, page);
        }
        return data;
    }

    // ---------------------------------------------------------------- translation API

    private static void baidu(HttpExchange ex, byte[] body) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if (path.equals("/oauth/2.0/token")) {
            // Any non-blank client id and secret are accepted; the real service checks them
            // against registered applications.
            if (refuseTokens || !"client_credentials".equals(q.get("grant_type")) || isBlank(q.get("client_id")) || isBlank(q.get("client_secret"))) {
                json(ex, 401, map("error", "invalid_client", "error_description", "unknown client id"));
                return;
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            json(ex, 200, map("access_token", token, "expires_in", 2592000));
            return;
        }
        // Issued tokens stay valid for the life of the process, whatever expires_in says.
        if (!tokens.contains(q.get("access_token"))) {
            json(ex, 200, map("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
            return;
        }
        long logId = System.nanoTime();
        switch (path) {
            case "/rpc/2.0/mt/texttrans/v1" -> {
                JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String text = str(in, "q"), to = str(in, "to"), from = str(in, "from");
                if (isBlank(text) || isBlank(to)) {
                    json(ex, 200, map("log_id", logId, "error_code", 31005, "error_msg", "param q and to required"));
                    return;
                }
                List<Map<String, Object>> lines = new ArrayList<>();
                for (String line : text.split("\n")) lines.add(map("src", line, "dst", tag(to, line)));
                json(ex, 200, map("log_id", logId, "result", map("from", "auto".equals(from) ? detect(text) : from, "to", to, "trans_result", lines)));
            }
            case "/rpc/2.0/mt/v2/speech-translation" -> {
                JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                byte[] pcm = Base64.getDecoder().decode(str(in, "voice") == null ? "" : str(in, "voice"));
                if (pcm.length < 2) {
                    json(ex, 200, map("log_id", logId, "error_code", 31101, "error_msg", "audio is empty"));
                    return;
                }
                String source = describeAudio(pcm);
                json(ex, 200, map("log_id", logId, "result", map("source", source, "target", tag(str(in, "to"), source),
                        "target_tts", Base64.getEncoder().encodeToString(wav(pcm)))));
            }
            case "/rpc/2.0/mt/v2/doc-translation/create" -> docCreate(ex, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "/rpc/2.0/mt/v2/doc-translation/query" -> {
                JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                Job job = jobs.get("doc:" + str(in, "requestId"));
                if (job == null) {
                    json(ex, 200, map("code", 404, "msg", "request not found", "data", null));
                    return;
                }
                Map<String, Object> data = new LinkedHashMap<>(job.doc);
                // The first query of a job reports status 0 however long after creation it comes;
                // the second and later report 1, or 2 with the reason. The copy keeps these fields
                // out of the job.
                boolean done = ++job.polls >= 2;
                data.put("status", !done ? 0 : job.error == null ? 1 : 2);
                data.put("reason", done ? job.error : null);
                if (!done || job.error != null) data.put("fileSrcUrl", null);
                json(ex, 200, map("code", 0, "msg", "success", "data", data));
            }
            case "/file/2.0/mt/pictrans/v1" -> photo(ex, multipart(ex, body));
            default -> json(ex, 404, map("error_code", 3, "error_msg", "Unsupported openapi method"));
        }
    }

    private static String tag(String to, String text) {
        return "[" + to + "] " + text;
    }

    private static String detect(String text) {
        return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
    }

    /** 16 kHz 16-bit mono PCM: its length and loudness. */
    private static String describeAudio(byte[] pcm) {
        double sum = 0;
        // Samples are little-endian 16-bit, so 32000 bytes are 16000 samples, reported as 1.00
        // seconds; all-zero audio has rms 0 and gives 0 dB.
        int n = pcm.length / 2;
        for (int i = 0; i < n; i++) {
            short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / n);
        double db = rms < 1 ? 0 : 20 * Math.log10(rms / 32768.0) + 90;
        return String.format(Locale.ROOT, "%.2f seconds of speech at %.0f dB", n / 16000.0, db);
    }

    private static byte[] wav(byte[] pcm) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header describes one channel at 16000 samples per second and 16 bits: byte
        // rate 32000 is 16000 × 2 bytes, block align 2.
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length).put(pcm);
        return b.array();
    }

    private static void docCreate(HttpExchange ex, JsonObject in) throws IOException {
        String from = str(in, "from"), to = str(in, "to");
        JsonObject input = in.has("input") ? in.getAsJsonObject("input") : new JsonObject();
        String format = String.valueOf(str(input, "format")).toLowerCase(Locale.ROOT), name = str(input, "filename");
        if (isBlank(to) || str(input, "content") == null) {
            json(ex, 200, map("code", 31005, "msg", "to and input.content required", "data", null));
            return;
        }
        byte[] src = Base64.getDecoder().decode(str(input, "content"));
        int id = SEQ.incrementAndGet();
        Job job = new Job();
        // A PDF comes back as docx rebuilt from its extracted text; other formats keep their own
        // type.
        String outType = format.equals("pdf") ? "docx" : format;
        job.doc = map("requestId", id, "status", 0, "reason", null, "fileSrcUrl", null, "outPutDocType", outType, "from", from, "to", to,
                "charCount", 0, "name", name, "amount", 0);
        // A file that cannot be parsed, or has an unsupported format, still makes a job: the error
        // is stored and shown from the second query.
        try {
            byte[] out;
            int[] chars = new int[1];
            switch (format) {
                case "txt", "html", "htm", "xml" -> {
                    StringBuilder sb = new StringBuilder();
                    for (String line : new String(src, StandardCharsets.UTF_8).split("\n", -1)) {
                        chars[0] += line.trim().length();
                        sb.append(line.isBlank() ? line : tag(to, line)).append('\n');
                    }
                    out = sb.toString().getBytes(StandardCharsets.UTF_8);
                }
                case "docx" -> {
                    try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(src))) {
                        for (XWPFParagraph para : doc.getParagraphs()) {
                            // Only the first run gets the tag, so a paragraph split over several
                            // runs keeps the rest unchanged, while the count uses the whole
                            // paragraph.
                            if (para.getRuns().isEmpty() || para.getText().isBlank()) continue;
                            chars[0] += para.getText().length();
                            para.getRuns().get(0).setText(tag(to, String.valueOf(para.getRuns().get(0).getText(0))), 0);
                        }
                        out = docBytes(doc);
                    }
                }
                case "pdf" -> {
                    String text;
                    try (PDDocument pdf = Loader.loadPDF(src)) {
                        text = new PDFTextStripper().getText(pdf);
                    }
                    try (XWPFDocument doc = new XWPFDocument()) {
                        for (String line : text.split("\\R")) {
                            if (line.isBlank()) continue;
                            chars[0] += line.length();
                            doc.createParagraph().createRun().setText(tag(to, line));
                        }
                        out = docBytes(doc);
                    }
                }
                default -> throw new IllegalArgumentException("unsupported document format: " + format);
            }
            job.doc.put("charCount", chars[0]);
            job.doc.put("amount", chars[0]);
            job.doc.put("fileSrcUrl", put("doc-translation/" + id + "/" + name + "_" + to + "." + outType, out));
        } catch (Exception e) {
            job.error = "cannot read the file: " + e.getMessage();
        }
        jobs.put("doc:" + id, job);
        json(ex, 200, map("code", 0, "msg", "success", "data", map("requestId", id)));
    }

    /** Splits the image into up to three bands, describes each, and paints the "translations" over it. */
    private static void photo(HttpExchange ex, Map<String, byte[]> parts) throws IOException {
        String from = text(parts.get("from")), to = text(parts.get("to"));
        BufferedImage img = parts.get("image") == null ? null : ImageIO.read(new ByteArrayInputStream(parts.get("image")));
        if (img == null || isBlank(to)) {
            json(ex, 200, map("error_code", "69005", "error_msg", img == null ? "image is missing or unreadable" : "param to required"));
            return;
        }
        // bands is 1 below 16 pixels of height, 2 below 24, 3 from 24 up; h = 100 gives rows 0-32,
        // 33-65 and 66-99.
        int w = img.getWidth(), h = img.getHeight(), bands = Math.min(3, Math.max(1, h / 8));
        BufferedImage paste = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paste.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, h / bands / 4)));
        List<Map<String, Object>> content = new ArrayList<>();
        StringBuilder sumSrc = new StringBuilder(), sumDst = new StringBuilder();
        for (int i = 0; i < bands; i++) {
            int top = h * i / bands, bh = h * (i + 1) / bands - top;
            long r = 0, gr = 0, bl = 0;
            for (int y = top; y < top + bh; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = img.getRGB(x, y);
                    r += rgb >> 16 & 0xff;
                    gr += rgb >> 8 & 0xff;
                    bl += rgb & 0xff;
                }
            }
            long px = (long) w * bh;
            String src = String.format("block %d: %dx%d, colour #%02x%02x%02x", i + 1, w, bh, r / px, gr / px, bl / px);
            String dst = tag(to, src);
            g.setColor(new Color(255, 255, 255, 200));
            g.fillRect(0, top, w, bh);
            g.setColor(Color.BLACK);
            g.drawString(dst, 2, top + bh / 2);
            content.add(map("src", src, "dst", dst, "rect", "0 " + top + " " + w + " " + bh, "lineCount", 1,
                    "points", List.of(map("x", 0, "y", top), map("x", w, "y", top), map("x", w, "y", top + bh), map("x", 0, "y", top + bh))));
            sumSrc.append(i > 0 ? "\n" : "").append(src);
            sumDst.append(i > 0 ? "\n" : "").append(dst);
        }
        g.dispose();
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(paste, "jpg", jpg);
        json(ex, 200, map("error_code", "0", "error_msg", "success", "data", map("from", isBlank(from) || from.equals("auto") ? "en" : from, "to", to,
                "content", content, "sumSrc", sumSrc.toString(), "sumDst", sumDst.toString(),
                "pasteImg", Base64.getEncoder().encodeToString(jpg.toByteArray()))));
    }

    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        // The delimiter is two dashes plus the boundary without quotes. Each part begins after the
        // CRLF that follows it and ends before the CRLF ahead of the next delimiter; the closing
        // delimiter still matches, so the last part is kept and the loop then stops.
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            String part = new String(body, start, Math.max(0, next - start), StandardCharsets.ISO_8859_1);
            int headEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, Math.max(0, headEnd)));
            if (headEnd >= 0 && m.find()) {
                // A part without a blank line after its headers or without a name is skipped; a
                // repeated name keeps the last part.
                parts.put(m.group(1), java.util.Arrays.copyOfRange(body, start + headEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- object storage

    private static String put(String key, byte[] data) {
        files.put(key, data);
        return "https://" + STORAGE + "/" + key;
    }

    /**
     * No signature or credentials are checked: any client can write, read or delete any key.
     */
    private static void storage(HttpExchange ex, byte[] body) throws IOException {
        String key = URI.create(ex.getRequestURI().getRawPath()).getPath().substring(1);
        switch (ex.getRequestMethod()) {
            case "PUT" -> {
                put(key, body);
                ex.getResponseHeaders().set("ETag", md5(body));
                send(ex, 200, "text/plain", new byte[0]);
            }
            case "GET" -> {
                byte[] data = files.get(key);
                if (data == null) json(ex, 404, map("code", "NoSuchKey", "message", "The specified key does not exist."));
                else send(ex, 200, contentType(key), data);
            }
            case "DELETE" -> send(ex, files.remove(key) == null ? 404 : 204, "text/plain", new byte[0]);
            default -> send(ex, 405, "text/plain", new byte[0]);
        }
    }

    private static String contentType(String key) {
        String type = java.net.URLConnection.guessContentTypeFromName(key);
        return type == null ? "application/octet-stream" : type;
    }

    /** Reads a file this server stores, by its URL; other URLs are not fetched. */
    private static byte[] fetch(String url) throws IOException {
        URI uri = URI.create(url.trim());
        // Any other URL fails with IOException, which fails the job that asked for it; a result
        // file deleted from storage makes a later result query answer 500.
        byte[] data = STORAGE.equals(uri.getHost()) ? files.get(uri.getPath().substring(1)) : null;
        if (data == null) throw new IOException("cannot fetch " + url);
        return data;
    }

    // ---------------------------------------------------------------- document conversion

    private static void docmind(HttpExchange ex) throws IOException {
        String action = String.valueOf(ex.getRequestHeaders().getFirst("x-acs-action"));
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String requestId = UUID.randomUUID().toString();
        // Only the presence of Authorization is checked; its signature is never verified, so any
        // value passes.
        if (ex.getRequestHeaders().getFirst("Authorization") == null) {
            json(ex, 400, map("RequestId", requestId, "Code", "MissingAuthorization", "Message", "Authorization is mandatory for this action."));
            return;
        }
        if (action.equals("GetDocumentConvertResult")) {
            Job job = jobs.get("docmind:" + q.get("Id"));
            if (job == null) {
                json(ex, 400, map("RequestId", requestId, "Code", "IdNotFound", "Message", "job not found: " + q.get("Id")));
                return;
            }
            boolean done = ++job.polls >= 2;
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] r : job.results) {
                byte[] f = fetch(r[1]);
                data.add(map("Type", r[0], "Url", r[1], "Size", f.length, "Md5", md5(f)));
            }
            json(ex, 200, map("RequestId", requestId, "Completed", done, "Status", !done ? "Processing" : job.error == null ? "Success" : "Fail",
                    "Code", done && job.error != null ? "ConvertFail" : null, "Message", done ? job.error : null, "Data", done && job.error == null ? data : null));
            return;
        }
        String kind = switch (action) {
            case "SubmitConvertImageToWordJob" -> "word";
            case "SubmitConvertImageToPdfJob" -> "pdf";
            case "SubmitConvertPdfToWordJob" -> "pdf2word";
            case "SubmitConvertPdfToImageJob" -> "pdf2img";
            // Excel jobs are accepted, but convert has no excel case, so they end as Fail.
            case "SubmitConvertImageToExcelJob", "SubmitConvertPdfToExcelJob" -> "excel";
            default -> null;
        };
        if (kind == null) {
            json(ex, 404, map("RequestId", requestId, "Code", "InvalidAction.NotFound", "Message", "Unknown action " + action));
            return;
        }
        String id = "docmind-" + SEQ.incrementAndGet();
        // PDF jobs read FileUrl, image jobs a comma-separated ImageUrls; an empty list fails the
        // job with "no input file".
        List<String> urls = kind.startsWith("pdf2") ? listOf(q.get("FileUrl")) : listOf(q.get("ImageUrls"));
        jobs.put("docmind:" + id, convert(id, kind, urls, "result"));
        json(ex, 200, map("RequestId", requestId, "Data", map("Id", id)));
    }

    private static List<String> listOf(String csv) {
        return csv == null || csv.isBlank() ? List.of() : List.of(csv.split(","));
    }

    /** Runs a conversion at once; its outcome is reported from the second poll on. */
    private static Job convert(String id, String kind, List<String> urls, String name) {
        Job job = new Job();
        try {
            if (urls.isEmpty()) throw new IllegalArgumentException("no input file");
            String base = "convert/" + id + "/" + name;
            switch (kind) {
                case "word" -> {
                    try (XWPFDocument doc = new XWPFDocument()) {
                        for (String url : urls) {
                            byte[] img = fetch(url);
                            BufferedImage bi = readImage(img, url);
                            // Pictures wider than 450 points are scaled to 450 keeping the aspect:
                            // a 900 by 600 pixel image goes in at 450 by 300.
                            double scale = Math.min(1.0, 450.0 / bi.getWidth());
                            doc.createParagraph().createRun().addPicture(new ByteArrayInputStream(png(bi)), Document.PICTURE_TYPE_PNG, url,
                                    Units.toEMU(bi.getWidth() * scale), Units.toEMU(bi.getHeight() * scale));
                        }
                        job.results.add(new String[]{"docx", put(base + ".docx", docBytes(doc))});
                    }
                }
                case "pdf" -> {
                    try (PDDocument pdf = new PDDocument()) {
                        for (String url : urls) {
                            BufferedImage bi = readImage(fetch(url), url);
                            PDPage page = new PDPage(new PDRectangle(bi.getWidth(), bi.getHeight()));
                            pdf.addPage(page);
                            PDImageXObject x = LosslessFactory.createFromImage(pdf, bi);
                            try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                                cs.drawImage(x, 0, 0, bi.getWidth(), bi.getHeight());
                            }
                        }
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        pdf.save(out);
                        job.results.add(new String[]{"pdf", put(base + ".pdf", out.toByteArray())});
                    }
                }
                case "pdf2word" -> {
                    try (PDDocument pdf = Loader.loadPDF(fetch(urls.get(0))); XWPFDocument doc = new XWPFDocument()) {
                        for (String line : new PDFTextStripper().getText(pdf).split("\\R")) doc.createParagraph().createRun().setText(line);
                        job.results.add(new String[]{"docx", put(base + ".docx", docBytes(doc))});
                    }
                }
                case "pdf2img" -> {
                    try (PDDocument pdf = Loader.loadPDF(fetch(urls.get(0)))) {
                        PDFRenderer renderer = new PDFRenderer(pdf);
                        for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                            job.results.add(new String[]{"png", put(base + "_" + (i + 1) + ".png", png(renderer.renderImageWithDPI(i, 96)))});
                        }
                    }
                }
                default -> throw new UnsupportedOperationException("this conversion is not supported here: " + kind);
            }
        } catch (Exception e) {
            job.results.clear();
            job.error = e.getMessage();
        }
        return job;
    }

    private static BufferedImage readImage(byte[] data, String url) throws IOException {
        BufferedImage bi = ImageIO.read(new ByteArrayInputStream(data));
        if (bi == null) throw new IOException("not an image: " + url);
        return bi;
    }

    /** wps.example: POST /convert {url, jobId, type}, POST /picConvert {urls, jobId, fileName}, GET /result?jobId= */
    private static void wps(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/result")) {
            Job job = jobs.get("wps:" + form(ex.getRequestURI().getRawQuery()).get("jobId"));
            if (job == null) {
                json(ex, 200, map("code", 404, "msg", "job not found", "status", "fail", "data", null));
                return;
            }
            boolean done = ++job.polls >= 2;
            List<Map<String, Object>> data = job.results.stream().map(r -> map("type", r[0], "url", r[1])).toList();
            json(ex, 200, map("code", !done || job.error == null ? 0 : 500, "msg", done ? job.error : null,
                    "status", !done ? "processing" : job.error == null ? "success" : "fail", "data", done && job.error == null ? data : null));
            return;
        }
        JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String jobId = str(in, "jobId");
        Job job = switch (path) {
            // Office documents (Word, PPT, Excel) cannot be rendered here: such jobs fail.
            case "/convert" -> convert(jobId, "office-to-" + str(in, "type"), listOf(str(in, "url")), "result");
            case "/picConvert" -> {
                List<String> urls = new ArrayList<>();
                in.getAsJsonArray("urls").forEach(e -> urls.add(e.getAsString()));
                yield convert(jobId, "pdf", urls, String.valueOf(str(in, "fileName")));
            }
            default -> null;
        };
        if (job == null || isBlank(jobId)) {
            json(ex, 404, map("code", 404, "msg", "no such api"));
            return;
        }
        // Reusing a jobId replaces the earlier job, and its poll count starts over.
        jobs.put("wps:" + jobId, job);
        json(ex, 200, map("code", 0, "msg", "ok"));
    }

    // ---------------------------------------------------------------- small helpers

    private static byte[] docBytes(XWPFDocument doc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.write(out);
        return out.toByteArray();
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            return java.util.HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String text(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
