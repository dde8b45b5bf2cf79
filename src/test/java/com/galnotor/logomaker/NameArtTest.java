/*
 * Robolectric tests drive the name-art flow from the home screen to ShowDifferentArt and on to the
 * editor, the saved files and the outgoing intents. Home's name dialog or art collection produces
 * the intent that ShowDifferentArt reads. It shows a loading fragment, then a RecyclerView of the
 * three asset arts, with each preview's texts replaced by the user's words. Clicking a preview
 * opens an options dialog whose buttons edit, save, share, rate, show more apps or invite. Editing
 * is gated on premium, purchase or a same-day reward. Static ad and billing fields, preferences
 * and FileProvider's cache outlive a test, so setUp resets them before each one. The helpers idle
 * the main looper after each step so posted work finishes.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.logomaker.art.ArtListFragment;
import com.galnotor.logomaker.art.LoadingFragment;
import com.galnotor.logomaker.custom_art.NameArtPreviewLayout;
import com.galnotor.logomaker.custom_art.ShowDifferentArt;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.views.StickerCanvasView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import logoesport.maker.yadesign.R;

/** Name art from home: the art list, its previews with the user's words, and the options dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameArtTest {
    /**
     * Asset paths in list order, so a preview position indexes this array. The save test reads
     * them relative to the working directory, which must be the module folder.
     */
    private static final String[] ARTS = {"name_art/art1.json", "name_art/art2.json", "name_art/art3.json"};
    /**
     * 24*60*60 is the int 86,400; multiplying by 1000L widens it to the long 86,400,000 before it
     * could overflow.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() throws Exception {
        // The device's clock and storage as on a phone: today is today, and the public folders
        // lie in the external storage the file provider shares from.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowEnvironment.setExternalStorageDirectory(publicDir(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // FileProvider keeps the roots it read in a static cache, which would hold an earlier test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Needed because the field is private; if the library renamed it, getDeclaredField would
        // throw and every test would fail in setUp.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Binds the preferences to this test's fresh application, before any test writes reward,
        // purchase or premium flags.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        // These statics persist across tests in one JVM; clearing them means a test has no ad or
        // billing client unless it sets its own after setUp.
        LogoMakerHomeActivity.rewardedAd = null;
        LogoMakerHomeActivity.billingClient = null;
    }

    @Test
    public void customNameListsArtsAfterLoadingScreen() {
        ActivityController<ShowDifferentArt> c =
                Robolectric.buildActivity(ShowDifferentArt.class, fromHomeCustomName("Red Fox"));
        c.create().start();
        // Only create and start have run, so the fragment committed at start is still the one
        // shown.
        assertTrue(shownFragment(c.get()) instanceof LoadingFragment);
        c.postCreate(null).resume().visible();
        // Running the queued loading work swaps the loading fragment for the list.
        idle();
        assertTrue(shownFragment(c.get()) instanceof ArtListFragment);
        // Typed as a list of Object so List equality is checked against whatever element type
        // getArtList returns.
        assertEquals(Arrays.<Object>asList(ARTS), c.get().getArtList());
        assertEquals(ARTS.length, ((RecyclerView) c.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void previewsDrawEachArtWithTheUserWords() {
        ShowDifferentArt arts = showArts(fromHomeCustomName("Red Fox"));
        // Art 0 has two texts, art 1 one and art 2 three: two words fill art 0 one each, art 1's
        // single text takes both, and art 2's third text keeps its own HERE.
        assertEquals(Arrays.asList("Red", "Fox"), texts(preview(arts, 0)));
        assertEquals(Arrays.asList("Red Fox"), texts(preview(arts, 1)));
        assertEquals(Arrays.asList("Red", "Fox", "HERE"), texts(preview(arts, 2)));

        View art = preview(arts, 0).artView;
        // The bitmap matches the laid-out view's size; reading real pixels depends on the class's
        // native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(art.getWidth(), art.getHeight(), Bitmap.Config.ARGB_8888);
        art.draw(new Canvas(bitmap));
        // Pixel (2,2) lies in the corner, where art 0's background should show.
        assertEquals(0xFF1A237E, bitmap.getPixel(2, 2));
    }

    @Test
    public void artCollectionShowsTheArtsOwnTexts() {
        ShowDifferentArt arts = showArts(fromHomeArtCollection());
        // The collection intent carries no user text, so each art keeps the texts in its own file.
        assertNull(arts.getUserText());
        assertEquals(Arrays.asList("SWEET", "LOGO"), texts(preview(arts, 0)));
        assertEquals(Arrays.asList("YOUR", "NAME", "HERE"), texts(preview(arts, 2)));
    }

    @Test
    public void userWordsReplaceTextsInOrder() {
        // Extra spaces are dropped; the last text takes the words left over.
        ShowDifferentArt arts = showArts(nameIntent("  Red   Fox  Cub "));
        // The input trims to Red, Fox, Cub: art 0's two texts get Red and "Fox Cub", while art 2's
        // three texts get one word each.
        assertEquals(Arrays.asList("Red", "Fox Cub"), texts(preview(arts, 0)));
        assertEquals(Arrays.asList("Red", "Fox", "Cub"), texts(preview(arts, 2)));
        // Only spaces: no words, so the arts keep their own texts.
        arts = showArts(nameIntent("   "));
        assertEquals(Arrays.asList("SWEET", "LOGO"), texts(preview(arts, 0)));
        // Home refuses more than three words.
        LogoMakerHomeActivity home = startHome();
        enterName(home, "One Two Three Four");
        // started() drains the queue and returns null because no ShowDifferentArt intent was sent.
        assertNull(started(home, ShowDifferentArt.class));
        assertEquals(home.getString(R.string.enter_name_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editIsGatedForFreeUsers() {
        ShowDifferentArt arts = showArts(nameIntent("Red Fox"));
        // A new user, and one whose reward was yesterday, get the premium dialog.
        assertPremiumDialogOnEdit(arts);
        // A reward stamped one DAY ago counts as expired, so the dialog appears again.
        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, System.currentTimeMillis() - DAY);
        assertPremiumDialogOnEdit(arts);
        // A reward claimed today, a completed purchase, or premium open the editor.
        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, System.currentTimeMillis());
        assertEditorOn(clickEdit(arts, 0), ARTS[0], "Red Fox");
        // Clearing the reward time first ensures the next edit passes only on the purchase flag;
        // the same holds for clearing the purchase before premium.
        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, 0L);
        AppPreferences.setIapCompleted(true);
        assertEditorOn(clickEdit(arts, 1), ARTS[1], "Red Fox");
        AppPreferences.setIapCompleted(false);
        AppPreferences.setPremiumUser(true);
        assertEditorOn(clickEdit(arts, 2), ARTS[2], "Red Fox");
    }

    @Test
    public void rewardOpensEditorOnLastChosenArt() {
        // Home keeps the app's one rewarded ad here for a free user; this one has loaded.
        FakeRewardedAd ad = new FakeRewardedAd();
        LogoMakerHomeActivity.rewardedAd = ad;
        ShowDifferentArt arts = showArts(nameIntent("Red Fox"));
        // Opening and dismissing art 0 first proves the reward resumes the art chosen last, not
        // the first one.
        options(arts, 0).dismiss();
        options(arts, 2).findViewById(R.id.options_btn_edit_art).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        // Lets the reward dialog's pager measure and lay out its pages before their height is
        // checked.
        idle();
        ViewGroup pager = reward.findViewById(R.id.reward_dialog_view_pager);
        assertTrue("the pages show the first time", pager.getChildAt(0).getHeight() > 0);
        // The fake ad rewards and closes inside this click, so only posted follow-up work remains
        // for the next idle.
        reward.findViewById(R.id.reward_watch_ad_btn).performClick();
        idle();
        assertEditorOn(shadowOf(arts).getNextStartedActivity(), ARTS[2], "Red Fox");
        // Exactly one loadAd call happened during the whole flow.
        assertEquals(1, ad.loads);
    }

    @Test
    public void editorShowsTheChosenArt() {
        // Premium skips the gate, so the edit click starts the editor directly.
        AppPreferences.setPremiumUser(true);
        ShowDifferentArt arts = showArts(nameIntent("Red Fox"));
        CreateTextActivity editor = startEditor(clickEdit(arts, 0));
        assertEquals(Arrays.asList("Red", "Fox"), texts(editor.stickerCanvas));
        assertEquals(0xFF1A237E, editor.backgroundCanvas.getBgClass().color);
    }

    @Test
    public void saveKeepsPictureAndArtFileForMyWork() throws Exception {
        // No premium flag is set, so saving works for a free user.
        ShowDifferentArt arts = showArts(nameIntent("Red Fox"));
        options(arts, 1).findViewById(R.id.options_btn_save_art).performClick();
        idle();
        assertEquals(arts.getString(R.string.image_saved_in_gallery), ShadowToast.getTextOfLatestToast());
        // only() fails unless exactly one MyLogo<digits>.png exists there.
        File picture = only(new File(publicDir(Environment.DIRECTORY_PICTURES), "SweetLogoMaker"), "MyLogo");
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        assertEquals(preview(arts, 1).getWidth(), saved.getWidth());
        assertEquals(0xFFD32F2F, saved.getPixel(2, 2));
        // Strips the extension, e.g. MyLogo123.png becomes MyLogo123, whose art copy is
        // MyLogo123.txt in Documents.
        String name = picture.getName().substring(0, picture.getName().indexOf('.'));
        File artFile = new File(publicDir(Environment.DIRECTORY_DOCUMENTS), name + ".txt");
        // The Documents copy must be byte-for-byte the asset the art was drawn from.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets", ARTS[1])), Files.readAllBytes(artFile.toPath()));

        // My work opens the picture; its edit button reopens the art in the editor.
        Intent open = new Intent(arts, FinalImagePreviewActivity.class);
        open.putExtra("extra_uri", Uri.fromFile(picture));
        open.putExtra("extra_path", picture.getPath());
        // False makes the preview act as My work's full view, where the edit button is visible.
        open.putExtra("preview_only", false);
        FinalImagePreviewActivity preview = Robolectric.buildActivity(FinalImagePreviewActivity.class, open).setup().get();
        View edit = preview.findViewById(R.id.imageButtonEditNameArt);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        CreateTextActivity editor = startEditor(shadowOf(preview).getNextStartedActivity());
        // Art 1 has a single text, so the reopened art gives one text sticker.
        assertEquals(1, texts(editor.stickerCanvas).size());
        assertEquals(0xFFD32F2F, editor.backgroundCanvas.getBgClass().color);
    }

    @Test
    public void shareSavesAndSharesThePicture() {
        ShowDifferentArt arts = showArts(nameIntent("Red Fox"));
        options(arts, 0).findViewById(R.id.options_btn_share_art).performClick();
        idle();
        // Sharing goes through a chooser; chosen() checks that and unwraps the inner send intent.
        Intent send = chosen(shadowOf(arts).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        File picture = only(new File(publicDir(Environment.DIRECTORY_PICTURES), "SweetLogoMaker"), "MyLogo_share");
        // The stream is a content URI, so only its last path segment is compared with the file
        // name.
        assertTrue(stream.getPath().endsWith(picture.getName()));
        String name = picture.getName().substring(0, picture.getName().indexOf('.'));
        assertTrue(new File(publicDir(Environment.DIRECTORY_DOCUMENTS), name + ".txt").isFile());
    }

    @Test
    public void rateMoreAppsAndInviteOpenStoreAndShare() {
        ShowDifferentArt arts = showArts(nameIntent("Red Fox"));
        // Rate opens the store details page for this app's own package name.
        options(arts, 0).findViewById(R.id.options_btn_rate).performClick();
        Intent rate = shadowOf(arts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + arts.getPackageName(), rate.getDataString());
        options(arts, 0).findViewById(R.id.options_btn_more_apps).performClick();
        Intent more = shadowOf(arts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
        // Invite goes through a chooser too; its text begins with the invitation string.
        options(arts, 0).findViewById(R.id.options_btn_invite_friends).performClick();
        Intent invite = chosen(shadowOf(arts).getNextStartedActivity());
        assertEquals("text/plain", invite.getType());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).startsWith(arts.getString(R.string.invitation_message)));
    }

    /** The rewarded ad as the ad SDK plays it: loaded; showing it rewards, then closes. */
    private static class FakeRewardedAd implements RewardedVideoAd {
        /**
         * Set by the code under test; show() calls it directly.
         */
        RewardedVideoAdListener listener;
        /**
         * Counts loadAd calls for the reward test.
         */
        int loads;

        public void setRewardedVideoAdListener(RewardedVideoAdListener l) { listener = l; }
        public void loadAd(String adUnitId, AdRequest request) { loads++; }
        /**
         * Always loaded, so the reward path never waits for a load.
         */
        public boolean isLoaded() { return true; }
        public void show() {
            // Order matters: the reward fires before the close, as the SDK plays them.
            listener.onRewarded(new RewardItem() { });
            listener.onRewardedVideoAdClosed();
        }
        public void resume(android.content.Context c) { }
        public void pause(android.content.Context c) { }
        public void destroy(android.content.Context c) { }
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper; dialogs, fragments and saves posted
        // there would otherwise not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LogoMakerHomeActivity startHome() {
        // setup() runs create, start, postCreate, resume and visible in order.
        LogoMakerHomeActivity home = Robolectric.buildActivity(LogoMakerHomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void enterName(LogoMakerHomeActivity home, String name) {
        home.showCustomArt(null);
        idle();
        // The latest dialog is the name popup that showCustomArt just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.popup_edit_text_name)).setText(name);
        dialog.findViewById(R.id.popup_btn_ok).performClick();
        idle();
    }

    private static Intent fromHomeCustomName(String name) {
        LogoMakerHomeActivity home = startHome();
        enterName(home, name);
        // The ShowDifferentArt intent home produced, or null if home refused the name.
        return started(home, ShowDifferentArt.class);
    }

    private static Intent fromHomeArtCollection() {
        LogoMakerHomeActivity home = startHome();
        home.showArtCollection(null);
        return started(home, ShowDifferentArt.class);
    }

    /** The next activity of that class the activity started (passing over others, as the permission request). */
    private static Intent started(android.app.Activity activity, Class<?> screen) {
        // Each call removes an intent from the queue; implicit intents have no component and are
        // skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** The intent home's custom-name dialog gives. */
    private static Intent nameIntent(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), ShowDifferentArt.class).putExtra("user_text", name);
    }

    private static ShowDifferentArt showArts(Intent intent) {
        ShowDifferentArt arts = Robolectric.buildActivity(ShowDifferentArt.class, intent).setup().get();
        idle();
        return arts;
    }

    private static Fragment shownFragment(ShowDifferentArt arts) {
        return arts.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Scroll, then measure and lay out at the list's current size, so the holder for that position
     * is bound; without this pass, findViewHolderForAdapterPosition can return null for an
     * offscreen row.
     */
    private static NameArtPreviewLayout preview(ShowDifferentArt arts, int position) {
        RecyclerView list = arts.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nameartPreviewLayout);
    }

    private static Dialog options(ShowDifferentArt arts, int position) {
        // performClick returns true only if the art view has a click listener, which opens the
        // options dialog.
        assertTrue(preview(arts, position).artView.performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.options_btn_edit_art));
        return dialog;
    }

    private static Intent clickEdit(ShowDifferentArt arts, int position) {
        options(arts, position).findViewById(R.id.options_btn_edit_art).performClick();
        // Null when the gate shows the premium dialog instead of starting the editor.
        return shadowOf(arts).getNextStartedActivity();
    }

    private static void assertPremiumDialogOnEdit(ShowDifferentArt arts) {
        // Always uses art 0; the dialog must be dismissed so the next check reads a fresh one.
        assertNull(clickEdit(arts, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.reward_watch_ad_btn));
        dialog.dismiss();
    }

    private static void assertEditorOn(Intent intent, String art, String userText) {
        assertEquals(CreateTextActivity.class.getName(), intent.getComponent().getClassName());
        // The editor intent must carry the flags, asset path and user text the editor reads to
        // reload that art.
        assertTrue(intent.getBooleanExtra("is path there", false));
        assertTrue(intent.getBooleanExtra("from_assets", false));
        assertEquals(art, intent.getStringExtra("path_string"));
        assertEquals(userText, intent.getStringExtra("user_text"));
    }

    private static CreateTextActivity startEditor(Intent intent) {
        CreateTextActivity editor = Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static File publicDir(String type) {
        return Environment.getExternalStoragePublicDirectory(type);
    }

    private static File only(File dir, String prefix) {
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // matches() covers the whole name: prefix MyLogo matches MyLogo17.png but not
                // MyLogo_share17.png, since the underscore is not a digit, so saved and shared
                // files stay apart.
                if (f.getName().matches(prefix + "\\d+\\.png")) found.add(f);
            }
        }
        // A missing folder gives null from listFiles, so found stays empty and this fails with
        // zero.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Depth-first in child order, so texts come out as they lie in the layout; only text stickers
     * count.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof StickerCanvasView) {
            for (StickerItem s : ((StickerCanvasView) view).getStickers()) {
                if (s instanceof TextSticker) out.add(((TextSticker) s).getText());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }
}
