// Stand-in for Firebase Realtime Database's DatabaseError: what a cancelled listener is told. The in-memory
// FirebaseDatabase stand-in has no rules or connection to fail, so it makes none.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
