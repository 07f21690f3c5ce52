package com.midadex.wear_tizen;

import android.content.Context;

import com.midadex.wear_shared.data.CompanionMessage;
import com.google.gson.JsonSyntaxException;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAMessage;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                        byte[] bytes = message.getBytes(kotlin.text.Charsets.UTF_8);
                        sender.send(peerAgent, bytes);
                    } catch (IOException e) {
                        timber.log.Timber.e(e);
                    }
                }
            }

        }

    }


    private Function1<? super CompanionMessage, Unit> messages;
    private SAMessage saMessage;
    private final Peers peers;

    public final Function1<CompanionMessage, Unit> getMessages() {
        return (Function1<CompanionMessage, Unit>) this.messages;
    }

    public final void setMessages(Function1<? super CompanionMessage, Unit> messages) {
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
                timber.log.Timber.e("VENDOR_NOT_SUPPORTED OR DEVICE_NOT_SUPPORTED");
                break;
            case 2:
                timber.log.Timber.e("You need to install Samsung Accessory SDK to use this application.");
                break;
            case 3:
                timber.log.Timber.e("You need to update Samsung Accessory SDK to use this application.");
                break;
            case 4:
                timber.log.Timber.e("We recommend that you update your Samsung Accessory SDK before using this application.");
                return false;
        }

        return true;
    }

    public final void sendMessage(CompanionMessage message) {
        String string = null;

        try {
            string = (new Gson()).toJson(message);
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
            timber.log.Timber.e(e);
        }

        if (success) {
            SAMessage saMessage = new SAMessage(this) {
                @Override
                public void onError(SAPeerAgent peerAgent, int messageId, int peerResult) {
                    timber.log.Timber.e("onError " + peerResult);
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
                            m = (new Gson()).fromJson(new String(messageData, kotlin.text.Charsets.UTF_8), CompanionMessage.class);
                        } catch (JsonSyntaxException ex) {

                        }

                        if (m != null) {
                            Function1<CompanionMessage, Unit> messages = SAPProviderService.this.getMessages();
                            if (messages != null) {
                                messages.invoke(m);
                            }
                        }
                    }

                }

                @Override
                public void onSent(SAPeerAgent peerAgent, int messageId) {
                    timber.log.Timber.e("onSent");
                }
            };
            this.saMessage = saMessage;
        }

    }
}
