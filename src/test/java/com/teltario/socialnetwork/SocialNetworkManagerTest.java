/*
 * Drives SocialNetworkManager against SocialNetworkManagerService registered as the host app,
 * covering binding, login state, wall updates, posts, likes, comments, image download observers
 * and place search. Most tests first call bind, which registers the host, creates the manager and
 * idles the main looper until the bound callback arrives. Manager calls return at once, and their
 * answers reach the listeners only when settle idles the looper. Each listener appends a line to
 * heard, so assertions on that list check callback order and count. The @After method releases any
 * manager a test created.
 */
package com.teltario.socialnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.teltario.server.snm.SocialNetworkManagerService;
import com.teltario.socialnetwork.callback.CurrentLoginResponse;
import com.teltario.socialnetwork.callback.PostResponse;
import com.teltario.socialnetwork.callback.UpdateResponse;
import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.constants.SocialNetworkStateCode;
import com.teltario.socialnetwork.model.SocialNetworkException;
import com.teltario.socialnetwork.model.SocialNetworkListener;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkObserver;
import com.teltario.socialnetwork.parameters.ParameterConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SDK's jobs through SocialNetworkManager against the stand-in of the host service: every call
 * and answer crosses in Parcels. Listeners write what they hear into a list.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNetworkManagerTest {
    /**
     * These source values can be combined with |, as the updateMyWall call does. The assertions
     * show FACEBOOK as 1 and TWITTER as 16.
     */
    private static final int FACEBOOK = SocialNetworkSource.FACEBOOK;
    private static final int TWITTER = SocialNetworkSource.TWITTER;
    private static final int SINAWEIBO = SocialNetworkSource.SINAWEIBO;

    /**
     * Every listener line lands here. bind clears it, so a test sees only the lines from its own
     * calls.
     */
    private final List<String> heard = new ArrayList<>();
    private SocialNetworkManagerService host;
    private SocialNetworkManager manager;

    /**
     * Bind listener shared by all tests. bind checks its success line and the no-binder test
     * checks its failure line.
     */
    private final SocialNetworkListener.OnServiceBoundListener bound = new SocialNetworkListener.OnServiceBoundListener() {
        public void onServiceBoundSuccess() { heard.add("bound"); }
        public void onServiceBoundFailed() { heard.add("bind failed"); }
    };

    /** The host app is installed; the manager binds (its first try comes after a second). */
    private void bind() {
        Application app = RuntimeEnvironment.getApplication();
        // register returns the host, which tests then seed with images and places before asking
        // for them.
        host = SocialNetworkManagerService.register(app);
        manager = SocialNetworkManager.getSocialNetworkManager(app, SocialNetworkManagerService.PACKAGE, bound);
        // Two seconds of looper time cover the first bind attempt and the delivery of
        // onServiceBoundSuccess.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(heard.contains("bound"));
        heard.clear();
    }

    /** The host answers on its own time. */
    private void settle() {
        // Runs the main looper tasks that are due, which is where the host's answers arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login(int source) throws SocialNetworkException {
        manager.login(source);
        settle();
    }

    @After
    public void release() {
        if (manager != null) {
            manager.release();
        }
    }

    @Test
    public void bindsThenLogsInAndOut() throws Exception {
        bind();
        assertTrue(manager.isServiceBound());
        // As from another process: the manager holds a Proxy, so calls and answers cross in Parcels.
        assertEquals(ISocialNetworkManager.Stub.Proxy.class, manager.mISocialNetworkManager.getClass());
        manager.login(FACEBOOK, new SocialNetworkListener.OnLoginListener() {
            public void onLoginSuccess(int source, String accountId) { heard.add("login " + source + " " + accountId); }
            public void onLoginFailure(int source, String accountId, int code) { heard.add("login failed " + code); }
        });
        settle();
        manager.logout(FACEBOOK, new SocialNetworkListener.OnLogoutListener() {
            public void onLogoutSuccess(int source, String accountId) { heard.add("logout " + source + " " + accountId); }
            public void onLogoutFailure(int source, String accountId, int code) { heard.add("logout failed " + code); }
        });
        settle();
        // Login and logout each report source 1 and account id ACCOUNT_SINGLE, in call order.
        assertEquals(Arrays.asList("login 1 ACCOUNT_SINGLE", "logout 1 ACCOUNT_SINGLE"), heard);
        assertFalse(manager.isLogin(FACEBOOK));
    }

    @Test
    public void withoutABinderTheManagerIsNotBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host package and its service component are known to the package manager, but no
        // binder is registered, so binding cannot succeed.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = SocialNetworkManagerService.PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new android.content.ComponentName(
                SocialNetworkManagerService.PACKAGE, SocialNetworkManagerService.class.getName()));
        manager = SocialNetworkManager.getSocialNetworkManager(app, SocialNetworkManagerService.PACKAGE, bound);
        // Twelve seconds of looper time let the manager give up. It reports bind failed exactly
        // once and never reports bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(manager.isServiceBound());
        assertEquals(Arrays.asList("bind failed"), heard);
        // With no bound service, isLogin must throw SocialNetworkException rather than return
        // false.
        try {
            manager.isLogin(FACEBOOK);
            fail("isLogin without a service");
        } catch (SocialNetworkException expected) {
        }
    }

    @Test
    public void isLoginAndCurrentLoginFollowTheLogins() throws Exception {
        bind();
        assertFalse(manager.isLogin(TWITTER));
        // login without a listener still changes the host's state once the looper is idled.
        login(TWITTER);
        assertTrue(manager.isLogin(TWITTER));
        assertFalse(manager.isLogin(FACEBOOK));
        // currentLogin reports each source: the logged-in one as STATE_LOGIN, the other as
        // STATE_LOGOUT.
        CurrentLoginResponse current = manager.currentLogin();
        assertEquals(CurrentLoginResponse.STATE_LOGIN, current.getCurrentLoginState(TWITTER, null));
        assertEquals(CurrentLoginResponse.STATE_LOGOUT, current.getCurrentLoginState(FACEBOOK, null));
    }

    @Test
    public void anUpdateReportsEachSourceThenTheResponse() throws Exception {
        bind();
        login(FACEBOOK);
        final UpdateResponse[] finished = new UpdateResponse[1];
        // One call for two sources. Source 1 is logged in and succeeds, source 16 fails with
        // ENGINE_NOT_LOGIN, and onFinishUpdate comes after both. Its response counts 2 and keeps
        // each source's own result and error code.
        manager.updateMyWall(FACEBOOK | TWITTER, new SocialNetworkListener.OnUpdateListener() {
            public void onUpdateSuccess(int source, int updateType) { heard.add("updated " + source + " " + updateType); }
            public void onUpdateFailure(int source, int updateType, int code) { heard.add("not updated " + source + " " + code); }
            public void onFinishUpdate(int updateType, UpdateResponse response) {
                heard.add("finished " + updateType);
                finished[0] = response;
            }
        });
        settle();
        assertEquals(Arrays.asList("updated 1 258", "not updated 16 " + SocialNetworkStateCode.ERROR.ENGINE_NOT_LOGIN,
                "finished 258"), heard);
        assertEquals(2, finished[0].getIsSuccessCount());
        assertTrue(finished[0].getIsSuccess(FACEBOOK));
        assertFalse(finished[0].getIsSuccess(TWITTER));
        assertEquals(SocialNetworkStateCode.ERROR.ENGINE_NOT_LOGIN, finished[0].getErrorCode(TWITTER));
    }

    @Test
    public void postMessageGivesThePostId() throws Exception {
        bind();
        login(FACEBOOK);
        final String[] ids = new String[2];
        // The id from onPostSuccess must equal the one PostResponse gives in onFinishPost.
        // onFinishPost adds nothing to heard, so heard holds one line.
        manager.postMessage(FACEBOOK, "Lunch at noon", new SocialNetworkListener.OnPostListener() {
            public void onPostSuccess(int source, int postType, String postId) { ids[0] = postId; heard.add("posted " + postType); }
            public void onPostFailure(int source, int postType, int code) { heard.add("not posted " + code); }
            public void onFinishPost(int postType, PostResponse response) { ids[1] = response.getPostId(FACEBOOK); }
        });
        settle();
        assertEquals(Arrays.asList("posted " + SocialNetworkManager.LISTENER_POST_MESSAGE), heard);
        assertNotNull(ids[0]);
        assertEquals(ids[0], ids[1]);
    }

    @Test
    public void aLikeReachesTheLikeListenerWithItsMode() throws Exception {
        bind();
        login(FACEBOOK);
        SocialNetworkListener.OnLikeListener likes = new SocialNetworkListener.OnLikeListener() {
            public void onLikeSuccess(int source, int itemType, String id, int mode, boolean isLiked) {
                heard.add(mode + " " + id + " " + isLiked);
            }
            public void onLikeFailure(int source, int mode, int code) { heard.add(mode + " failed " + code); }
        };
        // The mute listener is registered but must hear nothing. heard holding only the two like
        // lines proves it.
        manager.registerOnMuteListenerList(new SocialNetworkListener.OnMuteListener() {
            public void onMuteSuccess(int source, int itemType, String id, boolean isMute) { heard.add("muted"); }
            public void onMuteFailure(int source, int code) { heard.add("mute failed"); }
        });
        // Liking a post and unliking a comment report modes 769 and 770, in call order, and
        // isLiked echoes the flag passed in.
        manager.postLikeStream(FACEBOOK, "post-7", true, likes);
        manager.likeComment(FACEBOOK, "comment-3", false, likes);
        settle();
        assertEquals(Arrays.asList("769 post-7 true", "770 comment-3 false"), heard);
    }

    @Test
    public void anObserverThatLeavesOnItsDownloadDoesNotHideTheNextOne() throws Exception {
        bind();
        login(FACEBOOK);
        // Seeds the host with bytes for user-5 so the download below has an image to deliver.
        host.addImage(FACEBOOK, ParameterConstants.Id.TYPE_USER, "user-5", new byte[] {1, 2, 3});
        // The first observer unregisters itself inside its own callback. The second must still be
        // called, so notifying has to survive the list changing during the loop.
        manager.registerImageDownloadedObserver(new SocialNetworkObserver.OnAvatorDownloadedObserver() {
            public void onDownloaded(String path) {
                heard.add("once");
                manager.unregisterImageDownloadedObserver(this);
            }
        });
        manager.registerImageDownloadedObserver(new SocialNetworkObserver.OnAvatorDownloadedObserver() {
            public void onDownloaded(String path) { heard.add("always"); }
        });
        manager.downloadUserObject(FACEBOOK, "user-5", null);
        settle();
        assertTrue(heard.contains("once"));
        assertTrue(heard.contains("always"));
    }

    @Test
    public void nearPlacesBringsTheLocationsAcrossTheWire() throws Exception {
        bind();
        login(FACEBOOK);
        // Two places have Cafe in the name and one does not. The query point 22.6, 120.3 lies
        // about 0.016 degrees from p2 and about 2.4 degrees of latitude from p1.
        host.addPlace("p1", "Corner Cafe", 25.0340, 121.5645, "Taipei");
        host.addPlace("p2", "Harbour Cafe", 22.6163, 120.3000, "Kaohsiung");
        host.addPlace("p3", "City Library", 25.0330, 121.5650, "Taipei");
        final List<SocialNetworkLocation> found = new ArrayList<>();
        // The answer holds only the two cafes, with p2 before p1, the reverse of insertion order.
        // City Library is left out.
        manager.nearPlaces(FACEBOOK, "cafe", 22.6, 120.3, new SocialNetworkListener.OnNearPlaceUpdateListener() {
            public void onNearPlaceGetSuccess(int source, double latitude, double longitude, List<SocialNetworkLocation> locations) {
                heard.add("near " + latitude + "," + longitude);
                found.addAll(locations);
            }
            public void onNearPlaceGetFailure(int source, double latitude, double longitude, int code) { heard.add("failed " + code); }
        });
        settle();
        assertEquals(Arrays.asList("near 22.6,120.3"), heard);
        assertEquals(2, found.size());
        assertEquals("p2", found.get(0).getId());
        assertEquals("Harbour Cafe", found.get(0).getName());
        assertEquals("Kaohsiung", found.get(0).getCity());
        // Coordinates cross the Parcel as doubles and must match to within 1e-9.
        assertEquals(22.6163, found.get(0).getLatitude(), 1e-9);
        assertEquals("p1", found.get(1).getId());
    }

    @Test
    public void addStreamCommentReachesTheCommentListener() throws Exception {
        bind();
        login(FACEBOOK);
        // Success reports source 1 with LISTENER_ADD_STREAMCOMMENT as its postType.
        manager.addStreamComment(FACEBOOK, "post-7", "Count me in", new SocialNetworkListener.OnCommentAddListener() {
            public void onCommentAddSuccess(int source, int postType) { heard.add("comment " + source + " " + postType); }
            public void onCommentAddFalure(int source, int postType, int code) { heard.add("comment failed " + code); }
        });
        settle();
        assertEquals(Arrays.asList("comment 1 " + SocialNetworkManager.LISTENER_ADD_STREAMCOMMENT), heard);
    }

    @Test
    public void aCommentReplyIsToldToItsListenerOnce() throws Exception {
        bind();
        login(SINAWEIBO);
        SocialNetworkListener.OnCommentReplyAddListener replies = new SocialNetworkListener.OnCommentReplyAddListener() {
            public void onCommentReplyAddSuccess(int source, int postType) { heard.add("reply " + postType); }
            public void onCommentReplyAddFailure(int source, int postType, int code) { heard.add("reply failed " + code); }
        };
        // The first reply has a listener and is reported once. The second passes null and must not
        // reach the earlier listener, so heard keeps a single line.
        manager.addCommentReply(SINAWEIBO, "comment-3", "Agreed", replies);
        settle();
        manager.addCommentReply(SINAWEIBO, "comment-3", "Again", null);
        settle();
        assertEquals(Arrays.asList("reply " + SocialNetworkManager.LISTENER_ADD_COMMENTREPLY), heard);
    }
}
