package com.teltario.socialnetwork.model;

import java.util.List;

/**
 * Callback interfaces; each result carries back the requestId of the call it answers.
 */
public class SocialNetworkListener {

    public interface OnNearPlaceUpdateListener {
        public void onNearPlaceGetSuccess(int requestId, double latitude, double longitude, List<SocialNetworkLocation> locations);
        /**
         * Failure echoes the queried coordinates so the caller can match the request.
         */
        public void onNearPlaceGetFailure(int requestId, double latitude, double longitude, int error_code);
    }

    public interface OnJobsUpdateListener {
        public void onJobsGetSuccess(int requestId, List<SocialNetworkJob> jobs);
        public void onJobsGetFailure(int requestId, int error_code);
    }

    public interface OnTimeLineUpdateListener {
        public void onTimeLineUpdateSuccess(int requestId, List<SocialNetworkMessage> pagingTimeLine);;
        public void onTimeLineUpdateFailure(int requestId, int error_code);;
    }

}
