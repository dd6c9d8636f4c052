package com.zalnemex.stu.base;

import android.view.View;

public interface MyCheckChangeListener {
    /**
     * v is the button whose checked state changed; position is its row in the adapter.
     */
    interface Callback {
        void click(View v, int position, boolean isChecked);
    }
}
