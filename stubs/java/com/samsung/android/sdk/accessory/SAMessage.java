// Stand-in for the Samsung Accessory SDK's SAMessage (com.samsung.android.sdk.accessory), which no
// Maven registry serves: messages to and from peer agents. Only the members the app calls or
// overrides; no peer agent is ever found here, so send reaches none.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

public abstract class SAMessage {
    protected SAMessage(SAAgentV2 agent) {
    }

    /**
     * Always throws; the SDK returns an id and calls onSent later.
     */
    public int send(SAPeerAgent peerAgent, byte[] data) throws IOException {
        throw new IOException("no peer agent is reachable");
    }

    protected abstract void onReceive(SAPeerAgent peerAgent, byte[] message);

    protected abstract void onSent(SAPeerAgent peerAgent, int id);

    protected abstract void onError(SAPeerAgent peerAgent, int id, int errorCode);
}
