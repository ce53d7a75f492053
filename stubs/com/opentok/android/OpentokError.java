// Stand-in for OpenTok's com.opentok.android.OpentokError: the error the listeners' onError
// methods take. The OpenTok stand-in (Session in stubs/) reports no errors, so none is made.
package com.opentok.android;

public class OpentokError {
    private OpentokError() {
    }
}
