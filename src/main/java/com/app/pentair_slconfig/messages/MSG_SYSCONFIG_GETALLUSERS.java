package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;
import com.app.pentair_slconfig.System.PentUser;

import java.util.ArrayList;

/**
 * Reply layout: user count, then for each user an int ID followed by a string name.
 */
public class MSG_SYSCONFIG_GETALLUSERS extends HLMessage {
    private ArrayList<PentUser> userArrayList;
    
    public static MSG_SYSCONFIG_GETALLUSERS QUERY(short senderID) {
    	MSG_SYSCONFIG_GETALLUSERS msg = new MSG_SYSCONFIG_GETALLUSERS(senderID, (short) 8160);
    	
    	return msg;
    }
    
    private MSG_SYSCONFIG_GETALLUSERS(short senderID, short msgID) {
    	super(senderID, msgID);
    }
    
    public MSG_SYSCONFIG_GETALLUSERS(HLMessage msg) {
    	super(msg);
    }
    
    public byte[] asByteArray() {
    	return super.asByteArray();
    }
    
    @Override
    protected void decode() {
    	// Each decode builds a new list, which drops any entries added earlier by
    	// updateSingleUser.
    	userArrayList = new ArrayList<PentUser>();
    	
    	startIndex = 0;
    	
    	// Get number of users in packet
    	int userCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
    	startIndex+=4;
    	
    	// A zero or negative count gives an empty list.
    	for(int i=0;i<userCount;i++) {
    		// Get User ID
    		int userID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
    		startIndex+=4;
    		
    		PentReference pentreference_Name = new PentReference(startIndex);
    		String userName = HLMessageTypeHelper.extractString(data, pentreference_Name);
    		startIndex = (int) pentreference_Name.getValue();
    		
    		// Create user
    		PentUser user = new PentUser(userID, userName, null);
    		
    		// Add user to arraylist
    		userArrayList.add(user);
    	}
    }
    
    public ArrayList<PentUser> getUsersList() {
    	return this.userArrayList;
    }

    /**
     * Merges one full user record into the list, matched by name, as the reply carries no ID; the
     * record takes the matched entry's ID. Works even if decode never ran.
     */
    public void updateSingleUser(MSG_SYSCONFIG_GETUSERCONFIGBYID msg) {
        if(userArrayList == null)
            userArrayList = new ArrayList<>();

        boolean found = false;

        // No break, so every entry with a matching name is updated.
        for(PentUser u : userArrayList) {
            if(u.getName().equals(msg.getUser().getName())) {
                found = true;
                msg.getUser().setId(u.getId());
                updateUser(u, msg);
            }
        }

        // An unknown name is appended with ID 0, so the list grows by at most one per call.
        if(!found) {
            PentUser user = new PentUser(msg.getUser().getId(), msg.getUser().getName(), null);
            updateUser(user, msg);
            userArrayList.add(user);
        }
    }

    private void updateUser(PentUser user, MSG_SYSCONFIG_GETUSERCONFIGBYID msg) {
        user.setId(msg.getUser().getId());
        user.setPassword(msg.getUser().getPassword());
        user.setTabletID(msg.getUser().getTabletID());
        user.setConfigOk(msg.getUser().getConfigOk());
        user.setAckEnds(msg.getUser().getAckEnds());
        user.setEmail(msg.getUser().getEmail());
        user.setJavaPadOk(msg.getUser().getJavaPadOk());
        user.setName(msg.getUser().getName());
        user.setnDials(msg.getUser().getnDials());
        user.setPhone(msg.getUser().getPhone());
    }
}
