package com.example.localplayer;

/**
 * Adds nothing but a constructor that passes pId to YouTubeId.
 */
public class FIleId extends YouTubeId {
    public FIleId(String pId) {
        super(pId);
    }
}
