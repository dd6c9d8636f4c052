/*
 * Shows a seller's evaluations in a paged list and reports the seller's overall score to the host.
 * onCreateView wires up the RecyclerView, attaches a presenter and requests page 1. The presenter
 * answers through the DishesEvaluateView methods, and later pages are requested from the scroll
 * listener's onLoadNextPage. The footer state kept by RecyclerViewStateUtils is the shared gate:
 * Normal allows a request, Loading marks one in flight, and TheEnd stops paging. mPage and mCount
 * track which page comes next and how many items have arrived, and both host listeners must be set
 * before use because neither call is null-checked.
 */
package com.zalnemex.stu.module.order.dishes.evaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.stu.R;
import com.zalnemex.stu.module.order.dishes.evaluate.adapter.DishesEvaluateListAdapter;
import com.zalnemex.stu.module.order.dishes.evaluate.bean.DishesEvaluateDetailsItemBean;
import com.zalnemex.stu.module.order.dishes.evaluate.presenter.DishesEvaluatePresenter;
import com.zalnemex.stu.module.order.dishes.evaluate.presenter.DishesEvaluatePresenterImpl;
import com.zalnemex.stu.module.order.dishes.evaluate.view.DishesEvaluateView;
import com.zalnemex.stu.module.order.dishes.listener.OnUpdateShoppingCartViewListener;
import com.zalnemex.stu.ui.BaseFragment;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.DividerItemDecoration;
import com.zalnemex.stu.ui.views.recycler.EndlessRecyclerOnScrollListener;
import com.zalnemex.stu.ui.views.recycler.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.stu.ui.views.recycler.LoadingFooter;
import com.zalnemex.stu.ui.views.recycler.RecyclerViewStateUtils;
import com.zalnemex.stu.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DishesEvaluateFragment extends BaseFragment implements DishesEvaluateView, DishesEvaluateListAdapter.OnItemClickListener {

    @BindView(R.id.loadingview)
    AloadingView mLoadingView;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView mRvEvaluateRecyclerView;

    private DishesEvaluateListAdapter mAdapter;
    /**
     * Header/footer wrapper around mAdapter; it stays null until the first successful load, and
     * only then is it installed on the RecyclerView.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;

    /**
     * Running total of items received across all pages, compared with the server's count to decide
     * when paging ends.
     */
    private int mCount;
    // 商家id
    private int mSellerId;
    // 加载第几页
    private int mPage = 1;

    private List<DishesEvaluateDetailsItemBean.EvaluateBean> mEvaluates = new ArrayList<>();
    private OnUpdateShoppingCartViewListener mOnUpdateShoppingCartViewListener;
    private OnUpdateEvaluateScoresListener mOnUpdateEvaluateScoresListener;
    private DishesEvaluatePresenter mEvaluatePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 初始化 fragment
        View view = getContentView(inflater, container, R.layout.fragment_dishes_evaluate);
        ButterKnife.bind(this, view);
        // 商家id
        mSellerId = getArguments().getInt("seller_id");

        // mActivity comes from BaseFragment; the scroll listener is added here so that
        // onLoadNextPage, and through it loadingMore, can run during scrolling.
        mRvEvaluateRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvEvaluateRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayout.VERTICAL));
        mRvEvaluateRecyclerView.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        //获取评价列表数据
        mAdapter = new DishesEvaluateListAdapter(mActivity, this);
        mRvEvaluateRecyclerView.setAdapter(mAdapter);
        mEvaluatePresenter = new DishesEvaluatePresenterImpl(mActivity);
        mEvaluatePresenter.attachView(this);
        // Resetting page and count on each view creation makes a recreated view start again from
        // page 1.
        mPage = 1;
        mCount = 0;
        mEvaluatePresenter.getEvaluateList("https://api.campus.example/corbie/pelican/uapp/comment/list", mSellerId, mPage);

        return view;
    }

    @Override
    public void onVisible() {
        // mOnUpdateShoppingCartViewListener must be set through its setter before the fragment
        // becomes visible; the call has no null check.
        super.onVisible();
        // 隐藏购物车
        mOnUpdateShoppingCartViewListener.showShoppingCartToolbar(View.GONE);
    }

    @Override
    public void onEvaluatesSucceed(DishesEvaluateDetailsItemBean data) {
        mLoadingView.showContent();
        if (data != null) {

            // Assumes data.list and data.stat_info are non-null. The score is divided by 10 as a
            // float, so an integrate_score of 45 is reported as "4.5".
            mCount += data.list.size();
            // 评价总分
            mOnUpdateEvaluateScoresListener.updateEvaluateScores(String.valueOf((float) data.stat_info.integrate_score / 10));
            // 数据设置
            onDataReady(data);

            // Incremented only after onDataReady, which therefore still sees the page just loaded;
            // mPage then names the next page to request.
            mPage++;
            // 设置footer状态
            if (data.count != 0 && mCount >= data.count) {
                // A count of 0 never ends paging. With a count of 25 and pages of 10, mCount goes
                // 10, 20, 30, and the third load sets TheEnd.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvEvaluateRecyclerView, 0, LoadingFooter.State.TheEnd, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvEvaluateRecyclerView, 0, LoadingFooter.State.Normal, null);
            }

        }
    }

    @Override
    public void onItemClick(View v) {

    }

    // 更新购物车事件
    public void setOnUpdateShoppingCartViewListener(OnUpdateShoppingCartViewListener onUpdateShoppingCartViewListener) {
        mOnUpdateShoppingCartViewListener = onUpdateShoppingCartViewListener;
    }

    // 更新评价总分事件
    public void setOnUpdateEvaluateScoresListener(OnUpdateEvaluateScoresListener onUpdateEvaluateScoresListener) {
        mOnUpdateEvaluateScoresListener = onUpdateEvaluateScoresListener;
    }

    // 自定义更新评价总分接口
    public interface OnUpdateEvaluateScoresListener {
        void updateEvaluateScores(String scores);
    }


    /**
     * Passes true for both pause flags and forwards each next-page event to loadingMore after the
     * base handling.
     */
    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            loadingMore();
        }
    }

    private void loadingMore() {
        // Only a Normal footer issues a request; it shows Loading until the page comes. Once TheEnd
        // is set, no further pages are fetched.
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRvEvaluateRecyclerView);
        LogUtils.e("onLoadNextPage : " + state);
        // A Loading or TheEnd footer makes this a no-op, so repeated scroll events cannot issue a
        // second request while one is pending.
        if (state == LoadingFooter.State.Normal) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvEvaluateRecyclerView, 0, LoadingFooter.State.Loading, null);
            // 获取评价列表数据
            mEvaluatePresenter.getEvaluateList("https://api.campus.example/corbie/pelican/uapp/comment/list", mSellerId, mPage);
        }
    }

    @Override
    public void setEmptyView(String emptyView) {
        // The message argument is ignored; only the empty state is shown.
        mLoadingView.showEmpty();
    }

    @Override
    public void setLoading() {
        mLoadingView.showLoading(mActivity);
    }

    @Override
    public void requestError(String msg) {
        // Setting the footer back to Normal lets the next scroll retry the same mPage, which is
        // not advanced on failure.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvEvaluateRecyclerView, 0, LoadingFooter.State.Normal, null);
        mLoadingView.showError();
    }

    private void onDataReady(DishesEvaluateDetailsItemBean data) {
        if (data != null) {
            // The first load wraps mAdapter and installs the wrapper. Later loads refresh it, and
            // page 1 (a new view's first load) wraps the view's own mAdapter again.
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                mAdapter.setData(data, mPage);
                mRvEvaluateRecyclerView.setAdapter(adapter);
            } else {
                mAdapter.setData(data, mPage);
                if (mPage == 1) {
                    adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                    mRvEvaluateRecyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
