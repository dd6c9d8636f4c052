/*
 * Handy service detail presenter: attach a view, then request the detail by url and id.
 */
package com.zalnemex.stu.module.handyservice.presenter;

import com.zalnemex.stu.module.handyservice.view.HandyServiceDetailView;

public interface HandyServiceDetailPresent {
    void attachView(HandyServiceDetailView view);

    void getHandyServiceDetailData(String url, int id);
}
