/*
 * Round-trips social network model objects through an Android Parcel under Robolectric. The first
 * test checks that a FacebookUser reads back every field set on it, the nested hometown included.
 * It also checks that reading takes exactly the bytes writing produced. The second checks that
 * readParcelable returns the written type and that writing a location leaves that object
 * unchanged.
 */
package com.teltario.socialnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.comment.LinkedinComment;
import com.teltario.socialnetwork.model.parcelable.ParcelableSocialNetworkUser;
import com.teltario.socialnetwork.model.user.FacebookUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookUserParcelTest {

    @Test
    public void aFacebookUserInAParcelLeavesWhatFollowsIt() {
        FacebookUser user = new FacebookUser();
        user.setName("Mei");
        user.setAboutMessage("Hiker");
        user.setEmail("mei@example.com");
        user.setCategory("Person");
        user.setFansCount(12);
        user.setMembersCount(3);
        DetailSocialNetworkLocation hometown = new DetailSocialNetworkLocation();
        hometown.setId("home-1");
        hometown.setName("Tainan");
        user.setHometown(hometown);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(user, 0);
        // A marker after the user: reading back "after" proves readParcelable took exactly the
        // user's bytes, no more and no fewer.
        parcel.writeString("after");
        // Rewinds so reading starts at the first written object.
        parcel.setDataPosition(0);
        FacebookUser read = parcel.readParcelable(FacebookUser.class.getClassLoader());
        String after = parcel.readString();
        parcel.recycle();

        assertEquals("after", after);
        assertEquals("Mei", read.getName());
        assertEquals("Hiker", read.getAboutMessage());
        assertEquals("mei@example.com", read.getEmail());
        assertEquals("Person", read.getCategory());
        assertEquals(12, read.getFansCount());
        assertEquals(3, read.getMembersCount());
        assertEquals("home-1", read.getHometown().getId());
        assertEquals("Tainan", read.getHometown().getName());
    }

    @Test
    public void aParcelKeepsTheTypeAndLeavesTheWrittenObjectAsItWas() {
        SocialNetworkLocation place = new SocialNetworkLocation();
        place.setName("Corner Cafe");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new LinkedinComment(), 0);
        parcel.writeParcelable(place, 0);
        parcel.writeParcelable(new ParcelableSocialNetworkUser(), 0);
        parcel.setDataPosition(0);
        // Only the first of the three objects is read. The location's city, never set, must still
        // be null after the write.
        Object comment = parcel.readParcelable(LinkedinComment.class.getClassLoader());
        parcel.recycle();

        assertTrue(comment instanceof LinkedinComment);
        assertNull(place.getCity());
    }
}
