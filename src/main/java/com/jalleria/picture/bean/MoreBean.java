/*
 * Immutable name and int res for one more-screen entry; both come only from the constructor.
 */
package com.jalleria.picture.bean;

/**
 * 更多界面的一项
 */
public class MoreBean {
    private String name;
    private int res;

    public MoreBean(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }
}
