package com.midadex.wear_tizen;

import android.content.Context;

import com.midadex.wear_shared.data.CompanionMessage;
import com.google.gson.JsonSyntaxException;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAMessage;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import e.j.c.f_2;

import j.s;
import j.z.c.l_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Samsung Accessory Profile (SAP) provider agent.
 * Exchanges JSON-encoded CompanionMessage objects with connected peer agents.
 */
public final class SAPProviderService extends SAAgentV2 {
    private final Context context;

    public static final class Peers {
        private List<SAPeerAgent> peers = new ArrayList<>();

        public final void add(SAPeerAgent[] agents) {
            if (agents != null) {
                for (SAPeerAgent agent : agents) {
                    if (!this.peers.contains(agent)) {
                        this.peers.add(agent);
                    }
                }
            }

        }

        public final void remove(SAPeerAgent[] agents) {
            if (agents != null) {
                for (SAPeerAgent agent : agents) {
                    this.peers.remove(agent);
                }
            }

        }

        public final void sendMessage(SAMessage sender, String message) {
            for (SAPeerAgent peerAgent : this.peers) {
                if (sender != null) {
                    try {
                        byte[] bytes = message.getBytes(j.f0.c_2.a);
                        sender.send(peerAgent, bytes);
                    } catch (IOException e) {
                        r.a.a.c(e);
                    }
                }
            }

        }

    }


    private l_2<? super CompanionMessage, s> messages;
    private SAMessage saMessage;
    private final Peers peers;

    public final l_2<CompanionMessage, s> getMessages() {
        return (l_2<CompanionMessage, s>) this.messages;
    }

    public final void setMessages(l_2<? super CompanionMessage, s> messages) {
        this.messages = messages;
    }

    public final void findPeers() {
        this.findPeerAgents();
    }

    private final void processAgents(SAPeerAgent[] peerAgents, int result) {
        switch (result) {
            case 0:
            case 1:
                peers.add(peerAgents);
                break;
            case 2:
                peers.remove(peerAgents);
        }
    }

    @Override
    public void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
        this.processAgents(peerAgents, result);
    }

    @Override
    public void onPeerAgentsUpdated(SAPeerAgent[] peerAgents, int result) {
        this.processAgents(peerAgents, result);
    }

    /** Logs the reason; returns false only when the SDK can still be used. */
    private final boolean processUnsupportedException(SsdkUnsupportedException e) {
        e.printStackTrace();
        switch (e.getType()) {
            case 0:
            case 1:
                r.a.a.b("VENDOR_NOT_SUPPORTED OR DEVICE_NOT_SUPPORTED");
                break;
            case 2:
                r.a.a.b("You need to install Samsung Accessory SDK to use this application.");
                break;
            case 3:
                r.a.a.b("You need to update Samsung Accessory SDK to use this application.");
                break;
            case 4:
                r.a.a.b("We recommend that you update your Samsung Accessory SDK before using this application.");
                return false;
        }

        return true;
    }

    public final void sendMessage(CompanionMessage message) {
        String string = null;

        try {
            string = (new f_2()).t(message);
        } catch (Exception ex) {
        }

        if (string != null) {
            this.peers.sendMessage(this.saMessage, string + '\u0000');
        }

    }

    public final Context getContext() {
        return this.context;
    }

    public SAPProviderService(Context context) {
        super("SAPProviderService", context);
        this.context = context;
        this.peers = new Peers();
        SA sa = new SA();
        boolean success = false;

        try {
            sa.initialize(context);
            success = true;
        } catch (SsdkUnsupportedException e) {
            if (!this.processUnsupportedException(e)) {
                success = true;
            }
        } catch (Exception e) {
            r.a.a.c(e);
        }

        if (success) {
            SAMessage saMessage = new SAMessage(this) {
                @Override
                public void onError(SAPeerAgent peerAgent, int messageId, int peerResult) {
                    r.a.a.e("onError " + peerResult);
                    if (peerAgent != null && peerResult == 1794) {
                        SAPProviderService.this.peers.remove(new SAPeerAgent[]{peerAgent});
                    }
                }

                @Override
                public void onReceive(SAPeerAgent peerAgent, byte[] messageData) {
                    if (peerAgent != null) {
                        SAPProviderService.this.peers.add(new SAPeerAgent[]{peerAgent});
                    }

                    if (messageData != null) {
                        CompanionMessage m = null;

                        try {
                            m = (new f_2()).k(new String(messageData, j.f0.c_2.a), CompanionMessage.class);
                        } catch (JsonSyntaxException ex) {

                        }

                        if (m != null) {
                            l_2<CompanionMessage, s> messages = SAPProviderService.this.getMessages();
                            if (messages != null) {
                                messages.invoke(m);
                            }
                        }
                    }

                }

                @Override
                public void onSent(SAPeerAgent peerAgent, int messageId) {
                    r.a.a.e("onSent");
                }
            };
            this.saMessage = saMessage;
        }

    }
}
