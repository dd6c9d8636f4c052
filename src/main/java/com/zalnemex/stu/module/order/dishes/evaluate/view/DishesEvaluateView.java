/*
 * Evaluation list screen callbacks: a page of data, an empty message, the loading state and an
 * error.
 */
package com.zalnemex.stu.module.order.dishes.evaluate.view;

import com.zalnemex.stu.module.order.dishes.evaluate.bean.DishesEvaluateDetailsItemBean;

public interface DishesEvaluateView {
    void onEvaluatesSucceed(DishesEvaluateDetailsItemBean data);

    void setEmptyView(String emptyView);

    void setLoading();

    void requestError(String msg);
}
