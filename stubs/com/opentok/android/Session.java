// Stand-in for OpenTok's com.opentok.android.Session (OpenTok needs its video service and a
// camera): sessions of the running app with the same session id meet here instead of in the
// OpenTok cloud. connect tells the listener onConnected and then of the streams already published
// there; publish makes a Stream, tells the publisher's listener onStreamCreated and the other
// connected sessions onStreamReceived; disconnect ends this session's streams (onStreamDestroyed,
// onStreamDropped) and tells onDisconnected. Callbacks come on the main looper, as OpenTok's do.
// The token is not checked: there is no OpenTok server to check it.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Session {
    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError exception);
    }

    // Connected sessions by session id, for each running app.
    private static final Map<Context, Map<String, List<Session>>> connectedByApp = new WeakHashMap<>();

    private final Context appContext;
    private final String sessionId;
    private SessionListener listener;
    private final List<Stream> published = new ArrayList<>();

    private Session(Context context, String sessionId) {
        this.appContext = context.getApplicationContext();
        this.sessionId = sessionId;
    }

    public static class Builder {
        private final Context context;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, sessionId);
        }
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        onMainLooper(() -> {
            List<Stream> existing = new ArrayList<>();
            List<Session> sessions = connectedSessions();
            for (Session other : sessions) {
                existing.addAll(other.published);
            }
            sessions.add(this);
            if (listener != null) {
                listener.onConnected(this);
                for (Stream stream : existing) {
                    listener.onStreamReceived(this, stream);
                }
            }
        });
    }

    public void publish(PublisherKit publisher) {
        onMainLooper(() -> {
            Stream stream = new Stream(this, publisher);
            published.add(stream);
            if (publisher.listener != null) {
                publisher.listener.onStreamCreated(publisher, stream);
            }
            for (Session other : connectedSessions()) {
                if (other != this && other.listener != null) {
                    other.listener.onStreamReceived(other, stream);
                }
            }
        });
    }

    // There is no video to receive.
    public void subscribe(Subscriber subscriber) {
    }

    public void unsubscribe(Subscriber subscriber) {
    }

    public void disconnect() {
        onMainLooper(() -> {
            List<Session> sessions = connectedSessions();
            if (!sessions.remove(this)) {
                return;
            }
            for (Stream stream : published) {
                if (stream.publisher.listener != null) {
                    stream.publisher.listener.onStreamDestroyed(stream.publisher, stream);
                }
                for (Session other : sessions) {
                    if (other.listener != null) {
                        other.listener.onStreamDropped(other, stream);
                    }
                }
            }
            published.clear();
            if (listener != null) {
                listener.onDisconnected(this);
            }
        });
    }

    private List<Session> connectedSessions() {
        synchronized (connectedByApp) {
            return connectedByApp.computeIfAbsent(appContext, c -> new HashMap<>())
                    .computeIfAbsent(sessionId, id -> new ArrayList<>());
        }
    }

    private static void onMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
