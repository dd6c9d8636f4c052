/*
 * Callbacks for each complaint step (types, picture compression, upload and submission), each with
 * a success and a failure method, plus a loading signal. ELifeComplaintActivity starts each next
 * step from the previous step's success.
 */
package com.zalnemex.stu.module.order.complaints.model;

import com.zalnemex.stu.module.order.complaints.bean.ComplainType;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ELifeComplaintSubmitListener {
    void showLoading();

    /**
     * compressFiles is null when nothing was compressed.
     */
    void imageConductSucceed(Map<String, File> compressFiles);

    void imageConductFailed(String msg);

    void uploadImgFailed(String msg);

    void uploadImgSucceed(String imageUrl);

    void failed(String msg);

    void succeed();

    void getComplaintTypeFailed(String msg);

    void getComplaintTypeSucceed(List<ComplainType> list);
}
