/*
 * Callback that receives the list index of a tapped repair picture.
 */
package com.zalnemex.stu.ui.interfaces;

/**
 * 报修图片点击
 */
public interface OnRepairDetailPictureClickListener {
    public void onPictureClick(int position);
}
