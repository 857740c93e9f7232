/*
 * Shows a full-screen VideoView with playback controls and starts it on the path taken from the
 * intent's data string.
 */
package com.example.localplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video named by the data Uri "file://" + video_url: a path on the device for "local"
 * videos, a URL for "server_url" ones.
 */
public class OpenYouTubePlayerActivity extends Activity {

    protected VideoView mVideoView;
    protected YouTubeId mVideoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoView = new VideoView(this);
        mVideoView.setMediaController(new MediaController(this));
        setContentView(mVideoView);

        // What follows "file://" is the video_url as the list gave it.
        mVideoId = new FileId(getIntent().getDataString().substring("file://".length()));
        mVideoView.setVideoPath(mVideoId.getId());
        // If the media is not prepared yet, VideoView records the request to play and starts once
        // it is ready.
        mVideoView.start();
    }
}
