// Stand-in for the Samsung Accessory SDK's SAAgentV2 (com.samsung.android.sdk.accessory), which no
// Maven registry serves: the base of an accessory agent (no Android Service; the SDK builds it with
// a Context). Only the members the app calls or overrides. No watch is reachable here: a search
// for peer agents answers FINDPEER_DEVICE_NOT_CONNECTED with no agents.
package com.samsung.android.sdk.accessory;

import android.content.Context;

public abstract class SAAgentV2 {
    public static final int FINDPEER_DEVICE_NOT_CONNECTED = 1793;

    protected SAAgentV2(String name, Context context) {
    }

    /**
     * Calls back before returning, where the SDK's answer comes later.
     */
    protected void findPeerAgents() {
        onFindPeerAgentsResponse(null, FINDPEER_DEVICE_NOT_CONNECTED);
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onPeerAgentsUpdated(SAPeerAgent[] peerAgents, int result) {
    }
}
