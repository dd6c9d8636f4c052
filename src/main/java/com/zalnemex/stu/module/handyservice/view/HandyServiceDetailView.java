/*
 * Detail screen callbacks; the presenter shown uses setLoading, onFailed and
 * setHandyServiceDetailData with the parsed bean.
 */
package com.zalnemex.stu.module.handyservice.view;

import com.zalnemex.stu.bean.announce.AnnounceDetailBean;

public interface HandyServiceDetailView {
    void setEmptyView(String emptyView);

    void setLoading();

    void requestError(String msg);

    void setHandyServiceDetailData(AnnounceDetailBean bean);

    void onFailed(String msg);
}
