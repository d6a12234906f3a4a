/*
 * Robolectric tests for the study path and the shared parts of the app: reaching screens, the word
 * list, word details and browsing, marking words, notes, speech, search and the first-use database
 * copy. Screens are reached through Screens from the main buttons. The static helpers text and
 * listed read labels and list words and are also used by QuizTest.
 */
package com.zenronex.vocab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Before
    public void setUp() {
        Screens.freshDatabase();
    }

    /**
     * Works for any TextView subclass, buttons and edit fields included.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> listed(Activity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The list adapters hold database cursors, so each row's word is read from its "word"
            // column.
            Cursor row = (Cursor) adapter.getItem(i);
            words.add(row.getString(row.getColumnIndexOrThrow("word")));
        }
        return words;
    }

    /**
     * Study path for letter A and the given category, then a tap on the row at that position.
     */
    private static DisplayActivity open(int category, int position) {
        WordsActivity words = Screens.reach(R.id.btnStudy, "A", category, WordsActivity.class);
        ((ListView) words.findViewById(R.id.listView)).performItemClick(null, position, position);
        return Screens.next(words, DisplayActivity.class);
    }

    @Test
    public void buttonsLetterAndCategoryReachTheChosenScreen() {
        VocabActivity main = Robolectric.buildActivity(VocabActivity.class).setup().get();
        // btnStudy is repeated so that the fourth case can pair the study path with the last
        // category; the first loop checks only the three distinct buttons.
        int[] buttons = { R.id.btnStudy, R.id.btnTest1, R.id.btnTest2, R.id.btnStudy };
        String[] choices = { "WordsActivity", "RandomActivity", "FillUpsActivity", "WordsActivity" };
        for (int i = 0; i < 3; i++) {
            AlphaActivity alpha = Screens.click(main, buttons[i], AlphaActivity.class);
            assertEquals(choices[i], alpha.getIntent().getStringExtra("choice"));
            // WordsActivity always filters by letter, so only the other two offer "All".
            assertEquals(i == 0 ? 26 : 27, ((GridView) alpha.findViewById(R.id.gridView)).getAdapter().getCount());
        }
        Class<?>[] screens = { WordsActivity.class, RandomActivity.class, FillUpsActivity.class, WordsActivity.class };
        int[] categories = { R.id.btnCat0, R.id.btnCat1, R.id.btnCat2, R.id.btnCat3 };
        String[] letters = { "B", "All", "C", "D" };
        for (int i = 0; i < 4; i++) {
            Activity screen = Screens.reach(buttons[i], letters[i], categories[i], (Class<Activity>) screens[i]);
            assertEquals(letters[i], screen.getIntent().getStringExtra("alpha"));
            // The cat extra is the index of the category button pressed, so btnCat0 gives "0" and
            // btnCat3 gives "3".
            assertEquals(String.valueOf(i), screen.getIntent().getStringExtra("cat"));
        }
    }

    @Test
    public void wordListShowsTheLettersWordsOfTheCategoryAndOpensOne() {
        WordsActivity words = Screens.reach(R.id.btnStudy, "A", R.id.btnCat0, WordsActivity.class);
        assertEquals("5 WORDS FOUND", text(words, R.id.txt));
        assertEquals(Arrays.asList("ABUNDANT", "ADEPT", "AMIABLE", "ARDUOUS", "ASTUTE"), listed(words));
        // The last category gives letter A's seven words across all categories, against five in
        // the first.
        assertEquals(7, listed(Screens.reach(R.id.btnStudy, "A", R.id.btnCat3, WordsActivity.class)).size());
        assertEquals("NO WORDS FOUND",
                text(Screens.reach(R.id.btnStudy, "A", R.id.btnCat2, WordsActivity.class), R.id.txt));

        ((ListView) words.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        DisplayActivity display = Screens.next(words, DisplayActivity.class);
        assertEquals("1", display.getIntent().getStringExtra("_id"));
        assertEquals(5, display.getIntent().getIntExtra("no", 0));
        // The detail screen gets the whole list's ids and its size, which it uses for next and
        // previous.
        assertEquals(Arrays.asList("1", "2", "4", "6", "7"), display.getIntent().getStringArrayListExtra("_idArray"));
        assertEquals("ADEPT", text(display, R.id.display_word));
    }

    @Test
    public void displayShowsTheDecryptedWordAndDisablesItsMark() {
        DisplayActivity display = open(R.id.btnCat0, 1);
        assertEquals("ADEPT", text(display, R.id.display_word));
        assertEquals("Adj", text(display, R.id.display_type));
        assertEquals("skilled, expert, proficient", text(display, R.id.display_syn));
        assertEquals("clumsy, inept", text(display, R.id.display_ant));
        assertEquals("She is adept at solving puzzles.", text(display, R.id.display_eg));
        assertEquals("", text(display, R.id.txtNote));
        assertFalse(display.findViewById(R.id.btnUnknown).isEnabled());
        assertTrue(display.findViewById(R.id.btnNotSure).isEnabled());
        assertTrue(display.findViewById(R.id.btnKnown).isEnabled());
    }

    @Test
    public void nextAndPreviousBrowseTheListWrappingAtBothEnds() {
        // A, all categories: ABUNDANT, ADEPT, ALLEVIATE, AMIABLE, ANOMALY, ARDUOUS, ASTUTE
        int[][] moves = { { 6, R.id.btnNext }, { 0, R.id.btnPrev }, { 2, R.id.btnNext }, { 2, R.id.btnPrev } };
        String[] expected = { "ABUNDANT", "ASTUTE", "AMIABLE", "ADEPT" };
        for (int i = 0; i < moves.length; i++) {
            DisplayActivity display = open(R.id.btnCat3, moves[i][0]);
            DisplayActivity moved = Screens.click(display, moves[i][1], DisplayActivity.class);
            assertEquals(expected[i], text(moved, R.id.display_word));
            // Moving finishes the old detail screen rather than stacking a new one on top.
            assertTrue(display.isFinishing());
        }
    }

    @Test
    public void markingStoresTheCategoryTogglesTheButtonsAndSaysSo() {
        DisplayActivity display = open(R.id.btnCat0, 1);
        int[] marks = { R.id.btnKnown, R.id.btnNotSure, R.id.btnUnknown };
        String[] names = { "Known", "Not Sure", "Unknown" };
        // Known moves the word into the third category, Not Sure into the second and Unknown into
        // the first.
        int[] categories = { R.id.btnCat2, R.id.btnCat1, R.id.btnCat0 };
        for (int i = 0; i < 3; i++) {
            display.findViewById(marks[i]).performClick();
            assertEquals("Marked as " + names[i], ShadowToast.getTextOfLatestToast());
            for (int j = 0; j < 3; j++) {
                // Only the mark just pressed is disabled.
                assertEquals(i != j, display.findViewById(marks[j]).isEnabled());
            }
            assertTrue(listed(Screens.reach(R.id.btnStudy, "A", categories[i], WordsActivity.class)).contains("ADEPT"));
        }
        // The mark replaces the old one: after Unknown, ADEPT has left the Known list.
        assertFalse(listed(Screens.reach(R.id.btnStudy, "A", R.id.btnCat2, WordsActivity.class)).contains("ADEPT"));
    }

    @Test
    public void noteEditorSavesTheTrimmedNoteAndCancelRestoresIt() {
        DisplayActivity display = open(R.id.btnCat0, 1);
        EditText note = (EditText) display.findViewById(R.id.txtNote);
        assertEquals(View.GONE, note.getVisibility());
        display.findViewById(R.id.btnNote).performClick();
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(View.VISIBLE, display.findViewById(R.id.btnSave).getVisibility());
        assertEquals(View.VISIBLE, display.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, display.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.GONE, display.findViewById(R.id.btnPrev).getVisibility());

        // Surrounding spaces are trimmed on save.
        note.setText("  good at puzzles  ");
        display.findViewById(R.id.btnSave).performClick();
        assertEquals("SAVED", ShadowToast.getTextOfLatestToast());
        note.setText("scribble");
        // Cancel puts back the last saved note and drops the unsaved edit.
        display.findViewById(R.id.btnCancel).performClick();
        assertEquals("good at puzzles", note.getText().toString());
        assertEquals("CANCELED", ShadowToast.getTextOfLatestToast());

        // A second press of the note button closes the editor and brings back the browse buttons.
        display.findViewById(R.id.btnNote).performClick();
        assertEquals(View.GONE, note.getVisibility());
        assertEquals(View.GONE, display.findViewById(R.id.btnSave).getVisibility());
        assertEquals(View.VISIBLE, display.findViewById(R.id.btnNext).getVisibility());
        // A fresh detail screen shows the note, so it was written to the database.
        assertEquals("good at puzzles", text(open(R.id.btnCat0, 1), R.id.txtNote));
    }

    private static void speaksOrOpensAudioHelp(Activity screen, int button, String word) {
        screen.findViewById(button).performClick();
        // The speak button hands the shown word to text-to-speech.
        assertEquals(word, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        ((TextToSpeech.OnInitListener) screen).onInit(TextToSpeech.ERROR);
        assertEquals("audio-help", Screens.click(screen, button, HelpActivity.class).getIntent().getStringExtra("help"));
    }

    @Test
    public void speakSaysTheWordOrOpensAudioHelp() {
        speaksOrOpensAudioHelp(open(R.id.btnCat0, 1), R.id.btnSpeak, "ADEPT");
        RandomActivity random = Screens.reach(R.id.btnTest1, "A", R.id.btnCat0, RandomActivity.class);
        speaksOrOpensAudioHelp(random, R.id.btnVoice, text(random, R.id.btnRandom));
    }

    @Test
    public void searchListsMatchesAsYouTypeAndOnTheButton() {
        VocabActivity main = Robolectric.buildActivity(VocabActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        main.onCreateOptionsMenu(new RoboMenu(main));
        shadowOf(main).clickMenuItem(R.id.menu_search);
        SearchActivity search = Screens.next(main, SearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.txtWord);

        // Matching is not limited to the start of the word: "ab" finds AMIABLE as well as
        // ABUNDANT.
        word.setText("ab");
        assertEquals("2 WORDS FOUND", text(search, R.id.txt));
        assertEquals(Arrays.asList("ABUNDANT", "AMIABLE"), listed(search));
        word.setText("");
        // Emptying the field shows the prompt and hides the list rather than listing everything.
        assertEquals("Enter Atleast 1 Character", text(search, R.id.txt));
        assertEquals(View.GONE, search.findViewById(R.id.listView).getVisibility());
        // A quote in the query gives an empty result without failing.
        word.setText("it's");
        assertEquals("NO WORDS FOUND", text(search, R.id.txt));

        word.setText("enig");
        search.findViewById(R.id.btnSearch).performClick();
        assertEquals("1 WORDS FOUND", text(search, R.id.txt));
        assertEquals(View.VISIBLE, search.findViewById(R.id.listView).getVisibility());
        ((ListView) search.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        DisplayActivity display = Screens.next(search, DisplayActivity.class);
        assertEquals("ENIGMA", text(display, R.id.display_word));
        // A word opened from search has no list to browse, so Next is hidden.
        assertEquals(View.GONE, display.findViewById(R.id.btnNext).getVisibility());
    }

    @Test
    public void firstUseCopiesTheAssetAndLaterUsesKeepWhatWasWritten() throws Exception {
        // Relies on setUp having deleted the file.
        assertFalse(Screens.DATABASE.exists());
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDatabase();
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("vocab")) {
            // The first createDatabase copies the asset byte for byte.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(Screens.DATABASE.toPath()));
        }
        helper.openDatabase();
        assertTrue(helper.updateNote("3", "kept"));
        helper.close();
        // The second createDatabase must not copy over the existing file, or the saved note would
        // be lost.
        helper.createDatabase();
        helper.openDatabase();
        assertEquals("kept", helper.getNote("3"));
        helper.close();
    }
}
