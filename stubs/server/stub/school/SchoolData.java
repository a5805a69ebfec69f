// Stand-in for the school's server (not the real one), for running and testing the app on this machine.
package stub.school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in school's data, read once from the data file, plus the state that requests change
 * (tokens, read flags, extra-lesson registrations, messages, uploaded files).
 */
final class SchoolData {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The data file's dates are written around this week; load moves them by whole weeks to the week of today. */
    static final LocalDate DATA_WEEK = LocalDate.of(2026, 12, 14);

    static final class Period {
        String name;
        String fullname;
        LocalDate start;
        LocalDate end;
    }

    static final class Holiday {
        String name;
        LocalDate start;
        LocalDate end;
    }

    static final class School {
        String vendor;
        String name;
        String region;
        boolean paid;
        final Map<String, String[]> rings = new HashMap<>();
        final List<Period> periods = new ArrayList<>();
        final List<Holiday> holidays = new ArrayList<>();
        final Map<String, String> alerts = new HashMap<>();
        /** class -> weekday (1 = Monday) -> lessons {num, subject, room, teacher, grp, grp_short}. */
        final Map<String, Map<Integer, List<JsonObject>>> timetable = new LinkedHashMap<>();
        final List<JsonObject> extraLessons = new ArrayList<>();
        /** "class|yyyyMMdd|num" -> {topic, homework[], files[], resources[]}. */
        final Map<String, JsonObject> lessonNotes = new HashMap<>();
        JsonArray receiverGroups = new JsonArray();
        final List<Post> notices = new ArrayList<>();
        JsonArray menu = new JsonArray();
        JsonArray adSections = new JsonArray();

        LocalDate yearStart() {
            return periods.isEmpty() ? null : periods.get(0).start;
        }

        LocalDate yearEnd() {
            return periods.isEmpty() ? null : periods.get(periods.size() - 1).end;
        }

        String holiday(LocalDate d) {
            for (Holiday h : holidays) {
                if (!d.isBefore(h.start) && !d.isAfter(h.end)) return h.name;
            }
            return null;
        }

        /** The lessons of a class on a day: none outside the school year, on holidays or on days off. */
        List<JsonObject> lessons(String klass, LocalDate d) {
            if (!inYear(d) || holiday(d) != null) return List.of();
            Map<Integer, List<JsonObject>> week = timetable.get(klass);
            if (week == null) return List.of();
            return week.getOrDefault(d.getDayOfWeek().getValue(), List.of());
        }

        List<JsonObject> extraLessons(String klass, LocalDate d) {
            List<JsonObject> out = new ArrayList<>();
            if (!inYear(d) || holiday(d) != null) return out;
            for (JsonObject e : extraLessons) {
                if (klass.equals(str(e, "class")) && e.get("weekday").getAsInt() == d.getDayOfWeek().getValue()) {
                    out.add(e);
                }
            }
            return out;
        }

        boolean inYear(LocalDate d) {
            return yearStart() != null && !d.isBefore(yearStart()) && !d.isAfter(yearEnd());
        }

        /** Subjects of a class in timetable order. */
        List<String> subjects(String klass) {
            List<String> out = new ArrayList<>();
            Map<Integer, List<JsonObject>> week = timetable.get(klass);
            if (week == null) return out;
            for (int day = 1; day <= 7; day++) {
                for (JsonObject l : week.getOrDefault(day, List.of())) {
                    String s = str(l, "subject");
                    if (!out.contains(s)) out.add(s);
                }
            }
            return out;
        }
    }

    static final class User {
        String id;
        String vendor;
        String lastname;
        String firstname;
        String middlename;
        String gender;
        String info;
        String klass;
        String parallel;
        String city;

        String fullName() {
            StringBuilder sb = new StringBuilder(lastname == null ? "" : lastname);
            if (firstname != null && !firstname.isEmpty()) sb.append(' ').append(firstname);
            if (middlename != null && !middlename.isEmpty()) sb.append(' ').append(middlename);
            return sb.toString().trim();
        }

        /** "Lastname F. M." as teachers are shown in the schedule. */
        String shortName() {
            StringBuilder sb = new StringBuilder(lastname == null ? "" : lastname);
            if (firstname != null && !firstname.isEmpty()) sb.append(' ').append(firstname.charAt(0)).append('.');
            if (middlename != null && !middlename.isEmpty()) sb.append(' ').append(middlename.charAt(0)).append('.');
            return sb.toString().trim();
        }
    }

    static final class Account {
        String login;
        String password;
        String vendor;
        String userId;
        String role;
        String email;
        String city;
        Integer age;
        final List<String> students = new ArrayList<>();
    }

    /** A message or a board notice; files are {file id, shown file name} pairs. */
    static final class Post {
        String id;
        String from;
        final List<String> to = new ArrayList<>();
        String audience;
        String subject;
        String text;
        LocalDateTime date;
        LocalDateTime until;
        final List<String[]> files = new ArrayList<>();
        final Set<String> readBy = new HashSet<>();
    }

    static final class StoredFile {
        String id;
        String name;
        String mime;
        byte[] bytes;
    }

    final Map<String, School> schools = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    /** Marks {student, date, lesson, value, ...} in file order. */
    final List<JsonObject> marks = new ArrayList<>();
    /** Notes and rebukes {student, type, date, lesson, text, comment}. */
    final List<JsonObject> notes = new ArrayList<>();
    /** student -> subjects {name, assessments[]}. */
    final Map<String, JsonArray> finalGrades = new HashMap<>();
    final Map<String, Set<String>> registrations = new HashMap<>();
    final List<Post> messages = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();

    static SchoolData load(Reader reader) {
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        shiftDates(root, ChronoUnit.WEEKS.between(DATA_WEEK, monday));
        SchoolData d = new SchoolData();
        for (JsonElement se : arr(root, "schools")) {
            JsonObject s = se.getAsJsonObject();
            School school = new School();
            school.vendor = str(s, "vendor");
            school.name = str(s, "name");
            school.region = str(s, "region");
            school.paid = !s.has("paid") || s.get("paid").getAsBoolean();
            if (s.has("rings")) {
                for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("rings").entrySet()) {
                    JsonArray a = e.getValue().getAsJsonArray();
                    school.rings.put(e.getKey(), new String[]{a.get(0).getAsString(), a.get(1).getAsString()});
                }
            }
            for (JsonElement pe : arr(s, "periods")) {
                JsonObject p = pe.getAsJsonObject();
                Period period = new Period();
                period.name = str(p, "name");
                period.fullname = str(p, "fullname");
                period.start = day(str(p, "start"));
                period.end = day(str(p, "end"));
                school.periods.add(period);
            }
            school.periods.sort((a, b) -> a.start.compareTo(b.start));
            for (JsonElement he : arr(s, "holidays")) {
                JsonObject h = he.getAsJsonObject();
                Holiday holiday = new Holiday();
                holiday.name = str(h, "name");
                holiday.start = day(str(h, "start"));
                holiday.end = day(h.has("end") ? str(h, "end") : str(h, "start"));
                school.holidays.add(holiday);
            }
            for (JsonElement ae : arr(s, "alerts")) {
                school.alerts.put(str(ae.getAsJsonObject(), "date"), str(ae.getAsJsonObject(), "text"));
            }
            if (s.has("timetable")) {
                for (Map.Entry<String, JsonElement> c : s.getAsJsonObject("timetable").entrySet()) {
                    Map<Integer, List<JsonObject>> week = new HashMap<>();
                    for (Map.Entry<String, JsonElement> w : c.getValue().getAsJsonObject().entrySet()) {
                        List<JsonObject> lessons = new ArrayList<>();
                        for (JsonElement le : w.getValue().getAsJsonArray()) lessons.add(le.getAsJsonObject());
                        week.put(weekday(w.getKey()), lessons);
                    }
                    school.timetable.put(c.getKey(), week);
                }
            }
            for (JsonElement ee : arr(s, "extraLessons")) school.extraLessons.add(ee.getAsJsonObject());
            for (JsonElement ne : arr(s, "lessonNotes")) {
                JsonObject n = ne.getAsJsonObject();
                school.lessonNotes.put(str(n, "class") + "|" + str(n, "date") + "|" + str(n, "num"), n);
            }
            if (s.has("receiverGroups")) school.receiverGroups = s.getAsJsonArray("receiverGroups");
            if (s.has("menu")) school.menu = s.getAsJsonArray("menu");
            if (s.has("adSections")) school.adSections = s.getAsJsonArray("adSections");
            for (JsonElement ne : arr(s, "notices")) {
                Post notice = post(ne.getAsJsonObject());
                notice.audience = str(ne.getAsJsonObject(), "to");
                school.notices.add(notice);
            }
            d.schools.put(school.vendor, school);
        }
        for (JsonElement ue : arr(root, "users")) {
            JsonObject u = ue.getAsJsonObject();
            User user = new User();
            user.id = str(u, "id");
            user.vendor = str(u, "vendor");
            user.lastname = str(u, "lastname");
            user.firstname = str(u, "firstname");
            user.middlename = str(u, "middlename");
            user.gender = str(u, "gender");
            user.info = str(u, "info");
            user.klass = str(u, "class");
            user.parallel = str(u, "parallel");
            user.city = str(u, "city");
            d.users.put(user.id, user);
        }
        for (JsonElement ae : arr(root, "accounts")) {
            JsonObject a = ae.getAsJsonObject();
            Account acc = new Account();
            acc.login = str(a, "login");
            acc.password = str(a, "password");
            acc.vendor = str(a, "vendor");
            acc.userId = str(a, "user");
            acc.role = str(a, "role");
            acc.email = str(a, "email");
            acc.city = str(a, "city");
            acc.age = a.has("age") ? a.get("age").getAsInt() : null;
            for (JsonElement st : arr(a, "students")) acc.students.add(st.getAsString());
            d.accounts.add(acc);
        }
        for (JsonElement me : arr(root, "marks")) d.marks.add(me.getAsJsonObject());
        for (JsonElement ne : arr(root, "notes")) d.notes.add(ne.getAsJsonObject());
        if (root.has("finalGrades")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("finalGrades").entrySet()) {
                d.finalGrades.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
        if (root.has("registrations")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("registrations").entrySet()) {
                Set<String> ids = new HashSet<>();
                for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsString());
                d.registrations.put(e.getKey(), ids);
            }
        }
        for (JsonElement me : arr(root, "messages")) {
            JsonObject m = me.getAsJsonObject();
            Post msg = post(m);
            for (JsonElement t : arr(m, "to")) msg.to.add(t.getAsString());
            d.messages.add(msg);
        }
        for (JsonElement fe : arr(root, "files")) {
            JsonObject f = fe.getAsJsonObject();
            StoredFile file = new StoredFile();
            file.id = str(f, "id");
            file.name = str(f, "name");
            file.mime = f.has("mime") ? str(f, "mime") : "application/octet-stream";
            file.bytes = (f.has("text") ? str(f, "text") : "").getBytes(StandardCharsets.UTF_8);
            d.files.put(file.id, file);
        }
        return d;
    }

    /** Moves every yyyyMMdd and yyyy-MM-dd[ HH:mm:ss] string value under e by whole weeks, in place. */
    private static void shiftDates(JsonElement e, long weeks) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(shifted(entry.getValue(), weeks));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, shifted(a.get(i), weeks));
        }
    }

    private static JsonElement shifted(JsonElement e, long weeks) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            shiftDates(e, weeks);
            return e;
        }
        String s = e.getAsString();
        if (s.matches("\\d{8}")) return new JsonPrimitive(day(s).plusWeeks(weeks).format(DAY));
        if (s.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d:\\d\\d)?")) {
            return new JsonPrimitive(LocalDate.parse(s.substring(0, 10), ISO_DAY).plusWeeks(weeks).format(ISO_DAY) + s.substring(10));
        }
        return e;
    }

    private static Post post(JsonObject m) {
        Post p = new Post();
        p.id = str(m, "id");
        p.from = str(m, "from");
        p.subject = str(m, "subject");
        p.text = str(m, "text");
        p.date = LocalDateTime.parse(str(m, "date"), DATE_TIME);
        p.until = m.has("until") ? LocalDateTime.parse(str(m, "until"), DATE_TIME) : null;
        for (JsonElement fe : arr(m, "files")) {
            JsonObject f = fe.getAsJsonObject();
            p.files.add(new String[]{str(f, "file"), str(f, "filename")});
        }
        for (JsonElement r : arr(m, "read")) p.readBy.add(r.getAsString());
        return p;
    }

    private static int weekday(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return DayOfWeek.valueOf(key.toUpperCase()).getValue();
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static LocalDate day(String s) {
        return LocalDate.parse(s, DAY);
    }

    Account account(String vendor, String login) {
        for (Account a : accounts) {
            if (a.vendor.equals(vendor) && a.login.equals(login)) return a;
        }
        return null;
    }
}
