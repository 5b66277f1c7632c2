/*
 * Binds one SeekBar to its title TextView. The constructor sets the range and starting value,
 * registers itself as listener, and formats the title once before any user input.
 */
package com.syterel.callsmsringtoneflashlight.dialog;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A setting dialog's SeekBar, whose value is shown in its title, e.g. "Flash on: 500 ms".
 */
class SettingBar implements SeekBar.OnSeekBarChangeListener {
    private final TextView title;
    private final int format;
    private final SeekBar bar;

    SettingBar(Dialog dialog, int titleId, int barId, int format, int max, int value) {
        this.title = dialog.findViewById(titleId);
        this.bar = dialog.findViewById(barId);
        this.format = format;
        bar.setMax(max);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        // Called by hand because setProgress ran before the listener was registered, so no
        // callback filled the title.
        onProgressChanged(bar, value, false);
    }

    int getValue() {
        return bar.getProgress();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // format holds one placeholder, so progress 300 becomes "Flash on: 300 ms".
        title.setText(title.getContext().getString(format, progress));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
