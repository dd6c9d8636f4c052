/*
 * Base activity whose inner ActionBarBuilder puts a custom view into the framework action bar.
 * Callers set only what they need and then call build(); fields left at 0 or null keep the
 * defaults.
 */
package com.zalnemex.stu.ui;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnemex.stu.R;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Builds the custom action bar of the activity it is created in. A layout id replaces the default bar
     * (back, title, right icon); a non-empty title text wins over the title string id.
     */
    public class ActionBarBuilder {
        /**
         * Every id field here uses 0 to mean not set.
         */
        private int layoutId;
        private int titleStringId;
        private String title;
        private int rightDrawableId;
        private int backgroundColorId;
        private View.OnClickListener backClickListener;

        public ActionBarBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public ActionBarBuilder setTitleStringId(int titleStringId) {
            this.titleStringId = titleStringId;
            return this;
        }

        public ActionBarBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ActionBarBuilder setRightDrawableId(int rightDrawableId) {
            this.rightDrawableId = rightDrawableId;
            return this;
        }

        public ActionBarBuilder setBackClickListener(View.OnClickListener backClickListener) {
            this.backClickListener = backClickListener;
            return this;
        }

        public ActionBarBuilder setActionBarBackground(int colorId) {
            this.backgroundColorId = colorId;
            return this;
        }

        /**
         * The bar layout is inflated without a parent and gets MATCH_PARENT layout params when it
         * is set as the custom view.
         */
        public View build() {
            View view = LayoutInflater.from(BaseFragmentActivity.this)
                    .inflate(layoutId != 0 ? layoutId : R.layout.actionbar_default, null);
            // The title, right icon and back button are wired only for the default layout; a
            // custom layout is installed exactly as inflated.
            if (layoutId == 0) {
                TextView titleView = (TextView) view.findViewById(R.id.actionbar_title);
                // An empty title counts as not set, so setTitle("") together with a title string
                // id shows the string resource.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                } else if (titleStringId != 0) {
                    titleView.setText(titleStringId);
                }
                // The right icon is made visible only when an id is given. SubmitOrderActivity
                // passes 0, so the icon stays as the layout has it.
                if (rightDrawableId != 0) {
                    ImageView right = (ImageView) view.findViewById(R.id.actionbar_right);
                    right.setImageResource(rightDrawableId);
                    right.setVisibility(View.VISIBLE);
                }
                // Without a listener, the back button finishes the activity that created this
                // builder.
                view.findViewById(R.id.actionbar_back).setOnClickListener(backClickListener != null ? backClickListener
                        : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            // getActionBar is null when the theme has no framework action bar; the view is then
            // returned but not shown anywhere.
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (backgroundColorId != 0) {
                    // backgroundColorId is a colour resource id and is resolved to a colour here.
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(backgroundColorId)));
                }
            }
            return view;
        }
    }
}
