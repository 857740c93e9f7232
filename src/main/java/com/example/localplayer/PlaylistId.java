/*
 * Wraps an id string as a YouTubeId subtype, passing it unchanged to the superclass constructor.
 */
package com.example.localplayer;

public class PlaylistId extends YouTubeId {
    public PlaylistId(String pId){
        super(pId);
    }
}
