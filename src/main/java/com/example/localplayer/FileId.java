/*
 * Wraps an id string as a YouTubeId subtype, passing it unchanged to the superclass constructor.
 */
package com.example.localplayer;

public class FileId extends YouTubeId {
    public FileId(String pId) {
        super(pId);
    }
}
