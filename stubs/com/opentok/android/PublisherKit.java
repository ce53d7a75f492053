// Stand-in for OpenTok's com.opentok.android.PublisherKit: a publisher of the OpenTok stand-in.
// There is no camera or video here: its view is a plain View, and Session.publish tells its
// listener of the stream it creates.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError exception);
    }

    private final View view;
    PublisherListener listener;

    PublisherKit(Context context) {
        view = new View(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    // The plain view has no video to scale.
    public void setStyle(String key, String value) {
    }

    public View getView() {
        return view;
    }

    // No camera to preview.
    public void startPreview() {
    }
}
