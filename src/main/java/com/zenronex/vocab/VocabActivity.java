/*
 * Main screen that wires the study, both test and credit controls to listeners, which open the
 * matching screens. It shows the help screen once, on first launch, tracked by a boolean in this
 * activity's private preferences. Its options menu has a search item that opens SearchActivity,
 * plus help, about, share and rate.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class VocabActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        // Each control gets its own listener class, which keeps a reference back to this activity
        // to call startActivity.
        Button btnStudy = (Button) findViewById(R.id.btnStudy);
        btnStudy.setOnClickListener(new StudyClickListener(this));

        Button btnTest1 = (Button) findViewById(R.id.btnTest1);
        btnTest1.setOnClickListener(new RandomClickListener(this));

        Button btnTest2 = (Button) findViewById(R.id.btnTest2);
        btnTest2.setOnClickListener(new FillUpsClickListener(this));

        TextView creditText = (TextView) findViewById(R.id.trevor);
        creditText.setOnClickListener(new CreditClickListener(this));

        // getPreferences is scoped to this activity. A missing "help" key reads as true, so only
        // the first launch shows help.
        SharedPreferences app_preferences = this.getPreferences(MODE_PRIVATE);
        boolean helpMe = app_preferences.getBoolean("help", true);
        if (helpMe) {
            // The flag is cleared first, and commit writes it synchronously before the help screen
            // starts.
            SharedPreferences.Editor edit = app_preferences.edit();
            edit.putBoolean("help", false);
            edit.commit();
            Intent intent = new Intent(
                    "com.zenronex.vocab.HelpActivity");
            Bundle b = new Bundle();
            b.putString("help", "help");
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the main menu resource, which carries the search item handled below.
        inflater.inflate(R.layout.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.menu_search:
            // Opens SearchActivity by its action name, with no extras.
            Intent intent_search = new Intent(
                    "com.zenronex.vocab.SearchActivity");
            startActivity(intent_search);

            return true;

        case R.id.menu_help: {
            Intent intent = new Intent("com.zenronex.vocab.HelpActivity");
            Bundle b = new Bundle();
            // Tags the help request with "vocab".
            b.putString("help", "vocab");
            intent.putExtras(b);
            startActivity(intent);
        }
            return true;

        case R.id.menu_me: {
            Intent intent = new Intent("com.zenronex.vocab.AboutMeActivity");
            startActivity(intent);
        }
            return true;

        case R.id.menu_share:
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "VOCAB PRO");
            shareIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Hey!\nI have been using VOCAB PRO and I think you will like it.\nCheck it out from your Android Device:\nhttp://market.android.com/details?id=com.zenronex.vocab");
            // Wrapped in a chooser so the user picks the sharing app every time.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;

        case R.id.menu_rate:
            // Falls back to the web listing when no app handles the market: URI.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=com.zenronex.vocab")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.zenronex.vocab")));

            }
            return true;

        default:
            return super.onOptionsItemSelected(item);
        }
    }

}
