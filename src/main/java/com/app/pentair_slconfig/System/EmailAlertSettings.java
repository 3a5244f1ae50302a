/*
 * Plain holder of one system's alert mail settings: a name, an on/off flag, a password, a postal
 * address, a list of mail addresses and one short switch per alert source. Each field is read and
 * written only through its own getter and setter, with no checks, so any value, null included, is
 * stored as given.
 */
package com.app.pentair_slconfig.System;

import java.util.ArrayList;

/**
 * The alert e-mail settings the alerts server keeps for one system.
 */
public class EmailAlertSettings {
    private String name;
    private boolean enabled;
    private String password;
    /**
     * Each sw field is a short stored and returned as is; no range is checked here.
     */
    private short swScreenLogic;
    private short swIntelliFlo;
    private short swChlorinator;
    private short swFreeze;
    /**
     * Kept apart from emailList: setting either one leaves the other unchanged, so callers must
     * keep the count and the list in step.
     */
    private int listCount;
    /**
     * Starts as an empty list, so it is not null until setEmailList is given null.
     */
    private ArrayList<String> emailList = new ArrayList<String>();
    private String address;
    private String city;
    private String zip;
    private short swIntelliChem;
    private short swThermaFlo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public short getSwScreenLogic() {
        return swScreenLogic;
    }

    public void setSwScreenLogic(short swScreenLogic) {
        this.swScreenLogic = swScreenLogic;
    }

    public short getSwIntelliFlo() {
        return swIntelliFlo;
    }

    public void setSwIntelliFlo(short swIntelliFlo) {
        this.swIntelliFlo = swIntelliFlo;
    }

    public short getSwChlorinator() {
        return swChlorinator;
    }

    public void setSwChlorinator(short swChlorinator) {
        this.swChlorinator = swChlorinator;
    }

    public short getSwFreeze() {
        return swFreeze;
    }

    public void setSwFreeze(short swFreeze) {
        this.swFreeze = swFreeze;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    /**
     * Returns the held list itself, so adding to it changes these settings.
     */
    public ArrayList<String> getEmailList() {
        return emailList;
    }

    /**
     * Stores the given list by reference; later changes to that list show here too.
     */
    public void setEmailList(ArrayList<String> emailList) {
        this.emailList = emailList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public short getSwIntelliChem() {
        return swIntelliChem;
    }

    public void setSwIntelliChem(short swIntelliChem) {
        this.swIntelliChem = swIntelliChem;
    }

    public short getSwThermaFlo() {
        return swThermaFlo;
    }

    public void setSwThermaFlo(short swThermaFlo) {
        this.swThermaFlo = swThermaFlo;
    }
}
