/*
 * Robolectric tests for the two quiz paths: the random word screen and the fill-in-the-blank quiz
 * with its result screen. Quizzes are reached as a user would, through Screens.reach from a main
 * button via a letter and a category. Because the quiz picks words at random, the tests find the
 * answer from the question text through EXAMPLES rather than by position. The helpers answerOf and
 * option then locate the right or a wrong radio button.
 */
package com.zenronex.vocab;

import static com.zenronex.vocab.StudyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /** Letter A's unknown words, all adjectives, with their plain example sentences. */
    private static final Map<String, String> EXAMPLES = new HashMap<String, String>();
    static {
        // The map must hold every word that can be asked, since answerOf fails if the question
        // matches none of them.
        EXAMPLES.put("ABUNDANT", "The valley has abundant water in spring.");
        EXAMPLES.put("ADEPT", "She is adept at solving puzzles.");
        EXAMPLES.put("AMIABLE", "Our amiable neighbour always waves hello.");
        EXAMPLES.put("ARDUOUS", "The climb to the summit was long and arduous.");
        EXAMPLES.put("ASTUTE", "An astute investor saw the risk early.");
    }
    /**
     * The five radio buttons, searched in this order by option().
     */
    private static final int[] OPTIONS = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.e };

    @Before
    public void setUp() {
        Screens.freshDatabase();
    }

    private static FillUpsActivity quiz() {
        // The fill-ups button, letter A and the first category give the quiz the five words in
        // EXAMPLES.
        return Screens.reach(R.id.btnTest2, "A", R.id.btnCat0, FillUpsActivity.class);
    }

    /** The word whose sentence, with a blank for it, the question shows. */
    private static String answerOf(FillUpsActivity quiz) {
        for (String word : EXAMPLES.keySet()) {
            // The question blanks the word case-insensitively, so for ADEPT the text is "Q. She is
            // ______ at solving puzzles.", and only that word's sentence matches.
            if (text(quiz, R.id.ques).equals("Q. " + EXAMPLES.get(word).replaceFirst("(?i)" + word, "______"))) {
                return word;
            }
        }
        throw new AssertionError(text(quiz, R.id.ques));
    }

    private static RadioButton option(FillUpsActivity quiz, String answer, boolean right) {
        for (int id : OPTIONS) {
            RadioButton option = (RadioButton) quiz.findViewById(id);
            // With right true this returns the option showing the answer; with right false it
            // returns the first option that does not.
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError(answer);
    }

    @Test
    public void randomShowsAMatchingWordRefreshesOpensItOrSaysNoneFound() {
        RandomActivity random = Screens.reach(R.id.btnTest1, "A", R.id.btnCat0, RandomActivity.class);
        String first = text(random, R.id.btnRandom);
        String other = first;
        // The refresh picks at random and may repeat a word, so the loop stops at 60 tries rather
        // than waiting forever for a change.
        for (int i = 0; i < 60 && other.equals(first); i++) {
            random.findViewById(R.id.btnRefresh).performClick();
            other = text(random, R.id.btnRandom);
        }
        assertTrue(EXAMPLES.containsKey(first));
        assertTrue(EXAMPLES.containsKey(other));
        assertNotEquals(first, other);
        assertEquals(other, text(Screens.click(random, R.id.btnRandom, DisplayActivity.class), R.id.display_word));

        // With All and the third category, the random word must come from this set.
        assertTrue(Arrays.asList("BREVITY", "CACOPHONY", "DILIGENT", "ENHANCE", "FRUGAL").contains(
                text(Screens.reach(R.id.btnTest1, "All", R.id.btnCat2, RandomActivity.class), R.id.btnRandom)));
        assertTrue(Screens.reach(R.id.btnTest1, "All", R.id.btnCat3, RandomActivity.class)
                .findViewById(R.id.btnRandom).isEnabled());

        // Letter Z in the last category finds nothing, so both buttons are disabled but the screen
        // stays open.
        RandomActivity none = Screens.reach(R.id.btnTest1, "Z", R.id.btnCat3, RandomActivity.class);
        assertEquals("NO WORDS FOUND", text(none, R.id.btnRandom));
        assertFalse(none.findViewById(R.id.btnRandom).isEnabled());
        assertFalse(none.findViewById(R.id.btnVoice).isEnabled());
        assertFalse(none.isFinishing());
    }

    @Test
    public void fillUpsScoresPicksShowsTheExampleAndAsksBeforeQuitting() {
        FillUpsActivity quiz = quiz();
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) {
            shown[i] = ((RadioButton) quiz.findViewById(OPTIONS[i])).getText().toString();
        }
        // The options are shown in random order, so they are sorted before being compared with the
        // five expected words.
        Arrays.sort(shown);
        assertEquals(Arrays.asList("ABUNDANT", "ADEPT", "AMIABLE", "ARDUOUS", "ASTUTE"), Arrays.asList(shown));
        // Next stays disabled until an option is picked.
        assertFalse(quiz.findViewById(R.id.btnNext).isEnabled());

        String answer = answerOf(quiz);
        RadioButton right = option(quiz, answer, true);
        right.performClick();
        assertEquals("1", text(quiz, R.id.right));
        assertEquals(Color.GREEN, right.getCurrentTextColor());
        // Once answered, the question turns into the full sentence with an "A. " prefix.
        assertEquals("A. " + EXAMPLES.get(answer), text(quiz, R.id.ques));
        for (int id : new int[] { R.id.btnNext, R.id.btnDisplay, R.id.btnResult }) {
            assertTrue(quiz.findViewById(id).isEnabled());
        }

        quiz.findViewById(R.id.btnNext).performClick();
        // After Next, Result is disabled again until the new question is answered, and the old
        // green colour resets to white.
        assertFalse(quiz.findViewById(R.id.btnResult).isEnabled());
        assertEquals(Color.WHITE, right.getCurrentTextColor());
        answer = answerOf(quiz);
        RadioButton wrong = option(quiz, answer, false);
        wrong.performClick();
        assertEquals("1", text(quiz, R.id.wrong));
        assertEquals("1", text(quiz, R.id.right));
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        // A wrong pick turns red and also shows the right option in green, while the right count
        // stays at 1.
        assertEquals(Color.GREEN, option(quiz, answer, true).getCurrentTextColor());
        assertEquals(answer, text(Screens.click(quiz, R.id.btnDisplay, DisplayActivity.class), R.id.display_word));

        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QUIT", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive button acts through the main looper, so it is idled before
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void fillUpsWithTooFewWordsOfEveryTypeSaysSoAndBackCloses() {
        FillUpsActivity quiz = Screens.reach(R.id.btnTest2, "All", R.id.btnCat2, FillUpsActivity.class);
        // The message text is matched as the screen spells it.
        assertTrue(text(quiz, R.id.ques).startsWith("NOT ENOUGN WORDS FOUND"));
        assertEquals(View.GONE, quiz.findViewById(R.id.radio_group).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.btnResult).getVisibility());
        quiz.onBackPressed();
        // With too few words, back closes without the quit dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void resultShowsTheScoreAndTheAnsweredWords() {
        FillUpsActivity quiz = quiz();
        String[] answers = new String[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                quiz.findViewById(R.id.btnNext).performClick();
            }
            answers[i] = answerOf(quiz);
            // The first two answers are right and the third wrong, giving a score of 2 of 3.
            option(quiz, answers[i], i < 2).performClick();
        }
        ResultActivity result = Screens.click(quiz, R.id.btnResult, ResultActivity.class);
        assertTrue(quiz.isFinishing());
        assertEquals("2", text(result, R.id.rightNum));
        assertEquals("1", text(result, R.id.wrongNum));
        // 2 of 3 is 66.666..., shown rounded to two places as 66.67, with 1 of 3 as 33.33.
        assertEquals("66.67 %", text(result, R.id.rightPer));
        assertEquals("33.33 %", text(result, R.id.wrongPer));
        assertEquals("OUT OF 3 WORDS", text(result, R.id.txtTotal));
        ListView list = (ListView) result.findViewById(R.id.listView);
        List<String> rows = Arrays.asList((String) list.getAdapter().getItem(0),
                (String) list.getAdapter().getItem(1), (String) list.getAdapter().getItem(2));
        // Rows are a check mark or " X", a tab, "- " and the word, in the order answered.
        assertEquals(Arrays.asList("\u2713\t- " + answers[0], "\u2713\t- " + answers[1], " X\t- " + answers[2]), rows);
        // Tapping the third row opens the word that was answered wrongly.
        list.performItemClick(null, 2, 2);
        assertEquals(answers[2], text(Screens.next(result, DisplayActivity.class), R.id.display_word));

        // Started with no quiz extras, the result screen has nothing to show and hides the list.
        ResultActivity empty = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("NO WORDS FOUND", text(empty, R.id.txtTotal));
        assertEquals(View.GONE, empty.findViewById(R.id.listView).getVisibility());
    }
}
