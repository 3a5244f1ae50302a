/*
 * One day of a weather forecast: a timestamp, high and low temperatures, a text description and an
 * optional cached image. dayTime is public and never set here, so the caller must assign it before
 * getName or getDayIndex is used.
 */
package com.app.pentair_slconfig.System;

import android.graphics.Bitmap;

import com.app.pentair_slconfig.R;

public class HLWeatherDay 
{ 
    public  HLTime dayTime;
    public  int    highTemp = 0;
    public  int    lowTemp = 0;
    public String text = "";

    private Bitmap bitmap;
  
    public int getSize()
    {
        // Adds a fixed 24 to the text length. For example, 10 characters gives 34.
        return text.length() + 24;
    }

    public String getName()
    {
        String name = StringLib.string( R.string.unknown );
        // Days of the week run from 0 as Monday to 6 as Sunday. Any other value leaves the
        // "unknown" string.
        switch (  dayTime.dayOfWeek )
        {
            case 0: name = StringLib.string( R.string.monday   ); break;
            case 1: name = StringLib.string( R.string.tuesday  ); break;
            case 2: name = StringLib.string( R.string.wednesday); break;
            case 3: name = StringLib.string( R.string.thursday ); break;
            case 4: name = StringLib.string( R.string.friday   ); break;
            case 5: name = StringLib.string( R.string.saturday ); break;
            case 6: name = StringLib.string( R.string.sunday   ); break;
        }
        return name;
    }

    public int getDayIndex()
    {
        return dayTime.dayOfWeek ;
    }

    public void setBitmap( Bitmap bmap )
    {
        bitmap = bmap;        
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }
    
}
