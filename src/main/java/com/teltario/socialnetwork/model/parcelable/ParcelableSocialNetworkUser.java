/*
 * Carries a social-network user across an Android Parcel as one flat object that holds the union
 * of every engine's fields, and rebuilds a typed user from it. A user comes in through the user
 * constructor or fillUserData, which copies the common fields and then only the fields of the
 * first engine type it matches. writeToParcel emits the common block, then an engine block chosen
 * by the mClassType string, then a second block when that string is a Detail class name.
 * readFromParcel, reached through CREATOR, must take those values back in exactly the same order,
 * turning the "NONE" marker back into null. getSocialNetworkUser then turns the flat fields into
 * that engine's Detail subclass.
 */
package com.teltario.socialnetwork.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.model.user.DetailFacebookUser;
import com.teltario.socialnetwork.model.user.DetailFacebookUser.AvatorSettings;
import com.teltario.socialnetwork.model.user.DetailFlickrUser;
import com.teltario.socialnetwork.model.user.DetailLinkedinUser;
import com.teltario.socialnetwork.model.user.DetailPicasaUser;
import com.teltario.socialnetwork.model.user.DetailPlurkUser;
import com.teltario.socialnetwork.model.user.DetailRenrenUser;
import com.teltario.socialnetwork.model.user.DetailSinaUser;
import com.teltario.socialnetwork.model.user.DetailTencentUser;
import com.teltario.socialnetwork.model.user.DetailTwitterUser;
import com.teltario.socialnetwork.model.user.FacebookUser;
import com.teltario.socialnetwork.model.user.FlickrUser;
import com.teltario.socialnetwork.model.user.LinkedinUser;
import com.teltario.socialnetwork.model.user.PicasaUser;
import com.teltario.socialnetwork.model.user.PlurkUser;
import com.teltario.socialnetwork.model.user.RenrenUser;
import com.teltario.socialnetwork.model.user.SinaUser;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;
import com.teltario.socialnetwork.model.user.SocialNetworkUser.Gender;
import com.teltario.socialnetwork.model.user.SocialNetworkUser.Relation;
import com.teltario.socialnetwork.model.user.TencentUser;
import com.teltario.socialnetwork.model.user.TwitterUser;
import com.teltario.socialnetwork.utils.LogUtils;

/**
 * Which fields mean anything depends on mClassType: each engine block fills and writes only its
 * own subset, and the rest stay null, zero or false.
 */
public class ParcelableSocialNetworkUser extends SocialNetworkObject {
	private static final String TAG = "ParcelableSocialNetworkUser";
    protected String mAvatorUrl;
    protected String mAvatorPath;
    protected String mBirthday;
    /**
     * The id is not part of the common parcel block; it is carried inside the engine block, after
     * the partner for Facebook and in the detail block for every other engine.
     */
    protected String mId;
    protected String mName;
    /**
     * Gender and relation are written by enum name; a null value is written as "NONE" and read
     * back as UNKNOWN, not as null.
     */
    protected Gender mGender;
    protected Relation mRelation;
    protected SocialNetworkLocation mCurrentLocation;
    /**
     * Plurk only, carried as a plain int.
     */
    protected int mAvator;
    protected float mKarma;
    /**
     * Facebook and Plurk use mFansCount while Tencent uses mFanCount; Sina and Twitter share
     * mFollowerCount while LinkedIn uses mFollowersCount. Description, interests, educations,
     * hometown, friends and members counts are also shared by several engines, but a parcel
     * carries only one engine block, so a shared field holds that engine's value.
     */
    protected int mFansCount;
    protected int mFriendsCount;
    protected int mFollowerCount;
    protected int mFollowingCount;
    protected int mFanCount;
    protected int mFavoriteCount;
    protected int mFollowersCount;
    protected int mIdolCount;
    protected int mMembersCount;
    /**
     * Flickr and Picasa flags, carried in the parcel as the ints 1 or 0.
     */
    protected boolean mIsContact;
    protected boolean mIsFamily;
    protected boolean mIsFriend;
    protected String mActivities;
    protected String mEmail;
    protected String mInterests;
    protected String mPrivacy;
    protected String mAboutMessage;
    protected String mCategory;
    protected String mDescription;
    protected String mRelationStatus;
    /**
     * Set only when fillUserData copies a Facebook user; an object read from a parcel leaves this
     * and mRecentPhotoUrl null.
     */
    protected String mCoverUrl;
    protected String mCoverPath;
    /**
     * Used only for the DetailFacebookUser class type: filled by fillDetailEngineUser and carried
     * as the whole Facebook detail block.
     */
    protected AvatorSettings mAvatorSettings;
    protected String mRecentPhotoUrl;
    protected String mRecentPhotoPath;
    protected SocialNetworkLocation mHometown;
    /**
     * Carried as a nested Parcelable that records its class, so reading it needs a class loader
     * that can see the concrete type.
     */
    protected SocialNetworkUser mPartner;
    protected String mEducations;
    protected String mEmployment;
    protected String mGroup;
    protected String mHeadline;
    protected String mIndustry;
    protected String mSkills;
    protected String mIntroduction;
    protected String mWebsiteUrl;

	/**
	 * Takes this class's own simple name as the class type, which matches no engine name, so
	 * writeToParcel emits only the common block and getSocialNetworkUser returns null.
	 */
	public ParcelableSocialNetworkUser() {
		this(ParcelableSocialNetworkUser.class.getSimpleName());
	}
	
	/**
	 * classType picks which engine block is written and read and which user getSocialNetworkUser
	 * builds; only an engine's base or Detail simple name makes those do anything.
	 */
	public ParcelableSocialNetworkUser(String classType) {
		super(classType);
	}
	
	/**
	 * Records the runtime class's simple name, so a DetailTwitterUser gets the Twitter base and
	 * detail blocks while a plain TwitterUser gets only the base block. user must be non-null
	 * here, because getClass is called on it before fillUserData's null check.
	 */
	public ParcelableSocialNetworkUser(SocialNetworkUser user) {
		super(user.getClass().getSimpleName(), user.getSource(), user.getAccountName());
		fillUserData(user);
	}
	
	/**
	 * A null user leaves every field at its default. Gender and relation must be non-null, because
	 * their names are logged here.
	 */
	public void fillUserData(SocialNetworkUser user) {
		if (user != null) {
			LogUtils.d(TAG, "fillUserData");
			mGender = user.getGender();
			LogUtils.d(TAG, "mGender = " + mGender.name());
			mRelation = user.getRelation();
			LogUtils.d(TAG, "mRelation = " + mRelation.name());
			mAvatorUrl = user.getAvatorUrl();
			LogUtils.d(TAG, "mAvatorUrl = " + mAvatorUrl);
			mAvatorPath = user.getAvatorPath();
			LogUtils.d(TAG, "mAvatorPath = " + mAvatorPath);
			mBirthday = user.getBirthday();
			LogUtils.d(TAG, "mBirthday = " + mBirthday);
			mId = user.getId();
			LogUtils.d(TAG, "mId = " + mId);
			mName = user.getName();
			LogUtils.d(TAG, "mName = " + mName);
			mCurrentLocation = user.getCurrentLocation();
			LogUtils.d(TAG, "mCurrentLocation");
			// Engine fields are copied after the common ones and are never cleared, so a second
			// call with a user of another engine keeps the first engine's values next to the new
			// ones.
			fillEngineUserData(user);
		}
	}
	
	/**
	 * Copies only the branch of the first instanceof test that matches, tried in this fixed order,
	 * and then always goes on to fillDetailEngineUser; a user of none of these types gets only
	 * that detail check.
	 */
	private void fillEngineUserData(SocialNetworkUser user) {
		if (user instanceof FacebookUser) {
			LogUtils.d(TAG, "fillFacebookUser");
			FacebookUser facebookUser = (FacebookUser) user;
			mAboutMessage = facebookUser.getAboutMessage();
			LogUtils.d(TAG, "    mAboutMessage" + mAboutMessage);
			mActivities = facebookUser.getActivities();
			LogUtils.d(TAG, "    mActivities" + mActivities);
			mCoverUrl = facebookUser.getCoverUrl();
			LogUtils.d(TAG, "    mCoverUrl" + mCoverUrl);
			mCoverPath = facebookUser.getCoverPath();
			LogUtils.d(TAG, "    mCoverPath" + mCoverPath);
			mDescription = facebookUser.getDescription();
			LogUtils.d(TAG, "    mDescription" + mDescription);
			mEmail = facebookUser.getEmail();
			LogUtils.d(TAG, "    mEmail" + mEmail);
			mInterests = facebookUser.getInterests();
			LogUtils.d(TAG, "    mInterests" + mInterests);
			mPrivacy = facebookUser.getPrivacy();
			LogUtils.d(TAG, "    mPrivacy" + mPrivacy);
			mRecentPhotoUrl = facebookUser.getRecentPhotoUrl();
			LogUtils.d(TAG, "    mRecentPhotoUrl" + mRecentPhotoUrl);
			mRecentPhotoPath = facebookUser.getRecentPhotoPath();
			LogUtils.d(TAG, "    mRecentPhotoPath" + mRecentPhotoPath);
			mRelationStatus = facebookUser.getRelationStatus();
			LogUtils.d(TAG, "    mRelationStatus" + mRelationStatus);
			mHometown = facebookUser.getHometown();
			LogUtils.d(TAG, "    mHometown" + mHometown);
			mPartner = facebookUser.getPartner();
			LogUtils.d(TAG, "    mPartner" + mPartner);
			mCategory = facebookUser.getCategory();
			LogUtils.d(TAG, "    mCategory" + mCategory);
			mFansCount = facebookUser.getFansCount();
			LogUtils.d(TAG, "    mFansCount" + mFansCount);
			mMembersCount = facebookUser.getMembersCount();
			LogUtils.d(TAG, "    mMembersCount" + mMembersCount);
		} else if (user instanceof FlickrUser) {
			LogUtils.d(TAG, "fillFlickrUser");
			FlickrUser flickrUser = (FlickrUser) user;
			mIsContact = flickrUser.getIsContact();
			LogUtils.d(TAG, "    mIsContact" + mIsContact);
			mIsFamily = flickrUser.getIsFamily();
			LogUtils.d(TAG, "    mIsFamily" + mIsFamily);
			mIsFriend = flickrUser.getIsFriend();
			LogUtils.d(TAG, "    mIsFriend" + mIsFriend);
		} else if (user instanceof LinkedinUser) {
			LogUtils.d(TAG, "fillLinkedinUser");
			LinkedinUser linkedinUser = (LinkedinUser) user;
			mDescription = linkedinUser.getDescription();
			LogUtils.d(TAG, "    mDescription" + mDescription);
			mEducations = linkedinUser.getEducations();
			LogUtils.d(TAG, "    mEducations" + mEducations);
			mHeadline = linkedinUser.getHeadline();
			LogUtils.d(TAG, "    mHeadline" + mHeadline);
			mIndustry = linkedinUser.getIndustry();
			LogUtils.d(TAG, "    mIndustry" + mIndustry);
			mInterests = linkedinUser.getInterests();
			LogUtils.d(TAG, "    mInterests" + mInterests);
			mSkills = linkedinUser.getSkills();
			LogUtils.d(TAG, "    mSkills" + mSkills);
			mFriendsCount = linkedinUser.getFriendsCount();
			LogUtils.d(TAG, "    mFriendsCount" + mFriendsCount);
			mFollowersCount = linkedinUser.getFollowersCount();
			LogUtils.d(TAG, "    mFollowersCount" + mFollowersCount);
			mMembersCount = linkedinUser.getMembersCount();
			LogUtils.d(TAG, "    mMembersCount" + mMembersCount);
		} else if (user instanceof PicasaUser) {
			LogUtils.d(TAG, "fillPicasaUser");
			PicasaUser picasaUser = (PicasaUser) user;
			mIsContact = picasaUser.getIsContact();
			LogUtils.d(TAG, "    mIsContact" + mIsContact);
			mIsFamily = picasaUser.getIsFamily();
			LogUtils.d(TAG, "    mIsFamily" + mIsFamily);
			mIsFriend = picasaUser.getIsFriend();
			LogUtils.d(TAG, "    mIsFriend" + mIsFriend);
		} else if (user instanceof PlurkUser) {
			LogUtils.d(TAG, "fillPlurkUser");
			PlurkUser plurkUser = (PlurkUser) user;
			mKarma = plurkUser.getKarma();
			mAvator = plurkUser.getAvator();
			mFansCount = plurkUser.getFansCount();
			mFriendsCount = plurkUser.getFriendsCount();
		} else if (user instanceof RenrenUser) {
			LogUtils.d(TAG, "fillRenrenUser");
			RenrenUser renrenUser = (RenrenUser) user;
			mEducations = renrenUser.getEducations();
			mEmployment = renrenUser.getEmployment();
			mGroup = renrenUser.getGroup();
			mInterests = renrenUser.getInterests();
			mHometown = renrenUser.getHometown();
		} else if (user instanceof SinaUser) {
			LogUtils.d(TAG, "fillSinaUser");
			SinaUser sinaUser = (SinaUser) user;
			mIntroduction = sinaUser.getIntroduction();
			mFollowerCount = sinaUser.getFollowerCount();
			mFollowingCount = sinaUser.getFollowingCount();
		} else if (user instanceof TencentUser) {
			LogUtils.d(TAG, "fillTencentUser");
			TencentUser tencentUser = (TencentUser) user;
			mIdolCount = tencentUser.getIdolCount();
			mFanCount = tencentUser.getFanCount();
			mFavoriteCount = tencentUser.getFavoriteCount();
		} else if (user instanceof TwitterUser) {
			LogUtils.d(TAG, "fillTwitterUser");
			TwitterUser twitterUser = (TwitterUser) user;
			mDescription = twitterUser.getDescription();
			mWebsiteUrl = twitterUser.getWebsiteUrl();
			mFollowerCount = twitterUser.getFollowerCount();
			mFollowingCount = twitterUser.getFollowingCount();
		}
		fillDetailEngineUser(user);
	}
	
	/**
	 * Only the Facebook detail type adds a field here; the other Detail types add nothing beyond
	 * the id, which fillUserData has already copied.
	 */
	private void fillDetailEngineUser(SocialNetworkUser user) {
		if (user instanceof DetailFacebookUser) {
			mAvatorSettings = ((DetailFacebookUser) user).getAvatorSettings();
		}
	}
    
    /**
     * With no explicit super call, SocialNetworkObject's no-argument constructor runs first, and
     * readFromParcel then sets all state, including the base class's part.
     */
    public ParcelableSocialNetworkUser(Parcel in) {
    	readFromParcel(in);
    }
    
	
    @Override
	public void readFromParcel(Parcel in) {
		// The base class's values come first on both sides, because writeToParcel also calls super
		// before writing its own fields, so the positions line up.
		super.readFromParcel(in);
		mAvatorUrl = in.readString();
		// The marker test runs on every string read back, so a real value that equals "NONE" also
		// comes back as null; a null birthday, for example, is written as "NONE" and read back as
		// null.
		if (mAvatorUrl.equals("NONE")) {
			mAvatorUrl = null;
		}
		mAvatorPath = in.readString();
		if (mAvatorPath.equals("NONE")) {
			mAvatorPath = null;
		}
		mBirthday = in.readString();
		if (mBirthday.equals("NONE")) {
			mBirthday = null;
		}
		mName = in.readString();
		if (mName.equals("NONE")) {
			mName = null;
		}
		
		// A "NONE" gender maps to UNKNOWN, and valueOf throws IllegalArgumentException for any
		// name Gender lacks, so the writer and reader must share the same enum.
		String genderName = in.readString();
		if (genderName.equals("NONE")) {
			genderName = Gender.UNKNOWN.name();
		}
		mGender = Gender.valueOf(genderName);
		
		String relationName = in.readString();
		if (relationName.equals("NONE")) {
			relationName = Relation.UNKNOWN.name();
		}
		mRelation = Relation.valueOf(relationName);
		
		// A location written as null by writeParcelable reads back as null.
		mCurrentLocation = in.readParcelable(getClass().getClassLoader());
		// The engine blocks follow the common ones, so every read above must stay in step with
		// writeToParcel or the engine fields are taken from the wrong positions.
		readUserFromParcel(in);
	}
    
    /**
     * Dispatches on the exact class-type string, not on instanceof: the base block is read for
     * both the base and the Detail name, and the detail block only for the Detail name. Any other
     * name, such as this class's own, reads nothing more. mClassType must be non-null here,
     * because equals is called on it.
     */
    private void readUserFromParcel(Parcel in) {
    	if (mClassType.equals(FacebookUser.class.getSimpleName()) || mClassType.equals(DetailFacebookUser.class.getSimpleName())) {
			readFacebookUser(in, false);
			if (mClassType.equals(DetailFacebookUser.class.getSimpleName())) {
				readFacebookUser(in, true);
			}
		} else if (mClassType.equals(FlickrUser.class.getSimpleName()) || mClassType.equals(DetailFlickrUser.class.getSimpleName())) {
			readFlickrUser(in, false);
			if (mClassType.equals(DetailFlickrUser.class.getSimpleName())) {
				readFlickrUser(in, true);
			}
		} else if (mClassType.equals(LinkedinUser.class.getSimpleName()) || mClassType.equals(DetailLinkedinUser.class.getSimpleName())) {
			readLinkedinUser(in, false);
			if (mClassType.equals(DetailLinkedinUser.class.getSimpleName())) {
				readLinkedinUser(in, true);
			}
		} else if (mClassType.equals(PicasaUser.class.getSimpleName()) || mClassType.equals(DetailPicasaUser.class.getSimpleName())) {
			readPicasaUser(in, false);
			if (mClassType.equals(DetailPicasaUser.class.getSimpleName())) {
				readPicasaUser(in, true);
			}
		} else if (mClassType.equals(PlurkUser.class.getSimpleName()) || mClassType.equals(DetailPlurkUser.class.getSimpleName())) {
			readPlurkUser(in, false);
			if (mClassType.equals(DetailPlurkUser.class.getSimpleName())) {
				readPlurkUser(in, true);
			}
		} else if (mClassType.equals(RenrenUser.class.getSimpleName()) || mClassType.equals(DetailRenrenUser.class.getSimpleName())) {
			readRenrenUser(in, false);
			if (mClassType.equals(DetailRenrenUser.class.getSimpleName())) {
				readRenrenUser(in, true);
			}
		} else if (mClassType.equals(SinaUser.class.getSimpleName()) || mClassType.equals(DetailSinaUser.class.getSimpleName())) {
			readSinaUser(in, false);
			if (mClassType.equals(DetailSinaUser.class.getSimpleName())) {
				readSinaUser(in, true);
			}
		} else if (mClassType.equals(TencentUser.class.getSimpleName()) || mClassType.equals(DetailTencentUser.class.getSimpleName())) {
			readTencentUser(in, false);
			if (mClassType.equals(DetailTencentUser.class.getSimpleName())) {
				readTencentUser(in, true);
			}
		} else if (mClassType.equals(TwitterUser.class.getSimpleName()) || mClassType.equals(DetailTwitterUser.class.getSimpleName())) {
			readTwitterUser(in, false);
			if (mClassType.equals(DetailTwitterUser.class.getSimpleName())) {
				readTwitterUser(in, true);
			}
		}
	}
    
    /**
     * Base block order is ten strings, two ints, hometown, partner, then id; the detail block
     * holds only the avatar settings. A FacebookUser parcel stops after the id, while a
     * DetailFacebookUser parcel reads one more Parcelable.
     */
    private void readFacebookUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mAboutMessage = in.readString();
    		if (mAboutMessage.equals("NONE")) {
    			mAboutMessage = null;
    		}
    		mActivities = in.readString();
    		if (mActivities.equals("NONE")) {
    			mActivities = null;
    		}
    		mCategory = in.readString();
    		if (mCategory.equals("NONE")) {
    			mCategory = null;
    		}
    		mCoverPath = in.readString();
    		if (mCoverPath.equals("NONE")) {
    			mCoverPath = null;
    		}
    		mDescription = in.readString();
    		if (mDescription.equals("NONE")) {
    			mDescription = null;
    		}
    		mEmail = in.readString();
    		if (mEmail.equals("NONE")) {
    			mEmail = null;
    		}
    		mInterests = in.readString();
    		if (mInterests.equals("NONE")) {
    			mInterests = null;
    		}
    		mPrivacy = in.readString();
    		if (mPrivacy.equals("NONE")) {
    			mPrivacy = null;
    		}
    		mRecentPhotoPath = in.readString();
    		if (mRecentPhotoPath.equals("NONE")) {
    			mRecentPhotoPath = null;
    		}
    		mRelationStatus = in.readString();
    		if (mRelationStatus.equals("NONE")) {
    			mRelationStatus = null;
    		}
    		mFansCount = in.readInt();
    		mMembersCount = in.readInt();
    		mHometown = in.readParcelable(getClass().getClassLoader());
    		mPartner = in.readParcelable(getClass().getClassLoader());
    		
    		// Unlike every other engine, Facebook keeps the id in its base block, so a plain
    		// FacebookUser parcel still carries it.
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	} else {
    		mAvatorSettings = in.readParcelable(getClass().getClassLoader());
    	}
    }
    
    /**
     * Each flag was written as 1 or 0; any positive int reads as true, so 1 gives true and 0 or a
     * negative gives false. The detail block is only the id, so a plain FlickrUser parcel carries
     * no id and mId stays null.
     */
    private void readFlickrUser(Parcel in, boolean detail) {
    	if (!detail) {
    		if (in.readInt() > 0) {
    			mIsContact = true;
    		} else {
    			mIsContact = false;
    		}
    		if (in.readInt() > 0) {
    			mIsFamily = true;
    		} else {
    			mIsFamily = false;
    		}
    		if (in.readInt() > 0) {
    			mIsFriend = true;
    		} else {
    			mIsFriend = false;
    		}
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * Six strings, then friends, followers and members counts; the id is read only for the
     * DetailLinkedinUser name.
     */
    private void readLinkedinUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mDescription = in.readString();
    		if (mDescription.equals("NONE")) {
    			mDescription = null;
    		}
    		mEducations = in.readString();
    		if (mEducations.equals("NONE")) {
    			mEducations = null;
    		}
    		mHeadline = in.readString();
    		if (mHeadline.equals("NONE")) {
    			mHeadline = null;
    		}
    		mIndustry = in.readString();
    		if (mIndustry.equals("NONE")) {
    			mIndustry = null;
    		}
    		mInterests = in.readString();
    		if (mInterests.equals("NONE")) {
    			mInterests = null;
    		}
    		mSkills = in.readString();
    		if (mSkills.equals("NONE")) {
    			mSkills = null;
    		}
    		mFriendsCount = in.readInt();
    		mFollowersCount = in.readInt();
    		mMembersCount = in.readInt();
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * Same layout as readFlickrUser: three int flags in the base block and the id in the detail
     * block.
     */
    private void readPicasaUser(Parcel in, boolean detail) {
    	if (!detail) {
    		if (in.readInt() > 0) {
    			mIsContact = true;
    		} else {
    			mIsContact = false;
    		}
    		if (in.readInt() > 0) {
    			mIsFamily = true;
    		} else {
    			mIsFamily = false;
    		}
    		if (in.readInt() > 0) {
    			mIsFriend = true;
    		} else {
    			mIsFriend = false;
    		}
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * The base block is one float and three ints with no marker handling; the karma comes back as
     * exactly the float that was written.
     */
    private void readPlurkUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mKarma = in.readFloat();
    		mAvator = in.readInt();
    		mFansCount = in.readInt();
    		mFriendsCount = in.readInt();
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * Four strings, then the hometown as a nested Parcelable, which may be null.
     */
    private void readRenrenUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mEducations = in.readString();
    		if (mEducations.equals("NONE")) {
    			mEducations = null;
    		}
    		mEmployment = in.readString();
    		if (mEmployment.equals("NONE")) {
    			mEmployment = null;
    		}
    		mGroup = in.readString();
    		if (mGroup.equals("NONE")) {
    			mGroup = null;
    		}
    		mInterests = in.readString();
    		if (mInterests.equals("NONE")) {
    			mInterests = null;
    		}
    		mHometown = in.readParcelable(getClass().getClassLoader());
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * One string, then the follower and following counts, which share their fields with Twitter.
     */
    private void readSinaUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mIntroduction = in.readString();
    		if (mIntroduction.equals("NONE")) {
    			mIntroduction = null;
    		}
    		mFollowerCount = in.readInt();
    		mFollowingCount = in.readInt();
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * Three raw ints in the order idol, fan, favorite, which must match writeTencentUser.
     */
    private void readTencentUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mIdolCount = in.readInt();
    		mFanCount = in.readInt();
    		mFavoriteCount = in.readInt();
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
    /**
     * Two strings, then two ints. A DetailTwitterUser with a null website and counts of 120 and 45
     * is read as description, "NONE", 120, 45, then the id, and the "NONE" becomes a null
     * mWebsiteUrl.
     */
    private void readTwitterUser(Parcel in, boolean detail) {
    	if (!detail) {
    		mDescription = in.readString();
    		if (mDescription.equals("NONE")) {
    			mDescription = null;
    		}
    		mWebsiteUrl = in.readString();
    		if (mWebsiteUrl.equals("NONE")) {
    			mWebsiteUrl = null;
    		}
    		mFollowerCount = in.readInt();
    		mFollowingCount = in.readInt();
    	} else {
    		mId = in.readString();
    		if (mId.equals("NONE")) {
    			mId = null;
    		}
    	}
    }
    
	/**
	 * Writes the common block in the order readFromParcel reads it, putting "NONE" in place of
	 * each null string because the reader calls equals on every string it reads. flags is passed
	 * on to super and to the engine writers, but nested Parcelables are written with flags 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mAvatorUrl == null ? "NONE" : mAvatorUrl);
		dest.writeString(mAvatorPath == null ? "NONE" : mAvatorPath);
		dest.writeString(mBirthday == null ? "NONE" : mBirthday);
		dest.writeString(mName == null ? "NONE" : mName);
		dest.writeString(mGender == null ? "NONE" : mGender.name());
		dest.writeString(mRelation == null ? "NONE" : mRelation.name());
		dest.writeParcelable(mCurrentLocation, 0);
		writeUserToParcel(dest, flags);
	}
	
	/**
	 * Must mirror readUserFromParcel branch for branch, with the same names and the same
	 * base-then-detail order; a name handled on only one side shifts every value after the common
	 * block.
	 */
	private void writeUserToParcel(Parcel dest, int flags) {
		if (mClassType.equals(FacebookUser.class.getSimpleName()) || mClassType.equals(DetailFacebookUser.class.getSimpleName())) {
			writeFacebookUser(dest, flags, false);
			if (mClassType.equals(DetailFacebookUser.class.getSimpleName())) {
				writeFacebookUser(dest, flags, true);
			}
		} else if (mClassType.equals(FlickrUser.class.getSimpleName()) || mClassType.equals(DetailFlickrUser.class.getSimpleName())) {
			writeFlickrUser(dest, flags, false);
			if (mClassType.equals(DetailFlickrUser.class.getSimpleName())) {
				writeFlickrUser(dest, flags, true);
			}
		} else if (mClassType.equals(LinkedinUser.class.getSimpleName()) || mClassType.equals(DetailLinkedinUser.class.getSimpleName())) {
			writeLinkedinUser(dest, flags, false);
			if (mClassType.equals(DetailLinkedinUser.class.getSimpleName())) {
				writeLinkedinUser(dest, flags, true);
			}
		} else if (mClassType.equals(PicasaUser.class.getSimpleName()) || mClassType.equals(DetailPicasaUser.class.getSimpleName())) {
			writePicasaUser(dest, flags, false);
			if (mClassType.equals(DetailPicasaUser.class.getSimpleName())) {
				writePicasaUser(dest, flags, true);
			}
		} else if (mClassType.equals(PlurkUser.class.getSimpleName()) || mClassType.equals(DetailPlurkUser.class.getSimpleName())) {
			writePlurkUser(dest, flags, false);
			if (mClassType.equals(DetailPlurkUser.class.getSimpleName())) {
				writePlurkUser(dest, flags, true);
			}
		} else if (mClassType.equals(RenrenUser.class.getSimpleName()) || mClassType.equals(DetailRenrenUser.class.getSimpleName())) {
			writeRenrenUser(dest, flags, false);
			if (mClassType.equals(DetailRenrenUser.class.getSimpleName())) {
				writeRenrenUser(dest, flags, true);
			}
		} else if (mClassType.equals(SinaUser.class.getSimpleName()) || mClassType.equals(DetailSinaUser.class.getSimpleName())) {
			writeSinaUser(dest, flags, false);
			if (mClassType.equals(DetailSinaUser.class.getSimpleName())) {
				writeSinaUser(dest, flags, true);
			}
		} else if (mClassType.equals(TencentUser.class.getSimpleName()) || mClassType.equals(DetailTencentUser.class.getSimpleName())) {
			writeTencentUser(dest, flags, false);
			if (mClassType.equals(DetailTencentUser.class.getSimpleName())) {
				writeTencentUser(dest, flags, true);
			}
		} else if (mClassType.equals(TwitterUser.class.getSimpleName()) || mClassType.equals(DetailTwitterUser.class.getSimpleName())) {
			writeTwitterUser(dest, flags, false);
			if (mClassType.equals(DetailTwitterUser.class.getSimpleName())) {
				writeTwitterUser(dest, flags, true);
			}
		}
	}
	
    /**
     * Null strings are written as "NONE"; the fields themselves keep the null. Cover and
     * recent-photo URLs are not written.
     */
    private void writeFacebookUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeString(mAboutMessage == null ? "NONE" : mAboutMessage);
    		dest.writeString(mActivities == null ? "NONE" : mActivities);
    		dest.writeString(mCategory == null ? "NONE" : mCategory);
    		dest.writeString(mCoverPath == null ? "NONE" : mCoverPath);
    		dest.writeString(mDescription == null ? "NONE" : mDescription);
    		dest.writeString(mEmail == null ? "NONE" : mEmail);
    		dest.writeString(mInterests == null ? "NONE" : mInterests);
    		dest.writeString(mPrivacy == null ? "NONE" : mPrivacy);
    		dest.writeString(mRecentPhotoPath == null ? "NONE" : mRecentPhotoPath);
    		dest.writeString(mRelationStatus == null ? "NONE" : mRelationStatus);
    		dest.writeInt(mFansCount);
    		dest.writeInt(mMembersCount);
    		// A null hometown or partner is written as a null Parcelable and read back as null.
    		dest.writeParcelable(mHometown, 0);
    		dest.writeParcelable(mPartner, 0);
    		// the reader expects the id right after the partner
    		dest.writeString(mId == null ? "NONE" : mId);
    	} else {
    		dest.writeParcelable(mAvatorSettings, 0);
    	}
    }
    
    /**
     * Booleans are written as the ints 1 or 0, because the reader only tests whether the int is
     * positive.
     */
    private void writeFlickrUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		if (mIsContact) {
    			dest.writeInt(1);
    		} else {
    			dest.writeInt(0);
    		}
    		
    		if (mIsFamily) {
    			dest.writeInt(1);
    		} else {
    			dest.writeInt(0);
    		}
    		
    		if (mIsFriend) {
    			dest.writeInt(1);
    		} else {
    			dest.writeInt(0);
    		}
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * Six strings, then friends, followers and members counts, in the exact order readLinkedinUser
     * expects.
     */
    private void writeLinkedinUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeString(mDescription == null ? "NONE" : mDescription);
    		
    		dest.writeString(mEducations == null ? "NONE" : mEducations);
    		
    		dest.writeString(mHeadline == null ? "NONE" : mHeadline);
    		
    		dest.writeString(mIndustry == null ? "NONE" : mIndustry);
    		
    		dest.writeString(mInterests == null ? "NONE" : mInterests);
    		
    		dest.writeString(mSkills == null ? "NONE" : mSkills);
    		
    		dest.writeInt(mFriendsCount);
    		dest.writeInt(mFollowersCount);
    		dest.writeInt(mMembersCount);
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * Identical layout to writeFlickrUser, and readPicasaUser reads it the same way.
     */
    private void writePicasaUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		if (mIsContact) {
    			dest.writeInt(1);
    		} else {
    			dest.writeInt(0);
    		}
    		
    		if (mIsFamily) {
    			dest.writeInt(1);
    		} else {
    			dest.writeInt(0);
    		}
    		
    		if (mIsFriend) {
    			dest.writeInt(1);
    		} else {
    			dest.writeInt(0);
    		}
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * Raw numbers need no marker: karma as a float, then avator, fans and friends as ints.
     */
    private void writePlurkUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeFloat(mKarma);
    		dest.writeInt(mAvator);
    		dest.writeInt(mFansCount);
    		dest.writeInt(mFriendsCount);
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * Four strings, then the hometown; as with every engine but Facebook, the id goes only in the
     * detail block.
     */
    private void writeRenrenUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeString(mEducations == null ? "NONE" : mEducations);
    		
    		dest.writeString(mEmployment == null ? "NONE" : mEmployment);
    		
    		dest.writeString(mGroup == null ? "NONE" : mGroup);
    		
    		dest.writeString(mInterests == null ? "NONE" : mInterests);
    		
    		dest.writeParcelable(mHometown, 0);
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * Only the introduction uses the "NONE" marker; the two counts are written as raw ints.
     */
    private void writeSinaUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeString(mIntroduction == null ? "NONE" : mIntroduction);
    		dest.writeInt(mFollowerCount);
    		dest.writeInt(mFollowingCount);
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * The base block has no strings and so no marker handling; the detail block holds only the id.
     */
    private void writeTencentUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeInt(mIdolCount);
    		dest.writeInt(mFanCount);
    		dest.writeInt(mFavoriteCount);
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    private void writeTwitterUser(Parcel dest, int flags, boolean detail) {
    	if (!detail) {
    		dest.writeString(mDescription == null ? "NONE" : mDescription);
    		
    		dest.writeString(mWebsiteUrl == null ? "NONE" : mWebsiteUrl);
    		
    		dest.writeInt(mFollowerCount);
    		dest.writeInt(mFollowingCount);
    	} else {
    		dest.writeString(mId == null ? "NONE" : mId);
    	}
    }
    
    /**
     * Needed by Parcelable to read: createFromParcel always builds this class, whatever engine the
     * parcel holds, and depends on the Parcel constructor to read the values in write order.
     */
    public static final Parcelable.Creator<ParcelableSocialNetworkUser> CREATOR = new Parcelable.Creator<ParcelableSocialNetworkUser>() {
		@Override
		public ParcelableSocialNetworkUser[] newArray(int size) {
			return new ParcelableSocialNetworkUser[size];
		}
		
		@Override
		public ParcelableSocialNetworkUser createFromParcel(Parcel in) {
			return new ParcelableSocialNetworkUser(in);
		}
	};
	
	/**
	 * Always builds the Detail subclass, for the base class name as well, so a FacebookUser class
	 * type yields a DetailFacebookUser. Returns null when mClassType is null or names no engine,
	 * as after the no-argument constructor.
	 */
	public SocialNetworkUser getSocialNetworkUser() {
		SocialNetworkUser user = null;
		if (mClassType != null) {
			if (mClassType.equals(FacebookUser.class.getSimpleName()) || mClassType.equals(DetailFacebookUser.class.getSimpleName())) {
	    		user = newFacebookUser();
			} else if (mClassType.equals(FlickrUser.class.getSimpleName()) || mClassType.equals(DetailFlickrUser.class.getSimpleName())) {
				user = newFlickrUser();
			} else if (mClassType.equals(LinkedinUser.class.getSimpleName()) || mClassType.equals(DetailLinkedinUser.class.getSimpleName())) {
				user = newLinkedinUser();
			} else if (mClassType.equals(PicasaUser.class.getSimpleName()) || mClassType.equals(DetailPicasaUser.class.getSimpleName())) {
				user = newPicasaUser();
			} else if (mClassType.equals(PlurkUser.class.getSimpleName()) || mClassType.equals(DetailPlurkUser.class.getSimpleName())) {
				user = newPlurkUser();
			} else if (mClassType.equals(RenrenUser.class.getSimpleName()) || mClassType.equals(DetailRenrenUser.class.getSimpleName())) {
				user = newRenrenUser();
			} else if (mClassType.equals(SinaUser.class.getSimpleName()) || mClassType.equals(DetailSinaUser.class.getSimpleName())) {
				user = newSinaUser();
			} else if (mClassType.equals(TencentUser.class.getSimpleName()) || mClassType.equals(DetailTencentUser.class.getSimpleName())) {
				user = newTencentUser();
			} else if (mClassType.equals(TwitterUser.class.getSimpleName()) || mClassType.equals(DetailTwitterUser.class.getSimpleName())) {
				user = newTwitterUser();
			}
		}
		return user;
	}
	
	/**
	 * After a parcel read, the cover and recent-photo URLs are null here, and the avatar settings
	 * are null unless the class type was DetailFacebookUser.
	 */
	private DetailFacebookUser newFacebookUser() {
		DetailFacebookUser user = new DetailFacebookUser();
		fillSocialNetworkUser(user);
		
		user.setAboutMessage(mAboutMessage);
		user.setActivities(mActivities);
		user.setCategory(mCategory);
		user.setCoverPath(mCoverPath);
		user.setDescription(mDescription);
		user.setEmail(mEmail);
		user.setInterests(mInterests);
		user.setPrivacy(mPrivacy);
		user.setRecentPhotoPath(mRecentPhotoPath);
		user.setRelationStatus(mRelationStatus);
		user.setFansCount(mFansCount);
		user.setMembersCount(mMembersCount);
		user.setHometown(mHometown);
		user.setPartner(mPartner);
		
		user.setCoverUrl(mCoverUrl);
		user.setRecentPhotoUrl(mRecentPhotoUrl);
		user.setId(mId);
		
		user.setAvatorSettings(mAvatorSettings);
		
		return user;
	}
	
	/**
	 * After a parcel read, mId is set only if the class type was DetailFlickrUser; when the object
	 * was filled from a user, it keeps that user's id.
	 */
	private DetailFlickrUser newFlickrUser() {
		DetailFlickrUser user = new DetailFlickrUser();
		fillSocialNetworkUser(user);
		
		user.setIsContact(mIsContact);
		user.setIsFamily(mIsFamily);
		user.setIsFriend(mIsFriend);
		
		user.setId(mId);
		
		return user;
	}
	
	/**
	 * The description, interests and educations may have been filled by another engine only if
	 * fillUserData ran more than once.
	 */
	private DetailLinkedinUser newLinkedinUser() {
		DetailLinkedinUser user = new DetailLinkedinUser();
		fillSocialNetworkUser(user);
    	user.setDescription(mDescription);
    	user.setEducations(mEducations);
    	user.setHeadline(mHeadline);
    	user.setIndustry(mIndustry);
    	user.setInterests(mInterests);
    	user.setSkills(mSkills);
    	user.setFriendsCount(mFriendsCount);
    	user.setFollowersCount(mFollowersCount);
    	user.setMembersCount(mMembersCount);
    	
    	user.setId(mId);
    	
    	return user;
	}
	
	private DetailPicasaUser newPicasaUser() {
		DetailPicasaUser user = new DetailPicasaUser();
		fillSocialNetworkUser(user);
		
		user.setIsContact(mIsContact);
		user.setIsFamily(mIsFamily);
		user.setIsFriend(mIsFriend);
		
		user.setId(mId);
		
		return user;
	}
	
	/**
	 * The karma, avator and counts are copied as the raw numbers read or filled, with zero when
	 * the Plurk block never ran.
	 */
	private DetailPlurkUser newPlurkUser() {
		DetailPlurkUser user = new DetailPlurkUser();
		fillSocialNetworkUser(user);
		
		user.setKarma(mKarma);
		user.setAvator(mAvator);
		user.setFansCount(mFansCount);
		user.setFriendsCount(mFriendsCount);
		
		user.setId(mId);
		
		return user;
	}
	
	/**
	 * The hometown is the same object that was read or copied in, passed on without a copy here.
	 */
	private DetailRenrenUser newRenrenUser() {
		DetailRenrenUser user = new DetailRenrenUser();
		fillSocialNetworkUser(user);
		
		user.setEducations(mEducations);
		user.setEmployment(mEmployment);
		user.setGroup(mGroup);
		user.setInterests(mInterests);
		user.setHometown(mHometown);
		
		user.setId(mId);
		
		return user;
	}
	
	/**
	 * The follower and following counts are the fields Twitter also uses, so they reflect a Sina
	 * user only when the class type is Sina.
	 */
	private DetailSinaUser newSinaUser() {
		DetailSinaUser user = new DetailSinaUser();
		fillSocialNetworkUser(user);
		
    	user.setIntroduction(mIntroduction);
    	user.setFollowerCount(mFollowerCount);
    	user.setFollowingCount(mFollowingCount);
    	
    	user.setId(mId);
    	
    	return user;
	}
	
	/**
	 * The three counts default to zero when the Tencent block was never read or filled.
	 */
	private DetailTencentUser newTencentUser() {
		DetailTencentUser user = new DetailTencentUser();
		fillSocialNetworkUser(user);
		
    	user.setIdolCount(mIdolCount);
    	user.setFanCount(mFanCount);
    	user.setFavoriteCount(mFavoriteCount);
    	
    	user.setId(mId);
    	
    	return user;
	}
	
	/**
	 * A website stored as "NONE" in the parcel arrives here as null, because the reader turned it
	 * back.
	 */
	private DetailTwitterUser newTwitterUser() {
		DetailTwitterUser user = new DetailTwitterUser();
		fillSocialNetworkUser(user);
		
    	user.setDescription(mDescription);
    	user.setWebsiteUrl(mWebsiteUrl);
    	user.setFollowerCount(mFollowerCount);
    	user.setFollowingCount(mFollowingCount);
    	
    	user.setId(mId);
    	
    	return user;
	}
	
	/**
	 * Sets the seven common fields. The id is set by each engine builder instead, because it is
	 * carried in the engine blocks rather than the common one.
	 */
	private void fillSocialNetworkUser(SocialNetworkUser user) {
		if (user != null) {
		    user.setAvatorUrl(mAvatorUrl);
		    user.setAvatorPath(mAvatorPath);
		    user.setBirthday(mBirthday);
		    user.setName(mName);
		    user.setGender(mGender);
		    user.setRelation(mRelation);
		    user.setCurrentLocation(mCurrentLocation);
		}
	}
}
