/*
 * Holds the app and client credentials read from a packaged resource, plus the current role data,
 * behind one lazily created shared instance. getInstance gets the raw bytes from readConfigFile,
 * decodes them with IBH.decodeXorVB1 (argument 7) and checks a leading 32-bit marker. It then
 * reads three length-prefixed UTF-8 strings in order: appId, clientId, clientKey. ExtendImpl sets
 * the role data later, and ChargerImpl and ExtendImpl read it.
 */
package com.belsanex.cn.ganga.tianyuyou.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

/**
 * 游戏配置数据
 *
 */
public class GameConfig {

    /**
     * Application ID
     */
    public String appId = "";

    /**
     * Client ID
     */
    public String clientId = "";

    /**
     * Client Key
     */
    public String clientKey = "";

    /**
     * 当前登录游戏角色信息
     */
    private RoleData roleData;

    private static GameConfig instance;

    /**
     * Returns null until ExtendImpl stores role data through setRoleData.
     */
    public final RoleData getRoleData() {
        return this.roleData;
    }

    public final void setRoleData(RoleData roleDataParam) {
        this.roleData = roleDataParam;
    }

    /**
     * 读取配置文件
     *
     * @return 游戏配置
     */
    public static GameConfig getInstance() {

        // 若已读取过配置文件，则直接返回配置
        if (instance != null)
            return instance;

        // The instance is stored before parsing. On any failure it stays cached with whatever
        // fields were read (empty strings by default), and later calls return it without reading
        // again.
        try {
            // 创建游戏配置实例
            instance = new GameConfig();

            // 读取配置文件
            final IPW bos = readConfigFile();

            byte[] payload = IBH.decodeXorVB1(bos.toByteArray(), 7);
            IPR datain = new IPR(payload);

            // 判断此配置文件是否有效
            if (datain.readI32() == -1995896575) {
                // 读取appId
                instance.appId = datain.readUTF8AsStringWithLength(2);
            } else {
                // A wrong marker falls into the catch below, so all three fields stay empty.
                throw new Exception();
            }
            // 读取clientId
            instance.clientId = datain.readUTF8AsStringWithLength(2);
            // 读取clientKey
            instance.clientKey = datain.readUTF8AsStringWithLength(2);

            datain.readI8();
        } catch (final Throwable e) {
            new Exception("don't find the necessary configuration file", e).printStackTrace();
        }

        // 返回配置数据
        return instance;
    }

    /**
     * 读取配置文件
     *
     * @return 字节流
     */
    private static IPW readConfigFile() {
        // 打开配置文件
        InputStream is = null;
        try {
            is = GameConfig.class.getResourceAsStream(IR.Base() + new String(EncodedNames.dataFileName));

            final IPW bos = new IPW();// 字节流
            final int bufSize = 1024;
            final byte[] buf = new byte[bufSize];
            int size;

            // 读取源字节数据到字节流中
            while ((size = is.read(buf, 0, buf.length)) >= 0) {
                bos.write(buf, 0, size);
            }
            return bos;

        } catch (Throwable t) {
            // 读取失败时返回null
        } finally {
            try {
                is.close();
            } catch (Throwable e) {
            }
        }
        // Reached on any failure, including a missing resource that leaves is null. getInstance
        // then fails on toByteArray, and its catch logs the failure.
        return null;
    }
}
