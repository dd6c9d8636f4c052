package com.zalnemex.stu.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalnemex.stu.CampusTestBase;
import com.zalnemex.stu.R;
import com.zalnemex.stu.module.handyservice.HandyServiceDetailActivity;
import com.zalnemex.stu.module.order.dishes.DishesEvaluateActivity;
import com.zalnemex.stu.ui.views.recycler.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.stu.ui.views.recycler.LoadingFooter;
import com.zalnemex.stu.ui.views.recycler.RecyclerViewStateUtils;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HandyAndEvaluationsTest extends CampusTestBase {

    private WebView handyPage(String url) {
        Intent intent = new Intent().putExtra("url", url).putExtra("APP_NAME", "便民服务");
        HandyServiceDetailActivity activity = Robolectric.buildActivity(HandyServiceDetailActivity.class, intent).setup().get();
        settle();
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void handyPageShowsInlineHtmlOrLoadsItsUrlWithTheIds() {
        // campus 2: the stand-in names the campus only when the request carries cid=2
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putInt("campus_id", 2).commit();
        WebView inline = handyPage("http://api.campus.example/handy/detail");
        assertTrue(shadowOf(inline).getLastLoadDataWithBaseURL().data.contains("西校区便民服务"));
        assertTrue(shadowOf(inline).getLastLoadDataWithBaseURL().data.contains("减 10%。"));

        WebView outside = handyPage("http://api.campus.example/handy/detail?page=2");
        assertEquals("https://www.campus.example/handy/laundry.html?uid=1001&cid=2", shadowOf(outside).getLastLoadedUrl());

        // a reply that comes after the page is closed is dropped
        CountDownLatch reply = slowReply("/handy/detail", Collections.singletonMap("url", "https://www.campus.example/handy/laundry.html"));
        Robolectric.buildActivity(HandyServiceDetailActivity.class,
                new Intent().putExtra("url", "http://api.campus.example/handy/detail")).setup().destroy();
        reply.countDown();
        settle();
    }

    @Test
    public void evaluationsLoadPageByPageAndStopAtTheLast() {
        Intent intent = new Intent().putExtra("seller_id", 501);
        DishesEvaluateActivity activity = Robolectric.buildActivity(DishesEvaluateActivity.class, intent).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_evaluate_list);
        assertEquals("综合评分：3.9", ((TextView) activity.findViewById(R.id.tv_evaluate_score)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.shopping_cart_bar).getVisibility());
        RecyclerView.Adapter evaluations = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(10, evaluations.getItemCount());

        list.scrollBy(0, 100000);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        settle();
        assertEquals(13, evaluations.getItemCount());
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(list));

        list.scrollBy(0, 100000);
        settle();
        assertEquals(13, evaluations.getItemCount());
    }

    @Test
    public void evaluationsMadeAgainStartFromTheFirstPage() {
        Intent intent = new Intent().putExtra("seller_id", 501);
        DishesEvaluateActivity activity = Robolectric.buildActivity(DishesEvaluateActivity.class, intent).setup().get();
        settle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.fl_evaluate);
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        settle();

        RecyclerView list = activity.findViewById(R.id.rv_evaluate_list);
        RecyclerView.Adapter evaluations = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(10, evaluations.getItemCount());
        list.scrollBy(0, 100000);
        settle();
        assertEquals(13, evaluations.getItemCount());
    }
}
