// Stand-in for the Yijie SDK core: Base64, handed on to java.util.Base64.
package com.belsanex.cn.ganga.base64;

public class Base64 {
    public static String encodeBase64URLSafeString(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
