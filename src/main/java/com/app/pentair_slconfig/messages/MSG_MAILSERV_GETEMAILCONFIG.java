/*
 * Asks for the e-mail alert settings of a named system (ID 9860) and parses the reply into fields.
 * The request payload is only the system name. The reply begins with an enable flag, and the rest
 * of the payload is parsed only when that flag is nonzero. Strings are read through
 * HLMessageTypeHelper.extractString with a cursor, and ints are read at startIndex, which then
 * advances by four.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

import java.util.ArrayList;

public class MSG_MAILSERV_GETEMAILCONFIG extends HLMessage {
    private String password;
    private int IT, IFlow, Chlor, Freeze;
    private int emailCount;
    private ArrayList<String> emailList;

    private String address, city, ZIP;

    private int IChem, ThermFlo;

    private String name;
    private int enableAll;

    public static MSG_MAILSERV_GETEMAILCONFIG QUERY(short senderID, String systemName) {
        MSG_MAILSERV_GETEMAILCONFIG ret;

        ret = new MSG_MAILSERV_GETEMAILCONFIG(senderID, (short) 9860, systemName);
        return ret;
    }

    private MSG_MAILSERV_GETEMAILCONFIG(short senderID, short msgID, String systemName) {
        super(senderID, msgID);
        // name is set only on this request path, so it stays null for received replies.
        name = systemName;
    }

    public MSG_MAILSERV_GETEMAILCONFIG(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        putString(name);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        int i;
        PentReference ref;
        String em;

        startIndex = 0;
        enableAll = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // emailList is created before the flag test, so it is empty rather than null when
        // enableAll is 0; the other fields keep their default values.
        emailList = new ArrayList<String>();

        if (enableAll != 0) {
            ref = new PentReference(startIndex);
            password = HLMessageTypeHelper.extractString(data, ref);
            startIndex = (int) ref.getValue();

            IT = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            IFlow = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            Chlor = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            Freeze = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;

            // Field order after the password is IT, IFlow, Chlor and Freeze, then the count, the
            // e-mail strings, address, city, ZIP, IChem and ThermFlo.
            emailCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            // The loop stops at emailCount, when fewer than four bytes remain, or when
            // extractString returns without moving the cursor; in those last two cases emailList
            // holds fewer entries than getEmailCount reports.
            for (i = 0; i < emailCount && startIndex <= data.length - 4; i++) {
                ref = new PentReference(startIndex);
                em = HLMessageTypeHelper.extractString(data, ref);
                int next = (int) ref.getValue();
                if (next == startIndex)
                    break;
                emailList.add(em);
                startIndex = next;
            }

            ref = new PentReference(startIndex);
            address = HLMessageTypeHelper.extractString(data, ref);
            startIndex = (int) ref.getValue();

            ref = new PentReference(startIndex);
            city = HLMessageTypeHelper.extractString(data, ref);
            startIndex = (int) ref.getValue();

            ref = new PentReference(startIndex);
            ZIP = HLMessageTypeHelper.extractString(data, ref);
            startIndex = (int) ref.getValue();

            IChem = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
            ThermFlo = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex += 4;
        }
    }

    public String getPassword() {
        return password;
    }

    public int getIT() {
        return IT;
    }

    public int getIFlow() {
        return IFlow;
    }

    public int getChlor() {
        return Chlor;
    }

    public int getFreeze() {
        return Freeze;
    }

    /**
     * Returns the count the payload announced, not the size of emailList.
     */
    public int getEmailCount() {
        return emailCount;
    }

    public ArrayList<String> getEmailList() {
        return emailList;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZIP() {
        return ZIP;
    }

    public int getIChem() {
        return IChem;
    }

    public int getThermFlo() {
        return ThermFlo;
    }

    public int getEnableAll() {
        return enableAll;
    }
}
