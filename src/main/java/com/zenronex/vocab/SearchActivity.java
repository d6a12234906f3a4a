/*
 * Searches the word list for entries containing the typed text, lists the matches, and opens a
 * word's detail screen on tap. search reads the text field, queries the database and binds the
 * resulting cursor to the list. It runs from both the search button and a text watcher on the
 * field. The cursor is shared with SearchItemClickListener through the results field.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class SearchActivity extends Activity {

    /**
     * Kept as a field because the adapter and SearchItemClickListener read it after search
     * returns; closed by the next search or in onDestroy.
     */
    Cursor results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.search);
        Button btnSearch = (Button) findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new SearchClickListener(this));
        EditText txtWord = (EditText) findViewById(R.id.txtWord);
        // Edits to the field can trigger a search through this watcher as well as through the
        // button.
        txtWord.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void search() {
        EditText txtWord = (EditText) findViewById(R.id.txtWord);
        String txt = txtWord.getText().toString();
        // An empty field skips the database, hides the list and asks for at least one character.
        if (txt.length() > 0) {

            DatabaseHelper mDbHelper = new DatabaseHelper(this);
            try {
                mDbHelper.createDatabase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }

            try {
                mDbHelper.openDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }

            // Closes the previous search's cursor before replacing it. The new query upper-cases
            // the text and wraps it in %, so typing ab runs like '%AB%' and matches words
            // containing it anywhere.
            if (results != null)
                results.close();
            // single quotes are doubled so the typed text stays inside the SQL literal
            results = mDbHelper
                    .query("select * from words where word like '%"
                            + txt.toUpperCase().replace("'", "''") + "%'");
            TextView tv = (TextView) findViewById(R.id.txt);
            int count = results.getCount();
            if (count > 0)
                tv.setText(String.valueOf(results.getCount()) + " WORDS FOUND");
            else
                tv.setText("NO WORDS FOUND");

            ListView lv = (ListView) findViewById(R.id.listView);
            lv.setVisibility(View.VISIBLE);
            // Maps the word column to the row layout's text view. SimpleCursorAdapter also needs
            // an _id column, which select * on words includes.
            String[] from = new String[] { "word" };
            int[] to = new int[] { R.id.text };

            // now create a new simple cursor adapter and set it to display
            SimpleCursorAdapter WordListAdapter = new SimpleCursorAdapter(this,
                    R.layout.row, results, from, to);
            lv.setAdapter(WordListAdapter);
            mDbHelper.close();
            // The listener reads results at tap time, so it always uses the cursor bound by the
            // latest search.
            lv.setOnItemClickListener(new SearchItemClickListener(this));

        } else {
            TextView tv = (TextView) findViewById(R.id.txt);
            tv.setText("Enter Atleast 1 Character");
            ListView lv = (ListView) findViewById(R.id.listView);
            lv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the last search's cursor; each earlier one was closed by the search that replaced
        // it.
        if (results != null)
            results.close();
        super.onDestroy();
    }

}
