/*
 * Requests behind the repair-creation screen: an address tree by type, user addresses, the project
 * tree, and adding a repair address.
 */
package com.zalnemex.stu.module.repair.create_repair.model;

public interface CreateRepairModel {
    public void getRepairAddress(int addressType);

    public void getUserAddress(String userId, String sellerId);

    public void getRepairProject();

    public void addRepairAddress(String name, String phone, int sex,
                                 int zone_id, int area_one_id, int area_two_id, String desc);
}
