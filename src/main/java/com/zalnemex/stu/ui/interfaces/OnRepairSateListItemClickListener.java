/*
 * Row callbacks: a phone number for calls, or an item id and position for the other taps.
 */
package com.zalnemex.stu.ui.interfaces;

/**
 * 报修列表条目的点击: 打电话, 评价按钮, 整个条目
 */
public interface OnRepairSateListItemClickListener {
    public void OnReapirCallPhoneClick(String phone);

    public void OnRepairItemQuickClick(int id, int position, boolean notYetCommented);

    public void OnRepairItemClick(int id, int position);
}
