/*
 * Holds the signed-in user's profile, token and order fields as the React Native bridge reads
 * them. String getters return an empty string for null, while salesid and usertype are ints that
 * default to 0 when never set. toString prints the raw fields, so unset strings show as null.
 */
package com.meldemex.ymj.enity.user;

public class UserEntity {

    private String dealerid;
    /**
     * Sent to JS as a string by concatenation, so the default 0 becomes "0".
     */
    private int salesid;
    private String head;
    /**
     * getNativeUserData sends this under the key "username", not "realname".
     */
    private String realname;
    private String level;
    private String invitecode;
    private int usertype;
    private String wxewmpath;
    private String shopstatus;
    private String token;
    /**
     * checkLoginOrderPayState parses this as a long and treats an empty value or zero as no order.
     */
    private String orderid;
    private String ordermoney;
    private String iswxauth;

    public String getIswxauth() {
        return iswxauth == null ? "" : iswxauth;
    }

    public void setIswxauth(String iswxauth) {
        this.iswxauth = iswxauth;
    }

    public String getOrderid() {
        return orderid == null ? "" : orderid;
    }

    public String getOrdermoney() {
        return ordermoney == null ? "" : ordermoney;
    }

    public String getDealerid() {
        return dealerid == null ? "" : dealerid;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public int getSalesid() {
        return salesid;
    }

    public void setSalesid(int salesid) {
        this.salesid = salesid;
    }

    public String getHead() {
        return head == null ? "" : head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInvitecode() {
        return invitecode == null ? "" : invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getWxewmpath() {
        return wxewmpath == null ? "" : wxewmpath;
    }

    public void setWxewmpath(String wxewmpath) {
        this.wxewmpath = wxewmpath;
    }

    public String getShopstatus() {
        return shopstatus == null ? "" : shopstatus;
    }

    public void setShopstatus(String shopstatus) {
        this.shopstatus = shopstatus;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdermoney(String ordermoney) {
        this.ordermoney = ordermoney;
    }


    @Override
    public String toString() {
        // Lists ten fields; orderid, ordermoney and iswxauth are left out, and null strings print
        // as null rather than empty.
        return "UserEntity{" +
                "dealerid='" + dealerid + '\'' +
                ", salesid=" + salesid +
                ", head='" + head + '\'' +
                ", realname='" + realname + '\'' +
                ", level='" + level + '\'' +
                ", invitecode='" + invitecode + '\'' +
                ", usertype=" + usertype +
                ", wxewmpath='" + wxewmpath + '\'' +
                ", shopstatus='" + shopstatus + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
