// Stand-in for the Yijie SDK core: where the SDK's files lie among the app's resources.
package com.belsanex.cn.ganga.base;

public class IR {
    public static String Base() {
        return "/assets/";
    }
}
