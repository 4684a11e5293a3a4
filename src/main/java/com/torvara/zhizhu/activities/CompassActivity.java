/*
 * Turns accelerometer and magnetometer readings into a heading, rotates the dial and pointer
 * images to it, and shows the angle with one of eight compass-point names. It also shows GPS
 * latitude and longitude in degrees, minutes and seconds. Sensor listeners are registered in init
 * and again in onResume and are removed in onPause. Location updates are requested once from init
 * after a permission check and removed in onDestroy. Each sensor event updates one cached reading,
 * the heading is recomputed from both, and lastRotateDegree carries the dial's angle from one
 * animation to the next.
 */
package com.torvara.zhizhu.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityCompassBinding;
import com.torvara.zhizhu.tools.Tools;

public class CompassActivity extends ADActivity<ActivityCompassBinding> implements SensorEventListener {
    static final float ALPHA = 0.1f;
    Sensor accelerometer;
    float currentDegree = 0.0f;
    float filteredDegree = 0.0f;
    float[] geomagnetic;
    float[] gravity;
    /**
     * The dial's rotation at the last redraw, in degrees opposite to the heading. It is the start
     * angle of the next animation and the base for the one-degree threshold.
     */
    float lastRotateDegree;
    LocationListener locationListener;
    LocationManager locationManager;
    Sensor magnetometer;
    private SensorManager sensorManager;

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void init() {
        // The payload is read by position: index 0 must be 0 and index 1 true. "onSelected" at
        // index 2 empties mainFlow; otherwise index 3 holds a View that replaces its contents.
        openAd(new int[]{0, 3}, arrays -> {
            if ((Integer) arrays[0] == 0 && (Boolean) arrays[1]) {
                if (((String) arrays[2]).equals("onSelected")) {
                    binding.mainFlow.removeAllViews();
                } else {
                    View view = (View) arrays[3];
                    binding.mainFlow.removeAllViews();
                    binding.mainFlow.addView(view);
                }
            }
        });
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back);
        binding.tbTitle.leftImg.setOnClickListener(v -> {
            finish();
        });
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Both sensors report to this activity's onSensorChanged at game rate.
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Built before getLocation, which hands this listener to the location manager. Each fix
        // rewrites both coordinate rows.
        this.locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                decimalToDMS(latitude, true);
                decimalToDMS(longitude, false);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Tools.d("onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                Tools.d("onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Tools.d("onProviderDisabled");
            }
        };
        getLocation();
    }

    private void getLocation() {
        // Without the location permissions nothing is requested, and the coordinate rows are never
        // updated.
        if (!Tools.isGranted(this.activity, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            return;
        }
        try {
            // GPS only, with updates no more often than every 5000 ms and only after moving at
            // least 10 m.
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 10.0f, this.locationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
            say("获取位置信息失败");
        }
    }

    void decimalToDMS(double decimalValue, boolean isLatitude) {
        // The int cast truncates toward zero and seconds are truncated too. 39.9042 gives 39°,
        // 54.252 minutes and 15.12 seconds, so "39°54'15''". -116.4074 gives "116°24'26''", with
        // the sign moved into the 西 label.
        int degrees = (int) decimalValue;
        double minutesDecimal = Math.abs(decimalValue - degrees) * 60.0d;
        int minutes = (int) minutesDecimal;
        double secondsDecimal = (minutesDecimal - minutes) * 60.0d;
        int seconds = (int) secondsDecimal;
        String result = (degrees >= 0 ? degrees : -degrees) + "°" + minutes + "'" + seconds + "''";
        if (isLatitude) {
            binding.tvLatitudeName.setText((decimalValue >= 0 ? "北" : "南") + "纬");
            binding.tvLatitude.setText(result);
            return;
        }
        binding.tvLongitudeName.setText((decimalValue >= 0 ? "东" : "西") + "经");
        binding.tvLongitude.setText(result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats init's registration for both sensors.
        this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes both sensors so no readings arrive while the screen is hidden. Location updates
        // continue until onDestroy.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
    }

    /**
     * Both arrays start as zeros, and each is replaced only by events from its own sensor. Every
     * heading therefore combines the latest reading of both, and until both have reported, one
     * side is still zero.
     */
    float[] accelerometerValues = new float[3];
    float[] magneticValues = new float[3];

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied so the stored reading doesn't depend on the event object's array.
            this.accelerometerValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            this.magneticValues = event.values.clone();
        }
        float[] rotationMatrix = new float[9];
        float[] orientation = new float[3];
        // The inclination output isn't needed, so null is passed. getOrientation puts the azimuth,
        // in radians from -π to π, into orientation[0].
        SensorManager.getRotationMatrix(rotationMatrix, null, this.accelerometerValues, this.magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        int angle = 0;
        // The dial is rotated by the negated azimuth, so a 30-degree azimuth turns it to -30.
        float rotateDegree = -((float) Math.toDegrees(orientation[0]));
        // Only redraw when the heading moved by more than one degree
        if (Math.abs(rotateDegree - this.lastRotateDegree) > 1.0f) {
            // Pivot 0.5 relative to self is the view's own centre. fillAfter keeps the final angle
            // instead of snapping back.
            RotateAnimation compassAnimation = new RotateAnimation(this.lastRotateDegree, rotateDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            compassAnimation.setFillAfter(true);
            binding.ivCompass.startAnimation(compassAnimation);
            RotateAnimation pointerAnimation = new RotateAnimation(this.lastRotateDegree, rotateDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pointerAnimation.setFillAfter(true);
            binding.ivPointer.startAnimation(pointerAnimation);
            this.lastRotateDegree = rotateDegree;
            // The text shows the heading, the dial's angle negated back. Negative values are
            // shifted into 0 to 360, so -90 becomes 270. An exact 0 leaves angle at 0.
            rotateDegree = -rotateDegree;
            if (rotateDegree > 0.0f) {
                angle = (int) rotateDegree;
            } else if (rotateDegree < 0.0f) {
                rotateDegree += 360.0f;
                angle = (int) rotateDegree;
            }
            binding.tvDirection.setText(getDirectionText(angle));
            binding.tvAngle.setText(String.valueOf(angle));
        }
    }

    private String getDirectionText(float azimuth) {
        // Eight 45-degree sectors centred on the compass points. North needs two bounds because it
        // wraps past 360. Anything that fails every check, 292.5 up to 337.5, is 西北. With
        // whole-degree input, 30 gives 东北 and 337 gives 西北.
        if (azimuth >= 337.5d || azimuth < 22.5d) {
            return "北";
        }
        if (azimuth >= 22.5d && azimuth < 67.5d) {
            return "东北";
        }
        if (azimuth >= 67.5d && azimuth < 112.5d) {
            return "东";
        }
        if (azimuth >= 112.5d && azimuth < 157.5d) {
            return "东南";
        }
        if (azimuth >= 157.5d && azimuth < 202.5d) {
            return "南";
        }
        if (azimuth >= 202.5d && azimuth < 247.5d) {
            return "西南";
        }
        if (azimuth >= 247.5d && azimuth < 292.5d) {
            return "西";
        }
        return "西北";
    }
}
