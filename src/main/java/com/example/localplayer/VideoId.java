/*
 * Wraps an id string as a YouTubeId subtype, passing it unchanged to the superclass constructor.
 */
package com.example.localplayer;

public class VideoId extends YouTubeId {
    public VideoId(String pId) {
        super(pId);
    }
}
