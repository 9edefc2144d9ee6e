// Stand-in for the Yijie SDK core: a growing byte buffer.
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

public class IPW extends ByteArrayOutputStream {
}
