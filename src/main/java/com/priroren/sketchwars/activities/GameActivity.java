/*
 * Hosts a game session. `onCreate` locks the orientation to the display's current rotation, then
 * `createNewGame` puts the GL surface into the layout, builds a `Game`, copies the stored options
 * into it and calls `createGame`. While the activity is resumed, accelerometer readings are
 * remapped to the display rotation and passed to the `Game`. `submitScore` shows a progress
 * dialog, posts the score with the difficulty as mode, and opens the highscore list on success or
 * an alert on failure.
 */
package com.priroren.sketchwars.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.angle.AngleActivity;
import com.priroren.sketchwars.Enums;
import com.priroren.sketchwars.Game;
import com.priroren.sketchwars.Options;
import com.priroren.sketchwars.SketchWars;
import com.priroren.sketchwars.light.R;
import com.scoreloop.android.coreui.HighscoresActivity;
import com.scoreloop.android.coreui.ScoreloopManager;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

public class GameActivity extends AngleActivity {
    private Game m_game;
    
    private SensorManager m_sensorManager;
    private Display m_display;
    
    /**
     * Ensures at most one failure alert per submission even if the fail callback fires again; it
     * is reset at the start of each `submitScore`.
     */
    boolean m_scoreSubmitFailReceived;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        WindowManager w = getWindowManager();
        m_display = w.getDefaultDisplay();
        
        m_sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        
        // Only rotations 0 and 90 lock the orientation. For other rotations no orientation is
        // requested, and the sensor listener below forwards nothing.
        if(m_display.getOrientation() == Surface.ROTATION_0)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else if(m_display.getOrientation() == Surface.ROTATION_90)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        
        createNewGame();
    }
    
    private void createNewGame()
    {
        this.setContentView(R.layout.game);
        
        LinearLayout glHolder = (LinearLayout)findViewById(R.id.glHolder);
        glHolder.addView(mGLSurfaceView);
        
        // The game screen shows its ad only in edition 2.
        if(SketchWars.GAME_EDITION == 0 || SketchWars.GAME_EDITION == 1 || SketchWars.GAME_EDITION == 3)
            findViewById(R.id.adGame).setVisibility(View.INVISIBLE);
        
        m_game = new Game(this, m_display);
        
        // `loadSettings` writes into `m_game`, so it must run after the `Game` is built and before
        // `createGame`.
        loadSettings();
        
        m_game.createGame();
        
        setUI(m_game);
    }
    
    private void loadSettings()
    {
        Options options = new Options(this);
        
        m_game.mSensorSensitivity = options.getSensorSensitivity();
        // Difficulty is stored as an int index and converted to the enum here; `OptionsActivity`
        // writes that index from the list position.
        m_game.mDifficulty = Enums.Difficulty.convert(options.getDifficulty());
        m_game.mDragTippEx = options.getDragTippEx();
        m_game.mAllowCamZoom = options.getEnableCameraZoom();
        m_game.mVibrationEnabled = options.getEnableVibration();
        m_game.mSoundEnabled = options.getEnableSound();
    }
    
    public void submitScore(final int score, final int difficulty)
    {
        // The dialog stays up until one of the callbacks below dismisses it.
        final ProgressDialog dlgPrg = ProgressDialog.show(this, "", 
                "Submitting score...");
        m_scoreSubmitFailReceived = false;
        // Difficulty is passed as the mode argument; `SketchWars.init` registers four modes only
        // for editions 0 and 1.
        ScoreloopManager.submitScore(score, difficulty, new RequestControllerObserver() {
            @Override
            public void requestControllerDidReceiveResponse(RequestController aRequestController) 
            {
                dlgPrg.dismiss();
                // On success the highscore screen opens on top of this activity.
                startActivity(new Intent(GameActivity.this, HighscoresActivity.class));
            }
            
            @Override
            public void requestControllerDidFail(RequestController aRequestController, Exception arg1) 
            {
                if(!m_scoreSubmitFailReceived)
                {
                    m_scoreSubmitFailReceived = true;
                    dlgPrg.dismiss();
                
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setMessage("Submitting score failed...")
                            .setCancelable(false)
                            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }
    
    public void showToast(final String str, final int duration)
    {
        Toast.makeText(this, str, duration).show();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back terminates the whole process instead of finishing the activity, so it does not
            // return to `MainActivity`.
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        // The listener is registered only between `onResume` and `onPause`, so fastest-rate
        // accelerometer updates stop while the game is not in the foreground.
        m_sensorManager.unregisterListener(m_sensorListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
    m_sensorManager.registerListener(m_sensorListener,
        m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_FASTEST);
    super.onResume();
    }
    
    private final SensorEventListener m_sensorListener = new SensorEventListener() 
    {
            public void onSensorChanged(SensorEvent event) 
            {
                if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                {
                    // Axes are remapped per rotation: in portrait x is negated, in landscape the
                    // sensor's x and y are swapped. For example, readings (2, 3) reach the `Game`
                    // as (-2, 3) in portrait and (3, 2) in landscape.
                    if(m_display.getOrientation() == Surface.ROTATION_0)
                    {
                        m_game.onAcceleratorEvent(-event.values[0], event.values[1]);
                    } 
                    else if(m_display.getOrientation() == Surface.ROTATION_90) 
                    {
                        m_game.onAcceleratorEvent(event.values[1], event.values[0]);
                    }
                }
            }

            public void onAccuracyChanged(Sensor sensor, int accuracy) 
            {
            }
        };
}
