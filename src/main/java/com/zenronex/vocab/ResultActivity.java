/*
 * Shows the outcome of a test: the right and wrong counts, their percentages of the words tested,
 * and the tested words as a list. onCreate reads the counts and the parallel id and word lists
 * from the intent extras. An empty id list hides the score table and the list and shows a no-words
 * message instead. Tapping a word opens its detail screen through ResultItemClickListener, which
 * reads idList by position. The options menu offers help, about, share and rate.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ResultActivity extends Activity {
    /**
     * Counts arrive as strings and are parsed with Integer.parseInt only when the percentages are
     * computed.
     */
    private String rightCount;
    private String wrongCount;
    /**
     * Package-visible for ResultItemClickListener. It starts empty so the size check works when
     * the intent has no extras.
     */
    ArrayList<String> idList = new ArrayList<String>();
    private ArrayList<String> wordList = new ArrayList<String>();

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
        case R.id.menu_help: {
            Intent intent = new Intent("com.zenronex.vocab.HelpActivity");
            Bundle b = new Bundle();
            // Tags the help request with "result".
            b.putString("help", "result");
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
        setContentView(R.layout.result);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rightCount = bundle.getString("right");
            wrongCount = bundle.getString("wrong");
            idList = bundle.getStringArrayList("_idArray");
            wordList = bundle.getStringArrayList("wordArray");
        }

        TextView txtTotal = (TextView) findViewById(R.id.txtTotal);
        ListView lv = (ListView) findViewById(R.id.listView);
        // The id list's size is the number of words tested. Zero hides the table and the list, so
        // the percentages below never divide by zero.
        if (idList.size() == 0) {
            txtTotal.setText("NO WORDS FOUND");
            TableLayout t = (TableLayout) findViewById(R.id.table1);
            t.setVisibility(View.GONE);
            lv.setVisibility(View.GONE);

        } else {
            TextView txtRightNum = (TextView) findViewById(R.id.rightNum);
            TextView txtWrongNum = (TextView) findViewById(R.id.wrongNum);
            TextView txtRight = (TextView) findViewById(R.id.rightPer);
            TextView txtWrong = (TextView) findViewById(R.id.wrongPer);
            txtRightNum.setText(rightCount);
            txtWrongNum.setText(wrongCount);
            float percentageRight, percentageWrong;
            DecimalFormat form = new DecimalFormat("#.##");
            // Multiplying by 100f first makes the division float. For example, right "1" over 3
            // ids gives 33.333…, which "#.##" shows as "33.33"; 10 over 10 shows as "100".
            percentageRight = (Integer.parseInt(rightCount) * 100f)
                    / idList.size();
            percentageWrong = (Integer.parseInt(wrongCount) * 100f)
                    / idList.size();
            txtRight.setText(form.format(percentageRight) + " %");
            txtWrong.setText(form.format(percentageWrong) + " %");
            txtTotal.setText("OUT OF " + idList.size() + " WORDS");

            // The adapter lists wordList in order, so a row's position is also its index into
            // idList.
            String[] wordArray = wordList.toArray(new String[wordList.size()]);
            ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, wordArray);
            lv.setAdapter(adp);
        }

        // Attached in both branches; when the list is hidden it just receives no taps.
        lv.setOnItemClickListener(new ResultItemClickListener(this));
    }
}
