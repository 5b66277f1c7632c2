package com.syterel.callsmsringtoneflashlight;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Leads the user to the system's notification access, where NotificationService is let connect.
 * Back returns to MainActivity, which then shows NotificationService.isActive.
 */
public class ManageAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Button access = new Button(this);
        access.setText(R.string.notification_access);
        access.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
        setContentView(access);
    }
}
