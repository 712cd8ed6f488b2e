/*
 * The example of the two libraries inside the program that nothing in it calls: it does what their
 * caller does, once each, and prints what came back. Its name is not a test name, so mvn test does
 * not run it.
 *
 *   mvn -q test -Dtest=LibraryExample#chips -Dexample.type=mar [-Dexample.addresses=dan@example.org,dan at example]
 *   mvn -q test -Dtest=LibraryExample#social [-Dexample.message=TEXT] [-Dexample.keyword=cafe]
 *
 * chips: a mail screen's "To" row (the chips, then an AsusChipsEditTextView with its RecipientAdapter)
 * over a few phone contacts; the text is typed as a keyboard does, the first contact row of the
 * dropdown is tapped, then each address is typed and Enter pressed. It prints the chips' addresses and
 * the addresses the validator refused, and writes target/start/chips.png.
 * social: the social-network host app is installed (its stand-in, with a few places); the SDK's
 * SocialNetworkManager binds to it, logs in Facebook, posts the message, looks for near places whose
 * name holds the keyword, and posts once to Twitter, which is not logged in. It prints what the
 * listeners heard.
 */
package com.teltario.stubs;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.text.util.Rfc822Tokenizer;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import com.android.emailcommon.mail.Address;
import com.teltario.chips.AsusChipsEditTextView;
import com.teltario.chips.AsusChipsEntry;
import com.teltario.chips.ChipsEditCallback;
import com.teltario.chips.ChipsUtils;
import com.teltario.chips.RecipientAdapter;
import com.teltario.server.snm.SocialNetworkManagerService;
import com.teltario.socialnetwork.SocialNetworkManager;
import com.teltario.socialnetwork.callback.PostResponse;
import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.SocialNetworkListener;
import com.teltario.socialnetwork.model.SocialNetworkLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExample {

    @Test
    public void chips() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final Activity activity = controller.get();
        String[][] contacts = {{"Alice Smith", "alice@example.com"}, {"Mark Rao", "mark@example.com"},
                {"Marta Diaz", "marta@work.org"}, {"Bob Stone", "bob@example.com"}};
        for (String[] contact : contacts) {
            Start.insertContact(activity, contact[0], Email.CONTENT_ITEM_TYPE, Email.ADDRESS, contact[1]);
        }

        // The mail screen's "To" row: the chips, then the field.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout chips = new LinearLayout(activity);
        final AsusChipsEditTextView field = new AsusChipsEditTextView(activity, null);
        screen.addView(chips);
        screen.addView(field);
        activity.setContentView(screen);
        final RecipientAdapter adapter = new RecipientAdapter(activity, field);
        adapter.setAccount(new Account("me@example.com", "com.example"));
        field.setTokenizer(new Rfc822Tokenizer());
        field.setAdapter(adapter);
        final LinkedHashMap<String, Address> recipients = new LinkedHashMap<>();
        final String[] typed = {null};
        field.setCallBack(new ChipsEditCallback() {
            @Override
            public AsusChipsEntry createEntry(Address address, Uri photoUri) {
                return ChipsUtils.createEntry(address, -1, photoUri);
            }

            @Override
            public void onCompleted(AsusChipsEntry entry, AsusChipsEditTextView view) {
                ChipsUtils.addChipIfAbsent(entry, chips, activity, recipients, "example.com", null);
                view.setText("");
            }

            @Override
            public void onInvalidAddress() {
                System.out.println("refused: " + typed[0]);
            }
        });
        // What the window manager does for a shown window, which Robolectric leaves out on SDK 35:
        // the window is visible and has the focus, so the dropdown may open.
        field.getViewRootImpl().dispatchAppVisibility(true);
        controller.windowFocusChanged(true);
        field.requestFocus();

        // Typed as a keyboard does, through the field's input connection.
        field.onCreateInputConnection(new EditorInfo()).commitText(System.getProperty("example.type", "mar"), 1);
        for (int i = 0; i < 200 && adapter.getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(); // the dropdown lays out its rows
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.isEnabled(i)) {
                // A tap on the first contact row.
                ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(i);
                break;
            }
        }
        for (String address : System.getProperty("example.addresses", "dan@example.org,dan at example").split(",")) {
            typed[0] = address.trim();
            field.onCreateInputConnection(new EditorInfo()).commitText(typed[0], 1);
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < chips.getChildCount(); i++) {
            AsusChipsEntry entry = (AsusChipsEntry) chips.getChildAt(i).getTag();
            System.out.println("chip: " + entry.getDisplayName() + " <" + entry.getAddress().getAddress() + ">");
        }
        Start.write(activity, "chips");
    }

    @Test
    public void social() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SocialNetworkManagerService host = SocialNetworkManagerService.register(app);
        host.addPlace("p1", "Corner Cafe", 25.0340, 121.5645, "Taipei");
        host.addPlace("p2", "City Library", 25.0330, 121.5650, "Taipei");
        host.addPlace("p3", "Harbour Cafe", 22.6163, 120.3000, "Kaohsiung");
        SocialNetworkManager manager = SocialNetworkManager.getSocialNetworkManager(app,
                SocialNetworkManagerService.PACKAGE, new SocialNetworkListener.OnServiceBoundListener() {
                    public void onServiceBoundSuccess() { System.out.println("bound"); }
                    public void onServiceBoundFailed() { System.out.println("bind failed"); }
                });
        // The manager's first bind comes after a second; the host answers on its own time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        manager.login(SocialNetworkSource.FACEBOOK, new SocialNetworkListener.OnLoginListener() {
            public void onLoginSuccess(int source, String accountId) { System.out.println("login " + source + " " + accountId); }
            public void onLoginFailure(int source, String accountId, int code) { System.out.println("login failed " + code); }
        });
        ShadowLooper.idleMainLooper();
        System.out.println("logged in to Facebook: " + manager.isLogin(SocialNetworkSource.FACEBOOK)
                + ", Twitter: " + manager.isLogin(SocialNetworkSource.TWITTER));

        SocialNetworkListener.OnPostListener posts = new SocialNetworkListener.OnPostListener() {
            public void onPostSuccess(int source, int postType, String postId) { System.out.println("posted to " + source + ": " + postId); }
            public void onPostFailure(int source, int postType, int code) {
                System.out.println("not posted to " + source + ": error 0x" + Integer.toHexString(code));
            }
            public void onFinishPost(int postType, PostResponse response) { }
        };
        String message = System.getProperty("example.message", "Lunch at noon");
        System.out.println("posting: " + message);
        manager.postMessage(SocialNetworkSource.FACEBOOK, message, posts);
        ShadowLooper.idleMainLooper();

        manager.nearPlaces(SocialNetworkSource.FACEBOOK, System.getProperty("example.keyword", "cafe"), 25.04, 121.56,
                new SocialNetworkListener.OnNearPlaceUpdateListener() {
                    public void onNearPlaceGetSuccess(int source, double latitude, double longitude, List<SocialNetworkLocation> places) {
                        for (SocialNetworkLocation place : places) {
                            System.out.println("near place: " + place.getId() + " " + place.getName() + ", " + place.getCity());
                        }
                    }
                    public void onNearPlaceGetFailure(int source, double latitude, double longitude, int code) {
                        System.out.println("near places failed: 0x" + Integer.toHexString(code));
                    }
                });
        ShadowLooper.idleMainLooper();

        // Twitter is not logged in.
        manager.postMessage(SocialNetworkSource.TWITTER, message, posts);
        ShadowLooper.idleMainLooper();
        manager.release();
    }
}
