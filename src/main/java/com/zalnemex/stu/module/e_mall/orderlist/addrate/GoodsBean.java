/*
 * A plain goods id and name, both readable and writable through accessors.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate;

public class GoodsBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
