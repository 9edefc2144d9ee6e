// Stand-in for the Yijie SDK core: the signed-in channel account.
package com.belsanex.cn.ganga.helper;

/**
 * Holds the five constructor strings and returns each unchanged; none is checked or derived.
 */
public class SFOnlineUser {
    private final String channelUserId;
    private final String userName;
    private final String channelId;
    private final String productCode;
    private final String token;

    public SFOnlineUser(String channelUserId, String userName, String channelId, String productCode, String token) {
        this.channelUserId = channelUserId;
        this.userName = userName;
        this.channelId = channelId;
        this.productCode = productCode;
        this.token = token;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getToken() {
        return token;
    }
}
