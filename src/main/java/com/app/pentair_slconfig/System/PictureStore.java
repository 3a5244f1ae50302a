/*
 * Caches bitmaps by name in one process-wide instance that is created on first use.
 * createPictureCell hands out a short key for a name, and putPicture takes a reply whose sender is
 * that key and files its picture under the name. getPictureByName then reads the picture back, and
 * cleanUp empties both maps.
 */
package com.app.pentair_slconfig.System;

import android.graphics.Bitmap;

import com.app.pentair_slconfig.messages.MSG_IMAGESERV_GETICONBYNAME;

import java.util.HashMap;
import java.util.Map;

public class PictureStore {
	private static PictureStore instance=null;
	
	private Map<Short, String> dictionary=new HashMap<Short, String>();
	private Map<String, Bitmap> secondaryDict=new HashMap<String, Bitmap>();
	
	public static PictureStore get(){
		if(instance==null)
			instance=new PictureStore();
		return instance;
	}
	
	private PictureStore(){
		
	}
	
	public short createPictureCell(String cellIndex){
		// Math.random() is below 1, so keys fall in 0..999. Taken keys are redrawn until 1000 are
		// in use; after that the draw is kept as is and put replaces that key's name.
		short result=(short) (Math.random()*1000);
		while(dictionary.containsKey(result) && dictionary.size()<1000)
			result=(short) (Math.random()*1000);
		dictionary.put(result, cellIndex);
		return result;
	}
	
	public void putPicture(MSG_IMAGESERV_GETICONBYNAME msg){
		short key=msg.getMessageSender();
		// Replies from a sender that createPictureCell never issued, or that cleanUp removed, are
		// ignored.
		if(dictionary.containsKey(key)){
			String secondaryKey=dictionary.get(key);
			secondaryDict.put(secondaryKey, msg.getPicture());
		}
	}
	
	public Bitmap getPictureByName(String name){
		return secondaryDict.get(name);
	}
	
	public void cleanUp()
	{
		dictionary.clear();
		secondaryDict.clear();
	}

	/**
	 * Files the bitmap directly under month, with no key lookup.
	 */
	public void putPicture2(String month, Bitmap woman) {
		secondaryDict.put(month, woman);
	}
}
