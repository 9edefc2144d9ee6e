// Stand-in for the Tianyuyou SDK: what a payment is for.
package com.sdk.tysdk.bean;

public class TYPayParam {
    public String roleid;
    /** in yuan */
    public double money;
    public String serverid;
    public String productname;
    public String productdesc;
    public String attach;
    public String remark;
}
