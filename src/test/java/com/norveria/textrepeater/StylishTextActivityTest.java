/*
 * Drives StylishTextActivity under Robolectric by typing into its field and clicking the copy,
 * share and WhatsApp buttons of list rows. It checks the shown rows, toasts, clipboard and started
 * intents. Relaunching within a test shows what the activity keeps between launches: copied text
 * comes back styled in every row. Each row index matches a style position of
 * MyUtils.getTextWithFonts.
 */
package com.norveria.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StylishTextActivityTest {

    private static final int COPY = R.id.item_list_view_stylish_font_iv_copy;
    private static final int SHARE = R.id.item_list_view_stylish_font_iv_share;
    private static final int WHATSAPP = R.id.item_list_view_stylish_font_iv_whatsapp;

    /**
     * JUnit builds a new test instance per test method, so each test starts with a freshly created
     * and resumed activity; tests reassign this field to relaunch.
     */
    private StylishTextActivity activity = Robolectric.buildActivity(StylishTextActivity.class).setup().get();

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.activity_stylish_text_et_text)).setText(text);
    }

    private ListView list() {
        // Runs work queued on the main looper so the list has laid out rows for the latest text
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.findViewById(R.id.activity_stylish_text_lv_fonts);
    }

    private TextView shown(int position) {
        // The child index equals the row position only while the list is unscrolled, as it is in
        // every test here.
        return (TextView) list().getChildAt(position).findViewById(R.id.item_list_view_stylish_font_tv_style);
    }

    private void click(int position, int button) {
        list().getChildAt(position).findViewById(button).performClick();
    }

    private Intent sent(String chooserTitle) {
        // Takes the next started activity not yet read, so each call checks one launch, and
        // returns the ACTION_SEND intent wrapped in the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(chooserTitle, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    private String copied() {
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void firstLaunchShowsTheSampleAsHintAndButtonsRefuse() {
        assertEquals(15, list().getCount());
        // With the field empty on first launch, the styled sample is only the hint, not the text.
        assertEquals(MyUtils.getTextWithFonts("Stylish Text", 1), shown(1).getHint().toString());
        for (int button : new int[] {COPY, SHARE, WHATSAPP}) {
            ShadowToast.reset();
            click(1, button);
            assertEquals("Enter the Text First", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void typingRedrawsEachRowInItsStyle() {
        type("Hello");
        assertEquals(MyUtils.getTextWithFonts("Hello", 2), shown(2).getText().toString());
        type("");
        // After an edit, an empty field shows the styled sample as actual text instead of as a
        // hint.
        assertEquals(MyUtils.getTextWithFonts("Stylish Text", 2), shown(2).getText().toString());
    }

    @Test
    public void copySavesTheStyledTextAndTheNextLaunchActsOnIt() {
        type("Hello");
        click(1, COPY);
        assertEquals("Stylish Text Copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals(MyUtils.getTextWithFonts("Hello", 1), copied());

        activity = Robolectric.buildActivity(StylishTextActivity.class).setup().get();
        // Row 3, not the copied row 1, shows Hello in its own style, so the relaunch restyles the
        // typed text rather than reusing the copied string.
        assertEquals(MyUtils.getTextWithFonts("Hello", 3), shown(3).getText().toString());
        click(3, SHARE);
        assertEquals(MyUtils.getTextWithFonts("Hello", 3), sent("Share Text").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyAfterClearingTheFieldCopiesAndSavesTheShownSample() {
        type("Hello");
        type("");
        click(4, COPY);
        assertEquals(MyUtils.getTextWithFonts("Stylish Text", 4), copied());

        activity = Robolectric.buildActivity(StylishTextActivity.class).setup().get();
        // Reading the sample as text, not as a hint, shows the copied sample was kept just like
        // typed text.
        assertEquals(MyUtils.getTextWithFonts("Stylish Text", 4), shown(4).getText().toString());
    }

    @Test
    public void whatsAppNeedsTheAppAndThenSendsToItAlone() {
        type("Hello");
        click(0, WHATSAPP);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        // Without the package installed, the click only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package under this name is enough for the button to send.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        click(0, WHATSAPP);
        Intent send = sent("Share with");
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(MyUtils.getTextWithFonts("Hello", 0), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
