/*
 * Screen for rating an order. It reads the order id, seller id, seller logo, seller name and goods
 * list from the launching intent, then shows the seller and one row per good through DishAdapter.
 * It collects the delivery and quality star ratings and per-good positive or negative choices from
 * the adapter's click callback. On submit it validates both ratings and sends everything through
 * the presenter. The presenter reports back through the AddRateView methods, and on success the
 * screen returns result code 745 with is_cmnt set to 1 and closes.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalnemex.express.util.XCRoundImageView;
import com.zalnemex.stu.R;
import com.zalnemex.stu.base.MyCheckChangeListener;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.GoodsBean;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.adapter.DishAdapter;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.presenter.AddRatePresenter;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.presenter.AddRatePresenterImpl;
import com.zalnemex.stu.module.e_mall.orderlist.main.bean.MallOrderListBean;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.CircleImageTransformation;
import com.zalnemex.stu.ui.views.DividerItemDecoration;
import com.zalnemex.stu.ui.views.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class AddRateActivity extends BaseActivity
    implements AddRateView, MyCheckChangeListener.Callback {

  @BindView(R.id.dish_recycleView)
  MyRecycleView mDishRecycleView;
  @BindView(R.id.icon)
  XCRoundImageView mIcon;
  @BindView(R.id.seller_name)
  TextView mSellerName;
  @BindView(R.id.rating_rb_delivery)
  RatingBar mRatingRbDelivery;
  @BindView(R.id.rating_rb_quality)
  RatingBar mRatingRbQuality;

  /**
   * Not bound with an annotation; it is looked up by findViewById in onCreate, after the content
   * view is set.
   */
  private EditText mEtDescription;

  private AddRatePresenter mPresenter;

  /**
   * order_id and seller_id stay 0 if the intent lacks those extras. A score of 0 means the bar has
   * not been rated, and onClick refuses to submit in that case.
   */
  private int order_id = 0;
  private int seller_id = 0;
  private int delivery_score = 0;
  private int quality_score = 0;
  /**
   * Good ids stored as strings. A checked click adds the id to one list and removes one matching
   * occurrence from the other list.
   */
  private List<String> positive_ids = new ArrayList<>();
  private List<String> negative_ids = new ArrayList<>();
  /**
   * Passed to the adapter as its data, so adapter positions index this list when click resolves
   * which good was tapped.
   */
  private List<GoodsBean> mList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_rate);
    ButterKnife.bind(this);
    String titleName = getString(R.string.add_rate_title);
    // A non-empty title passes 0 as the string id and relies on setTitle; an empty one falls back
    // to app_name.
    new BaseFragmentActivity.ActionBarBuilder().setRightDrawableId(0)
        .setTitleStringId(TextUtils.isEmpty(titleName) ? R.string.app_name : 0)
        .setTitle(titleName)
        .build();
    mPresenter = new AddRatePresenterImpl(mContext);
    // Attached before any submit can happen, so the presenter can call back into this view.
    mPresenter.attachView(this);

    mDishRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
    mDishRecycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayout.VERTICAL));

    mRatingRbDelivery.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
      @Override public void onRatingChange(float ratingCount) {
        // Multiplied before the cast, so half stars count: 3.5 gives 35 and 0.5 gives 5.
        delivery_score = (int) (ratingCount * 10);
      }
    });

    mRatingRbQuality.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
      @Override public void onRatingChange(float ratingCount) {
        // Same scale as the delivery score: 4 stars gives 40.
        quality_score = (int) (ratingCount * 10);
      }
    });

    DishAdapter dishAdapter = new DishAdapter(mContext, this);
    mDishRecycleView.setAdapter(dishAdapter);

    mEtDescription = (EditText) findViewById(R.id.et_description);
    mEtDescription.setHint(R.string.appraise_hint);

    // The order id is read under the upper-case key ORDER_ID, while the other extras use
    // lower-case keys.
    order_id = getIntent().getIntExtra("ORDER_ID", 0);
    seller_id = getIntent().getIntExtra("seller_id", 0);
    String logo = getIntent().getStringExtra("logo");
    String name = getIntent().getStringExtra("name");
    // A missing or empty logo shows the placeholder image. Otherwise Picasso loads the logo
    // cropped to a circle, with the same image used as placeholder and on error.
    if (!TextUtils.isEmpty(logo)) {
      mIcon.setTag(logo);
      if (mIcon.getTag() == logo) {
        Picasso.with(mContext)
            .load((String) mIcon.getTag())
            .transform(new CircleImageTransformation())
            .placeholder(R.mipmap.zhanweifu_xiangce)
            .error(R.mipmap.zhanweifu_xiangce)
            .into(mIcon);
      }
    } else {
      mIcon.setImageResource(R.mipmap.zhanweifu_xiangce);
    }
    mSellerName.setText(name == null ? "" : name);

    ArrayList<MallOrderListBean.BodyBean.ListBean.GoodsListBean> orderList =
        getIntent().getParcelableArrayListExtra("good_list");
    ArrayList<MallOrderDetailBean.BodyBean.GoodsListBean> mOrderDetailList =
        getIntent().getParcelableArrayListExtra("good_list_detail");
    // Goods from the order list take priority, and the detail list is used only when the list
    // extra is absent. If neither extra is present, mList stays empty and no rows are shown.
    if (orderList != null) {
      for (int i = 0; i < orderList.size(); i++) {
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setId(orderList.get(i).getId());
        goodsBean.setName(orderList.get(i).getGoodsName());
        mList.add(goodsBean);
      }
    } else if (mOrderDetailList != null) {
      for (int i = 0; i < mOrderDetailList.size(); i++) {
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setId(mOrderDetailList.get(i).getId());
        goodsBean.setName(mOrderDetailList.get(i).getName());
        mList.add(goodsBean);
      }
    }
    dishAdapter.setData(mList);
  }

  @OnClick(R.id.single_btn) public void onClick() {
    // Turns the list into a comma-joined string: ["3", "7"] prints as "[3, 7]", the brackets are
    // cut off to give "3, 7", and the spaces are removed to give "3,7". An empty list gives "".
    String negativeIds =
        negative_ids.size() == 0 ? "" : negative_ids.toString()
        .substring(1, negative_ids.toString().length() - 1)
        .replaceAll(" ", "");
    String positiveIds =
        positive_ids.size() == 0 ? "" : positive_ids.toString()
        .substring(1, positive_ids.toString().length() - 1)
        .replaceAll(" ", "");
    String content = mEtDescription.getText().toString().trim();
    // Delivery is checked before quality, and a missing rating only shows a message without
    // sending a request. An empty description is allowed.
    if (delivery_score == 0) {
      showMsg(getString(R.string.delivery_tv));
    } else if (quality_score == 0) {
      showMsg(getString(R.string.queality_tv));
    } else {
      mPresenter.AddRate(order_id, seller_id, delivery_score, quality_score, positiveIds,
          negativeIds, content);
    }
  }

  /**
   * Both this method and requestError only hide the loading indicator and show the user nothing.
   */
  @Override public void setEmptyView(String emptyView) {
    hideLoading();
  }

  @Override public void setLoading() {
    showLoading();
  }

  @Override public void requestError(String msg) {
    hideLoading();
  }

  /**
   * The caller reads result code 745 and the is_cmnt extra in its activity result to learn that
   * the rating was saved.
   */
  @Override public void succeed() {
    hideLoading();
    Intent intent = new Intent();
    intent.putExtra("is_cmnt", 1);
    setResult(745, intent);
    finish();
  }

  @Override public void failed(String msg) {
    hideLoading();
    showMsg(msg);
  }

  /**
   * Unchecking does nothing, so the id stays in whichever list it was already in. Views with any
   * other id are ignored. Repeated checked clicks can add the same id more than once, and remove
   * deletes only the first match.
   */
  @Override public void click(View v, int position, boolean isChecked) {
    switch (v.getId()) {
      case R.id.good_reputation:
        if (isChecked) {
          positive_ids.add(String.valueOf(mList.get(position).getId()));
          negative_ids.remove(String.valueOf(mList.get(position).getId()));
        }
        break;
      case R.id.negative_comment:
        if (isChecked) {
          negative_ids.add(String.valueOf(mList.get(position).getId()));
          positive_ids.remove(String.valueOf(mList.get(position).getId()));
        }
        break;
    }
  }
}
