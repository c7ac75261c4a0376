// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: what holds an ad's data model.
package com.inmobi.ads;

import java.util.List;

public interface AdContainer {
    interface DataModel {
        List getAssetsByType(String type);
    }

    DataModel getDataModel();
}
