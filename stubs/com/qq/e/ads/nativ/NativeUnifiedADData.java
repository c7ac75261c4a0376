// Stand-in for Tencent's GDT ad SDK (com.qq.e), which no registry serves: a native ad's data.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
}
