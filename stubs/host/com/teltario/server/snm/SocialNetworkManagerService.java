/*
 * Stand-in for the social-network host app's service (com.teltario.server.snm.SocialNetworkManagerService
 * in the package com.teltario.server.snm), which the SDK's SocialNetworkManager binds to, for tests and
 * the launcher: register(app) installs the host package and service with Robolectric's package manager
 * and hands in the binder that bindService delivers.
 *
 * The binder is an ISocialNetworkManager.Stub whose queryLocalInterface returns null, as in another
 * process: the client talks to it through ISocialNetworkManager.Stub.Proxy, and it answers through
 * ISocialNetworkManagerCallback.Stub.Proxy (HostCallbacks), so every call and answer crosses in real
 * Parcels. Answers come later, as from the host's own thread: they are posted to the main looper.
 *
 * It keeps what its clients send: the registered callbacks (60 adds, 61 drops), one login per source
 * (01 login, 02 logout, 03 isLogin, 04 currentLogin), posts, comments, reactions and check-ins with the
 * ids it gives them; and the host's data it is given: places (addPlace), job offers (addJob), private
 * messages (addMessage, by the timeline's user) and images (addImage). There is no network:
 * a request for a source that is logged in succeeds (code 1), one for a source that is not fails with
 * ENGINE_NOT_LOGIN. Per code, first argument the source:
 *   updates 05-14, 28-35, 37, 38, 45-47, 58, 59: CB3(source, updateType, code) for each source of the
 *     mask, then CB3(503, updateType, 1, UpdateResponse with each source's code);
 *   posts 15-17, 43, 44, 48, 53, 56: CB4(source, postType, postId, code) for each source, then
 *     CB4(503, postType, null, 1, PostResponse with each source's post id);
 *   reactions 22-25, 40, 42, 51, 52: CB5(source, itemType, id, mode 769-776, code, on);
 *   27 near places: CB6(source, code, latitude, longitude, the places whose name holds the keyword,
 *     nearest first); 21 check-in at a place it knows: CB8(source, code, checkinId), else ENGINE_OTHER;
 *   comments 18, 19, 20, 55: CB9(source, postType 1537/1793/1538/1539, code);
 *   49 jobs: CB7(source, code, the job offers it holds); 50 job bookmarks: those bookmarked (51);
 *   57 private timeline: CB10(source, timeline type, the private messages it holds for that user
 *     ("ME": the caller), code);
 *   36 image cache: adding an object whose image it holds writes the cache file and answers
 *     CB11(true, photoType, its path); for an image it does not hold, CB11(false, photoType, null).
 *   00, 26, 39, 41, 54 are carried out by the host without an answer; here they do nothing.
 * 62 answers its version (4). It leaves out multi-account (Picasa) logins, the host's content provider,
 * fetching anything (the update types carry no data back) and the caller permission checks
 * (SecurityCheckManager).
 */
package com.teltario.server.snm;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.teltario.socialnetwork.ISocialNetworkManager;
import com.teltario.socialnetwork.SocialNetworkManager;
import com.teltario.socialnetwork.callback.CurrentLoginResponse;
import com.teltario.socialnetwork.callback.HostCallbacks;
import com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback;
import com.teltario.socialnetwork.callback.PostResponse;
import com.teltario.socialnetwork.callback.ResponseBoolean;
import com.teltario.socialnetwork.callback.ResponseLoginState;
import com.teltario.socialnetwork.callback.ResponsePostId;
import com.teltario.socialnetwork.callback.UpdateResponse;
import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.constants.SocialNetworkStateCode;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkJob;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkMessage;
import com.teltario.socialnetwork.model.Version;
import com.teltario.socialnetwork.model.parcelable.ParcelableSocialNetworkMessage;
import com.teltario.socialnetwork.parameter.limitation.CommentTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.PhotoTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.StreamTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.UserListTimeLimitation;
import com.teltario.socialnetwork.parameters.ParameterConstants;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SocialNetworkManagerService extends Service {
    public static final String PACKAGE = "com.teltario.server.snm";

    private static final int OK = SocialNetworkStateCode.OK_REQUEST_SUCCESS;
    private static final int NOT_LOGIN = SocialNetworkStateCode.ERROR.ENGINE_NOT_LOGIN;
    /** Stands in the source slot of the answer that closes a request over several sources. */
    private static final int ALL_SOURCES = 503;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ISocialNetworkManagerCallback> mCallbacks = new ArrayList<>();
    /** Source bit -> the account logged in there. */
    private final Map<Integer, String> mLogins = new HashMap<>();
    /** Id -> text, for posts, comments and check-ins alike. */
    private final Map<String, String> mItems = new LinkedHashMap<>();
    /** "mode:id" -> on, the last like, mute, replurk, bookmark or follow of each item. */
    private final Map<String, Boolean> mReactions = new HashMap<>();
    private final List<SocialNetworkLocation> mPlaces = new ArrayList<>();
    private final List<SocialNetworkJob> mJobs = new ArrayList<>();
    /** Timeline user id ("ME": the caller) -> the private messages of that timeline. */
    private final Map<String, ArrayList<ParcelableSocialNetworkMessage>> mMessages = new HashMap<>();
    /** "source_objectType_id" -> the image's bytes. */
    private final Map<String, byte[]> mImages = new HashMap<>();
    private final Host mHost = new Host();

    /**
     * Installs the host app with this service and hands its binder to bindService, as the device
     * does for an installed app; returns the service.
     */
    public static SocialNetworkManagerService register(Application app) {
        SocialNetworkManagerService service = Robolectric.setupService(SocialNetworkManagerService.class);
        ComponentName component = new ComponentName(PACKAGE, SocialNetworkManagerService.class.getName());
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.installPackage(info);
        pm.addServiceIfNotPresent(component);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(component,
                service.onBind(new Intent().setComponent(component)));
        return service;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mHost;
    }

    /** A place the host knows; nearPlaces finds it by a word of its name. */
    public void addPlace(String id, String name, double latitude, double longitude, String city) {
        DetailSocialNetworkLocation place = new DetailSocialNetworkLocation();
        place.setId(id);
        place.setName(name);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setCity(city);
        mPlaces.add(place);
    }

    /** A job offer the host holds; 49 lists it, 50 when it is bookmarked. */
    public void addJob(SocialNetworkJob job) {
        mJobs.add(job);
    }

    /** A private message of the user's timeline ("ME": the caller's own). */
    public void addMessage(String userId, SocialNetworkMessage message) {
        mMessages.computeIfAbsent(userId, id -> new ArrayList<>()).add(new ParcelableSocialNetworkMessage(message));
    }

    /** The image of an object (a user, album, photo or post) that the host holds. */
    public void addImage(int source, int objectType, String id, byte[] image) {
        mImages.put(source + "_" + objectType + "_" + id, image);
    }

    private interface Answer {
        void to(ISocialNetworkManagerCallback callback) throws RemoteException;
    }

    /** Later, to every registered callback; one that fails is dropped, as a dead client. */
    private void answer(Answer answer) {
        mHandler.post(() -> {
            for (ISocialNetworkManagerCallback callback : new ArrayList<>(mCallbacks)) {
                try {
                    answer.to(callback);
                } catch (RemoteException e) {
                    mCallbacks.remove(callback);
                }
            }
        });
    }

    private int code(int source) {
        return mLogins.containsKey(source) ? OK : NOT_LOGIN;
    }

    /** The single sources of a source mask, lowest bit first. */
    private static List<Integer> sources(int mask) {
        List<Integer> sources = new ArrayList<>();
        for (int bit = 1; bit > 0 && bit <= mask; bit <<= 1) {
            if ((mask & bit) != 0) {
                sources.add(bit);
            }
        }
        return sources;
    }

    private String keep(int source, String text) {
        String id = source + "_" + (mItems.size() + 1);
        mItems.put(id, text);
        return id;
    }

    private void update(int mask, int updateType) {
        ArrayList<ResponseBoolean> results = new ArrayList<>();
        for (int source : sources(mask)) {
            results.add(new ResponseBoolean(source, code(source)));
        }
        answer(callback -> {
            for (ResponseBoolean result : results) {
                callback.onSocialCB00000003(result.getSource(), updateType, result.getStateCode(), null);
            }
            callback.onSocialCB00000003(ALL_SOURCES, updateType, OK, new UpdateResponse(results));
        });
    }

    private void post(int mask, int postType, String text) {
        ArrayList<ResponsePostId> results = new ArrayList<>();
        for (int source : sources(mask)) {
            int code = code(source);
            results.add(new ResponsePostId(source, code == OK ? keep(source, text) : null, code));
        }
        answer(callback -> {
            for (ResponsePostId result : results) {
                callback.onSocialCB00000004(result.mSource, postType, result.mPostId, result.mStateCode, null);
            }
            callback.onSocialCB00000004(ALL_SOURCES, postType, null, OK, new PostResponse(results));
        });
    }

    private void react(int source, int itemType, String id, int mode, boolean on) {
        int code = code(source);
        if (code == OK) {
            mReactions.put(mode + ":" + id, on);
        }
        answer(callback -> callback.onSocialCB00000005(source, itemType, id, mode, code, on));
    }

    private void comment(int source, String message, int postType) {
        int code = code(source);
        if (code == OK) {
            keep(source, message);
        }
        answer(callback -> callback.onSocialCB00000009(source, postType, code));
    }

    private void nearPlaces(int source, String keyword, double latitude, double longitude) {
        int code = code(source);
        ArrayList<SocialNetworkLocation> found = null;
        if (code == OK) {
            found = new ArrayList<>();
            for (SocialNetworkLocation place : mPlaces) {
                if (place.getName() != null && place.getName().toLowerCase(Locale.ROOT)
                        .contains(keyword.toLowerCase(Locale.ROOT))) {
                    found.add(place);
                }
            }
            found.sort(Comparator.comparingDouble(place -> distance(place, latitude, longitude)));
        }
        List<SocialNetworkLocation> places = found;
        answer(callback -> callback.onSocialCB00000006(source, code, latitude, longitude, places));
    }

    private static float distance(SocialNetworkLocation place, double latitude, double longitude) {
        float[] meters = new float[1];
        Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), meters);
        return meters[0];
    }

    /** The photo types the client's observers know, by the object type the image belongs to. */
    private static int[] photoTypes(int objectType) {
        switch (objectType) {
            case ParameterConstants.Id.TYPE_USER:
                return new int[] {SocialNetworkManager.TYPE_USER_AVATOR, SocialNetworkManager.TYPE_USER_COVER};
            case ParameterConstants.Id.TYPE_POST:
                return new int[] {SocialNetworkManager.TYPE_STREAM_CONTENT};
            default:
                return new int[] {SocialNetworkManager.TYPE_MEDIA_THUMBNAIL};
        }
    }

    private class Host extends ISocialNetworkManager.Stub {

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // The generated Stub hands back itself here for its own descriptor, so a caller in the
            // same process would skip Parcels. Returning null makes asInterface give the client a
            // Stub.Proxy instead.
            return null;
        }

        @Override
        public void social00000000(int source, String text) {
        }

        @Override
        public void social00000001(int source, String account) {
            mLogins.put(source, account);
            answer(callback -> callback.onSocialCB00000001(source, account, OK));
        }

        @Override
        public void social00000002(int source, String account) {
            int code = code(source);
            mLogins.remove(source);
            answer(callback -> callback.onSocialCB00000002(source, account, code));
        }

        @Override
        public boolean social00000003(int source, String account) {
            return account != null && account.equals(mLogins.get(source));
        }

        @Override
        public CurrentLoginResponse social00000004() {
            ArrayList<ResponseLoginState> states = new ArrayList<>();
            for (int source : SocialNetworkSource.SOURCE_ARRAY) {
                if (mLogins.containsKey(source)) {
                    states.add(new ResponseLoginState(source, CurrentLoginResponse.STATE_LOGIN, mLogins.get(source)));
                } else {
                    states.add(new ResponseLoginState(CurrentLoginResponse.STATE_LOGOUT, source));
                }
            }
            return new CurrentLoginResponse(states);
        }

        @Override
        public void social00000005(int source, UserListTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_FOLLOWINGANDFOLLOWERLIST);
        }

        @Override
        public void social00000006(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_FRIENDLIST);
        }

        @Override
        public void social00000007(int source, StreamTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_FRIENDSTREAM);
        }

        @Override
        public void social00000008(int source, String userId, StreamTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_FRIENDWALL);
        }

        @Override
        public void social00000009(int source, UserListTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_GROUPANDPAGELIST);
        }

        @Override
        public void social00000010(int source, StreamTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_MYLIKESTREAM);
        }

        @Override
        public void social00000011(int source, String account) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_MYPROFILE);
        }

        @Override
        public void social00000012(int source, StreamTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_MYWALL);
        }

        @Override
        public void social00000013(int source, StreamTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_NEWSFEED);
        }

        @Override
        public void social00000014(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_NOTIFICATIONS);
        }

        @Override
        public void social00000015(int source, String message) {
            post(source, SocialNetworkManager.LISTENER_POST_LINK, message);
        }

        @Override
        public void social00000016(int source, String localUri, String message) {
            post(source, SocialNetworkManager.LISTENER_POST_PICTURE, message);
        }

        @Override
        public void social00000017(int source, String message) {
            post(source, SocialNetworkManager.LISTENER_POST_MESSAGE, message);
        }

        @Override
        public void social00000018(int source, String postId, String message) {
            comment(source, message, SocialNetworkManager.LISTENER_ADD_STREAMCOMMENT);
        }

        @Override
        public void social00000019(int source, String commentId, String message) {
            comment(source, message, SocialNetworkManager.LISTENER_ADD_COMMENTREPLY);
        }

        @Override
        public void social00000020(int source, String account, String photoId, String message) {
            comment(source, message, SocialNetworkManager.LISTENER_ADD_PHOTOCOMMENT);
        }

        @Override
        public void social00000021(int source, String message, String uri, String[] userIds) {
            boolean known = false;
            for (SocialNetworkLocation place : mPlaces) {
                known |= uri.equals(place.getId());
            }
            int code = code(source) == OK && !known ? SocialNetworkStateCode.ERROR.ENGINE_OTHER : code(source);
            String checkinId = code == OK ? keep(source, message) : null;
            answer(callback -> callback.onSocialCB00000008(source, code, checkinId));
        }

        @Override
        public void social00000022(int source, String commentId, boolean like) {
            react(source, ParameterConstants.Id.TYPE_COMMENT, commentId, SocialNetworkManager.LISTENER_LIKE_COMMENT, like);
        }

        @Override
        public void social00000023(int source, String photoId, boolean like) {
            react(source, ParameterConstants.Id.TYPE_PHOTO, photoId, SocialNetworkManager.LISTENER_LIKE_PHOTO, like);
        }

        @Override
        public void social00000024(int source, String id, int type, boolean like) {
            react(source, type, id, SocialNetworkManager.LISTENER_LIKE_MEDIA, like);
        }

        @Override
        public void social00000025(int source, String postId, boolean like) {
            react(source, ParameterConstants.Id.TYPE_POST, postId, SocialNetworkManager.LISTENER_POST_LIKESTREAM, like);
        }

        @Override
        public void social00000026(int source, String notificationId) {
        }

        @Override
        public void social00000027(int source, String keyword, double latitude, double longitude, int x2, int y2) {
            nearPlaces(source, keyword, latitude, longitude);
        }

        @Override
        public void social00000028(int source, String postId, UserListTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_LIKEPOSTLIST);
        }

        @Override
        public void social00000029(int source, String photoId, UserListTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_LIKEPHOTOLIST);
        }

        @Override
        public void social00000030(int source, String postId, CommentTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_STREAMCOMMENTS);
        }

        @Override
        public void social00000031(int source, String account, String photoId, CommentTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_PHOTOCOMMENTS);
        }

        @Override
        public void social00000032(int source, String photoId) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_PHOTO_TAGS);
        }

        @Override
        public void social00000033(int source, String account, String userId) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_USERALBUMS);
        }

        @Override
        public void social00000034(int source, String account, String albumId) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_ALBUM);
        }

        @Override
        public void social00000035(int source, String account, String albumId, PhotoTimeLimitation limitation) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_PHOTOS);
        }

        @Override
        public void social00000036(int source, int stackOperation, String id, String account, int objectType, String albumId) {
            if (stackOperation != SocialNetworkManager.ADD_TO_STACK) {
                return;
            }
            String key = source + "_" + objectType + "_" + id;
            String path = null;
            if (mImages.containsKey(key)) {
                File file = new File(getCacheDir(), key);
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    out.write(mImages.get(key));
                    path = file.getPath();
                } catch (java.io.IOException e) {
                    path = null;
                }
            }
            String cached = path;
            for (int photoType : photoTypes(objectType)) {
                answer(callback -> callback.onSocialCB00000011(cached != null, photoType, cached));
            }
        }

        @Override
        public void social00000037(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_EVENT);
        }

        @Override
        public void social00000038(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_FUNFACT);
        }

        @Override
        public void social00000039(int source, String postId, boolean on) {
        }

        @Override
        public void social00000040(int source, String postId, boolean on) {
            react(source, ParameterConstants.Id.TYPE_POST, postId, SocialNetworkManager.LISTENER_MUTEPLURK, on);
        }

        @Override
        public void social00000041(int source, String postId, String content) {
        }

        @Override
        public void social00000042(int source, String postId, boolean on) {
            react(source, ParameterConstants.Id.TYPE_POST, postId, SocialNetworkManager.LISTENER_REPLURK, on);
        }

        @Override
        public void social00000043(int source, String title, String message, String dataPath) {
            post(source, SocialNetworkManager.LISTENER_POST_VIDEO, message);
        }

        @Override
        public void social00000044(int source, String title, String message) {
            post(source, SocialNetworkManager.LISTENER_POST_CREATE_ALBUM, title);
        }

        @Override
        public void social00000045(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_GROUPOFFRIENDS);
        }

        @Override
        public void social00000046(int source, String[] userIds) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_USERNEWESTPHOTO);
        }

        @Override
        public void social00000047(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_RECENTPHOTO);
        }

        @Override
        public void social00000048(int source, String postId, String message, String visibility) {
            post(source, SocialNetworkManager.LISTENER_POST_RESHARE, message);
        }

        @Override
        public void social00000049(int source) {
            int code = code(source);
            ArrayList<SocialNetworkJob> jobs = code == OK ? new ArrayList<>(mJobs) : new ArrayList<>();
            answer(callback -> callback.onSocialCB00000007(source, code, jobs));
        }

        @Override
        public void social00000050(int source) {
            int code = code(source);
            ArrayList<SocialNetworkJob> jobs = new ArrayList<>();
            for (SocialNetworkJob job : code == OK ? mJobs : new ArrayList<SocialNetworkJob>()) {
                if (Boolean.TRUE.equals(mReactions.get(SocialNetworkManager.LISTENER_BOOKMARK_JOB + ":" + job.getId()))) {
                    jobs.add(job);
                }
            }
            answer(callback -> callback.onSocialCB00000007(source, code, jobs));
        }

        @Override
        public void social00000051(int source, String jobId, boolean on) {
            react(source, ParameterConstants.Id.TYPE_OBJECT, jobId, SocialNetworkManager.LISTENER_BOOKMARK_JOB, on);
        }

        @Override
        public void social00000052(int source, String postId, boolean on) {
            react(source, ParameterConstants.Id.TYPE_POST, postId, SocialNetworkManager.LISTENER_FOLLOW_POST_OF_GROUP, on);
        }

        @Override
        public void social00000053(int source, String postId, String category) {
            post(source, SocialNetworkManager.LISTENER_POST_FLAG_POST_OG_GROUP, category);
        }

        @Override
        public void social00000054(int source, String id, int type) {
        }

        @Override
        public void social00000055(int source, String albumId, String message) {
            comment(source, message, SocialNetworkManager.LISTENER_ADD_ALBUMCOMMENT);
        }

        @Override
        public void social00000056(int source, String postId, String message) {
            post(source, SocialNetworkManager.LISTENER_POST_SHAREPOST, message);
        }

        @Override
        public void social00000057(int source, String userId) {
            int code = code(source);
            int type = "ME".equals(userId) ? SocialNetworkManager.LISTENER_UPDATE_MY_PRIVATE_TIMELINE
                    : SocialNetworkManager.LISTENER_UPDATE_FRIENDS_PRIVATE_TIMELINE;
            ArrayList<ParcelableSocialNetworkMessage> messages = code == OK && mMessages.containsKey(userId)
                    ? new ArrayList<>(mMessages.get(userId)) : new ArrayList<>();
            answer(callback -> callback.onSocialCB00000010(source, type, messages, code));
        }

        @Override
        public void social00000058(int source) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_ALL_FRIENDS_CHECKIN_INFO);
        }

        @Override
        public void social00000059(int source, List<String> userIds) {
            update(source, SocialNetworkManager.LISTENER_UPDATE_USER_PROFILES);
        }

        @Override
        public void social00000060(ISocialNetworkManagerCallback callback) {
            if (callback != null && indexOf(callback) < 0) {
                mCallbacks.add(HostCallbacks.remote(callback.asBinder()));
            }
        }

        @Override
        public void social00000061(ISocialNetworkManagerCallback callback) {
            if (callback != null && indexOf(callback) >= 0) {
                mCallbacks.remove(indexOf(callback));
            }
        }

        @Override
        public Version social00000062(String clientPackage, Version clientVersion) {
            return new Version(4, "4", new int[] {4});
        }

        private int indexOf(ISocialNetworkManagerCallback callback) {
            for (int i = 0; i < mCallbacks.size(); i++) {
                if (mCallbacks.get(i).asBinder() == callback.asBinder()) {
                    return i;
                }
            }
            return -1;
        }
    }
}
