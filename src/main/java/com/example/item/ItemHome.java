/*
 * Carries one video record as nine string fields behind plain getter and setter pairs. Nothing is
 * validated, converted or computed, so each getter returns exactly what its setter last stored, or
 * null if it was never set. Constant keeps a shared static list of these records.
 */
package com.example.item;

public class ItemHome {

    private String VideoId;
    private String VideoTitle;
    private String VideoCategory;
    private String VideoImage;
    private String VideoType;
    private String VideoLink;
    private String VideoTime;
    /**
     * Stored independently of VideoId; neither id is derived from the other.
     */
    private String VideoPlayId;
    private String VideoDesc;

    public String getVideoId() {
        return VideoId;
    }

    /**
     * The parameter differs from the field only in letter case, which is what lets this assignment
     * reach the field; giving both the same name would turn it into a self-assignment.
     */
    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoCategory() {
        return VideoCategory;
    }

    public void setVideoCategory(String videoCategory) {
        VideoCategory = videoCategory;
    }

    public String getVideoImage() {
        return VideoImage;
    }

    public void setVideoImage(String videoImage) {
        VideoImage = videoImage;
    }

    public String getVideoType() {
        return VideoType;
    }

    public void setVideoType(String videoType) {
        VideoType = videoType;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    public String getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(String videoTime) {
        VideoTime = videoTime;
    }

    public String getVideoPlayId() {
        return VideoPlayId;
    }

    public void setVideoPlayId(String videoPlayId) {
        VideoPlayId = videoPlayId;
    }

    public String getVideoDesc() {
        return VideoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        VideoDesc = videoDesc;
    }
}
