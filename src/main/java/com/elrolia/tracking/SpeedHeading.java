/*
 * Holds a speed and a bearing and formats them for display as a speed in mph or km/h followed by a
 * compass point. Subclasses can read and write the protected fields directly.
 */
package com.elrolia.tracking;

import android.content.Context;

import com.elrolia.R;

import java.util.Locale;

public class SpeedHeading {

    protected float speed;
    protected float bearing;

    public final Float getSpeed() {
        return Float.valueOf(speed);
    }

    public final Float getBearing() {
        return Float.valueOf(bearing);
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setBearing(float course) {
    	this.bearing = course;
    }

    /**
     * The factors treat speed as metres per second, and negative values are clamped to 0. mph is
     * used only when the default locale's ISO3 country equals the US one; otherwise km/h. Results
     * are truncated: 10 gives "22 mph" or "36 km/h".
     */
    public final String formatSpeedAndHeading(Context context) {
        Locale current = Locale.getDefault();
        String currentISOCountry = current.getISO3Country();

        String USCountry = Locale.US.getISO3Country();

        Float unitSpeed = speed <= 0 ? (float)0 : speed;
        String speedUnit = "";

        if(currentISOCountry.equalsIgnoreCase(USCountry)) {
            speedUnit = Integer.toString((int) (unitSpeed.floatValue() * 2.2369)) + " mph";
        } else {
            speedUnit = Integer.toString((int) (unitSpeed.floatValue() * 3600.0f /1000.0f)) + " km/h";
        }
        Double headingDouble = Double.valueOf(bearing);
        String heading = "";

        // A bearing of exactly -1 means no heading, which gives output like " (36 km/h)".
        if(headingDouble.doubleValue() == -1.0) {
            heading = "";
        } else {
            String[] directionValues = new String[]{context.getString(R.string.N), context.getString(R.string.NE), context.getString(R.string.E), context.getString(R.string.SE),
                                                    context.getString(R.string.S), context.getString(R.string.SW), context.getString(R.string.W), context.getString(R.string.NW)};
            // Rounds to the nearest 45-degree sector: 100 gives 2.22, which rounds to 2 and maps
            // to E. 350 gives 7.78, which rounds to 8, and 8 % 8 wraps to 0, which maps to N.
            heading = directionValues[(int) Math.round(headingDouble.doubleValue() % 360 / 45) % 8];
        }

        // With a heading the result looks like " (22 mph NE)", including the leading space.
        String result = heading == "" ? " (" + speedUnit + ")" : " (" + speedUnit + " " + heading + ")";
        return result;
    }
}
