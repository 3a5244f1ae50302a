/*
 * Carries the challenge string exchange: QUERY builds an ID-14 request with an empty payload, and
 * a received reply is decoded as a single string at offset 0. After decoding, startIndex holds the
 * offset just past that string, and the text is available through getChallengeString.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.PentReference;

public class MSG_CHALLENGESTRING extends HLMessage {
    private String challengeString;

    public static MSG_CHALLENGESTRING QUERY(short senderID) {
        MSG_CHALLENGESTRING ret;
        ret = new MSG_CHALLENGESTRING(senderID, HLMsgDefs.HLM_CHALLENGESTRINGQ);
        return ret;
    }

    private MSG_CHALLENGESTRING(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_CHALLENGESTRING(byte[] hdr, byte[] data) {
        super(hdr, data);
    }

    public MSG_CHALLENGESTRING(HLMessage msg) {
        super(msg);
    }

    @Override
    protected void decode() {
        startIndex = 0;
        PentReference ref = new PentReference(startIndex);
        challengeString = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (int)ref.getValue();
    }

    public String getChallengeString() {
        return challengeString;
    }
}
