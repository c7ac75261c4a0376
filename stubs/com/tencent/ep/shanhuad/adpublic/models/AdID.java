// Stand-in for the Tencent TMS coin-task ad SDK (com.tencent.ep.shanhuad), which no registry serves: one requested ad position and its size.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdID {
    public final int positionId;
    public final int width;
    public final int height;

    public AdID(int positionId, int width, int height) {
        this.positionId = positionId;
        this.width = width;
        this.height = height;
    }
}
