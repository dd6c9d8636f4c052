/*
 * Stand-in for the campus API's shop side (not the real service): the e-mall ("parrot") and food-order
 * ("pelican") endpoints the app calls, the mall banner pages and the handy-service page, over in-memory
 * state and seed data. Money is in fen (1/100 yuan); the signed-in user's balance is `balance`. An order's
 * amount is its goods, plus a delivery fee and a box per line for food.
 */
package campusapi;

import campusapi.CampusApiServer.ApiError;
import campusapi.CampusApiServer.Req;
import campusapi.CampusApiServer.Upload;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi {
    public static final String PARROT = "/corbie/parrot/uapp";
    public static final String PELICAN = "/corbie/pelican/uapp";
    /** Order states. Unpaid and paid orders can be cancelled; only a delivered one can be accepted. */
    public static final int UNPAID = 1, PAID = 2, DELIVERED = 3, FINISHED = 4, CANCELLED = 5;
    public static final int PAGE_SIZE = 10;
    public static final int FOOD_DELIVERY_FEE = 200, FOOD_BOX_FEE = 100;
    private static final String[] STATUS_DESC = {"", "待支付", "已支付", "配送中", "已完成", "已取消"};

    public static class Order {
        public int id, uid, sellerId, amount, status, chargeWay, deliveryFee, boxNum;
        public String service, title, createTime, remarks = "", cancelReason = "";
        /** Goods id to count, in the order's own order. */
        public Map<Integer, Integer> goods = new LinkedHashMap<>();
        public boolean commented;

        /** goods: id, count, id, count, ... */
        Order(String service, int id, int uid, int sellerId, String title, int status, int... goods) {
            this.service = service;
            this.id = id;
            this.uid = uid;
            this.sellerId = sellerId;
            this.title = title;
            this.status = status;
            this.chargeWay = status == UNPAID ? 0 : 1;
            this.createTime = String.format("2026-12-%02d 11:30", id % 100 + 10);
            boolean food = service.equals(PELICAN);
            for (int i = 0; i < goods.length; i += 2) {
                this.goods.put(goods[i], goods[i + 1]);
                amount += goods[i + 1] * GOODS_PRICE.get(goods[i]);
            }
            deliveryFee = food ? FOOD_DELIVERY_FEE : 0;
            boxNum = food ? this.goods.size() : 0;
            amount += deliveryFee + boxNum * FOOD_BOX_FEE;
        }
    }

    private static final Map<Integer, String> GOODS_NAME = new LinkedHashMap<>();
    private static final Map<Integer, Integer> GOODS_PRICE = new LinkedHashMap<>();
    private static final Map<Integer, String> SELLER_NAME = Map.of(601, "文具店", 602, "零食铺", 501, "黄焖鸡", 502, "香锅小馆");

    static {
        Object[] goods = {11, "笔记本", 1200, 12, "中性笔", 300, 13, "台灯", 8900, 14, "笔袋", 1500, 21, "洗衣液", 1990,
                22, "衣架", 600, 23, "薯片", 800, 24, "饼干", 700, 31, "黄焖鸡米饭", 1500, 32, "牛肉面", 1300, 41, "麻辣香锅", 2400,
                42, "米饭", 200, 43, "奶茶", 900};
        for (int i = 0; i < goods.length; i += 3) {
            GOODS_NAME.put((Integer) goods[i], (String) goods[i + 1]);
            GOODS_PRICE.put((Integer) goods[i], (Integer) goods[i + 2]);
        }
    }

    /** Shapes of DishesEvaluateDetailsItemBean.EvaluateBean, ComplainBean and ComplainType. */
    public static class Evaluate {
        public String user_name, content, create_time;
        transient int sellerId, score;
    }

    public static class Complaint {
        public int order_id, type;
        public String description, img;
    }

    public static class ComplaintType {
        public int id;
        public String name;
    }

    /** One rating as comment/submit received it. */
    public static class Comment {
        public String service;
        public int orderId, sellerId, deliveryScore, qualityScore;
        public String positiveIds, negativeIds, content;
    }

    public int balance = 0;
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Evaluate> evaluates = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<ComplaintType> complaintTypes = new ArrayList<>();
    private final Map<Integer, String> banners = new LinkedHashMap<>();
    private final Map<Integer, String> userNames = Map.of(1001, "张同学", 1002, "李同学", 1003, "王同学");
    private final CampusApiServer server;

    public ShopApi(CampusApiServer server) {
        this.server = server;
        seed();
        server.route(PARROT + "/banner/detail", this::bannerDetail);
        for (String service : new String[] {PARROT, PELICAN}) {
            server.route(service + "/order/info/detail", r -> detail(order(service, r)));
            server.route(service + "/order/info/cancel", r -> cancel(service, r));
            server.route(service + "/order/info/accept", r -> accept(service, r));
            server.route(service + "/order/info/prepay", r -> prepay(service, r));
            server.route(service + "/comment/submit", r -> submitComment(service, r));
        }
        server.route(PELICAN + "/comment/list", this::commentList);
        server.route(PELICAN + "/order/info/complaint_list", this::complaintList);
        server.route(PELICAN + "/order/info/complaint_type", r -> complaintTypes);
        server.route(PELICAN + "/order/info/complain", this::complain);
        server.route(PELICAN + "/config/upload_img", this::uploadImg);
        server.route("/handy/detail", this::handyDetail);
    }

    private void seed() {
        banners.put(1, "<h2 style=\"color:#f3961a\">开学季特惠</h2><p>全场文具满50减10，活动至9月30日。</p>");
        banners.put(2, "<h2>水果节</h2><p>每日新鲜水果，宿舍楼下自提。</p>");
        add(new Order(PARROT, 2001, 1001, 601, "笔记本三件套", UNPAID, 11, 2, 12, 4));
        add(new Order(PARROT, 2002, 1001, 601, "台灯", PAID, 13, 1));
        add(new Order(PARROT, 2003, 1001, 602, "洗衣液", DELIVERED, 21, 1, 22, 1));
        add(new Order(PARROT, 2004, 1001, 602, "零食礼包", FINISHED, 23, 3, 24, 3));
        add(new Order(PARROT, 2005, 1002, 601, "笔袋", PAID, 14, 1));
        add(new Order(PELICAN, 3001, 1001, 501, "黄焖鸡米饭", UNPAID, 31, 1));
        add(new Order(PELICAN, 3002, 1001, 501, "牛肉面", PAID, 32, 1));
        add(new Order(PELICAN, 3003, 1001, 502, "麻辣香锅", DELIVERED, 41, 1, 42, 2));
        add(new Order(PELICAN, 3004, 1001, 502, "奶茶", FINISHED, 43, 1));
        orders.get(3003).remarks = "不要香菜";
        String[] texts = {"味道不错，分量足", "送得很快", "有点咸", "包装很好", "还会再点", "米饭有点硬",
                "性价比高", "汤很鲜", "一般般", "骑手态度好", "菜量偏少", "很好吃", "热乎乎的"};
        for (int i = 0; i < texts.length; i++) {
            evaluate(501, 1001 + i % 3, texts[i], 30 + i % 3 * 10, String.format("2026-11-%02d 12:%02d", 1 + i, 10 + i));
        }
        evaluate(502, 1002, "香锅很辣，过瘾", 45, "2026-11-20 18:30");
        evaluate(502, 1003, "配送慢了点", 35, "2026-11-21 19:05");
        String[] types = {"配送超时", "餐品质量", "服务态度"};
        for (int i = 0; i < types.length; i++) {
            ComplaintType type = new ComplaintType();
            type.id = i + 1;
            type.name = types[i];
            complaintTypes.add(type);
        }
        complaint(3003, 1, "等了一个多小时", "");
        complaint(3003, 2, "菜是凉的", server.fileUrl("complaint_3003.png"));
        complaint(3004, 3, "骑手态度差", "");
    }

    private void add(Order order) {
        orders.put(order.id, order);
    }

    private void evaluate(int sellerId, int uid, String content, int score, String time) {
        Evaluate e = new Evaluate();
        e.sellerId = sellerId;
        e.user_name = userNames.getOrDefault(uid, "同学" + uid);
        e.content = content;
        e.score = score;
        e.create_time = time;
        evaluates.add(e);
    }

    private void complaint(int orderId, int type, String description, String img) {
        Complaint c = new Complaint();
        c.order_id = orderId;
        c.type = type;
        c.description = description;
        c.img = img;
        complaints.add(c);
    }

    /** The signed-in user's order of this service, or ApiError. */
    private Order order(String service, Req r) {
        Order order = orders.get(r.intParam("order_id"));
        if (order == null || !order.service.equals(service) || order.uid != r.uid) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    /** The order as the detail screens and the pay screens read it, with the signed-in user's balance. */
    private Object detail(Order order) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> goods = new ArrayList<>();
        int count = 0;
        for (Map.Entry<Integer, Integer> g : order.goods.entrySet()) {
            goods.add(Map.of("id", g.getKey(), "name", GOODS_NAME.get(g.getKey()), "count", g.getValue(), "price", GOODS_PRICE.get(g.getKey())));
            count += g.getValue();
        }
        List<Map<String, Object>> addresses = server.repair.addresses.getOrDefault(order.uid, new ArrayList<>());
        Map<String, Object> address = addresses.isEmpty() ? Map.of() : addresses.get(0);
        m.put("id", order.id);
        m.put("title", order.title);
        m.put("status", order.status);
        m.put("status_desc", STATUS_DESC[order.status]);
        m.put("create_time", order.createTime);
        m.put("seller_id", order.sellerId);
        m.put("seller_name", SELLER_NAME.get(order.sellerId));
        m.put("seller_logo", server.fileUrl("seller_" + order.sellerId + ".png"));
        m.put("goods_list", goods);
        m.put("total_num", count);
        m.put("dish_fee", order.amount - order.deliveryFee - order.boxNum * FOOD_BOX_FEE);
        m.put("box_num", order.boxNum);
        m.put("box_fee", order.boxNum * FOOD_BOX_FEE);
        m.put("delivery_fee", order.deliveryFee);
        m.put("total_fee", order.amount);
        m.put("charge_way", order.chargeWay);
        m.put("address", address.isEmpty() ? "" : address.get("name") + " " + address.get("phone") + " " + address.get("address"));
        m.put("delivery_person", order.status == DELIVERED || order.status == FINISHED ? "配送员 李师傅 13700002222" : "");
        m.put("delivery_time", order.status == FINISHED ? order.createTime.substring(0, 11) + "12:10" : "尽快送达");
        m.put("remarks", order.remarks);
        m.put("cancel_reason", order.cancelReason);
        m.put("is_cmnt", order.commented ? 1 : 0);
        m.put("balance", balance);
        return m;
    }

    private Object bannerDetail(Req r) {
        String html = banners.get(r.intParam("banner_id"));
        if (html == null) {
            throw new ApiError("活动不存在");
        }
        return Map.of("content", html);
    }

    private Object cancel(String service, Req r) {
        Order order = order(service, r);
        if (order.status != UNPAID && order.status != PAID) {
            throw new ApiError("该订单不能取消");
        }
        order.status = CANCELLED;
        order.cancelReason = "用户取消";
        return null;
    }

    private Object accept(String service, Req r) {
        Order order = order(service, r);
        if (order.status != DELIVERED) {
            throw new ApiError("订单尚未送达，不能确认收货");
        }
        order.status = FINISHED;
        return null;
    }

    /** charge_way 1: Alipay order string, 2: WeChat pay request, 3: pay from the balance now. */
    private Object prepay(String service, Req r) {
        Order order = order(service, r);
        int chargeWay = r.intParam("charge_way");
        if (order.status != UNPAID) {
            throw new ApiError("该订单无需支付");
        }
        String yuan = String.format("%d.%02d", order.amount / 100, order.amount % 100);
        String nonce = Integer.toHexString((order.id + "-" + System.nanoTime()).hashCode());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        switch (chargeWay) {
            case 1:
                String content = "app_id=2016000000000001&method=alipay.trade.app.pay&charset=utf-8"
                        + "&out_trade_no=" + order.id + "&total_amount=" + yuan
                        + "&subject=" + URLEncoder.encode(order.title, StandardCharsets.UTF_8) + "&timestamp=" + timestamp;
                // The sign is only the hex of the content's String.hashCode, so the Alipay SDK
                // would reject this string when the app hands it over; the real service returns an
                // order string carrying an RSA signature made with the merchant's private key.
                return Map.of("prepay", content + "&sign=" + Integer.toHexString(content.hashCode()));
            case 2:
                Map<String, String> req = new LinkedHashMap<>();
                req.put("appid", "wxcampus0001");
                req.put("partnerid", "1900000109");
                req.put("prepayid", "wx" + timestamp + order.id);
                req.put("noncestr", nonce);
                req.put("timestamp", timestamp);
                // The sign is the uppercase hex of the map's toString hashCode rather than a
                // signature computed with the merchant key as WeChat Pay requires, so the WeChat
                // client would refuse this request.
                req.put("sign", Integer.toHexString(req.toString().hashCode()).toUpperCase());
                return Map.of("prepay", req);
            case 3:
                if (balance < order.amount) {
                    throw new ApiError("余额不足");
                }
                balance -= order.amount;
                order.status = PAID;
                order.chargeWay = 3;
                return null;
            default:
                throw new ApiError("不支持的支付方式");
        }
    }

    private Object submitComment(String service, Req r) {
        Order order = order(service, r);
        if (order.status != DELIVERED && order.status != FINISHED) {
            throw new ApiError("订单完成后才能评价");
        }
        if (order.commented) {
            throw new ApiError("该订单已评价");
        }
        Comment c = new Comment();
        c.service = service;
        c.orderId = order.id;
        c.sellerId = r.intParam("seller_id");
        c.deliveryScore = r.intParam("delivery_score");
        c.qualityScore = r.intParam("quality_score");
        c.positiveIds = r.param("positive_ids");
        c.negativeIds = r.param("negative_ids");
        c.content = r.param("content");
        if (c.deliveryScore < 5 || c.deliveryScore > 50 || c.qualityScore < 5 || c.qualityScore > 50) {
            throw new ApiError("评分无效");
        }
        for (String ids : new String[] {c.positiveIds, c.negativeIds}) {
            for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
                if (!order.goods.containsKey(Integer.valueOf(id))) {
                    throw new ApiError("商品不在该订单中");
                }
            }
        }
        comments.add(c);
        order.commented = true;
        if (service.equals(PELICAN)) {
            evaluate(order.sellerId, r.uid, c.content, (c.deliveryScore + c.qualityScore) / 2, "2026-12-17 12:00");
        }
        return null;
    }

    /** One page (PAGE_SIZE) of a seller's evaluations, newest first; count and score are over all of them. */
    private Object commentList(Req r) {
        int sellerId = r.intParam("seller_id");
        int page = r.intParam("page");
        List<Evaluate> all = new ArrayList<>();
        int sum = 0;
        for (Evaluate e : evaluates) {
            if (e.sellerId == sellerId) {
                all.add(0, e);
                sum += e.score;
            }
        }
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
        data.put("count", all.size());
        data.put("stat_info", Map.of("integrate_score", all.isEmpty() ? 0 : Math.round((float) sum / all.size())));
        return data;
    }

    private Object complaintList(Req r) {
        Order order = order(PELICAN, r);
        List<Complaint> list = new ArrayList<>();
        for (Complaint c : complaints) {
            if (c.order_id == order.id) {
                list.add(c);
            }
        }
        return list;
    }

    private Object complain(Req r) {
        Order order = order(PELICAN, r);
        int type = r.intParam("type");
        if (type < 1 || type > complaintTypes.size()) {
            throw new ApiError("请选择投诉类型");
        }
        String description = r.param("description");
        if (description == null || description.trim().isEmpty()) {
            throw new ApiError("请填写投诉内容");
        }
        complaint(order.id, type, description, r.param("img") == null ? "" : r.param("img"));
        return null;
    }

    /** Stores every uploaded picture; the answer is their URLs, comma-separated. */
    private Object uploadImg(Req r) {
        if (r.files.isEmpty()) {
            throw new ApiError("没有收到图片");
        }
        List<String> urls = new ArrayList<>();
        for (Upload upload : r.files) {
            urls.add(server.storeFile(upload.filename, upload.bytes));
        }
        return String.join(",", urls);
    }

    /**
     * The handy-service page (POST /handy/detail). The query parameter "page" picks it: absent or 1 is an
     * inline HTML page (type 1) naming the campus given by cid; 2 is an outside page (type 2, its url).
     */
    private Object handyDetail(Req r) {
        String page = r.param("page") == null ? "1" : r.param("page");
        Map<String, Object> data = new LinkedHashMap<>();
        switch (page) {
            case "1":
                String campus = "2".equals(r.param("cid")) ? "西校区" : "东校区";
                data.put("type", 1);
                data.put("content", "<h2>" + campus + "便民服务</h2><p>开水房 6:30-22:30，打印店 8:00-21:00，复印满百张减 10%。</p>");
                return data;
            case "2":
                data.put("type", 2);
                data.put("url", "https://www.campus.example/handy/laundry.html");
                return data;
            default:
                throw new ApiError("页面不存在");
        }
    }
}
