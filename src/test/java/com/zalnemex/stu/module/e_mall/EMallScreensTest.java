package com.zalnemex.stu.module.e_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import campusapi.ShopApi;

import com.google.gson.Gson;
import com.zalnemex.stu.CampusTestBase;
import com.zalnemex.stu.R;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.module.e_mall.bannerdetail.MallBannerDetailActivity;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.module.e_mall.orderdetail.view.MallOrderDetailActivity;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.view.AddRateActivity;
import com.zalnemex.stu.module.e_mall.submitorder.activity.MallSubmitOrderActivity;
import com.zalnemex.stu.module.order.orderdetail.view.OrderDetailActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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

    private AddRateActivity rateScreen() {
        ArrayList<MallOrderDetailBean.BodyBean.GoodsListBean> goods = new ArrayList<>();
        for (String json : new String[] {"{\"id\":23,\"name\":\"薯片\"}", "{\"id\":24,\"name\":\"饼干\"}"}) {
            goods.add(new Gson().fromJson(json, MallOrderDetailBean.BodyBean.GoodsListBean.class));
        }
        return start(AddRateActivity.class, order(2004).putExtra("seller_id", 602)
                .putExtra("name", "零食铺").putParcelableArrayListExtra("good_list_detail", goods));
    }

    @Test
    public void ratingPostsHalfStarsAndDishMarks() {
        AddRateActivity activity = rateScreen();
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
        assertEquals(1, shadow.getResultIntent().getIntExtra("is_cmnt", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unratedBarsShowTheirMessages() {
        AddRateActivity activity = rateScreen();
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
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("开学季特惠"));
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
        tap(mall, R.id.cancel);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(ShopApi.CANCELLED, server.shop.orders.get(2002).status);

        OrderDetailActivity food = start(OrderDetailActivity.class, order(3003));
        tap(food, R.id.sure);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(ShopApi.FINISHED, server.shop.orders.get(3003).status);

        tap(food, R.id.cancel);
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appraiseOpensRatingAndARatedOrderHidesTheRow() {
        MallOrderDetailActivity activity = start(MallOrderDetailActivity.class, order(2004));
        tap(activity, R.id.appraise);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddRateActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2004, next.intent.getIntExtra("ORDER_ID", 0));

        shadowOf(activity).receiveResult(next.intent, 745, new Intent().putExtra("is_cmnt", 1));
        assertEquals(View.GONE, activity.findViewById(R.id.appraise_layout).getVisibility());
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
}
