package com.zalnemex.stu.module.e_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import campusapi.ShopApi;
import payapps.PayApps;

import com.zalnemex.stu.CampusTestBase;
import com.zalnemex.stu.R;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.module.e_mall.bannerdetail.MallBannerDetailActivity;
import com.zalnemex.stu.module.e_mall.orderdetail.view.MallOrderDetailActivity;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.view.AddRateActivity;
import com.zalnemex.stu.module.e_mall.submitorder.activity.MallSubmitOrderActivity;
import com.zalnemex.stu.module.order.complaints.ELifeComplaintActivity;
import com.zalnemex.stu.module.order.orderdetail.view.OrderDetailActivity;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The e-mall and food-order screens. */
@Config(qualifiers = "w360dp-h720dp")
public class EMallScreensTest extends CampusTestBase {

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private Intent order(int orderId) {
        return new Intent().putExtra("ORDER_ID", orderId);
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsItsGoodsAndTheRatingPostsTheMarkedOnesWithItsSeller() {
        MallOrderDetailActivity detail = start(MallOrderDetailActivity.class, order(2004));
        settle();
        RecyclerView goods = detail.findViewById(R.id.my_order_detail);
        assertEquals("薯片 ×3  ¥24.00", ((TextView) goods.getChildAt(0)).getText().toString());
        assertEquals("合计：¥45.00", text(detail, R.id.total_fee));
        tap(detail, R.id.appraise);
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();

        AddRateActivity activity = start(AddRateActivity.class, next.intent);
        ((RatingBar) activity.findViewById(R.id.rating_rb_delivery)).setStar(3.5f);
        ((RatingBar) activity.findViewById(R.id.rating_rb_quality)).setStar(4f);
        RecyclerView dishes = activity.findViewById(R.id.dish_recycleView);
        dishes.getChildAt(0).findViewById(R.id.good_reputation).performClick();
        dishes.getChildAt(1).findViewById(R.id.negative_comment).performClick();

        tap(activity, R.id.single_btn);

        ShopApi.Comment comment = server.shop.comments.get(0);
        assertEquals(2004, comment.orderId);
        assertEquals(602, comment.sellerId);
        assertEquals(35, comment.deliveryScore);
        assertEquals(40, comment.qualityScore);
        assertEquals("23", comment.positiveIds);
        assertEquals("24", comment.negativeIds);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(745, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        shadowOf(detail).receiveResult(next.intent, 745, shadow.getResultIntent());
        assertEquals(View.GONE, detail.findViewById(R.id.appraise_layout).getVisibility());
    }

    @Test
    public void unratedBarsShowTheirMessages() {
        AddRateActivity activity = start(AddRateActivity.class, order(2004));
        tap(activity, R.id.single_btn);
        assertEquals("请为配送服务打分", ShadowToast.getTextOfLatestToast());

        ((RatingBar) activity.findViewById(R.id.rating_rb_delivery)).setStar(0.5f);
        tap(activity, R.id.single_btn);
        assertEquals("请为商品质量打分", ShadowToast.getTextOfLatestToast());
        assertTrue(server.shop.comments.isEmpty());
    }

    @Test
    public void bannerPageLoadsItsHtml() {
        MallBannerDetailActivity activity = start(MallBannerDetailActivity.class, order(1));
        settle();
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h2 style=\"color:#f3961a\">开学季特惠</h2>"));
        // a reply that comes after the page is closed is dropped
        CountDownLatch reply = slowReply(ShopApi.PARROT + "/banner/detail", Collections.singletonMap("content", "<p>水果节</p>"));
        Robolectric.buildActivity(MallBannerDetailActivity.class, order(2)).setup().destroy();
        reply.countDown();
        settle();
    }

    @Test
    public void bannerWithoutIdClosesWithMessage() {
        MallBannerDetailActivity activity = start(MallBannerDetailActivity.class, new Intent());
        assertEquals("没有找到该活动详情", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAndAcceptReachTheServerAndShowTheirResult() {
        MallOrderDetailActivity mall = start(MallOrderDetailActivity.class, order(2002));
        settle();
        assertEquals(View.GONE, mall.findViewById(R.id.sure_cardView).getVisibility());
        tap(mall, R.id.cancel);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(ShopApi.CANCELLED, server.shop.orders.get(2002).status);
        assertEquals("已取消", text(mall, R.id.order_state));
        assertEquals(View.GONE, mall.findViewById(R.id.bottom_layout).getVisibility());

        OrderDetailActivity food = start(OrderDetailActivity.class, order(3003));
        tap(food, R.id.sure);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(ShopApi.FINISHED, server.shop.orders.get(3003).status);

        tap(food, R.id.cancel);
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePayFailsWhileTheBalanceIsShort() {
        MallSubmitOrderActivity activity = start(MallSubmitOrderActivity.class, order(2001));
        tap(activity, R.id.bt_submit_order);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(ShopApi.UNPAID, server.shop.orders.get(2001).status);

        server.shop.balance = 5000;
        tap(activity, R.id.bt_submit_order);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1400, server.shop.balance);
        assertEquals(ShopApi.PAID, server.shop.orders.get(2001).status);
    }

    @Test
    public void payScreenShowsTheOrderAndAddressAndHandsPrepayToThePayApps() {
        MallSubmitOrderActivity activity = start(MallSubmitOrderActivity.class, order(2001));
        settle();
        assertEquals("还需支付 ¥36.00", text(activity, R.id.tv_need_pay_sum));
        assertEquals("东区 3号楼 302", text(activity, R.id.address_name));
        tap(activity, R.id.address_item_root);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("西区 5号楼 118", text(activity, R.id.address_name));

        activity.findViewById(R.id.rb_pay_zfb).performClick();
        tap(activity, R.id.bt_submit_order);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(PayApps.lastPayment.startsWith("alipay:") && PayApps.lastPayment.contains("out_trade_no=2001"));

        PayApps.answerPaid(true);
        try {
            activity.findViewById(R.id.rb_pay_wx).performClick();
            tap(activity, R.id.bt_submit_order);
        } finally {
            PayApps.answerPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PayApps.lastPayment.startsWith("wechat:") && PayApps.lastPayment.contains("\"prepayid\":\"wx"));
    }

    @Test
    public void foodRatingPostsTheMarkedDishesAndHidesTheDetailsRow() {
        OrderDetailActivity detail = start(OrderDetailActivity.class, order(3004));
        settle();
        tap(detail, R.id.appraise);
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        com.zalnemex.stu.module.order.orderlist.addrate.view.AddRateActivity activity =
                start(com.zalnemex.stu.module.order.orderlist.addrate.view.AddRateActivity.class, next.intent);
        ((RatingBar) activity.findViewById(R.id.rating_rb_delivery)).setStar(4f);
        ((RatingBar) activity.findViewById(R.id.rating_rb_quality)).setStar(4.5f);
        ((RecyclerView) activity.findViewById(R.id.dish_recycleView)).getChildAt(0).findViewById(R.id.negative_comment).performClick();

        tap(activity, R.id.single_btn);

        ShopApi.Comment comment = server.shop.comments.get(0);
        assertEquals(ShopApi.PELICAN, comment.service);
        assertEquals(502, comment.sellerId);
        assertEquals(45, comment.qualityScore);
        assertEquals("43", comment.negativeIds);
        assertEquals(745, shadowOf(activity).getResultCode());
        shadowOf(detail).receiveResult(next.intent, 745, shadowOf(activity).getResultIntent());
        assertEquals(View.GONE, detail.findViewById(R.id.appraise_layout).getVisibility());
    }

    @Test
    public void complaintWithAPictureReachesTheServerAndTheDetailCountsIt() {
        OrderDetailActivity detail = start(OrderDetailActivity.class, order(3004));
        settle();
        assertEquals("已投诉 1 次", text(detail, R.id.tv_reply_state));
        tap(detail, R.id.ll_complaint);
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        ELifeComplaintActivity activity = start(ELifeComplaintActivity.class, next.intent);
        settle();
        ((RadioGroup) activity.findViewById(R.id.rg_complaint_type)).getChildAt(1).performClick();
        ((TextView) activity.findViewById(R.id.et_complaint)).setText("奶茶洒了");
        tap(activity, R.id.bt_complaint_pic);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap-xhdpi/zhanweifu_xiangce.png"))));

        tap(activity, R.id.bt_complaint_submit);

        ShopApi.Complaint stored = server.shop.complaints.get(server.shop.complaints.size() - 1);
        assertEquals(3004, stored.order_id);
        assertEquals(2, stored.type);
        assertEquals("奶茶洒了", stored.description);
        assertTrue(stored.img.startsWith(server.baseUrl() + "/files/"));
        assertTrue(activity.isFinishing());
        shadowOf(detail).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("已投诉 2 次", text(detail, R.id.tv_reply_state));
    }
}
