/*
 * Builds the launch screen from activity_ads_main and gives each ad network a button that opens
 * its sample activity through an explicit Intent. setContentView has to run before any
 * findViewById, because every lookup here reads the inflated layout. An extra button is also added
 * at runtime when the layout contains ads_layout.
 */
package com.fenvenia.ads.samples;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.R;

/**
 * Entry screen that opens the sample activity of each ad network.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The five network button ids must exist in this layout, because their findViewById
        // results are used without null checks.
        setContentView(R.layout.activity_ads_main);

        LinearLayout bannerAdsLayout = findViewById(R.id.ads_layout);
        // The null check lets the layout leave out ads_layout, in which case no runtime button is
        // added.
        if (null != bannerAdsLayout) {

            Button b = new Button(this);
            b.setText("Button_text");

            bannerAdsLayout.addView(b);
            b.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                }
            });
        }


        // Facebook ads
        Button btnFacebookAds = findViewById(R.id.activity_facebook);
        // Each lambda uses the activity as the Intent context and ignores its click view argument.
        btnFacebookAds.setOnClickListener(click -> startActivity(new Intent(this, FacebookActivity.class)));

        // AdColony ads
        Button btnAdColonyAds = findViewById(R.id.activity_adColony);
        btnAdColonyAds.setOnClickListener(click -> startActivity(new Intent(this, AdColonyActivity.class)));

        // Admob ads
        Button btnAdmobAds = findViewById(R.id.activity_admob);
        btnAdmobAds.setOnClickListener(click -> startActivity(new Intent(this, AdmobActivity.class)));

        // Unity ads
        Button btnUnityAds = findViewById(R.id.activity_unity);
        btnUnityAds.setOnClickListener(click -> startActivity(new Intent(this, UnityActivity.class)));

        // Tapdaq ads
        Button btnTapdaqAds = findViewById(R.id.activity_tapdaq);
        btnTapdaqAds.setOnClickListener(click -> startActivity(new Intent(this, TapdaqActivity.class)));
    }
}
