/*
 * Repair-form requests for addresses and projects, and for adding an address. Each method returns
 * void, so any result has to come back by a callback.
 */
package com.zalnemex.stu.module.e_mall.address.create_repair.model;

public interface CreateRepairModel {
    void getRepairAddress(int address_type);

    void getUserAddress(String uid, String businessId);

    void getRepairProject();

    void addRepairAddress(String name, String telePhone, int gender, int addressType, int floor, int roomNumber, String otherInfo);
}
