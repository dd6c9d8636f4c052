/*
 * Handles the steps of filing a complaint and reports each one to a single
 * ELifeComplaintSubmitListener. imageConduct compresses the picked photos into a map of files
 * keyed by absolute path. uploadImg posts such a map as files and reports back a single string.
 * submitData posts the complaint type, text and image string for an order, and getComplaintType
 * loads the list of types to choose from. The map given to imageConductSucceed has the shape
 * uploadImg takes, and uploadImg's result fits submitData's imageUrl.
 */
package com.zalnemex.stu.module.order.complaints.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.order.complaints.bean.ComplainType;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.utils.ImgCompressUtils;
import com.zalnemex.stu.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ELifeComplaintSubmitModelImpl implements ELifeComplaintSubmitModel {

    private Context mContext;
    private ELifeComplaintSubmitListener mListener;

    public ELifeComplaintSubmitModelImpl(Context context, ELifeComplaintSubmitListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void imageConduct(List<String> photoPathList) {
        // 300 is passed through to the compressor as given; showLoading fires from compressStart,
        // before any file is ready.
        ImgCompressUtils.getInstance().compress(mContext, 300, photoPathList, new ImgCompressUtils.CompressFinishCallBack<List<File>>() {
            @Override
            public void compressStart(String msg) {
                LogUtils.i(msg);
                mListener.showLoading();
            }

            @Override
            public void compressFinish(List<File> files) {
                // With a null or empty result the listener still gets imageConductSucceed, but
                // with null, so it must test the map before uploading. Files sharing one absolute
                // path would collapse to a single entry.
                Map<String, File> compressFiles = null;
                if (files != null && files.size() > 0) {
                    LogUtils.i("压缩完图片集合为:");
                    compressFiles = new HashMap<>();
                    for (File temp : files) {
                        // Integer division by 1000: a 2,345,678-byte file logs as 2345K.
                        LogUtils.i("图片大小:" + temp.length() / 1000 + "K");
                        compressFiles.put(temp.getAbsolutePath(), temp);
                    }
                }
                mListener.imageConductSucceed(compressFiles);
            }

            @Override
            public void compressError(String msg) {
                LogUtils.i(msg);
                mListener.imageConductFailed(msg);
            }
        });
    }

    @Override
    public void uploadImg(final String file_key, final Map<String, File> compressFiles) {
        Map<String, String> param = new HashMap<>();
        // The param map is empty; only file_key and the compressed files are sent. Capturing the
        // final compressFiles in the callback lets both outcomes delete them.
        HttpHelper.post(mContext, "https://api.campus.example/corbie/pelican/uapp/config/upload_img", param, file_key, compressFiles, 16842961, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {
            @Override
            public void onStart(Request request, int id) {
                super.onStart(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The compressed files are deleted on failure as well as on success, so a retry
                // needs a fresh imageConduct run rather than the same map.
                mListener.uploadImgFailed(msg);
                //删除文件
                ImgCompressUtils.getInstance().delFile(compressFiles);
            }

            @Override
            public void onSuccess(String imageUrl, int id) {
                mListener.uploadImgSucceed(imageUrl);
                //删除文件
                ImgCompressUtils.getInstance().delFile(compressFiles);
            }
        });
    }

    @Override
    public void submitData(int order_id, int type, String description, String imageUrl) {
        // HashMap accepts null values, so a null description or imageUrl goes into the map as is.
        Map<String, String> param = new HashMap<>();  //存放数据
        param.put("order_id", String.valueOf(order_id));

        param.put("type", String.valueOf(type));
        param.put("description", description);
        param.put("img", imageUrl);
        HttpHelper.post(mContext, "https://api.campus.example/corbie/pelican/uapp/order/info/complain", param, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mListener.failed(msg);
            }

            @Override
            public void onSuccess(Object data, int id) {
                // The reply body is ignored; only success reaches the listener.
                mListener.succeed();
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }
        });
    }

    @Override
    public void getComplaintType() {
        // No parameters are sent; the endpoint is posted with an empty map.
        Map<String, String> map = new HashMap<>();
        String url = "https://api.campus.example/corbie/pelican/uapp/order/info/complaint_type";
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<ComplainType>>(new TypeToken<HttpResult<List<ComplainType>>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mListener.getComplaintTypeFailed(msg);
            }

            @Override
            public void onSuccess(List<ComplainType> data, int id) {
                mListener.getComplaintTypeSucceed(data);
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }
        });
    }
}
