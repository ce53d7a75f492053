// Stand-in for OpenTok's com.opentok.android.Publisher: the camera publisher of the OpenTok
// stand-in (see PublisherKit); there is no camera to swap.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    private Publisher(Context context) {
        super(context);
    }

    public void swapCamera() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }
}
