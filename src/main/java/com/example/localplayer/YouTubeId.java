/*
 * Holds one id string taken by the constructor and returns it as is from getId. Subclasses can
 * reach it directly as mId.
 */
package com.example.localplayer;

/**
 * Base of VideoId, PlaylistId and FileId: keeps the id that it is given.
 */
public abstract class YouTubeId {
    protected String mId;

    public YouTubeId(String pId) {
        mId = pId;
    }

    public String getId() {
        return mId;
    }
}
