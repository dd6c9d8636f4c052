/*
 * Runs the complaint flow as a chain of model calls and listener callbacks. onCreate asks for the
 * complaint types. A submit click with a picture starts compression; its success starts the
 * upload, and the upload's success finally submits the complaint with the returned url. Without a
 * picture, the complaint is submitted at once with an empty url. mPicPath carries the picked
 * picture from onActivityResult to the submit click. Any failed step shows its message and ends
 * the chain.
 */
package com.zalnemex.stu.module.order.complaints;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalnemex.stu.R;
import com.zalnemex.stu.module.order.complaints.bean.ComplainType;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintSubmitListener;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintSubmitModel;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintSubmitModelImpl;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.utils.PickPictureUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Complains about a food order (ORDER_ID): a type, a description and an optional picture, which is compressed and
 * uploaded before the complaint is submitted with its url.
 */
public class ELifeComplaintActivity extends BaseActivity implements ELifeComplaintSubmitListener {
    private static final int REQUEST_PICK = 1;

    private ELifeComplaintSubmitModel mModel;
    private RadioGroup rgType;
    private EditText etComplaint;
    private ImageView ivPic;
    /**
     * Null until a picture is picked; a new pick replaces the old one, so at most one picture is
     * sent.
     */
    private String mPicPath;
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.complaint_title).build();
        // -1 if the extra is missing.
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        rgType = (RadioGroup) findViewById(R.id.rg_complaint_type);
        etComplaint = (EditText) findViewById(R.id.et_complaint);
        ivPic = (ImageView) findViewById(R.id.iv_complaint_pic);
        mModel = new ELifeComplaintSubmitModelImpl(mContext, this);
        findViewById(R.id.bt_complaint_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickPictureUtils.pick(ELifeComplaintActivity.this, REQUEST_PICK);
            }
        });
        findViewById(R.id.bt_complaint_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicPath != null) {
                    mModel.imageConduct(Collections.singletonList(mPicPath));
                } else {
                    submit("");
                }
            }
        });
        // Types load last; until they arrive, the radio group has no buttons.
        mModel.getComplaintType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // copyResult runs for every returned result; only a non-null path under REQUEST_PICK is
        // kept.
        String path = PickPictureUtils.copyResult(mContext, resultCode, data);
        if (requestCode == REQUEST_PICK && path != null) {
            mPicPath = path;
            ivPic.setImageBitmap(BitmapFactory.decodeFile(path));
            ivPic.setVisibility(View.VISIBLE);
        }
    }

    /** The checked type's id is the complaint type (none checked: -1, which the server refuses). */
    private void submit(String imageUrl) {
        // The description is trimmed, so text of only spaces is sent as empty.
        mModel.submitData(mOrderId, rgType.getCheckedRadioButtonId(), etComplaint.getText().toString().trim(), imageUrl);
    }

    @Override
    public void getComplaintTypeSucceed(List<ComplainType> list) {
        hideLoading();
        for (ComplainType type : list) {
            RadioButton button = new RadioButton(mContext);
            // The type id becomes the button's view id, so getCheckedRadioButtonId in submit
            // yields the type id directly: a type with id 3 is sent as type 3.
            button.setId(type.id);
            button.setText(type.name);
            rgType.addView(button);
        }
    }

    @Override
    public void imageConductSucceed(Map<String, File> compressFiles) {
        // The compressed files are uploaded under the form key img.
        mModel.uploadImg("img", compressFiles);
    }

    @Override
    public void uploadImgSucceed(String imageUrl) {
        submit(imageUrl);
    }

    @Override
    public void succeed() {
        hideLoading();
        showMsg(R.string.complaint_succeed);
        // Closing returns to the caller; OrderDetailActivity reloads its complaint count when this
        // screen returns.
        finish();
    }

    @Override
    public void failed(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void getComplaintTypeFailed(String msg) {
        // Type, compression and upload failures all end like a submit failure: the loading view is
        // hidden, the message is shown, and nothing further is sent.
        failed(msg);
    }

    @Override
    public void imageConductFailed(String msg) {
        failed(msg);
    }

    @Override
    public void uploadImgFailed(String msg) {
        failed(msg);
    }
}
