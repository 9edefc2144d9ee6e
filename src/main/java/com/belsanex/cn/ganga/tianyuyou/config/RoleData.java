package com.belsanex.cn.ganga.tianyuyou.config;

/**
 * 游戏角色数据
 *
 */
public final class RoleData {

    /**
     * 当前角色ID
     */
    public String roleId = "888888";

    /**
     * 当前角色名称
     */
    public String roleName = "孙悟空";

    /**
     * 当前角色等级
     */
    public String roleLevel = "100";

    /**
     * 当前角色所在区服
     */
    public String zoneId = "1025";

    /**
     * 当前角色所在区服的中文名称
     */
    public String zoneName = "火烧赤壁";

    /**
     * 当前角色的余额
     */
    public String balance = "0";

    /**
     * 当前角色的VIP等级，默认为“1”
     */
    public String vip = "1";

    /**
     * 当前角色所在帮派、工会的名称，默认为“无帮派”
     */
    public String partyName = "无帮派";

    /**
     * 当前角色的创建时间
     */
    public String roleCreateTime = "22222";

    /**
     * 当前角色的等级变化时时间
     */
    public String roleLevelModifyTime = "22222";
}
