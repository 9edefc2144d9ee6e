// Stand-in for the Yijie SDK core: what a channel adapter hands out.
package com.belsanex.cn.ganga.base;

public interface IAdapterFactory {
    ICharger charger();

    IActivityStub activityStub();

    IExiter exiter();

    IUserManager userManager();

    IExtend extend();
}
