// Stand-in for the Yijie SDK core: makes the channel account with the channel id and product code of the app's meta-data.
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class ISFOnlineUserHoloder {
    public static SFOnlineUser createUser(Activity activity, String channelUserId, String userName, String token) {
        Bundle metaData;
        try {
            metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new SFOnlineUser(channelUserId, userName, metaData.getString("yijie.channel_id"),
                metaData.getString("yijie.product_code"), token);
    }
}
