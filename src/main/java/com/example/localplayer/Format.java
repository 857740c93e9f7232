/*
 * Wraps an integer format id; two Formats compare equal when their ids match.
 */
package com.example.localplayer;

public class Format {
    protected int mId;

    public Format(String pFormatString) {
        // Parses only the text before the first slash: "18/640x360" gives 18.
        mId = Integer.parseInt(pFormatString.split("/")[0]);
    }

    public Format(int pId) {
        mId = pId;
    }

    public int getId() {
        return mId;
    }

    @Override
    public boolean equals(Object pObject) {
        return (pObject instanceof Format) && ((Format) pObject).mId == mId;
    }
}
