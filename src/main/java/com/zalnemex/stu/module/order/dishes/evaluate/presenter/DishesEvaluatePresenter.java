/*
 * Evaluation list presenter: attach a view first, then load one page of a seller's evaluations
 * from a url.
 */
package com.zalnemex.stu.module.order.dishes.evaluate.presenter;

import com.zalnemex.stu.module.order.dishes.evaluate.view.DishesEvaluateView;

public interface DishesEvaluatePresenter {
    void attachView(DishesEvaluateView view);

    void getEvaluateList(String url, int sellerId, int page);
}
