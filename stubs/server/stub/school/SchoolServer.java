// Stand-in for the school's server (not the real one), for running and testing the app on this machine.
package stub.school;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stub.school.Http.ApiError;
import stub.school.Http.Req;
import stub.school.SchoolData.Account;
import stub.school.SchoolData.Period;
import stub.school.SchoolData.Post;
import stub.school.SchoolData.School;
import stub.school.SchoolData.StoredFile;
import stub.school.SchoolData.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stub.school.SchoolData.DATE_TIME;
import static stub.school.SchoolData.DAY;
import static stub.school.SchoolData.ISO_DAY;
import static stub.school.SchoolData.arr;
import static stub.school.SchoolData.str;

/**
 * A small working stand-in for the school's server: it keeps the data file's school data and
 * answers the app's calls (MobileApi, LoginApi, SchoolApi, UploadApi) from it, on 127.0.0.1 only.
 * Run: {@code java stub.school.SchoolServer PORT [DATA_FILE]}; tests use {@link #start(int)}.
 */
public final class SchoolServer {
    /** Classpath location of the data file used when no file is given. */
    public static final String DATA_RESOURCE = "/stub/school/school.json";

    /** One setpushtokennew call as received. */
    public record PushCall(String token, String app, boolean activate, String authToken, String login) {
    }

    /** One sendmessage or sendreplymessage call that was stored. */
    public record SentMessage(String id, String fromUserId, List<String> toUserIds, String subject, String text,
                              String replyTo, List<String> fileIds, List<String> fileNames) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> API = Set.of("auth", "getrules", "getextraitemsmenu", "getperiods", "getdiary",
            "getschedule", "postscheduleextday", "getmarks", "getfinalassessments", "getupdates", "getadvertisingnew",
            "getmessages", "getmessageinfo", "getmessagereceivers", "sendmessage", "sendreplymessage",
            "getboardnotices", "getboardnoticeinfo", "setpushtokennew", "upload");
    private static final String[] WEEKDAYS = {"Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота",
            "Воскресенье"};
    private static final DateTimeFormatter WEEK_TITLE = DateTimeFormatter.ofPattern("dd.MM");

    private final SchoolData data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<PushCall> pushCalls = new ArrayList<>();
    private final Map<String, Map<String, List<String>>> lastParams = new HashMap<>();
    private final List<SentMessage> sentMessages = new ArrayList<>();
    private final Set<String> failing = new HashSet<>();
    private volatile Clock clock = Clock.systemDefaultZone();
    private int nextMessageId = 1;
    private int nextFileId = 1;
    private int failingUploads;

    private SchoolServer(SchoolData data, int port) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-school-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Post m : data.messages) nextMessageId = (int) Math.max(nextMessageId, idOrder(m.id) + 1);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SchoolServer server = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("Stand-in school server (not the real one) listening at " + server.baseUrl());
    }

    /** Starts on the given port (0 picks a free one) with the data file from the classpath. */
    public static SchoolServer start(int port) {
        return start(port, null);
    }

    /** Starts on the given port (0 picks a free one) with the given data file, or the classpath one when null. */
    public static SchoolServer start(int port, Path dataFile) {
        try {
            SchoolData data;
            if (dataFile != null) {
                try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                    data = SchoolData.load(r);
                }
            } else {
                InputStream in = SchoolServer.class.getResourceAsStream(DATA_RESOURCE);
                if (in == null) {
                    throw new IllegalStateException(DATA_RESOURCE + " is not on the classpath; give the data file path");
                }
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    data = SchoolData.load(r);
                }
            }
            return new SchoolServer(data, port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in school server failed to start: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": every endpoint path (auth, getdiary, schools/mobileapp, ...) is relative to it. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The clock that dates new messages and picks the current week when a request gives no days. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /** Signs an account in without the auth call and returns its new token. */
    public String issueToken(String vendor, String login) {
        synchronized (data) {
            Account a = data.account(vendor, login);
            if (a == null) throw new IllegalArgumentException("no account " + vendor + "/" + login);
            return newToken(a);
        }
    }

    /** Every setpushtokennew call so far, oldest first. */
    public List<PushCall> pushCalls() {
        synchronized (data) {
            return new ArrayList<>(pushCalls);
        }
    }

    /** Query and form parameters of the last call to an endpoint (e.g. "getdiary", "schools/mobileapp"), or null. */
    public Map<String, List<String>> lastParams(String endpoint) {
        synchronized (data) {
            Map<String, List<String>> p = lastParams.get(endpoint);
            return p == null ? null : Collections.unmodifiableMap(p);
        }
    }

    /** From now on the endpoint (e.g. "getextraitemsmenu") answers 500, as a failing server does. */
    public void failOn(String endpoint) {
        synchronized (data) {
            failing.add(endpoint);
        }
    }

    /** Undoes failOn: from now on the endpoint answers normally again. */
    public void recover(String endpoint) {
        synchronized (data) {
            failing.remove(endpoint);
        }
    }

    /** The next {@code count} uploads answer 500 (a failing file server), the ones after succeed again. */
    public void failNextUploads(int count) {
        synchronized (data) {
            failingUploads = count;
        }
    }

    /** Messages stored by sendmessage and sendreplymessage, oldest first. */
    public List<SentMessage> sentMessages() {
        synchronized (data) {
            return new ArrayList<>(sentMessages);
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            synchronized (data) {
                dispatch(r);
            }
        } catch (ApiError e) {
            sendQuietly(ex, e.status, errorEnvelope(e.status, e.getMessage()));
        } catch (Exception e) {
            sendQuietly(ex, 500, errorEnvelope(500, "Внутренняя ошибка: " + e));
        } finally {
            ex.close();
        }
    }

    private void dispatch(Req r) throws IOException {
        List<String> s = r.segs;
        String name = r.last();
        int files = s.indexOf("files");
        if (files >= 0 && files + 1 < s.size()) {
            download(r, s.get(files + 1));
            return;
        }
        if (s.contains("pages")) {
            page(r);
            return;
        }
        if (name.equals("done") && s.size() >= 2 && s.get(s.size() - 2).equals("websignin")) {
            signInDone(r);
            return;
        }
        if (name.equals("websignin") || name.equals("journal-esia-region-action")) {
            signInPage(r);
            return;
        }
        if (name.equals("mobileapp") && s.size() >= 2 && s.get(s.size() - 2).equals("schools")) {
            lastParams.put("schools/mobileapp", copy(r.params));
            schools(r);
            return;
        }
        if (!API.contains(name)) throw new ApiError(404, "Неизвестный адрес: /" + String.join("/", s));
        lastParams.put(name, copy(r.params));
        if (failing.contains(name)) throw new ApiError(500, "Сбой сервера (failOn): " + name);

        School school = vendor(r, name.equals("auth"));
        if (name.equals("auth")) {
            auth(r, school);
            return;
        }
        String token = r.p("auth_token");
        Account acc = token == null ? null : tokens.get(token);
        if (acc == null || (school != null && !school.vendor.equals(acc.vendor))) {
            throw new ApiError(403, "Требуется авторизация: токен недействителен");
        }
        if (school == null) school = data.schools.get(acc.vendor);
        switch (name) {
            case "getrules" -> ok(r, rules(acc));
            case "getextraitemsmenu" -> ok(r, extraMenu(school));
            case "getperiods" -> ok(r, periods(r, acc));
            case "getdiary" -> ok(r, diary(r, acc));
            case "getschedule" -> ok(r, schedule(r, acc));
            case "postscheduleextday" -> ok(r, registerExtra(r, acc));
            case "getmarks" -> ok(r, marks(r, acc));
            case "getfinalassessments" -> ok(r, finalAssessments(r, acc));
            case "getupdates" -> ok(r, updates(r, acc, school));
            case "getadvertisingnew" -> ok(r, ads(acc, school));
            case "getmessages" -> ok(r, messages(r, acc));
            case "getmessageinfo" -> ok(r, messageInfo(r, acc));
            case "getmessagereceivers" -> ok(r, receivers(acc, school));
            case "sendmessage" -> ok(r, sendMessage(r, acc));
            case "sendreplymessage" -> ok(r, sendReply(r, acc));
            case "getboardnotices" -> ok(r, notices(r, acc, school));
            case "getboardnoticeinfo" -> ok(r, noticeInfo(r, acc, school));
            case "setpushtokennew" -> ok(r, pushToken(r, acc, token));
            case "upload" -> upload(r);
            default -> throw new ApiError(404, "Неизвестный адрес: " + name);
        }
    }

    /** The school named by the vendor parameter; an unknown one answers 500 with "vendor" in the text. */
    private School vendor(Req r, boolean required) {
        String v = r.p("vendor");
        if (v == null) {
            if (required) throw new ApiError(500, "Не указана школа (vendor)");
            return null;
        }
        School s = data.schools.get(v);
        if (s == null) throw new ApiError(500, "Неизвестная школа (vendor): " + v);
        return s;
    }

    // ---------------------------------------------------------------- sign-in

    private void auth(Req r, School school) throws IOException {
        String login = r.p("login");
        String password = r.p("password");
        Account a = login == null ? null : data.account(school.vendor, login.trim());
        if (a == null || password == null || !a.password.equals(password)) {
            throw new ApiError(400, "Неверный логин или пароль");
        }
        ok(r, obj("token", newToken(a)));
    }

    private String newToken(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), a);
        return sb.toString();
    }

    /**
     * The web sign-in start page. GET with login (and vendor when logins repeat) signs that account
     * in at once; otherwise a form picks the account and checks its password. Both end in a 302 to
     * websignin/done carrying token, vendor and login.
     */
    private void signInPage(Req r) throws IOException {
        String error = null;
        String login = r.p("login");
        String account = r.p("account");
        if (account != null && account.contains("/")) {
            login = account.substring(account.indexOf('/') + 1);
        }
        if (login != null) {
            String vendor = account != null && account.contains("/") ? account.substring(0, account.indexOf('/'))
                    : r.p("vendor");
            Account a = null;
            for (Account x : data.accounts) {
                if (x.login.equals(login) && (vendor == null || x.vendor.equals(vendor))) {
                    if (a != null) {
                        a = null;
                        break;
                    }
                    a = x;
                }
            }
            boolean post = r.method.equals("POST");
            if (a == null) {
                error = "Учётная запись не найдена";
            } else if (post && !a.password.equals(r.p("password"))) {
                error = "Неверный пароль";
            } else {
                String target = base + "websignin/done?token=" + Http.encode(newToken(a)) + "&vendor="
                        + Http.encode(a.vendor) + "&login=" + Http.encode(a.login);
                Http.send(r.ex, 302, "text/html; charset=utf-8", new byte[0], Map.of("Location", target));
                return;
            }
        }
        StringBuilder opts = new StringBuilder();
        for (Account a : data.accounts) {
            User u = data.users.get(a.userId);
            opts.append("<option value=\"").append(Http.html(a.vendor + "/" + a.login)).append("\">")
                    .append(Http.html(u == null ? a.login : u.fullName())).append(" (")
                    .append(Http.html(a.login)).append(", ").append(Http.html(a.vendor)).append(")</option>");
        }
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Вход</title></head><body>"
                + "<p>Заменитель страницы входа школы (не настоящий сервер).</p>"
                + (error == null ? "" : "<p style=\"color:red\">" + Http.html(error) + "</p>")
                + "<form method=\"post\" action=\"" + base + "websignin\">"
                + "<select name=\"account\">" + opts + "</select> "
                + "<input type=\"password\" name=\"password\" placeholder=\"Пароль\"> "
                + "<button type=\"submit\">Войти</button></form></body></html>";
        Http.send(r.ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    private void signInDone(Req r) throws IOException {
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Вход выполнен</title></head>"
                + "<body><p>Вход выполнен: " + Http.html(String.valueOf(r.p("login"))) + "</p></body></html>";
        Http.send(r.ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    private void schools(Req r) throws IOException {
        String value = r.p("value");
        String needle = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (School s : data.schools.values()) {
            if (s.name.toLowerCase(Locale.ROOT).contains(needle)) {
                list.add(obj("domain", s.vendor, "name", s.name, "region", s.region));
            }
        }
        sendJson(r, 200, obj("schools", list));
    }

    // ---------------------------------------------------------------- profile, menu, ads

    private JsonObject rules(Account acc) {
        User u = user(acc.userId);
        JsonObject students = new JsonObject();
        JsonObject groups = new JsonObject();
        for (String sid : acc.students) {
            User s = user(sid);
            students.add(sid, obj("name", s.id, "title", s.fullName(), "firstname", s.firstname, "lastname",
                    s.lastname, "gender", s.gender, "city", s.city, "class", s.klass, "parallel", s.parallel));
            if (s.klass != null) groups.addProperty(s.klass, s.klass);
        }
        return obj("name", u.id, "title", u.fullName(), "firstname", u.firstname, "lastname", u.lastname,
                "middlename", u.middlename, "gender", u.gender, "age", acc.age,
                "city", acc.city != null ? acc.city : u.city, "email", acc.email, "vendor", acc.vendor,
                "uploadFileUrl", base + "upload",
                "relations", obj("students", students, "groups", groups));
    }

    private JsonObject extraMenu(School school) {
        JsonArray items = new JsonArray();
        for (JsonElement e : school.menu) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String link = str(m, "link");
            if (link != null && !link.startsWith("http")) m.addProperty("link", base + link);
            items.add(m);
        }
        return obj("items", items);
    }

    private JsonObject ads(Account acc, School school) {
        Set<String> genders = new TreeSet<>();
        Set<String> parallels = new TreeSet<>();
        Set<String> classes = new TreeSet<>();
        for (String sid : acc.students) {
            User s = user(sid);
            if (s.gender != null) genders.add(s.gender);
            if (s.parallel != null) parallels.add(s.parallel);
            if (s.klass != null) classes.add(s.klass);
        }
        JsonObject targeting = obj("puid1", strings(List.of(school.vendor)), "puid2", strings(List.of(school.region)),
                "puid3", strings(List.of(acc.role)), "puid4", strings(genders), "puid5", strings(parallels),
                "puid6", strings(classes), "puid7", new JsonArray(), "puid13", strings(List.of(acc.userId)));
        return obj("sections", school.adSections.deepCopy(), "targeting", targeting);
    }

    // ---------------------------------------------------------------- periods, diary, schedule

    private JsonObject periods(Req r, Account acc) {
        boolean weeks = isTrue(r.p("weeks"));
        JsonArray students = new JsonArray();
        for (String sid : students(acc, r.all("student"))) {
            School school = data.schools.get(user(sid).vendor);
            JsonArray periods = new JsonArray();
            for (Period p : school.periods) {
                JsonObject po = obj("name", p.name, "fullname", p.fullname, "fullName", p.fullname,
                        "start", DAY.format(p.start), "end", DAY.format(p.end));
                if (weeks) {
                    JsonArray w = new JsonArray();
                    for (LocalDate mon = p.start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                         !mon.isAfter(p.end); mon = mon.plusWeeks(1)) {
                        LocalDate ws = mon.isBefore(p.start) ? p.start : mon;
                        LocalDate we = mon.plusDays(6).isAfter(p.end) ? p.end : mon.plusDays(6);
                        w.add(obj("title", WEEK_TITLE.format(ws) + " - " + WEEK_TITLE.format(we),
                                "start", DAY.format(ws), "end", DAY.format(we)));
                    }
                    po.add("weeks", w);
                }
                periods.add(po);
            }
            students.add(obj("name", sid, "periods", periods));
        }
        return obj("students", students);
    }

    private JsonObject diary(Req r, Account acc) {
        boolean rings = isTrue(r.p("rings"));
        LocalDate[] range = range(r.p("days"), false, null);
        JsonObject students = new JsonObject();
        for (String sid : students(acc, r.all("student"))) {
            User st = user(sid);
            School school = data.schools.get(st.vendor);
            JsonObject days = new JsonObject();
            for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
                days.add(DAY.format(d), diaryDay(school, st, d, rings));
            }
            students.add(sid, obj("days", days));
        }
        return obj("students", students);
    }

    private JsonObject diaryDay(School school, User st, LocalDate d, boolean rings) {
        String day = DAY.format(d);
        String holiday = school.inYear(d) ? school.holiday(d) : null;
        JsonObject items = new JsonObject();
        // A holiday keeps the day's timetable and says so in alert: "holiday" for a single day,
        // "vacation" for one of several days in a row (the diary shows these days as such).
        List<JsonObject> lessons = holiday == null ? school.lessons(st.klass, d)
                : school.timetable.getOrDefault(st.klass, Map.of()).getOrDefault(d.getDayOfWeek().getValue(), List.of());
        String alert = holiday == null ? school.alerts.getOrDefault(day, "")
                : holiday.equals(school.holiday(d.minusDays(1))) || holiday.equals(school.holiday(d.plusDays(1)))
                ? "vacation" : "holiday";
        int sort = 0;
        for (JsonObject l : lessons) {
            String num = str(l, "num");
            String subject = str(l, "subject");
            JsonObject note = school.lessonNotes.get(st.klass + "|" + day + "|" + num);
            JsonObject item = obj("num", num, "name", subject, "sort", sort++,
                    "topic", note != null && note.has("topic") ? str(note, "topic") : "");
            String[] ring = school.rings.get(num);
            if (rings && ring != null) {
                item.addProperty("starttime", ring[0]);
                item.addProperty("endtime", ring[1]);
            }
            JsonObject homework = new JsonObject();
            for (JsonElement he : note == null ? new JsonArray() : arr(note, "homework")) {
                JsonObject h = he.getAsJsonObject();
                homework.add(str(h, "id"), obj("id", h.get("id").getAsInt(), "value", str(h, "value")));
            }
            item.add("homework", homework);
            item.add("files", noteFiles(note, "files"));
            item.add("resources", noteFiles(note, "resources"));
            JsonArray assessments = new JsonArray();
            for (JsonObject m : data.marks) {
                if (!sid(m).equals(st.id) || !day.equals(str(m, "date")) || !subject.equals(str(m, "lesson"))) continue;
                String pinned = str(m, "num");
                String first = null;
                for (JsonObject other : lessons) {
                    if (subject.equals(str(other, "subject"))) {
                        first = str(other, "num");
                        break;
                    }
                }
                if (num.equals(pinned != null ? pinned : first)) assessments.add(markJson(m));
            }
            item.add("assessments", assessments);
            String key = num;
            for (int k = 2; items.has(key); k++) key = num + "_" + k;
            items.add(key, item);
        }
        JsonArray extras = new JsonArray();
        for (JsonObject e : school.extraLessons(st.klass, d)) {
            if (!registered(st.id, str(e, "register_id"))) continue;
            extras.add(obj("num", "", "name", str(e, "name"), "sort", sort++, "starttime", str(e, "starttime"),
                    "endtime", str(e, "endtime"), "topic", "", "homework", new JsonArray(), "files", new JsonArray(),
                    "resources", new JsonArray(), "assessments", new JsonArray()));
        }
        return obj("name", day, "title", WEEKDAYS[d.getDayOfWeek().getValue() - 1],
                "alert", alert, "holiday_name", holiday == null ? "" : holiday,
                "items", items, "items_extday", extras);
    }

    private JsonArray noteFiles(JsonObject note, String key) {
        JsonArray out = new JsonArray();
        if (note == null) return out;
        for (JsonElement fe : arr(note, key)) {
            JsonObject f = fe.getAsJsonObject();
            StoredFile file = data.files.get(str(f, "file"));
            if (file == null) continue;
            String name = f.has("filename") ? str(f, "filename") : file.name;
            JsonObject o = obj("filename", name, "link", link(file));
            if (f.has("homework")) o.addProperty("toHomeworkId", f.get("homework").getAsInt());
            out.add(o);
        }
        return out;
    }

    private JsonObject schedule(Req r, Account acc) {
        boolean rings = isTrue(r.p("rings"));
        String sid = students(acc, r.all("student")).get(0);
        User st = user(sid);
        School school = data.schools.get(st.vendor);
        String klass = r.p("class") != null && school.timetable.containsKey(r.p("class")) ? r.p("class") : st.klass;
        LocalDate[] range = range(r.p("days"), false, null);
        JsonObject days = new JsonObject();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            String day = DAY.format(d);
            JsonArray items = new JsonArray();
            int sort = 0;
            for (JsonObject l : school.lessons(klass, d)) {
                String num = str(l, "num");
                JsonObject note = school.lessonNotes.get(klass + "|" + day + "|" + num);
                JsonObject item = obj("name", str(l, "subject"), "num", num, "room", str(l, "room"),
                        "teacher", teacherName(str(l, "teacher")), "grp_short", str(l, "grp_short"), "grp", str(l, "grp"),
                        "topic", note != null && note.has("topic") ? str(note, "topic") : "", "sort", sort++);
                String[] ring = school.rings.get(num);
                if (rings && ring != null) {
                    item.addProperty("starttime", ring[0]);
                    item.addProperty("endtime", ring[1]);
                }
                items.add(item);
            }
            JsonArray extras = new JsonArray();
            for (JsonObject e : school.extraLessons(klass, d)) {
                String id = str(e, "register_id");
                extras.add(obj("name", str(e, "name"), "grp", str(e, "grp"), "grp_short", str(e, "grp_short"),
                        "starttime", str(e, "starttime"), "endtime", str(e, "endtime"),
                        "teacher", teacherName(str(e, "teacher")), "is_register_open", isOpen(e),
                        "description", str(e, "description"), "register_id", id,
                        "is_student_registered", registered(sid, id), "sort", sort++));
            }
            days.add(day, obj("name", day, "title", WEEKDAYS[d.getDayOfWeek().getValue() - 1], "items", items,
                    "items_extday", extras));
        }
        return obj("days", days);
    }

    /** Registers the student for the extra lesson, or cancels the registration when there is one. */
    private JsonObject registerExtra(Req r, Account acc) {
        String sid = r.p("student");
        String id = r.p("register_id");
        if (sid == null || id == null) throw new ApiError(400, "Не указан ученик или занятие");
        User st = user(students(acc, List.of(sid)).get(0));
        JsonObject extra = null;
        for (JsonObject e : data.schools.get(st.vendor).extraLessons) {
            if (id.equals(str(e, "register_id")) && st.klass.equals(str(e, "class"))) extra = e;
        }
        if (extra == null) throw new ApiError(400, "Занятие не найдено");
        Set<String> regs = data.registrations.computeIfAbsent(sid, k -> new HashSet<>());
        String name = str(extra, "name");
        if (regs.remove(id)) {
            return obj("success", true, "message", "Запись на занятие «" + name + "» отменена",
                    "is_student_registered", false);
        }
        if (!isOpen(extra)) {
            return obj("success", false, "message", "Запись на занятие «" + name + "» закрыта",
                    "is_student_registered", false);
        }
        regs.add(id);
        return obj("success", true, "message", "Вы записаны на занятие «" + name + "»",
                "is_student_registered", true);
    }

    private boolean registered(String sid, String registerId) {
        return data.registrations.getOrDefault(sid, Set.of()).contains(registerId);
    }

    private static boolean isOpen(JsonObject extra) {
        return !extra.has("is_register_open") || extra.get("is_register_open").getAsBoolean();
    }

    // ---------------------------------------------------------------- marks, final grades, updates

    private JsonObject marks(Req r, Account acc) {
        JsonObject students = new JsonObject();
        for (String sid : students(acc, r.all("student"))) {
            User st = user(sid);
            School school = data.schools.get(st.vendor);
            LocalDate[] range = range(r.p("days"), true, school);
            Map<String, List<JsonObject>> bySubject = new LinkedHashMap<>();
            for (String subject : school.subjects(st.klass)) bySubject.put(subject, new ArrayList<>());
            for (JsonObject m : data.marks) {
                if (!sid(m).equals(sid)) continue;
                LocalDate d = SchoolData.day(str(m, "date"));
                if (d.isBefore(range[0]) || d.isAfter(range[1])) continue;
                bySubject.computeIfAbsent(str(m, "lesson"), k -> new ArrayList<>()).add(m);
            }
            JsonArray lessons = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : bySubject.entrySet()) {
                List<JsonObject> list = new ArrayList<>(e.getValue());
                list.sort(Comparator.comparing(m -> str(m, "date")));
                JsonArray marks = new JsonArray();
                double sum = 0;
                double weights = 0;
                for (JsonObject m : list) {
                    JsonObject mj = markJson(m);
                    marks.add(mj);
                    if (mj.get("count").getAsBoolean() && mj.has("convert")) {
                        double w = mj.get("weight_float").getAsDouble();
                        sum += mj.get("convert").getAsInt() * w;
                        weights += w;
                    }
                }
                JsonObject lesson = obj("name", e.getKey(), "marks", marks);
                if (weights > 0) {
                    double avg = sum / weights;
                    lesson.addProperty("average", String.format(Locale.ROOT, "%.2f", avg));
                    lesson.addProperty("averageConvert", (int) Math.round(avg));
                } else {
                    lesson.addProperty("average", "");
                }
                lessons.add(lesson);
            }
            students.add(sid, obj("name", sid, "title", st.fullName(), "lessons", lessons));
        }
        return obj("students", students);
    }

    private JsonObject markJson(JsonObject m) {
        String value = str(m, "value");
        Integer convert = m.has("convert") ? Integer.valueOf(m.get("convert").getAsInt()) : number(value);
        String weight = m.has("weight") ? str(m, "weight") : "1";
        return obj("value", value, "count", !m.has("count") || m.get("count").getAsBoolean(),
                "comment", orEmpty(str(m, "comment")), "lesson_comment", orEmpty(str(m, "lesson_comment")),
                "date", ISO_DAY.format(SchoolData.day(str(m, "date"))), "weight", weight,
                "weight_float", Double.parseDouble(weight), "control_type", orEmpty(str(m, "control_type")),
                "convert", convert, "control_type_short", orEmpty(str(m, "control_type_short")));
    }

    private JsonObject finalAssessments(Req r, Account acc) {
        JsonObject students = new JsonObject();
        for (String sid : students(acc, r.all("student"))) {
            JsonArray items = new JsonArray();
            for (JsonElement se : data.finalGrades.getOrDefault(sid, new JsonArray())) {
                JsonObject s = se.getAsJsonObject();
                JsonArray assessments = new JsonArray();
                for (JsonElement ae : arr(s, "assessments")) {
                    JsonObject a = ae.getAsJsonObject();
                    String value = str(a, "value");
                    assessments.add(obj("period", str(a, "period"), "value", value,
                            "convert", a.has("convert") ? Integer.valueOf(a.get("convert").getAsInt()) : number(value),
                            "comment", orEmpty(str(a, "comment")), "control_type", orEmpty(str(a, "control_type")),
                            "lesson_comment", orEmpty(str(a, "lesson_comment"))));
                }
                items.add(obj("name", str(s, "name"), "assessments", assessments));
            }
            students.add(sid, obj("name", sid, "title", user(sid).fullName(), "items", items));
        }
        return obj("students", students);
    }

    /**
     * Marks (as "mark" updates) and the notes of each student, newest first, paged by limit and
     * page. On page 1 the updates within a week of the newest one are "latest", the rest "old".
     */
    private JsonObject updates(Req r, Account acc, School school) {
        int limit = r.intParam("limit", 20);
        if (limit <= 0) limit = 20;
        int page = Math.max(1, r.intParam("page", 1));
        JsonObject students = new JsonObject();
        for (String sid : students(acc, r.all("student"))) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : data.marks) {
                if (!sid(m).equals(sid)) continue;
                String value = str(m, "value");
                JsonObject mj = markJson(m);
                JsonObject u = obj("type", "mark", "date", str(m, "date"), "lesson", str(m, "lesson"), "text", value,
                        "comment", orEmpty(str(m, "comment")), "prevmark", str(m, "prev"),
                        "convert", mj.has("convert") ? mj.get("convert") : null,
                        "prevconvert", str(m, "prev") == null ? null : number(str(m, "prev")),
                        "control_type", mj.get("control_type"), "lesson_comment", mj.get("lesson_comment"),
                        "control_type_short", mj.get("control_type_short"));
                all.add(u);
            }
            for (JsonObject n : data.notes) {
                if (!sid(n).equals(sid)) continue;
                all.add(obj("type", str(n, "type"), "date", str(n, "date"), "lesson", str(n, "lesson"),
                        "text", str(n, "text"), "comment", orEmpty(str(n, "comment"))));
            }
            // Stable sort keeps later file entries of the same day first after the reverse.
            Collections.reverse(all);
            all.sort(Comparator.comparing((JsonObject u) -> str(u, "date")).reversed());
            JsonArray latest = new JsonArray();
            JsonArray old = new JsonArray();
            String weekAgo = all.isEmpty() ? "" : DAY.format(SchoolData.day(str(all.get(0), "date")).minusDays(6));
            int from = (page - 1) * limit;
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                JsonObject u = all.get(i);
                if (page == 1 && str(u, "date").compareTo(weekAgo) >= 0) latest.add(u);
                else old.add(u);
            }
            JsonObject updates = page == 1 ? obj("latest", latest, "old", old) : obj("old", old);
            students.add(sid, obj("name", sid, "title", user(sid).fullName(), "updates", updates));
        }
        return obj("paid", school.paid, "students", students);
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messages(Req r, Account acc) {
        String me = acc.userId;
        String folder = r.p("folder") == null ? "inbox" : r.p("folder");
        boolean unreadOnly = isTrue(r.p("unreadonly"));
        boolean inbox = folder.equals("inbox");
        if (!inbox && !folder.equals("sent") && !folder.equals("outbox")) {
            throw new ApiError(400, "Неизвестная папка: " + folder);
        }
        List<Post> list = new ArrayList<>();
        for (Post m : data.messages) {
            if (inbox ? !m.to.contains(me) : !me.equals(m.from)) continue;
            if (unreadOnly && !unread(m, me, folder)) continue;
            list.add(m);
        }
        int limit = r.intParam("limit", 20);
        if (limit <= 0) return obj("total", list.size());
        list.sort(Comparator.comparing((Post m) -> m.date).thenComparing(m -> idOrder(m.id)).reversed());
        JsonArray out = new JsonArray();
        for (Post m : page(list, limit, r.intParam("page", 1))) out.add(messageJson(m, me, folder));
        return obj("messages", out);
    }

    private static boolean unread(Post m, String me, String folder) {
        return folder.equals("inbox") && m.to.contains(me) && !m.readBy.contains(me);
    }

    private JsonObject messageJson(Post m, String me, String folder) {
        JsonArray to = new JsonArray();
        for (String id : m.to) to.add(userJson(id, false));
        return obj("id", m.id, "subject", m.subject, "text", m.text, "short_text", shortText(m.text),
                "date", DATE_TIME.format(m.date), "user_from", userJson(m.from, false), "users_to", to,
                "unread", unread(m, me, folder), "with_files", !m.files.isEmpty(), "with_resources", false,
                "files", filesJson(m), "resources", new JsonArray());
    }

    private JsonObject messageInfo(Req r, Account acc) {
        Post m = visibleMessage(r.p("id"), acc);
        String me = acc.userId;
        boolean inbox = m.to.contains(me);
        if (inbox) m.readBy.add(me);
        return obj("message", messageJson(m, me, inbox ? "inbox" : "sent"));
    }

    private Post visibleMessage(String id, Account acc) {
        if (id == null) throw new ApiError(400, "Не указано сообщение");
        for (Post m : data.messages) {
            if (m.id.equals(id) && (acc.userId.equals(m.from) || m.to.contains(acc.userId))) return m;
        }
        throw new ApiError(404, "Сообщение не найдено");
    }

    private JsonObject receivers(Account acc, School school) {
        JsonArray groups = new JsonArray();
        for (JsonElement ge : school.receiverGroups) {
            JsonObject g = ge.getAsJsonObject();
            JsonArray subgroups = new JsonArray();
            for (JsonElement se : arr(g, "subgroups")) {
                JsonObject s = se.getAsJsonObject();
                subgroups.add(obj("name", str(s, "name"), "users", receiverUsers(arr(s, "users"), acc)));
            }
            groups.add(obj("key", str(g, "key"), "name", str(g, "name"), "users", receiverUsers(arr(g, "users"), acc),
                    "subgroups", subgroups));
        }
        return obj("groups", groups);
    }

    private JsonArray receiverUsers(JsonArray ids, Account acc) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            if (!id.getAsString().equals(acc.userId)) out.add(userJson(id.getAsString(), true));
        }
        return out;
    }

    private JsonObject sendMessage(Req r, Account acc) {
        String text = r.p("text");
        String usersTo = r.p("users_to");
        if (usersTo == null) throw new ApiError(400, "Не выбраны получатели");
        if (text == null) throw new ApiError(400, "Пустое сообщение");
        List<String> to = new ArrayList<>();
        for (String id : usersTo.split(",")) {
            id = id.trim();
            if (id.isEmpty() || to.contains(id)) continue;
            User u = data.users.get(id);
            if (u == null || !acc.vendor.equals(u.vendor)) throw new ApiError(400, "Получатель не найден: " + id);
            to.add(id);
        }
        if (to.isEmpty()) throw new ApiError(400, "Не выбраны получатели");
        return store(r, acc, r.p("subject") == null ? "" : r.p("subject"), text, to, null);
    }

    private JsonObject sendReply(Req r, Account acc) {
        Post original = visibleMessage(r.p("replyto"), acc);
        String text = r.p("text");
        if (text == null) throw new ApiError(400, "Пустое сообщение");
        List<String> to = acc.userId.equals(original.from) ? new ArrayList<>(original.to) : List.of(original.from);
        String subject = original.subject == null ? "" : original.subject;
        if (!subject.startsWith("Re:")) subject = "Re: " + subject;
        return store(r, acc, subject, text, to, original.id);
    }

    /** Stores a new message: in the sender's sent folder and, unread, in each receiver's inbox. */
    private JsonObject store(Req r, Account acc, String subject, String text, List<String> to, String replyTo) {
        List<String> fids = r.params.getOrDefault("fid[]", List.of());
        List<String> names = r.params.getOrDefault("filename[]", List.of());
        Post m = new Post();
        for (int i = 0; i < fids.size(); i++) {
            if (fids.get(i).isEmpty()) continue;
            StoredFile f = data.files.get(fids.get(i));
            if (f == null) throw new ApiError(400, "Файл не найден: " + fids.get(i));
            String name = i < names.size() && !names.get(i).isEmpty() ? names.get(i) : f.name;
            m.files.add(new String[]{f.id, name});
        }
        m.id = String.valueOf(nextMessageId++);
        m.from = acc.userId;
        m.to.addAll(to);
        m.subject = subject;
        m.text = text;
        LocalDateTime now = LocalDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS);
        for (Post other : data.messages) {
            if (!now.isAfter(other.date)) now = other.date.plusMinutes(1);
        }
        m.date = now;
        data.messages.add(m);
        List<String> fileIds = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        for (String[] f : m.files) {
            fileIds.add(f[0]);
            fileNames.add(f[1]);
        }
        sentMessages.add(new SentMessage(m.id, m.from, List.copyOf(m.to), subject, text, replyTo,
                List.copyOf(fileIds), List.copyOf(fileNames)));
        return obj("id", m.id);
    }

    // ---------------------------------------------------------------- board notices

    private JsonObject notices(Req r, Account acc, School school) {
        String me = acc.userId;
        List<Post> list = new ArrayList<>(school.notices);
        list.sort(Comparator.comparing((Post n) -> n.date).thenComparing(n -> idOrder(n.id)).reversed());
        int unread = 0;
        for (Post n : list) {
            if (!n.readBy.contains(me)) unread++;
        }
        JsonArray out = new JsonArray();
        int limit = r.intParam("limit", 20);
        if (limit > 0) {
            for (Post n : page(list, limit, r.intParam("page", 1))) out.add(noticeJson(n, me));
        }
        return obj("notices", out, "total_unread", String.valueOf(unread));
    }

    private JsonObject noticeInfo(Req r, Account acc, School school) {
        String id = r.p("id");
        for (Post n : school.notices) {
            if (n.id.equals(id)) {
                n.readBy.add(acc.userId);
                return obj("notice", noticeJson(n, acc.userId));
            }
        }
        throw new ApiError(404, "Объявление не найдено");
    }

    private JsonObject noticeJson(Post n, String me) {
        return obj("id", n.id, "subject", n.subject, "text", n.text, "short_text", shortText(n.text),
                "date", DATE_TIME.format(n.date), "date_actual_before", n.until == null ? null : DATE_TIME.format(n.until),
                "user_from", userJson(n.from, false), "users_to", n.audience, "unread", !n.readBy.contains(me),
                "with_files", !n.files.isEmpty(), "with_resources", false, "files", filesJson(n),
                "resources", new JsonArray());
    }

    // ---------------------------------------------------------------- push, files, pages

    private JsonObject pushToken(Req r, Account acc, String authToken) {
        String token = r.p("token");
        if (token == null) throw new ApiError(400, "Не указан токен устройства");
        pushCalls.add(new PushCall(token, r.p("app"), isTrue(r.p("activate")), authToken, acc.login));
        return new JsonObject();
    }

    /** Stores the multipart part "userfile"; the answer is not wrapped in the envelope. */
    private void upload(Req r) throws IOException {
        if (failingUploads > 0) {
            failingUploads--;
            throw new ApiError(500, "Файловый сервер недоступен");
        }
        Http.Part part = Http.multipartPart(r, "userfile");
        if (part == null) throw new ApiError(400, "Файл не передан (userfile)");
        StoredFile f = new StoredFile();
        f.id = "u" + (nextFileId++);
        String name = part.filename == null || part.filename.isBlank() ? "file" : part.filename;
        f.name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        f.mime = part.contentType == null ? "application/octet-stream" : part.contentType;
        f.bytes = part.data;
        data.files.put(f.id, f);
        sendJson(r, 200, obj("success", true, "state", 1, "file", f.id, "name", f.name, "url", link(f)));
    }

    private void download(Req r, String id) throws IOException {
        StoredFile f = data.files.get(id);
        if (f == null) {
            Http.send(r.ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String ascii = f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        Http.send(r.ex, 200, f.mime, f.bytes, Map.of("Content-Disposition",
                "attachment; filename=\"" + ascii + "\"; filename*=UTF-8''" + Http.encode(f.name)));
    }

    /** The extra menu's pages: a plain page naming the section and its parameters. */
    private void page(Req r) throws IOException {
        String section = r.segs.get(r.segs.size() - 1);
        StringBuilder params = new StringBuilder();
        r.params.forEach((k, v) -> params.append("<li>").append(Http.html(k)).append(": ")
                .append(Http.html(String.join(", ", v))).append("</li>"));
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Http.html(section)
                + "</title></head><body><h1>" + Http.html(section) + "</h1>"
                + "<p>Страница-заменитель раздела школы (не настоящий сервер).</p><ul>" + params + "</ul></body></html>";
        Http.send(r.ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    private String link(StoredFile f) {
        return base + "files/" + Http.encode(f.id) + "/" + Http.encode(f.name);
    }

    private JsonArray filesJson(Post p) {
        JsonArray out = new JsonArray();
        for (String[] pair : p.files) {
            StoredFile f = data.files.get(pair[0]);
            if (f != null) out.add(obj("filename", pair[1] != null ? pair[1] : f.name, "link", link(f)));
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** The requested students of the account, or all of them when none is requested. */
    private List<String> students(Account acc, List<String> requested) {
        if (requested.isEmpty()) {
            if (acc.students.isEmpty()) throw new ApiError(400, "У учётной записи нет учеников");
            return acc.students;
        }
        List<String> out = new ArrayList<>();
        for (String id : requested) {
            if (!acc.students.contains(id)) throw new ApiError(400, "Нет доступа к ученику " + id);
            if (!out.contains(id)) out.add(id);
        }
        return out;
    }

    /**
     * Parses "yyyyMMdd" or "yyyyMMdd-yyyyMMdd". Without days: the school year when wholeYear,
     * otherwise the current week.
     */
    private LocalDate[] range(String days, boolean wholeYear, School school) {
        if (days == null) {
            if (wholeYear && school.yearStart() != null) return new LocalDate[]{school.yearStart(), school.yearEnd()};
            LocalDate mon = LocalDate.now(clock).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            return new LocalDate[]{mon, mon.plusDays(6)};
        }
        try {
            String[] parts = days.trim().split("-");
            LocalDate from = SchoolData.day(parts[0].trim());
            LocalDate to = parts.length > 1 ? SchoolData.day(parts[1].trim()) : from;
            if (to.isBefore(from)) throw new ApiError(400, "Неверный период: " + days);
            if (ChronoUnit.DAYS.between(from, to) > 400) throw new ApiError(400, "Слишком длинный период: " + days);
            return new LocalDate[]{from, to};
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Неверный формат дней: " + days);
        }
    }

    private static <T> List<T> page(List<T> list, int limit, int page) {
        int from = (Math.max(1, page) - 1) * limit;
        if (from >= list.size()) return List.of();
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    private User user(String id) {
        User u = data.users.get(id);
        if (u == null) throw new IllegalStateException("data file has no user " + id);
        return u;
    }

    private JsonObject userJson(String id, boolean forReceivers) {
        User u = data.users.get(id);
        if (u == null) return obj("name", id);
        JsonObject o = obj("name", u.id, "firstname", u.firstname, "lastname", u.lastname, "middlename", u.middlename);
        if (forReceivers) {
            o.addProperty("search", u.fullName().toLowerCase(Locale.ROOT));
            o.addProperty("info", orEmpty(u.info));
        }
        return o;
    }

    private String teacherName(String id) {
        if (id == null) return "";
        User u = data.users.get(id);
        return u == null ? id : u.shortName();
    }

    private static String sid(JsonObject o) {
        return String.valueOf(str(o, "student"));
    }

    private static String shortText(String text) {
        if (text == null) return "";
        String plain = text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return plain.length() > 100 ? plain.substring(0, 100) + "…" : plain;
    }

    private static long idOrder(String id) {
        try {
            return Long.parseLong(id.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Integer number(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isTrue(String v) {
        return v != null && (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equals("1"));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            if (v != null) a.add(v);
        }
        return a;
    }

    private static Map<String, List<String>> copy(Map<String, List<String>> params) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        params.forEach((k, v) -> out.put(k, List.copyOf(v)));
        return out;
    }

    /** Builds an object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof String s) o.addProperty(k, s);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.add(k, new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject errorEnvelope(int status, String error) {
        JsonObject response = new JsonObject();
        response.addProperty("state", status);
        response.addProperty("error", error);
        response.add("result", JsonNull.INSTANCE);
        return obj("response", response);
    }

    private void ok(Req r, JsonElement result) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("state", 200);
        response.add("error", JsonNull.INSTANCE);
        response.add("result", result);
        sendJson(r, 200, obj("response", response));
    }

    private static void sendJson(Req r, int status, JsonElement body) throws IOException {
        Http.send(r.ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                null);
    }

    private static void sendQuietly(HttpExchange ex, int status, JsonElement body) {
        try {
            Http.send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                    null);
        } catch (IOException | RuntimeException ignored) {
            // The response was already started or the client went away.
        }
    }
}
