package com.syterel.callsmsringtoneflashlight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The launcher screen. Its one button opens the settings screen, MainActivity, whose back opens a
 * new splash screen, so this one finishes.
 */
public class MainsplshActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Button start = new Button(this);
        start.setText(R.string.start);
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainsplshActivity.this, MainActivity.class));
                finish();
            }
        });
        setContentView(start);
    }
}
