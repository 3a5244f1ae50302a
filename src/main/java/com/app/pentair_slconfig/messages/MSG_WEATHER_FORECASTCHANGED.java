/*
 * Wraps a received HLMessage without adding any fields, encoding or decoding of its own.
 */
package com.app.pentair_slconfig.messages;

// RequestType = n/a
public class MSG_WEATHER_FORECASTCHANGED extends HLMessage {



    public MSG_WEATHER_FORECASTCHANGED(HLMessage msg) {
        super(msg);
    }

}
