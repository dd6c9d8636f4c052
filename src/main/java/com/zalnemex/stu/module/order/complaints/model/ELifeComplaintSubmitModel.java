/*
 * Complaint steps run in order: compress the picture paths, upload the files under a form key,
 * then submit with the url; getComplaintType loads the choices.
 */
package com.zalnemex.stu.module.order.complaints.model;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ELifeComplaintSubmitModel {
    void imageConduct(List<String> photoPathList);

    void uploadImg(String file_key, Map<String, File> compressFiles);

    void submitData(int order_id, int type, String description, String imageUrl);

    void getComplaintType();
}
