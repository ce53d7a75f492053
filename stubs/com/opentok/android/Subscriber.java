// Stand-in for OpenTok's com.opentok.android.Subscriber: a subscriber to a stream of the OpenTok
// stand-in; there is no video to receive, its view is a plain View.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class Subscriber {
    final Stream stream;
    private final View view;

    private Subscriber(Context context, Stream stream) {
        this.stream = stream;
        this.view = new View(context);
    }

    // The plain view has no video to scale.
    public void setStyle(String key, String value) {
    }

    public View getView() {
        return view;
    }

    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }
}
