/*
 * Main screen. onCreate builds the view Binding, the Intent for the ISI service and the
 * interstitial ad with its callback, then wires the outer card to the start/stop listener and
 * other views to the flash, vibration and ringtone screens and to the back and exit actions. When
 * the saved startButton value is YES, it repaints the card in its Stop look, so a recreated screen
 * matches the running service.
 */
package com.findphone.bywhistle.findmyphone.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import c.d.b.a.a.InterstitialAd;

import app.ui.MainActionListener;
import app.ui.MainButtonListener;
import app.ui.MainStateUpdateCallback;
import app.ui.OpenBatiFromMain;
import app.ui.OpenDildoFromMain;
import app.ui.OpenGantaFromMain;
import app.ui.StartStopListener;

/**
 * The main screen: starts and stops listening, and leads to the settings screens.
 */
public class MActivity extends WaterBoyActivity {
    public Binding binding;
    public InterstitialAd interstitialAd;
    public Intent serviceIntent;

    /** The views that the start/stop toggle changes. */
    public static final class Binding {
        public final TextView startStopText;
        public final CardView outerCard;
        public final CardView innerCard;

        /**
         * Must be built after setContentView; before that, each lookup returns null.
         */
        public Binding(Activity activity) {
            this.startStopText = activity.findViewById(R.id.start_stop_text);
            this.outerCard = activity.findViewById(R.id.outer_card);
            this.innerCard = activity.findViewById(R.id.inner_card);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The Binding must come after setContentView, and the toggle code below relies on its
        // three views.
        this.binding = new Binding(this);
        this.serviceIntent = new Intent(this, ISI.class);
        this.interstitialAd = new InterstitialAd();
        // The callback is attached before reloadAd, so it is already in place for the first ad.
        this.interstitialAd.b(new MainStateUpdateCallback(this));
        reloadAd();
        this.binding.outerCard.setOnClickListener(new StartStopListener(this));
        findViewById(R.id.flash).setOnClickListener(new OpenBatiFromMain(this));
        findViewById(R.id.vibration).setOnClickListener(new OpenDildoFromMain(this));
        findViewById(R.id.ringtone).setOnClickListener(new OpenGantaFromMain(this));
        findViewById(R.id.back).setOnClickListener(new MainActionListener(this));
        findViewById(R.id.exit).setOnClickListener(new MainButtonListener(this));
        // getValue returns NO for a missing key, so a first launch keeps the Start look defined in
        // the layout.
        if (getValue("startButton").equals("YES")) {
            this.binding.startStopText.setText("Stop");
            this.binding.startStopText.setTextColor(ContextCompat.getColor(this, R.color.main_orange));
            this.binding.outerCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.main_orange));
            // The inner card turns white inside the orange outer card; nothing here restores the
            // Start colours, which come only from the layout.
            this.binding.innerCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void reloadAd() {
        this.interstitialAd.c();
    }
}
