/*
 * Image button whose icon is fetched by name through CommServer instead of being supplied up
 * front. The constructor registers a reply handler. startClient sends a query that carries the
 * button's id as sender. When PictureHandler receives a matching reply, it installs the picture
 * and rebuilds the button's bitmaps through the current layout params. startClient must be called
 * after construction for any icon to arrive.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_IMAGESERV_GETICONBYNAME;

public class PentGraphicsActiveButton extends PentGraphicsButton {
    private String bitmapName;
    private int width = 0;
    private int height = 0;

    public PentGraphicsActiveButton(Context context, AttributeSet attrs, ButtonTypeTriplet buttonTypeTriplet, String bitmapName) {
        super(context, attrs, buttonTypeTriplet);
        this.bitmapName = bitmapName;

        CommServer.get().registerClient(new PictureHandler());
    }

    public void startClient() {
        // id() lies in 0 to 999, so the short cast keeps it intact, and the reply handler matches
        // on this same value.
        MSG_IMAGESERV_GETICONBYNAME picRequest = MSG_IMAGESERV_GETICONBYNAME.QUERY((short)id(), this.bitmapName);
        CommServer.get().sendMessage(picRequest);
    }

    private void setLayout(Bitmap bmp) {
        this.setBmpOver(bmp);
        // Re-applying the current params makes the inherited setLayoutParams rebuild all three
        // state bitmaps with the new icon, provided a width and height were set.
        this.setLayoutParams(this.getLayoutParams());
    }

    private class PictureHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof HLMessage) {
                short msgID = ((HLMessage)msg.obj).getMessageID();

                switch (msgID) {
                    case 9117 :
                        MSG_IMAGESERV_GETICONBYNAME replyMessage = new MSG_IMAGESERV_GETICONBYNAME((HLMessage)msg.obj);
                        // Only replies whose sender equals this button's id are used; a null
                        // picture leaves the previous icon in place.
                        if (replyMessage.getMessageSender() == (short)id()) {
                            Bitmap bmp = replyMessage.getPicture();
                            if (bmp != null) {
                                setLayout(bmp);
                            }
                        }
                        break;
                    default :
                        break;
                }
            }
        }
    }
}
