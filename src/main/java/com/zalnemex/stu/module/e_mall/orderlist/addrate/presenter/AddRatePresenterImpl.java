/*
 * Presenter for submitting an e-mall rating: AddRate passes the seven rating fields straight to
 * the model, and the model's listener callbacks come back here and go on to the attached view. The
 * model is created in the constructor with this presenter as its listener, and every callback uses
 * mView directly, so attachView has to run before the model reports anything.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.presenter;

import android.content.Context;

import com.zalnemex.stu.module.e_mall.orderlist.addrate.model.AddRateListener;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.model.AddRateModel;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.model.AddRateModelImpl;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.view.AddRateView;

public class AddRatePresenterImpl implements AddRatePresenter, AddRateListener {
    private AddRateModel mModel;
    private AddRateView mView;

    public AddRatePresenterImpl(Context context) {
        mModel = new AddRateModelImpl(context, this);
    }

    @Override
    public void attachView(AddRateView view) {
        mView = view;
    }

    @Override
    public void AddRate(int order_id, int seller_id, int delivery_score, int quality_score, String positiveIds, String negativeIds, String content) {
        mModel.AddRate(order_id, seller_id, delivery_score, quality_score, positiveIds, negativeIds, content);
    }

    @Override
    public void failed(String msg) {
        mView.failed(msg);
    }

    @Override
    public void succeed() {
        mView.succeed();
    }

    @Override
    public void showLoading() {
        mView.setLoading();
    }
}
