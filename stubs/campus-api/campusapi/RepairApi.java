/*
 * Stand-in for the campus API's repair service (cuckoo), its feedback calls, the repair addresses and the
 * two relative /uapp/repair/order calls and the system messages: in-memory orders, comments, feedback, addresses
 * and notices with seed data.
 * Uid 1001 (the signed-in seed user) has unfinished and finished orders; uid 1002 has orders of its own.
 */
package campusapi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import campusapi.CampusApiServer.ApiError;
import campusapi.CampusApiServer.Req;
import campusapi.CampusApiServer.Upload;

public class RepairApi {
    private static final String CUCKOO = "/corbie/cuckoo/uapp/";
    private static final String[] STATUS_DESC = {"", "待受理", "已派单", "维修中", "已完成", "暂停维修", "已撤销"};

    /** One repair order; the detail and list answers are built from it. */
    public static class Order {
        public int id;
        public int uid;
        public int status;
        public int isCmnted;
        public int acceptComment = 1;
        public String itemOne;
        public String itemTwo;
        public String createTime;
        public String completeTime = "";
        public String reason = "";
        public String desc;
        public List<String> images = new ArrayList<>();
        public Map<String, Object> repairUser;
        public Map<String, Object> addr;
        public List<Map<String, Object>> trace = new ArrayList<>();
        public List<Map<String, Object>> cmnts = new ArrayList<>();
        public Map<String, Object> comment;
        public int reminded;
    }

    /** One problem-feedback entry of an order; uid is who wrote it (0 for the repair centre). */
    public static class Feedback {
        public int id;
        public int orderId;
        public int uid;
        public int uspace;
        public String description;
    }

    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Addresses per uid (AddressItem shape). */
    public final Map<Integer, List<Map<String, Object>>> addresses = new LinkedHashMap<>();
    private final Map<Integer, String> users = new LinkedHashMap<>();
    private final List<Map<String, Object>> zones = new ArrayList<>();
    private final List<Map<String, Object>> terms = new ArrayList<>();
    /** Snapshot (随手拍) messages per uid; the repair messages are made from the orders. */
    private final Map<Integer, List<Map<String, Object>>> notices = new LinkedHashMap<>();
    private final CampusApiServer server;
    private final Gson gson = new Gson();
    private int nextFeedbackId = 1;
    private int nextAddressId = 1;

    public RepairApi(CampusApiServer server) {
        this.server = server;
        seed();
        server.route(CUCKOO + "order/list", this::list);
        server.route(CUCKOO + "order/detail", r -> detail(order(r), r.uid));
        server.route(CUCKOO + "order/revoke", this::revoke);
        server.route("/uapp/repair/order/cancel", this::revoke);
        server.route("/uapp/repair/order/remind", this::remind);
        server.route(CUCKOO + "order/cmnt/get_terms", r -> {
            order(r);
            return terms;
        });
        server.route(CUCKOO + "order/cmnt/submit", this::submitComment);
        server.route(CUCKOO + "order/cmnt/detail", r -> {
            Order o = order(r);
            if (o.comment == null) {
                throw new ApiError("该报修单还没有评价");
            }
            return o.comment;
        });
        server.route(CUCKOO + "order/problem/query", this::queryFeedback);
        server.route(CUCKOO + "order/problem/save", this::saveFeedback);
        server.route(CUCKOO + "order/problem/delete", this::deleteFeedback);
        server.route(CUCKOO + "address/list", r -> zones);
        server.route(CUCKOO + "address/update", this::addAddress);
        server.route("/corbie/pelican/uapp/addr/query", r -> {
            r.intParam("seller_id");
            return addresses.getOrDefault(r.intParam("uid"), new ArrayList<>());
        });
        server.route(CUCKOO + "order/item/query", r -> map("list", Arrays.asList(
                item(1, "水电维修", leaf(11, "水龙头漏水"), leaf(12, "灯不亮")),
                item(2, "门窗维修", leaf(21, "门锁损坏"), leaf(22, "窗户关不上")),
                item(3, "家电维修", leaf(31, "空调不制冷"), leaf(32, "热水器不热")))));
        server.route(CUCKOO + "message/list", this::messages);
    }

    // ---- orders

    private Object list(Req r) {
        int isDone = r.intParam("is_done");
        int page = Math.max(r.intParam("page"), 1);
        int psize = r.intParam("psize");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean done = o.status >= 4;
            if (o.uid == r.uid && done == (isDone == 1)) {
                mine.add(0, o);
            }
        }
        List<Map<String, Object>> pageItems = new ArrayList<>();
        for (int i = (page - 1) * psize; i < Math.min(page * psize, mine.size()); i++) {
            pageItems.add(listItem(mine.get(i)));
        }
        return map("list", pageItems);
    }

    private Map<String, Object> listItem(Order o) {
        return map("id", o.id, "uid", o.uid, "status", o.status, "is_cmnted", o.isCmnted,
                "item_one_name", o.itemOne, "item_two_name", o.itemTwo, "status_desc", STATUS_DESC[o.status],
                "order_no", "BX" + o.createTime.substring(0, 10).replace("-", "") + o.id, "create_time", o.createTime,
                "complete_time", o.completeTime, "repair_user", o.repairUser,
                "extra_info", map("is_accept_comment", o.acceptComment));
    }

    private Map<String, Object> detail(Order o, int uid) {
        Map<String, Object> m = listItem(o);
        m.put("state", o.status);
        m.put("is_owner", o.uid == uid ? 1 : 0);
        m.put("reason", o.reason);
        m.put("update_time", o.completeTime);
        m.put("desc", o.desc);
        m.put("img_list", o.images);
        m.put("addr_info", o.addr);
        m.put("trace_list", o.trace);
        m.put("cmnt_list", o.cmnts);
        return m;
    }

    private Order order(Req r) {
        Order o = orders.get(r.intParam("order_id"));
        if (o == null) {
            throw new ApiError("报修单不存在");
        }
        return o;
    }

    private Order ownUnfinished(Req r) {
        Order o = order(r);
        if (o.uid != r.uid || o.status >= 4) {
            throw new ApiError("只能操作自己未完成的报修单");
        }
        return o;
    }

    private Object revoke(Req r) {
        Order o = ownUnfinished(r);
        o.status = 6;
        o.acceptComment = 2;
        o.completeTime = now();
        o.trace.add(0, trace("报修单已撤销", o.completeTime, null, null));
        return "撤销成功";
    }

    private Object remind(Req r) {
        Order o = ownUnfinished(r);
        o.reminded++;
        o.trace.add(0, trace("用户催单", now(), null, null));
        return "催单成功";
    }

    // ---- comments

    private Object submitComment(Req r) {
        Order o = order(r);
        if (o.uid != r.uid) {
            throw new ApiError("只能评价自己的报修单");
        }
        if (o.isCmnted == 1) {
            throw new ApiError("已经评价过了");
        }
        Map<String, String> score;
        try {
            score = gson.fromJson(r.param("score"), new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (RuntimeException e) {
            throw new ApiError("评分格式错误");
        }
        if (score == null || score.isEmpty()) {
            throw new ApiError("请为维修打分");
        }
        List<Map<String, Object>> scoreList = new ArrayList<>();
        for (Map<String, Object> term : terms) {
            String val = score.get(String.valueOf(term.get("id")));
            scoreList.add(map("label", term.get("name"), "val", val == null ? 0f : Float.parseFloat(val)));
        }
        List<String> images = new ArrayList<>();
        for (Upload upload : r.files) {
            images.add(server.storeFile(upload.filename, upload.bytes));
        }
        String content = r.param("content") == null ? "" : r.param("content");
        String time = now();
        o.comment = map("score_list", scoreList, "user_info", map("name", users.get(r.uid), "create_time", time),
                "content", content, "img_list", images, "reply_list", new ArrayList<>());
        o.cmnts.add(map("user_info", map("name", users.get(r.uid)), "create_time", time, "content", content));
        o.isCmnted = 1;
        return null;
    }

    // ---- problem feedback

    private Object queryFeedback(Req r) {
        Order o = order(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Feedback f : feedbacks) {
            if (f.orderId == o.id) {
                list.add(feedback(f));
            }
        }
        return map("list", list);
    }

    private Map<String, Object> feedback(Feedback f) {
        return map("id", f.id, "imgUrl", server.fileUrl("avatar_" + f.uid + ".png"), "uspace", f.uspace,
                "userName", f.uid == 0 ? "维修中心" : users.get(f.uid), "description", f.description);
    }

    private Object saveFeedback(Req r) {
        Order o = order(r);
        String description = r.param("description");
        if (description == null || description.trim().isEmpty()) {
            throw new ApiError("反馈内容不能为空");
        }
        return feedback(addFeedback(o.id, r.uid, r.intParam("uspace"), description.trim()));
    }

    private Object deleteFeedback(Req r) {
        int id = r.intParam("id");
        for (Feedback f : feedbacks) {
            if (f.id == id) {
                if (f.uid != r.uid) {
                    throw new ApiError("只能删除自己的反馈");
                }
                feedbacks.remove(f);
                return "删除成功";
            }
        }
        throw new ApiError("反馈不存在");
    }

    private Feedback addFeedback(int orderId, int uid, int uspace, String description) {
        Feedback f = new Feedback();
        f.id = nextFeedbackId++;
        f.orderId = orderId;
        f.uid = uid;
        f.uspace = uspace;
        f.description = description;
        feedbacks.add(f);
        return f;
    }

    // ---- addresses

    private Object addAddress(Req r) {
        String name = r.param("name");
        String phone = r.param("phone");
        if (name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
            throw new ApiError("请填写联系人和电话");
        }
        Map<String, Object> zone = child(zones, r.intParam("zone_id"));
        Map<String, Object> building = child(castList(zone.get("list")), r.intParam("area_one_id"));
        r.intParam("area_two_id");
        String desc = r.param("desc") == null ? "" : r.param("desc");
        addAddress(r.uid, name, phone, r.intParam("sex"), zone.get("name") + " " + building.get("name") + " " + desc);
        return "添加成功";
    }

    private void addAddress(int uid, String name, String phone, int sex, String address) {
        addresses.computeIfAbsent(uid, k -> new ArrayList<>()).add(map("id", nextAddressId++, "name", name, "phone", phone,
                "sex", sex, "address", address.trim()));
    }

    private static Map<String, Object> child(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> m : list) {
            if (((Integer) m.get("id")) == id) {
                return m;
            }
        }
        throw new ApiError("地址不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object list) {
        return (List<Map<String, Object>>) list;
    }

    // ---- system messages

    /** The uid's notices and one type-1 message a finished order of theirs, the newest first. */
    private Object messages(Req r) {
        List<Map<String, Object>> list = new ArrayList<>(notices.getOrDefault(r.uid, new ArrayList<>()));
        for (Order o : orders.values()) {
            if (o.uid == r.uid && o.status >= 4) {
                list.add(map("title", "报修进度", "createTime", o.completeTime, "content",
                        o.itemOne + "-" + o.itemTwo + "：" + STATUS_DESC[o.status], "type", 1, "orderId", o.id));
            }
        }
        list.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return map("list", list);
    }

    // ---- seed data

    private void seed() {
        users.put(1001, "张三");
        users.put(1002, "李四");
        notices.put(1001, new ArrayList<>(Arrays.asList(map("title", "随手拍", "createTime", "2026-12-04 10:00:00",
                "content", "您拍的路灯故障已转交后勤处理", "type", 2, "orderId", 0))));
        terms.add(map("id", 1, "name", "维修速度"));
        terms.add(map("id", 2, "name", "服务态度"));
        terms.add(map("id", 3, "name", "维修质量"));
        zones.add(item(1, "东区", leaf(11, "1号楼"), leaf(12, "3号楼")));
        zones.add(item(2, "西区", leaf(21, "5号楼"), leaf(22, "8号楼")));
        addAddress(1001, "张三", "13812345678", 1, "东区 3号楼 302");
        addAddress(1001, "张三", "13812345678", 1, "西区 5号楼 118");
        addAddress(1002, "李四", "13698765432", 2, "西区 8号楼 201");
        addAddress(1002, "李四", "13698765432", 2, "东区 1号楼 415");
        Map<String, Object> worker = map("name", "王师傅", "phone", "13900001111");

        Order o = order(101, 1001, 1, "水电维修", "水龙头漏水", "2026-12-10 09:30:00", "卫生间水龙头一直滴水");
        o.acceptComment = 2;
        o.images.add(server.fileUrl("repair_101_1.png"));
        o.images.add(server.fileUrl("repair_101_2.png"));
        o = order(102, 1001, 3, "门窗维修", "门锁损坏", "2026-12-11 14:00:00", "宿舍门锁打不开");
        o.repairUser = worker;
        o.images.add(server.fileUrl("repair_102_1.png"));
        o.trace.add(0, trace("已派单给王师傅", "2026-12-11 15:00:00", "13900001111", null));
        o.trace.add(0, trace("王师傅正在维修", "2026-12-12 09:00:00", "13900001111", null));
        o = order(103, 1001, 2, "家电维修", "空调不制冷", "2026-12-12 10:20:00", "空调开了半小时还是热风");
        o.repairUser = worker;
        o.acceptComment = 2;
        o.trace.add(0, trace("已派单给王师傅", "2026-12-12 11:00:00", "13900001111", null));

        o = order(201, 1001, 4, "水电维修", "灯不亮", "2026-12-01 08:00:00", "走廊灯不亮");
        o.repairUser = worker;
        o.completeTime = "2026-12-01 16:00:00";
        o.trace.add(0, trace("维修完成", o.completeTime, null, null));
        o.isCmnted = 1;
        o.cmnts.add(map("user_info", map("name", "张三"), "create_time", "2026-12-02 10:00:00", "content", "修得很快，谢谢师傅"));
        o.comment = map("score_list", Arrays.asList(map("label", "维修速度", "val", 5f), map("label", "服务态度", "val", 4.5f),
                        map("label", "维修质量", "val", 4f)),
                "user_info", map("name", "张三", "create_time", "2026-12-02 10:00:00"), "content", "修得很快，谢谢师傅",
                "img_list", Arrays.asList(server.fileUrl("cmnt_201_1.png"), server.fileUrl("cmnt_201_2.png")),
                "reply_list", Arrays.asList(map("user_info", map("name", "王师傅", "create_time", "2026-12-02 12:00:00"),
                        "create_time", "2026-12-02 12:00:00", "content", "不客气，有问题再联系")));
        o = order(202, 1001, 5, "家电维修", "热水器不热", "2026-12-03 09:00:00", "热水器打不着火");
        o.repairUser = worker;
        o.reason = "缺少配件，需等待采购";
        o.completeTime = "2026-12-03 15:00:00";
        o.trace.add(0, trace("暂停维修", o.completeTime, "13900001111", o.reason));
        o = order(203, 1001, 4, "门窗维修", "窗户关不上", "2026-12-05 11:00:00", "窗户合页松了");
        o.repairUser = worker;
        o.completeTime = "2026-12-05 17:30:00";
        o.trace.add(0, trace("维修完成", o.completeTime, null, null));

        o = order(301, 1002, 1, "水电维修", "插座没电", "2026-12-13 08:10:00", "书桌旁的插座没电");
        o = order(302, 1002, 2, "门窗维修", "门锁损坏", "2026-12-13 09:40:00", "柜子锁坏了");
        o.repairUser = worker;

        addFeedback(102, 0, 1, "已安排师傅尽快上门");
        addFeedback(102, 1001, 2, "师傅什么时候能到？");
        addFeedback(101, 0, 1, "已收到您的报修");
        addFeedback(101, 1001, 2, "漏水越来越严重了");
        addFeedback(101, 1002, 2, "隔壁宿舍也漏水");
    }

    private Order order(int id, int uid, int status, String itemOne, String itemTwo, String createTime, String desc) {
        Order o = new Order();
        o.id = id;
        o.uid = uid;
        o.status = status;
        o.itemOne = itemOne;
        o.itemTwo = itemTwo;
        o.createTime = createTime;
        o.desc = desc;
        o.addr = map("name", users.get(uid), "phone", uid == 1001 ? "13812345678" : "13698765432",
                "allAddrInfo", uid == 1001 ? "东区 3号楼 302" : "西区 8号楼 201");
        o.trace.add(trace("提交报修", createTime, null, null));
        orders.put(id, o);
        return o;
    }

    private static Map<String, Object> trace(String action, String time, String phone, String reason) {
        return map("action_desc", action, "create_time", time, "full_name", phone == null ? "" : "王师傅",
                "to_user_info", phone == null ? null : map("phone", phone),
                "reason_info", reason == null ? null : map("reason", reason));
    }

    private static Map<String, Object> item(int id, String name, Map<String, Object> first, Map<String, Object> second) {
        return map("id", id, "name", name, "list", Arrays.asList(first, second));
    }

    private static Map<String, Object> leaf(int id, String name) {
        return map("id", id, "name", name);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
