/*
 * Part of the stand-in backend (see StubServer): online appointments (Yyren). data/appointment/types.json holds the
 * business types, schedule.json how many working days ahead can be booked and the day's time slots with their
 * capacity (per business type), appointments.json the stored appointments (per user, by mobile), agreement.json the
 * appointment agreement text (sysj/sysYyxy).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AppointmentApi {

    static final int PAGE_SIZE = 10;
    static final String BOOKED = "预约成功";
    static final String EXPIRED = "已过期";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static int nextId = 2000;

    static void register(StubServer server) {
        server.on("sysj/sysYyxy", request -> {
            Map<String, String> result = new LinkedHashMap<>();
            result.put("data", text(request.server.data("appointment/agreement").getAsJsonObject(), "data"));
            return StubServer.ok(result);
        });
        server.on("Yyren/ywlist", request -> StubServer.ok(request.server.data("appointment/types")));
        server.on("Yyren/date", request -> StubServer.ok(days(request.server)));
        server.on("Yyren/sjd", request -> {
            if (type(request.server, request.get("ywlxid")) == null) {
                return StubServer.fail("500", "业务类型不存在");
            }
            if (day(request.server, request.get("date"), request.get("pcid")) == null) {
                return StubServer.fail("500", "该日期不可预约");
            }
            JsonArray slots = new JsonArray();
            for (JsonElement e : slots(request.server)) {
                JsonObject slot = new JsonObject();
                String sjd = text(e.getAsJsonObject(), "sjd");
                int free = free(request.server, request.get("ywlxid"), request.get("date"), sjd);
                slot.addProperty("sjd", sjd);
                slot.addProperty("count", free > 0 ? "余" + free : "已满");
                slots.add(slot);
            }
            return StubServer.ok(slots);
        });
        server.on("Yyren/save", AppointmentApi::save);
        server.on("Yyren/useryy", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : appointments(request.server)) {
                if (text(e.getAsJsonObject(), "mobile").equals(text(user, "mobile"))) {
                    mine.add(e.getAsJsonObject());
                }
            }
            // The latest day first; within a day, by time slot.
            mine.sort(Comparator.comparing((JsonObject a) -> text(a, "yydate")).reversed()
                    .thenComparing(a -> text(a, "sjd")));
            int from = Math.min(Math.max(request.getInt("pageNo", 1) - 1, 0) * PAGE_SIZE, mine.size());
            int to = Math.min(from + PAGE_SIZE, mine.size());
            JsonArray rows = new JsonArray();
            for (JsonObject a : mine.subList(from, to)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "yydate", "sjd", "ywlx", "pcid"}) {
                    row.addProperty(field, text(a, field));
                }
                row.addProperty("yyzt", status(a));
                row.addProperty("username", text(user, "name"));
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("lastPage", to >= mine.size());
            page.put("data", rows);
            return StubServer.ok(page);
        });
        server.on("Yyren/userdel", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return StubServer.notLoggedIn();
            }
            for (Iterator<JsonElement> it = appointments(request.server).iterator(); it.hasNext(); ) {
                JsonObject a = it.next().getAsJsonObject();
                if (text(a, "id").equals(request.get("id")) && text(a, "mobile").equals(text(user, "mobile"))) {
                    if (!BOOKED.equals(status(a))) {
                        return StubServer.fail("500", "该预约" + status(a) + "，不能取消");
                    }
                    it.remove();
                    return message(StubServer.ok(null), "取消预约成功");
                }
            }
            return StubServer.fail("500", "预约不存在");
        });
    }

    /** One at a time, so that two bookings can't both take a slot's last place. */
    private static synchronized Object save(StubServer.Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StubServer.notLoggedIn();
        }
        JsonObject type = type(request.server, request.get("lxid"));
        if (type == null) {
            return StubServer.fail("500", "请选择预约类型");
        }
        JsonObject day = day(request.server, request.get("yydate"), request.get("pcid"));
        if (day == null) {
            return StubServer.fail("500", "该日期不可预约，请重新选择预约时间");
        }
        String sjd = request.get("sjd");
        if (capacity(request.server, sjd) < 0) {
            return StubServer.fail("500", "请选择预约时段");
        }
        if (free(request.server, text(type, "id"), text(day, "date"), sjd) <= 0) {
            return StubServer.fail("500", "该时段预约已满，请选择其他时段");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", "yy" + (++nextId));
        a.addProperty("mobile", text(user, "mobile"));
        a.addProperty("lxid", text(type, "id"));
        a.addProperty("ywlx", text(type, "ywmc"));
        a.addProperty("yydate", text(day, "date"));
        a.addProperty("sjd", sjd);
        a.addProperty("pcid", text(day, "pcid"));
        a.addProperty("pc", text(day, "pcmc"));
        a.addProperty("yyzt", BOOKED);
        appointments(request.server).add(a);
        return message(StubServer.ok(null), "预约成功");
    }

    /** The bookable days: the next working days from tomorrow, as many as schedule.json says. */
    static JsonArray days(StubServer server) {
        JsonArray days = new JsonArray();
        int count = server.data("appointment/schedule").getAsJsonObject().get("days").getAsInt();
        for (LocalDate d = LocalDate.now().plusDays(1); days.size() < count; d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("week", WEEK[d.getDayOfWeek().getValue() - 1]);
            day.addProperty("pcid", "PC" + d.toString().replace("-", ""));
            day.addProperty("pcmc", d + "排程");
            days.add(day);
        }
        return days;
    }

    /** The bookable day with this date; a pcid, when given, must be that day's. */
    private static JsonObject day(StubServer server, String date, String pcid) {
        for (JsonElement e : days(server)) {
            JsonObject day = e.getAsJsonObject();
            if (text(day, "date").equals(date) && (pcid.isEmpty() || text(day, "pcid").equals(pcid))) {
                return day;
            }
        }
        return null;
    }

    private static JsonObject type(StubServer server, String id) {
        for (JsonElement e : server.data("appointment/types").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray slots(StubServer server) {
        return server.data("appointment/schedule").getAsJsonObject().getAsJsonArray("slots");
    }

    /** The places of a time slot, or -1 for no such slot. */
    private static int capacity(StubServer server, String sjd) {
        for (JsonElement e : slots(server)) {
            if (text(e.getAsJsonObject(), "sjd").equals(sjd)) {
                return e.getAsJsonObject().get("capacity").getAsInt();
            }
        }
        return -1;
    }

    /** The places left for a business type on a day's time slot. */
    private static int free(StubServer server, String typeId, String date, String sjd) {
        int left = capacity(server, sjd);
        for (JsonElement e : appointments(server)) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "lxid").equals(typeId) && text(a, "yydate").equals(date) && text(a, "sjd").equals(sjd)
                    && BOOKED.equals(text(a, "yyzt"))) {
                left--;
            }
        }
        return left;
    }

    static JsonArray appointments(StubServer server) {
        return server.data("appointment/appointments").getAsJsonArray();
    }

    /** The stored status; a booked appointment whose day has passed is shown as expired. */
    private static String status(JsonObject a) {
        String status = text(a, "yyzt");
        return BOOKED.equals(status) && text(a, "yydate").compareTo(LocalDate.now().toString()) < 0 ? EXPIRED : status;
    }

    private static JsonObject message(JsonObject answer, String msg) {
        answer.addProperty("result_msg", msg);
        return answer;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
