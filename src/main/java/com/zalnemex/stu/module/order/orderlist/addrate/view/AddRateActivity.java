/*
 * Builds the rating form from intent extras: the seller name and round logo, two star bars whose
 * changes set the scores, a dish list from the parcelled goods, and a text box. Good or bad marks
 * on dishes arrive through click and are kept as ids in two lists. The submit button requires both
 * scores, joins the lists with commas and hands all values to a new AddRateModelImpl. Its success
 * closes the screen with a result, and its failure shows the message.
 */
package com.zalnemex.stu.module.order.orderlist.addrate.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalnemex.stu.R;
import com.zalnemex.stu.base.MyCheckChangeListener;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.GoodsBean;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.adapter.DishAdapter;
import com.zalnemex.stu.module.order.orderlist.addrate.model.AddRateListener;
import com.zalnemex.stu.module.order.orderlist.addrate.model.AddRateModelImpl;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.CircleImageTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates a food order (ORDER_ID, seller_id, name, logo and good_list_detail from the order detail): delivery and
 * quality stars, a good or bad mark per dish and a text; answers 745 with is_cmnt = 1 once submitted.
 */
public class AddRateActivity extends BaseActivity implements AddRateListener, MyCheckChangeListener.Callback {
    private EditText mEtDescription;
    /**
     * 0 means not rated yet; submit refuses while either score is 0.
     */
    private int delivery_score = 0;
    private int quality_score = 0;
    /**
     * Dish ids as strings, kept apart by click: marking one side removes the id from the other.
     */
    private List<String> positive_ids = new ArrayList<>();
    private List<String> negative_ids = new ArrayList<>();
    private List<GoodsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rate);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.add_rate_title).build();
        ((TextView) findViewById(R.id.seller_name)).setText(getIntent().getStringExtra("name"));
        Picasso.with(mContext).load(getIntent().getStringExtra("logo")).transform(new CircleImageTransformation())
                .placeholder(R.mipmap.zhanweifu_xiangce).error(R.mipmap.zhanweifu_xiangce).into((ImageView) findViewById(R.id.icon));
        ((RatingBar) findViewById(R.id.rating_rb_delivery)).setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stars times ten, cut to an int: 4.5 stars gives 45, and 3 stars gives 30.
                delivery_score = (int) (ratingCount * 10);
            }
        });
        ((RatingBar) findViewById(R.id.rating_rb_quality)).setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                quality_score = (int) (ratingCount * 10);
            }
        });
        mEtDescription = (EditText) findViewById(R.id.et_description);
        mEtDescription.setHint(R.string.appraise_hint);
        // The extra must be present; a null list would throw in the loop below.
        ArrayList<MallOrderDetailBean.BodyBean.GoodsListBean> goods = getIntent().getParcelableArrayListExtra("good_list_detail");
        // mList keeps the goods order, so a row position in the adapter indexes the same dish in
        // click.
        for (MallOrderDetailBean.BodyBean.GoodsListBean dish : goods) {
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setId(dish.getId());
            goodsBean.setName(dish.getName());
            mList.add(goodsBean);
        }
        RecyclerView dishes = (RecyclerView) findViewById(R.id.dish_recycleView);
        dishes.setLayoutManager(new LinearLayoutManager(mContext));
        DishAdapter dishAdapter = new DishAdapter(mContext, this);
        dishes.setAdapter(dishAdapter);
        dishAdapter.setData(mList);
        findViewById(R.id.single_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery is checked before quality, so only the first missing score is reported.
                if (delivery_score == 0) {
                    showMsg(getString(R.string.delivery_tv));
                } else if (quality_score == 0) {
                    showMsg(getString(R.string.queality_tv));
                } else {
                    // A new model is made on each tap; a missing ORDER_ID or seller_id gives 0.
                    // Ids "12" and "15" join to "12,15", and an empty list joins to an empty
                    // string.
                    new AddRateModelImpl(mContext, AddRateActivity.this).AddRate(getIntent().getIntExtra("ORDER_ID", 0),
                            getIntent().getIntExtra("seller_id", 0), delivery_score, quality_score,
                            TextUtils.join(",", positive_ids), TextUtils.join(",", negative_ids),
                            mEtDescription.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void succeed() {
        hideLoading();
        setResult(745, new Intent().putExtra("is_cmnt", 1));
        finish();
    }

    @Override
    public void failed(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void click(View v, int position, boolean isChecked) {
        String id = String.valueOf(mList.get(position).getId());
        // Only checked events change the lists; unchecking leaves an id where it is. Example:
        // checking good on dish 7 adds "7" to positive_ids and removes "7" from negative_ids.
        if (isChecked && v.getId() == R.id.good_reputation) {
            positive_ids.add(id);
            negative_ids.remove(id);
        } else if (isChecked && v.getId() == R.id.negative_comment) {
            negative_ids.add(id);
            positive_ids.remove(id);
        }
    }
}
