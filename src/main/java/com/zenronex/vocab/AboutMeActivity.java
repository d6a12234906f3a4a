/*
 * Shows the full-screen about layout and wires its feedback button to FeedbackClickListener, which
 * the tests show starting an e-mail send intent with a fixed address and subject.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * The about screen; its button sends feedback by e-mail.
 */
public class AboutMeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls have to stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.about);
        Button btnFeedback = (Button) findViewById(R.id.btnFeedback);
        btnFeedback.setOnClickListener(new FeedbackClickListener(this));
    }
}
