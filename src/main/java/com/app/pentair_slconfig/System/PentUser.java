/*
 * Holds one controller user: id, name, password, contact details and several int flags, each
 * behind a plain getter and setter that checks nothing.
 */
package com.app.pentair_slconfig.System;

/**
 * One user account of the controller. A user listed without its full record counts as
 * configurable (configOk 1) until the record says otherwise.
 */
public class PentUser {
    private int id;
    private String name;
    private String email;
    private String phone;
    private String password;
    private int nDials;
    private int ackEnds;
    private int javaPadOk;
    /**
     * The one field with a non-zero start value; the other int fields start at zero and the
     * strings at null.
     */
    private int configOk = 1;
    private int tabletID;

    /**
     * Sets only id, name and password; email and phone stay null and the other int fields keep
     * their start values until their setters run.
     */
    public PentUser(int id, String name, String password) {
        this.id = id;
        this.name = name;
        this.password = password;
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getnDials() {
        return nDials;
    }

    public void setnDials(int nDials) {
        this.nDials = nDials;
    }

    public int getAckEnds() {
        return ackEnds;
    }

    public void setAckEnds(int ackEnds) {
        this.ackEnds = ackEnds;
    }

    public int getJavaPadOk() {
        return javaPadOk;
    }

    public void setJavaPadOk(int javaPadOk) {
        this.javaPadOk = javaPadOk;
    }

    public int getConfigOk() {
        return configOk;
    }

    /**
     * Any int is accepted; nothing limits the value to 0 or 1.
     */
    public void setConfigOk(int configOk) {
        this.configOk = configOk;
    }

    public int getTabletID() {
        return tabletID;
    }

    public void setTabletID(int tabletID) {
        this.tabletID = tabletID;
    }
}
