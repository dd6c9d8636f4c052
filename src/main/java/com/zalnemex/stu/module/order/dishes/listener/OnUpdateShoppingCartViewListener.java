package com.zalnemex.stu.module.order.dishes.listener;

public interface OnUpdateShoppingCartViewListener {
    /**
     * visibility is View.VISIBLE or View.GONE.
     */
    void showShoppingCartToolbar(int visibility);
}
