// Stand-in for the Yijie SDK core: told how the order was made.
package com.belsanex.cn.ganga.base;

public interface DoAfter {
    void afterSuccess(SFOrder order);

    void afterFailed(String message, Exception exception);
}
