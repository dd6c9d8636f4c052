/*
 * Shows full-size pictures in a swipeable pager: onCreate reads a list of picture URLs and a start
 * index from the intent, gives the pager an adapter that makes one ImageView per page, and then
 * jumps to the start index.
 */
package com.zalnemex.stu.ui.activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.BaseActivity;

import java.util.List;

/**
 * 浏览大图: 左右滑动, 从点击的那张开始
 */
public class ShowPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        // The extra may be absent, in which case picList is null and the pager has no pages.
        final List<String> picList = (List<String>) getIntent().getSerializableExtra("extra_pic_list");
        ViewPager vpPic = (ViewPager) findViewById(R.id.vp_pic);
        vpPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList == null ? 0 : picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's ImageView itself as the key object, so a page
                // matches only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                // Picasso fills the image asynchronously; the page is added to the container
                // before the picture arrives.
                Picasso.with(mContext).load(picList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpPic.setCurrentItem(getIntent().getIntExtra("extra_position", 0));
    }
}
