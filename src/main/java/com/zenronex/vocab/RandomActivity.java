/*
 * Shows one random vocabulary word on a large button, filtered by the letter and category passed
 * in the launching intent, and can read it aloud with the platform text-to-speech engine. onCreate
 * builds the screen and calls loadWord, which queries the database and fills the button. It then
 * creates the TextToSpeech engine, whose onInit callback sets ttsUnavailable. speakOrShowHelp uses
 * that flag and the currentWord set by loadWord to either speak the word or open the audio help
 * screen. Tapping the word opens its detail screen with the row id loadWord found, and the options
 * menu links to help, about, share and rate.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import java.io.IOException;
import java.util.Locale;

public class RandomActivity extends Activity implements
        android.speech.tts.TextToSpeech.OnInitListener {

    /**
     * Created in onCreate after loadWord has run, and stopped and shut down in onDestroy.
     */
    private TextToSpeech textToSpeech;
    /**
     * Set only from onInit, so it stays false until the engine reports. It becomes true when init
     * fails or when US English data is missing or unsupported.
     */
    private boolean ttsUnavailable;
    private ImageButton voiceButton;

    /**
     * Word text set by loadWord, or "-" when no row matched; speakOrShowHelp passes it to the
     * engine.
     */
    private String currentWord;

    @Override
    public void onInit(int status) {
        int result;
        // The language is set only after the engine reports SUCCESS; any other status marks speech
        // as unavailable.
        if (status == TextToSpeech.SUCCESS) {
            result = textToSpeech.setLanguage(Locale.US);
            if ((result == TextToSpeech.LANG_MISSING_DATA)
                    || (result == TextToSpeech.LANG_NOT_SUPPORTED))
                ttsUnavailable = true;
            else
                ttsUnavailable = false;
        } else {
            ttsUnavailable = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.menu2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        // Tags the help request with "random" under the "help" key, as each screen does with its
        // own value.
        case R.id.menu_help: {
            Intent intent = new Intent("com.zenronex.vocab.HelpActivity");
            Bundle b = new Bundle();
            b.putString("help", "random");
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
            // Tries the store app's market: URI first; if no activity handles it, the catch opens
            // the web listing instead.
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

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            // stop halts any speech in progress before shutdown releases the engine.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    final void speakOrShowHelp() {
        if (ttsUnavailable) {
            Intent myIntent = new Intent("com.zenronex.vocab.HelpActivity");
            Bundle b = new Bundle();
            b.putString("help", "audio-help");
            myIntent.putExtras(b);
            startActivity(myIntent);
        } else {
            // QUEUE_FLUSH drops anything still queued, so only the current word plays.
            textToSpeech
                    .speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Picks at most one random row from words and shows it. alpha "All" drops the letter condition
     * and cat "3" drops the category condition, giving four query shapes.
     */
    public void loadWord() {
        super.onStart();

        Cursor mCursor = null;
        // Both stay empty when the intent has no extras; an empty string matches neither "All" nor
        // "3", so the last branch runs.
        String alpha = "", cat = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            alpha = bundle.getString("alpha");
            cat = bundle.getString("cat");
        }

        DatabaseHelper mDbHelper = new DatabaseHelper(this);
        try {
            // createDatabase must precede openDatabase; an IOException from it is rethrown as an
            // Error.
            mDbHelper.createDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            mDbHelper.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // Values go through sqlEscapeString, which quotes them and doubles any inner quote. For
        // example, alpha "B" with cat "3" takes the third branch and runs where alpha like 'B'
        // ORDER BY RANDOM() LIMIT 1.
        if (alpha.equalsIgnoreCase("All") && cat.equalsIgnoreCase("3")) {
            mCursor = mDbHelper
                    .query("SELECT _id, word FROM words ORDER BY RANDOM() LIMIT 1");
        } else if (alpha.equalsIgnoreCase("All")) {
            mCursor = mDbHelper
                    .query("SELECT _id, word FROM words where cat like "
                            + DatabaseUtils.sqlEscapeString(cat)
                            + " ORDER BY RANDOM() LIMIT 1");
        } else if (cat.equalsIgnoreCase("3")) {
            mCursor = mDbHelper
                    .query("SELECT _id, word FROM words where alpha like "
                            + DatabaseUtils.sqlEscapeString(alpha)
                            + " ORDER BY RANDOM() LIMIT 1");
        } else {
            mCursor = mDbHelper
                    .query("SELECT _id, word FROM words where alpha like "
                            + DatabaseUtils.sqlEscapeString(alpha)
                            + " and cat like "
                            + DatabaseUtils.sqlEscapeString(cat)
                            + " ORDER BY RANDOM() LIMIT 1");
        }
        // Positions the cursor on the single row if there is one; the count check below decides
        // what is shown.
        mCursor.moveToFirst();
        Button btnWord = (Button) findViewById(R.id.btnRandom);
        String _id = "";
        int count = mCursor.getCount();

        // Column 1 is the word and column 0 its _id, following the select list.
        if (count > 0) {
            btnWord.setTextSize(24);
            btnWord.setText(mCursor.getString(1));
            _id = mCursor.getString(0);
            currentWord = mCursor.getString(1);
        } else {
            // With no match, the text shrinks and both buttons are disabled. The "-" placeholders
            // keep the click listener and currentWord non-null.
            btnWord.setTextSize(18);
            btnWord.setText("NO WORDS FOUND");
            btnWord.setEnabled(false);
            voiceButton.setEnabled(false);
            _id = "-";
            currentWord = "-";
        }
        // The word and id have already been copied out, so the cursor and helper can be closed
        // here.
        mCursor.close();
        mDbHelper.close();
        // A new listener per load captures this load's id.
        btnWord.setOnClickListener(new RandomWordClickListener(this, _id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.random);
        // loadWord disables voiceButton when no word matches, so it is looked up first.
        voiceButton = (ImageButton) findViewById(R.id.btnVoice);
        loadWord();
        // The engine calls onInit on this activity once it is ready.
        textToSpeech = new TextToSpeech(this, this);
        voiceButton.setOnClickListener(new RandomReloadListener(this));
        ImageButton btnRefresh = (ImageButton) findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new RandomStartListener(this));

    }
}
