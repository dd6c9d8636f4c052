/*
 * Handles comments on repair orders over HTTP. getCmtLable and getCmtDetail post the order id and
 * pass the parsed result to the listener. commitCmt builds a score string from the rated labels,
 * compresses the photos with ImgCompressUtils, and posts form fields and files through
 * sendCmtPostWithImgs only from the compression callback. Each callback checks the listener for
 * null first, so a null listener just drops results.
 */
package com.zalnemex.stu.module.repair.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.CmtLableBean;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.RepairCmtDetailBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.utils.ImgCompressUtils;
import com.zalnemex.stu.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RepairCmtModelImpl implements RepairCmtModel {
    private Context context;
    private CmtResultListener mListener;

    public RepairCmtModelImpl(Context context, CmtResultListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    // 获取评论标签接口
    @Override
    public void getCmtLable(int order_id) {
        Map<String, String> params = new HashMap<String, String>();
        // The order id is sent as a decimal string, e.g. 42 becomes "42".
        params.put("order_id", String.valueOf(order_id));
        HttpHelper.post(context, "http://api.campus.example/corbie/cuckoo/uapp/order/cmnt/get_terms",
                params, new HttpJsonCallback<List<CmtLableBean>>(
                        new TypeToken<HttpResult<List<CmtLableBean>>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        if (mListener != null) {
                            mListener.showNetError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(List<CmtLableBean> bean, int id) {
                        if (mListener != null) {
                            mListener.successLable(bean);
                        }
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        if (mListener != null) {
                            mListener.showLoading();
                        }
                    }

                });
    }

    // 提交评论
    @Override
    public void commitCmt(int order_id, String content,
                          List<CmtLableBean> lable, List<String> photoPathList) {
        // Builds a JSON-style object by hand that maps each label id to its rating, both quoted;
        // labels with ids 3 and 7 give {"3":"a","7":"b"}, where a and b are the ratings as text.
        // The for-each loop needs a non-null lable list.
        StringBuffer score = new StringBuffer("{");
        for (CmtLableBean temp : lable) {
            score.append("\"" + temp.getId() + "\"").append(":")
                    .append("\"" + temp.getRatingBarCount() + "\"")
                    .append(",");
        }
        // 删除末尾的逗号
        if (score.length() > 1) {
            // length > 1 only after at least one entry was added, so an empty label list keeps "{"
            // and ends as "{}" instead of losing its opening brace.
            score.delete(score.length() - 1, score.length());
        }
        score.append("}");
        // Final because the compression callback uses it later, when it makes the actual request.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(order_id));
        params.put("content", content);
        params.put("score", score.toString());
        // Nothing is posted until compression calls back: compressFinish sends the request,
        // compressError reports showNetError and sends nothing.
        ImgCompressUtils.getInstance().compress(context, 300, photoPathList,
                new ImgCompressUtils.CompressFinishCallBack<List<File>>() {

                    @Override
                    public void compressStart(String msg) {
                        LogUtils.i(msg);
                    }

                    @Override
                    public void compressFinish(List<File> files) {
                        // Stays null when compression returns no files, and the comment is still
                        // submitted through the file-upload overload with a null file map.
                        Map<String, File> compressFiles = null;
                        if (files != null && files.size() > 0) {
                            LogUtils.i("压缩完图片集合为:");
                            compressFiles = new HashMap<String, File>();
                            for (File temp : files) {
                                // Integer division by 1000 rounds down, e.g. a 153600-byte file
                                // logs as 153K.
                                LogUtils.i("图片大小:" + temp.length() / 1000 + "K");
                                // Keyed by absolute path, so two entries for the same file path
                                // leave one map entry.
                                compressFiles.put(temp.getAbsolutePath(), temp);
                            }
                            LogUtils.e("图片开始上传");
                        }
                        sendCmtPostWithImgs(params, compressFiles);
                    }

                    @Override
                    public void compressError(String msg) {
                        LogUtils.i(msg);
                        if (mListener != null) {
                            mListener.showNetError(msg);
                        }
                    }
                });
    }

    /**
     * Sends the fields with the files attached under the part name "img_list"; the file map may be
     * null when there were no photos.
     */
    public void sendCmtPostWithImgs(Map<String, String> params,
                                    Map<String, File> compressFiles) {
        String file_key = "img_list";
        HttpHelper.post(context, "http://api.campus.example/corbie/cuckoo/uapp/order/cmnt/submit", params,
                file_key, compressFiles, 1, new HttpJsonCallback<Object>(
                        new TypeToken<HttpResult<Object>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        if (mListener != null) {
                            mListener.showNetError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object bean, int id) {
                        // The server's reply object is ignored; the listener always gets the same
                        // fixed success message.
                        if (mListener != null) {
                            mListener.successCommit("提交成功");
                        }
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        if (mListener != null) {
                            mListener.showLoading();
                        }
                    }

                });
    }

    /**
     * Same request and callbacks as sendCmtPostWithImgs, but it sends only the form fields with no
     * file part.
     */
    public void sendCmtPostNoImgs(Map<String, String> params) {
        HttpHelper.post(context, "http://api.campus.example/corbie/cuckoo/uapp/order/cmnt/submit", params,
                new HttpJsonCallback<Object>(
                        new TypeToken<HttpResult<Object>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        if (mListener != null) {
                            mListener.showNetError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object bean, int id) {
                        if (mListener != null) {
                            mListener.successCommit("提交成功");
                        }
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        if (mListener != null) {
                            mListener.showLoading();
                        }
                    }
                });
    }

    /**
     * Fetches a submitted comment for one order and passes the parsed RepairCmtDetailBean to
     * successCmtDetail.
     */
    @Override
    public void getCmtDetail(int order_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(order_id));
        HttpHelper.post(context, "http://api.campus.example/corbie/cuckoo/uapp/order/cmnt/detail",
                params, new HttpJsonCallback<RepairCmtDetailBean>(
                        new TypeToken<HttpResult<RepairCmtDetailBean>>() {
                        }) {
                    @Override
                    public void onFailed(String msg, int id) {
                        if (mListener != null) {
                            mListener.showNetError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(RepairCmtDetailBean bean, int id) {
                        if (mListener != null) {
                            mListener.successCmtDetail(bean);
                        }
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        if (mListener != null) {
                            mListener.showLoading();
                        }
                    }
                });
    }
}
