// Stand-in for OpenTok's com.opentok.android.Stream: one published stream of a session, made by
// Session.publish in the OpenTok stand-in and reported to the other connected sessions.
package com.opentok.android;

public class Stream {
    final Session session;
    final PublisherKit publisher;

    Stream(Session session, PublisherKit publisher) {
        this.session = session;
        this.publisher = publisher;
    }
}
