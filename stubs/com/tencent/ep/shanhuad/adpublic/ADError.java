// Stand-in for the Tencent TMS coin-task ad SDK (com.tencent.ep.shanhuad), which no registry serves: why an ad request failed.
package com.tencent.ep.shanhuad.adpublic;

public class ADError {
    public final int code;
    public final String msg;

    public ADError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
