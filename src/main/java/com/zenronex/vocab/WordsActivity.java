/*
 * Lists every word for a chosen letter, further filtered by category unless the category is "3",
 * and shows how many matched. onCreate reads alpha and cat from the intent, queries through
 * DatabaseHelper and binds the resulting cursor to the list with a SimpleCursorAdapter. The cursor
 * stays open in wordCursor for as long as the adapter uses it and is closed in onDestroy. Taps on
 * a row go to WordItemClickListener. The options menu offers help, about, share and rate.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class WordsActivity extends Activity {

    ArrayList<String> wordList = new ArrayList<String>();
    /**
     * Backs the list adapter, so it stays open after onCreate and is closed only in onDestroy.
     */
    Cursor wordCursor;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.menu2, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Null when onCreate stopped before the query assigned it.
        if (wordCursor != null)
            wordCursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.menu_help: {
            Intent intent = new Intent("com.zenronex.vocab.HelpActivity");
            Bundle b = new Bundle();
            // Tags the help request with "words".
            b.putString("help", "words");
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

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.words);
        // Both stay empty when the intent has no extras.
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
        // cat "3" drops the category condition. Otherwise, alpha "C" with cat "2" runs where alpha
        // like 'C' and cat like '2', with both values quoted by sqlEscapeString.
        if (cat.equalsIgnoreCase("3")) {
            wordCursor = mDbHelper
                    .query("select _id, word from words where alpha like "
                            + DatabaseUtils.sqlEscapeString(alpha));
        } else
            wordCursor = mDbHelper
                    .query("select _id, word from words where alpha like "
                            + DatabaseUtils.sqlEscapeString(alpha)
                            + " and cat like "
                            + DatabaseUtils.sqlEscapeString(cat));

        TextView tv = (TextView) findViewById(R.id.txt);
        // The count only chooses the header text; the list is bound either way.
        int count = wordCursor.getCount();
        if (count > 0)
            tv.setText(String.valueOf(wordCursor.getCount()) + " WORDS FOUND");
        else
            tv.setText("NO WORDS FOUND");
        ListView lv = (ListView) findViewById(R.id.listView);
        // Only the word column is displayed, but SimpleCursorAdapter needs an _id column, which is
        // why the query selects it.
        String[] from = new String[] { "word" };
        int[] to = new int[] { R.id.text };

        // now create a new simple cursor adapter and set it to display
        SimpleCursorAdapter WordListAdapter = new SimpleCursorAdapter(this,
                R.layout.row, wordCursor, from, to);
        lv.setAdapter(WordListAdapter);
        // The helper is closed once the adapter holds the cursor; wordCursor itself stays open.
        mDbHelper.close();
        lv.setOnItemClickListener(new WordItemClickListener(this));
    }
}
