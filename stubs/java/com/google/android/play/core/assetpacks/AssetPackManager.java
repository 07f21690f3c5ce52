// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served by Maven
// Central): only the members the app calls. No store delivers packs here: a fetched pack fails,
// no pack has a location, and a state query reports each pack as it was last set.
package com.google.android.play.core.assetpacks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetPackManager {
    private final Map<String, AssetPackState> states = new HashMap<>();

    public synchronized Task<AssetPackStates> fetch(List<String> packNames) {
        for (String name : packNames) states.put(name, new AssetPackState(name, AssetPackStatus.FAILED));
        return getPackStates(packNames);
    }

    public synchronized Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> result = new HashMap<>();
        for (String name : packNames) {
            AssetPackState state = states.get(name);
            result.put(name, state != null ? state : new AssetPackState(name, AssetPackStatus.NOT_INSTALLED));
        }
        return Tasks.forResult(new AssetPackStates(result));
    }

    public synchronized AssetPackStates cancel(List<String> packNames) {
        for (String name : packNames) states.put(name, new AssetPackState(name, AssetPackStatus.CANCELED));
        return new AssetPackStates(new HashMap<>(states));
    }

    public synchronized Task<Void> removePack(String packName) {
        states.remove(packName);
        return Tasks.forResult(null);
    }

    public AssetPackLocation getPackLocation(String packName) {
        return null;
    }
}
