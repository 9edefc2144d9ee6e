// Stand-in for the Yijie SDK core: byte helpers.
package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

public class IUtils {
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
