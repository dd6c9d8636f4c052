package com.zalnemex.stu.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.CircleImageTransformation;

public class PicassoHelper {

    /**
     * Loads the picture at url into the view, cropped to a circle; the placeholder stands in while
     * it loads, on error and for an empty url.
     */
    public static void loadIconToCricle(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.zhanweifu_xiangce);
            return;
        }
        Picasso.with(context)
                .load(url)
                .transform(new CircleImageTransformation())
                .placeholder(R.mipmap.zhanweifu_xiangce)
                .error(R.mipmap.zhanweifu_xiangce)
                .into(imageView);
    }
}
